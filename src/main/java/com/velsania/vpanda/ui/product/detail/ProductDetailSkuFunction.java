package com.velsania.vpanda.ui.product.detail;

import com.velsania.vpanda.entity.SkuSpuInfoEntity;

/**
 * Rx mapping step: each SkuSpuInfoEntity goes to onSkuSpuInfoLoaded and its return value is emitted
 * downstream. Any other input type throws ClassCastException.
 */
final class ProductDetailSkuFunction implements rx.functions.Func1 {

    private final ProductDetailActivity activity;

    private ProductDetailSkuFunction(ProductDetailActivity activity) {
        this.activity = activity;
    }

    public static rx.functions.Func1 create(ProductDetailActivity activity) {
        return new ProductDetailSkuFunction(activity);
    }

    @Override
    public Object call(Object object) {
        return activity.onSkuSpuInfoLoaded((SkuSpuInfoEntity) object);
    }
}
