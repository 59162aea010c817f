package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback that forwards each emission to onMaskClicked. The Void cast accepts only null.
 */
final class ProductDetailVoidAction9 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction9(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailVoidAction9(activity);
    }

    @Override
    public void call(Object object) {
        activity.onMaskClicked((Void) object);
    }
}
