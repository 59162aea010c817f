/*
 * Sends every value this action receives to onPreOrderError on the activity fixed by create. The
 * errors of whatever stream subscribes this action therefore land in that one activity method.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx error callback that passes the Throwable to onPreOrderError on the activity. Any non-Throwable
 * value throws ClassCastException.
 */
final class ProductDetailPreOrderErrorAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailPreOrderErrorAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Returns a new action on each call, bound to the given activity.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailPreOrderErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onPreOrderError((Throwable) object);
    }
}
