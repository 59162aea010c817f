package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback forwarding each emission to onGoCartClicked on the activity. Only a null emission passes
 * the Void cast.
 */
final class ProductDetailVoidAction2 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction2(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailVoidAction2(activity);
    }

    @Override
    public void call(Object object) {
        activity.onGoCartClicked((Void) object);
    }
}
