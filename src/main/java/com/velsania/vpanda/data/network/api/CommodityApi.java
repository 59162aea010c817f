/*
 * Declares the catalogue, SKU detail and coupon endpoints as Retrofit GET calls; the paged ones
 * take page and num query values.
 */
package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.entity.ClassifyListEntity;
import com.velsania.vpanda.entity.CouponListEntity;
import com.velsania.vpanda.entity.SkuInfoListEntity;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommodityApi {

    @GET("Homepage/GetClassifyList")
    Observable<BaseResult<ClassifyListEntity>> getClassifyList();

    @GET("commodity/commodity/getSkuInfoList")
    Observable<BaseResult<SkuInfoListEntity>> getSkuInfoList(@Query("page") int page,@Query("num") int num,@Query("attr") int specialAttr);

    @GET("commodity/commodity/getSkuSpuInfo")
    Observable<BaseResult<SkuSpuInfoEntity>> getSkuSpuInfo(@Query("sku_id") String skuId);

    /**
     * Returns the raw response body as a String, not a BaseResult, so
     * ResultTransformer.transformer() cannot be composed onto it and the caller must parse and
     * check the body itself.
     */
    @GET("commodity/commodity/getstandard")
    Observable<String> getStandard(@Query("spu_id") String spuId);

    //获取优惠券
    @GET("Coupon/GetCouponList")
    Observable<BaseResult<CouponListEntity>> getCouponList(@Query("page") int page,@Query("num") int num);
}
