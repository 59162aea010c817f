/*
 * Subscribing this to a click stream calls onCloseClicked on the bound activity once per emission.
 * The reference set in create never changes.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback that forwards each emission to onCloseClicked. The Void cast only passes null.
 */
final class ProductDetailCloseClickAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailCloseClickAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * This is the only way to build one, since the constructor is private.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailCloseClickAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onCloseClicked((Void) object);
    }
}
