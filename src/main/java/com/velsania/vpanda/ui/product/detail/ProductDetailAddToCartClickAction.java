/*
 * Binds one ProductDetailActivity at create time and calls its onAddToCartClicked with the emitted
 * value on every emission. The action keeps no state beyond that reference.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onAddToCartClicked on the activity. Only a null emission passes
 * the Void cast.
 */
final class ProductDetailAddToCartClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailAddToCartClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a fresh action on each call.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailAddToCartClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onAddToCartClicked((Void) object);
    }
}
