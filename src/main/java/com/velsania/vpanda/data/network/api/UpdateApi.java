/*
 * Version check endpoint; the payload type comes from the update library, so its body is mapped
 * straight onto UpdateInfo.
 */
package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.BaseResult;
import com.shelwee.update.pojo.UpdateInfo;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface UpdateApi {
    @GET("Config/CheckVersion")
    Observable<BaseResult<UpdateInfo>> checkVersion(@Query("platform")String platform,
                                             @Query("version")String version);
}
