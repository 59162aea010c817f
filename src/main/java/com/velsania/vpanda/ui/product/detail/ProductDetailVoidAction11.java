package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback holding ProductDetailActivity and forwarding each emission to its loadData.
 */
final class ProductDetailVoidAction11 implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailVoidAction11(ProductDetailActivity activity$1) {
        this.activity = activity$1;
    }

    public static rx.functions.Action1 create(ProductDetailActivity activity$1) {
        return new ProductDetailVoidAction11(activity$1);
    }

    @Override
    public void call(Object object) {
        activity.loadData();
    }
}
