/*
 * Product data over two CommodityApi instances. Most calls use the main one and compose
 * ResultTransformer. getStandard uses the instance built from scalarsRetrofit and returns a plain
 * String stream.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.network.ResultTransformer;
import com.velsania.vpanda.data.network.api.CommodityApi;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.entity.ClassifyListEntity;
import com.velsania.vpanda.entity.CouponListEntity;
import com.velsania.vpanda.entity.SkuInfoListEntity;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;

import retrofit2.Retrofit;

public class ProductRepository extends BaseRepository {

  private final CommodityApi productApi;
  private final CommodityApi scalarsProductApi;

  /**
   * Two Retrofit instances are used. Only getStandard goes through the scalars one.
   */
  public ProductRepository(StoreConfig api, UserCache userStore, Retrofit retrofit, Retrofit scalarsRetrofit) {
    super(api, userStore);
    this.productApi = retrofit.create(CommodityApi.class);
    // Both instances implement the same interface, so the Retrofit that serves a call decides how
    // its body is converted.
    this.scalarsProductApi = scalarsRetrofit.create(CommodityApi.class);
  }

  public rx.Observable< SkuSpuInfoEntity > getSkuSpuInfo(String skuSpuId) {
    return productApi.getSkuSpuInfo(skuSpuId).compose(ResultTransformer.transformer());
  }

  public rx.Observable< String> getStandard(String spuId) {
    // No ResultTransformer here. The threading is set directly: the request runs on the io
    // scheduler, results arrive on the Android main thread, and the string is delivered as
    // emitted.
    return scalarsProductApi.getStandard(spuId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public rx.Observable< CouponListEntity > getCouponList(int page, int pageSize) {
    // page and pageSize are passed through unchanged, as in getSkuInfoList.
    return productApi.getCouponList(page, pageSize).compose(ResultTransformer.transformer());
  }

  public rx.Observable< SkuInfoListEntity> getSkuInfoList(int page, int pageSize, int attr) {
    // page, pageSize and attr are forwarded as given.
    return productApi.getSkuInfoList(page, pageSize, attr).compose(ResultTransformer.transformer());
  }

  public rx.Observable< ClassifyListEntity > getClassifyList() {
    return productApi.getClassifyList().compose(ResultTransformer.transformer());
  }

}
