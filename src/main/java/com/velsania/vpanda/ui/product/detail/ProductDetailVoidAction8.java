package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onShareButtonClicked. The Void cast accepts only null.
 */
final class ProductDetailVoidAction8 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction8(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailVoidAction8(activity);
    }

    @Override
    public void call(Object object) {
        activity.onShareButtonClicked((Void) object);
    }
}
