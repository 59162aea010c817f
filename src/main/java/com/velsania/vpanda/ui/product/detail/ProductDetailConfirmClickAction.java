/*
 * Connects an Rx stream to onConfirmClicked. create binds the activity, and each call passes the
 * emitted value on after the cast.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onConfirmClicked on the activity. Only a null emission passes
 * the Void cast.
 */
final class ProductDetailConfirmClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailConfirmClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new action for each call, holding the given activity.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailConfirmClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onConfirmClicked((Void) object);
    }
}
