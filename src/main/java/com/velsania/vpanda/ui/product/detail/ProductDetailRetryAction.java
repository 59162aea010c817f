/*
 * Turns any emission into a fresh loadData call on the bound activity. The emitted value is never
 * read, so no cast is made, and null or a value of any type is accepted.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback holding ProductDetailActivity and forwarding each emission to its loadData.
 */
final class ProductDetailRetryAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailRetryAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailRetryAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.loadData();
    }
}
