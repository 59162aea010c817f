package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.entity.ClassifyListEntity;
import com.velsania.vpanda.entity.CouponListEntity;
import com.velsania.vpanda.entity.SkuInfoListEntity;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;

import d.c_2;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CommodityApi {

    @GET("Homepage/GetClassifyList")
    c_2<BaseResult<ClassifyListEntity>> getClassifyList();

    @GET("commodity/commodity/getSkuInfoList")
    c_2<BaseResult<SkuInfoListEntity>> getSkuInfoList(@Query("page") int page,@Query("num") int num,@Query("attr") int specialAttr);

    @GET("commodity/commodity/getSkuSpuInfo")
    c_2<BaseResult<SkuSpuInfoEntity>> getSkuSpuInfo(@Query("sku_id") String skuId);

    @GET("commodity/commodity/getstandard")
    c_2<String> getStandard(@Query("spu_id") String skuId);

    //获取优惠券
    @GET("Coupon/GetCouponList")
    c_2<BaseResult<CouponListEntity>> getCouponList(@Query("page") int page,@Query("num") int num);
}
