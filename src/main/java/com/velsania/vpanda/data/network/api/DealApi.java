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

import d.c_2;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface DealApi {

    @GET("Deal/CancelDeal")
    c_2<BaseResult<CancelDealEntity>> cancelDeal(@Query("deal_id")String dealId);

    @GET("Deal/GetDealList")
    c_2<BaseResult<DealListEntity>> getDealList(@Query("deal_type") String dealType,@Query("deal_state") int dealState,
                                                @Query("page") int page,@Query("num") int num);

    @GET("Pay/AliPay")
    c_2<BaseResult<AliPayEntity>> aliPay(@Query("deal_id")String dealId,@Query("pay_method") String payMethod);

    @GET("Deal/CreateDeal")
    c_2<BaseResult<SubmitOrderEntity>> createDeal(@Query("sku_list")String skuList,@Query("coupon_id")String couponId,
                                     @Query("consignee_name")String consigneeName,@Query("consignee_tel")String consigneeTel,
                                     @Query("consignee_address")String consigneeAddress,@Query("user_comment")String userComment,
                                     @Query("from")String from);

    @GET("Deal/DeleteDeal")
    c_2<BaseResult<DeleteDealEntity>> deleteDeal(@Query("deal_id")String dealId);

    @GET("Deal/PreCreateDeal")
    c_2<BaseResult<PreCreateDealEntity>> preCreateDeal(@Query("sku_list")String skuList,@Query("from")String from);

    @GET("Deal/GetDealInfo")
    c_2<BaseResult<DealInfoEntity>> getDealInfo(@Query("deal_id")String dealId);

    @GET("pay/WxAppPay")
    c_2<BaseResult<WxPayEntity>> wxAppPay(@Query("deal_id")String dealId);

    @GET("Logistics/GetLogisticsInfo")
    c_2<BaseResult<LogisticsInfoEntity>> getLogisticsInfo(@Query("deal_id")String dealId);
}
