/*
 * Bound to the activity passed to create, it calls onShareButtonClicked once per emission and
 * keeps no other state.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onShareButtonClicked. The Void cast accepts only null.
 */
final class ProductDetailShareButtonClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailShareButtonClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new action each time, since the constructor is private.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailShareButtonClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onShareButtonClicked((Void) object);
    }
}
