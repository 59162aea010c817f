/*
 * Bound to one activity at creation, it answers each emission by calling that activity's
 * onPanelCloseClicked with the cast value.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onPanelCloseClicked. The Void cast accepts only null.
 */
final class ProductDetailPanelCloseClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailPanelCloseClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * Each call returns a distinct action, since the constructor is private.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailPanelCloseClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onPanelCloseClicked((Void) object);
    }
}
