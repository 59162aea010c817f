package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback that forwards each emission to onCloseClicked. The Void cast only passes null.
 */
final class ProductDetailVoidAction1 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction1(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailVoidAction1(activity);
    }

    @Override
    public void call(Object object) {
        activity.onCloseClicked((Void) object);
    }
}
