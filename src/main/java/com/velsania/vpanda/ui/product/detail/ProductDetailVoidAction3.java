package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onAddToCartClicked on the activity. Only a null emission passes
 * the Void cast.
 */
final class ProductDetailVoidAction3 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction3(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailVoidAction3(activity);
    }

    @Override
    public void call(Object object) {
        activity.onAddToCartClicked((Void) object);
    }
}
