package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback holding ProductDetailActivity and forwarding each emission to its loadData.
 */
final class ProductDetailVoidAction11 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction11(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailVoidAction11(activity);
    }

    @Override
    public void call(Object object) {
        activity.loadData();
    }
}
