package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onPanelCloseClicked. The Void cast accepts only null.
 */
final class ProductDetailVoidAction10 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction10(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailVoidAction10(activity);
    }

    @Override
    public void call(Object object) {
        activity.onPanelCloseClicked((Void) object);
    }
}
