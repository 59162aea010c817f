/*
 * Checks for an app update by calling UpdateApi.checkVersion with the fixed platform "android" and
 * the caller's version. The call is composed with ResultTransformer to yield an UpdateInfo.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.network.ResultTransformer;
import com.velsania.vpanda.data.network.api.UpdateApi;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.shelwee.update.pojo.UpdateInfo;

import retrofit2.Retrofit;

public class UpdateRepository extends BaseRepository {

  private final UpdateApi updateApi;

  public UpdateRepository(StoreConfig api, UserCache userStore, Retrofit retrofit) {
    super(api, userStore);
    this.updateApi = retrofit.create(UpdateApi.class);
  }

  public rx.Observable<UpdateInfo> checkUpdate(String version) {
    // version is sent as given, with no format check here.
    return updateApi.checkVersion("android", version).compose(ResultTransformer.transformer());
  }

}
