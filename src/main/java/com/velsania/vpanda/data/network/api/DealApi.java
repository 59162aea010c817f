/*
 * Declares the order lifecycle endpoints as Retrofit GET calls with query parameters: pre-creating
 * and creating a deal, listing, reading, cancelling and deleting it, starting a payment and
 * reading logistics. Every method returns a BaseResult envelope, so callers unwrap it with
 * ResultTransformer.transformer() and receive an ApiException when the server reports failure.
 */
package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.AliPayEntity;
import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.entity.CancelDealEntity;
import com.velsania.vpanda.entity.DealInfoEntity;
import com.velsania.vpanda.entity.DealListEntity;
import com.velsania.vpanda.entity.DeleteDealEntity;
import com.velsania.vpanda.entity.LogisticsInfoEntity;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.entity.WxPayEntity;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DealApi {

    @GET("Deal/CancelDeal")
    Observable<BaseResult<CancelDealEntity>> cancelDeal(@Query("deal_id")String dealId);

    /**
     * deal_type is sent as a string and deal_state as an int, alongside the usual page and num
     * paging values.
     */
    @GET("Deal/GetDealList")
    Observable<BaseResult<DealListEntity>> getDealList(@Query("deal_type") String dealType,@Query("deal_state") int dealState,
                                                @Query("page") int page,@Query("num") int num);

    @GET("Pay/AliPay")
    Observable<BaseResult<AliPayEntity>> aliPay(@Query("deal_id")String dealId,@Query("pay_method") String payMethod);

    /**
     * All seven order fields travel as query parameters of a GET; sku_list is one caller-built
     * string, and a null argument is left out of the URL by Retrofit.
     */
    @GET("Deal/CreateDeal")
    Observable<BaseResult<SubmitOrderEntity>> createDeal(@Query("sku_list")String skuList,@Query("coupon_id")String couponId,
                                     @Query("consignee_name")String consigneeName,@Query("consignee_tel")String consigneeTel,
                                     @Query("consignee_address")String consigneeAddress,@Query("user_comment")String userComment,
                                     @Query("from")String from);

    @GET("Deal/DeleteDeal")
    Observable<BaseResult<DeleteDealEntity>> deleteDeal(@Query("deal_id")String dealId);

    @GET("Deal/PreCreateDeal")
    Observable<BaseResult<PreCreateDealEntity>> preCreateDeal(@Query("sku_list")String skuList,@Query("from")String from);

    @GET("Deal/GetDealInfo")
    Observable<BaseResult<DealInfoEntity>> getDealInfo(@Query("deal_id")String dealId);

    @GET("pay/WxAppPay")
    Observable<BaseResult<WxPayEntity>> wxAppPay(@Query("deal_id")String dealId);

    @GET("Logistics/GetLogisticsInfo")
    Observable<BaseResult<LogisticsInfoEntity>> getLogisticsInfo(@Query("deal_id")String dealId);
}
