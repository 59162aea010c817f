/*
 * Each emission it receives becomes a call to onMaskClicked on the activity given at creation. The
 * emitted value is cast and passed through.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback that forwards each emission to onMaskClicked. The Void cast accepts only null.
 */
final class ProductDetailMaskClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailMaskClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Builds a new action bound to the given activity.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailMaskClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onMaskClicked((Void) object);
    }
}
