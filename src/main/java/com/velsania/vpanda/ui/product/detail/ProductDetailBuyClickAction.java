/*
 * Lets a click stream drive the buy path. After the Void cast, every emission is handed to
 * onBuyClicked on the activity fixed at creation.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onBuyClicked on the activity. Only a null emission passes
 * the Void cast.
 */
final class ProductDetailBuyClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailBuyClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call yields its own action.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailBuyClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onBuyClicked((Void) object);
    }
}
