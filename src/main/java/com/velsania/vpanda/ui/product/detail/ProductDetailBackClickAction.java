/*
 * Wraps the product detail activity so that a click stream can subscribe with it. Each emission
 * becomes one onBackClicked call on the activity given to create.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback that forwards each emission to onBackClicked. The Void cast accepts only null.
 */
final class ProductDetailBackClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailBackClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance per call.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailBackClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onBackClicked((Void) object);
    }
}
