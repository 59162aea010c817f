package com.velsania.vpanda.ui.product.detail;

/**
 * Rx callback holding ProductDetailActivity$1 and forwarding each emission to its access$3000.
 * Only null passes the Void cast.
 */
final class ProductDetailVoidAction11 implements rx.functions.Action1 {

    private final ProductDetailActivity$1 activity;

    private ProductDetailVoidAction11(ProductDetailActivity$1 activity$1) {
        this.activity = activity$1;
    }

    public static rx.functions.Action1 create(ProductDetailActivity$1 activity$1) {
        return new ProductDetailVoidAction11(activity$1);
    }

    @Override
    public void call(Object object) {
        ProductDetailActivity$1.access$3000(activity, (Void) object);
    }
}
