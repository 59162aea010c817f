/*
 * Calls onGoCartClicked on the activity passed to create for every emission it receives. Apart
 * from that reference it holds nothing.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onGoCartClicked on the activity. Only a null emission passes
 * the Void cast.
 */
final class ProductDetailGoCartClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailGoCartClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so callers always get instances through this method.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailGoCartClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onGoCartClicked((Void) object);
    }
}
