/*
 * Routes each value it receives to onStandardSkuError on the activity bound by create. It holds no
 * state apart from that reference.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx error callback that hands the Throwable to onStandardSkuError on the activity. A value of any other
 * type throws ClassCastException.
 */
final class ProductDetailStandardSkuErrorAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailStandardSkuErrorAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only entry point, since the constructor is private. Each call returns a new
     * action.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailStandardSkuErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onStandardSkuError((Throwable) object);
    }
}
