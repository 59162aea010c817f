/*
 * Routes every value it receives to onSkuSpuInfoError on the activity given to create. The
 * activity reference is its only state.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx error callback that hands the Throwable to onSkuSpuInfoError on the activity. A value of any other
 * type throws ClassCastException.
 */
final class ProductDetailSkuSpuInfoErrorAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailSkuSpuInfoErrorAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call builds a separate action, since the constructor is private.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailSkuSpuInfoErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onSkuSpuInfoError((Throwable) object);
    }
}
