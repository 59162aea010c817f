/*
 * Order calls over DealApi: pre-create and submit a deal, list and read deals, cancel or delete
 * one, and get Alipay or WeChat pay data and logistics. Every method passes its arguments on and
 * composes ResultTransformer, so nothing is sent until the returned observable is subscribed.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.network.ResultTransformer;
import com.velsania.vpanda.data.network.api.DealApi;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.entity.AliPayEntity;
import com.velsania.vpanda.entity.CancelDealEntity;
import com.velsania.vpanda.entity.DealInfoEntity;
import com.velsania.vpanda.entity.DealListEntity;
import com.velsania.vpanda.entity.DeleteDealEntity;
import com.velsania.vpanda.entity.LogisticsInfoEntity;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.entity.WxPayEntity;

import retrofit2.Retrofit;

public class OrderRepository extends BaseRepository {

  private final DealApi orderApi;

  public OrderRepository(StoreConfig api, UserCache userStore, Retrofit retrofit) {
    super(api, userStore);
    // DealApi is created once from the given Retrofit and shared by all methods.
    this.orderApi = retrofit.create(DealApi.class);
  }

  public rx.Observable< PreCreateDealEntity > preCreateDeal(String skuList, String from) {
    return orderApi.preCreateDeal(skuList, from).compose(ResultTransformer.transformer());
  }

  public rx.Observable< SubmitOrderEntity > submitOrder(String skuList, String couponId, String consigneeName, String consigneeTel, String consigneeAddress, String userComment, String from) {
    // Calls createDeal with seven positional strings. Swapping two of them still compiles, so this
    // order must keep matching createDeal's parameters.
    return orderApi.createDeal(skuList, couponId, consigneeName, consigneeTel, consigneeAddress, userComment, from).compose(ResultTransformer.transformer());
  }

  public rx.Observable< DealListEntity> getDealList(String dealType, int dealState, int page, int pageSize) {
    // dealType is a String while dealState is an int, and both are passed through unchecked.
    return orderApi.getDealList(dealType, dealState, page, pageSize).compose(ResultTransformer.transformer());
  }

  public rx.Observable< DealInfoEntity > getDealInfo(String dealId) {
    // dealId is sent as given. getDealInfo, cancelDeal and deleteDeal each take only this id.
    return orderApi.getDealInfo(dealId).compose(ResultTransformer.transformer());
  }

  public rx.Observable< CancelDealEntity > cancelDeal(String dealId) {
    return orderApi.cancelDeal(dealId).compose(ResultTransformer.transformer());
  }

  public rx.Observable< DeleteDealEntity > deleteDeal(String dealId) {
    return orderApi.deleteDeal(dealId).compose(ResultTransformer.transformer());
  }

  public rx.Observable< AliPayEntity> getAliPay(String dealId) {
    // The second argument is always the fixed "app", so callers supply only the deal id.
    return orderApi.aliPay(dealId, "app").compose(ResultTransformer.transformer());
  }

  public rx.Observable< WxPayEntity> getWxPay(String dealId) {
    // Calls wxAppPay with only the deal id.
    return orderApi.wxAppPay(dealId).compose(ResultTransformer.transformer());
  }

  public rx.Observable< LogisticsInfoEntity > getLogistics(String dealId) {
    // Calls getLogisticsInfo with the deal id.
    return orderApi.getLogisticsInfo(dealId).compose(ResultTransformer.transformer());
  }

}
