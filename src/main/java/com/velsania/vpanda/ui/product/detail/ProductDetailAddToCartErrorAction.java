/*
 * Binds one ProductDetailActivity when create is called and forwards each emitted value to its
 * onAddToCartError. The activity reference is the only state.
 */
package com.velsania.vpanda.ui.product.detail;

/**
 * Rx error callback that passes the Throwable to onAddToCartError on the activity. Any non-Throwable
 * value throws ClassCastException.
 */
final class ProductDetailAddToCartErrorAction implements rx.functions.Action1 {

    private final ProductDetailActivity activity;

    private ProductDetailAddToCartErrorAction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    /**
     * The constructor is private, so this factory is the only way to build one. Each call returns
     * a new instance.
     */
    public static rx.functions.Action1 create(ProductDetailActivity activity) {
        return new ProductDetailAddToCartErrorAction(activity);
    }

    @Override
    public void call(Object object) {
        activity.onAddToCartError((Throwable) object);
    }
}
