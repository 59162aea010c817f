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
  private final CommodityApi productApiBackup;

  /**
   * Two Retrofit instances are used. Only getCouponText goes through the backup one.
   */
  public ProductRepository(StoreConfig api, UserCache userStore, Retrofit retrofit, Retrofit retrofitBackup) {
    super(api, userStore);
    this.productApi = retrofit.create(CommodityApi.class);
    this.productApiBackup = retrofitBackup.create(CommodityApi.class);
  }

  public rx.Observable< SkuSpuInfoEntity > getSkuSpuInfo(String skuSpuId) {
    return productApi.getSkuSpuInfo(skuSpuId).compose(ResultTransformer.transformer());
  }

  public rx.Observable< String> getCouponText(String couponId) {
    // This call alone skips ResultTransformer, so the String body is returned without that
    // wrapping.
    return productApiBackup.getStandard(couponId).subscribeOn(rx.schedulers.Schedulers.io()).observeOn(rx.android.schedulers.AndroidSchedulers.mainThread());
  }

  public rx.Observable< CouponListEntity > getCouponList(int page, int CouponType) {
    // page and CouponType are passed through unchecked.
    return productApi.getCouponList(page, CouponType).compose(ResultTransformer.transformer());
  }

  public rx.Observable< SkuInfoListEntity> getSkuInfoList(int spuClassId, int page, int pageSize) {
    // spuClassId, page and pageSize are forwarded as given.
    return productApi.getSkuInfoList(spuClassId, page, pageSize).compose(ResultTransformer.transformer());
  }

  public rx.Observable< ClassifyListEntity > getClassifyList() {
    return productApi.getClassifyList().compose(ResultTransformer.transformer());
  }

}
