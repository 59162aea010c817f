/*
 * Each emission becomes one onShareIconClicked call on the activity fixed at creation, with the
 * value passed on after the cast.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback that forwards each emission to onShareIconClicked. The Void cast accepts only null.
 */
final class ProductDetailShareIconClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailShareIconClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new instance per call.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailShareIconClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onShareIconClicked((Void) object);
    }
}
