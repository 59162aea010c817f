/*
 * Home page and topic list calls over HomeApi, each composed with ResultTransformer. A request
 * runs only when the returned observable is subscribed.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.network.ResultTransformer;
import com.velsania.vpanda.data.network.api.HomeApi;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.entity.TopicListEntity;

import retrofit2.Retrofit;

public class HomeRepository extends BaseRepository {

  private final HomeApi homeApi;

  public HomeRepository(StoreConfig api, UserCache userStore, Retrofit retrofit) {
    super(api, userStore);
    // HomeApi is created once for each repository.
    this.homeApi = retrofit.create(HomeApi.class);
  }

  public rx.Observable< TopicListEntity> getTopicList(int page, int pageSize) {
    // page and pageSize go to the API unchanged, with no range check here.
    return homeApi.getTopicList(page, pageSize).compose(ResultTransformer.transformer());
  }

  public rx.Observable< HomePageEntity> getHomePage() {
    return homeApi.getHomePage().compose(ResultTransformer.transformer());
  }

}
