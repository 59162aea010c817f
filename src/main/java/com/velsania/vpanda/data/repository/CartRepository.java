/*
 * Cart calls over CartApi: add, view, delete, change quantity and combine. Each method passes its
 * arguments on unchanged and composes ResultTransformer onto the Retrofit observable.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.network.ResultTransformer;
import com.velsania.vpanda.data.network.api.CartApi;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.entity.AddCartEntity;
import com.velsania.vpanda.entity.CombineCartEntity;
import com.velsania.vpanda.entity.DelCartEntity;
import com.velsania.vpanda.entity.SaveCartNumEntity;
import com.velsania.vpanda.entity.UserCartEntity;

import retrofit2.Retrofit;

public class CartRepository extends BaseRepository {

  private final CartApi cartApi;

  public CartRepository(StoreConfig api, UserCache userStore, Retrofit retrofit) {
    super(api, userStore);
    // Retrofit builds the CartApi implementation once here, and every method reuses it.
    this.cartApi = retrofit.create(CartApi.class);
  }

  public rx.Observable< AddCartEntity > addToCart(String skuId, String num) {
    // No request is sent until the returned observable is subscribed.
    return cartApi.addCart(skuId, num).compose(ResultTransformer.transformer());
  }

  public rx.Observable< UserCartEntity > getCart() {
    return cartApi.viewCart().compose(ResultTransformer.transformer());
  }

  /**
   * skuIdList and the other string arguments are passed on as given, and their format is not
   * checked here.
   */
  public rx.Observable< DelCartEntity> deleteCart(String skuIdList) {
    return cartApi.deleteCart(skuIdList).compose(ResultTransformer.transformer());
  }

  public rx.Observable<SaveCartNumEntity> updateCartNum(String skuIdListAndNum) {
    return cartApi.saveCartNum(skuIdListAndNum).compose(ResultTransformer.transformer());
  }

  public rx.Observable<CombineCartEntity> combineCart(String itemList) {
    return cartApi.combineCart(itemList).compose(ResultTransformer.transformer());
  }

}
