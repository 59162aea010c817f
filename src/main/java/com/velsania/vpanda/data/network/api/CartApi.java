/*
 * Declares the cart endpoints as Retrofit GET calls that return BaseResult envelopes, ready for
 * ResultTransformer.transformer(). Nothing is sent until the returned observable is subscribed.
 */
package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.AddCartEntity;
import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.entity.CombineCartEntity;
import com.velsania.vpanda.entity.DelCartEntity;
import com.velsania.vpanda.entity.SaveCartNumEntity;
import com.velsania.vpanda.entity.UserCartEntity;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface CartApi {

    @GET("Cart/view")
    Observable<BaseResult<UserCartEntity>> viewCart();

    //删除购物车
    @GET("Cart/delete")
    Observable<BaseResult<DelCartEntity>> deleteCart(@Query("sku_id_list")String skuIdList);

    //添加购物车
    @GET("Cart/add")
    Observable<BaseResult<AddCartEntity>> addCart(@Query("sku_id")String skuId,@Query("num")String num);

    //保存购物车数量
    @GET("Cart/save")
    Observable<BaseResult<SaveCartNumEntity>> saveCartNum(@Query("sku_id_list")String skuIdListAndNum);

    //合并购物车
    @GET("Cart/combine")
    Observable<BaseResult<CombineCartEntity>> combineCart(@Query("sku_id_list")String skuIdListAndNum);
}
