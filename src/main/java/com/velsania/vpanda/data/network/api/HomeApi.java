/*
 * Declares the home page and paged topic list endpoints as Retrofit GET calls returning BaseResult
 * envelopes.
 */
package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.entity.TopicListEntity;

import rx.Observable;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("Homepage/GetHomePage")
    Observable<BaseResult<HomePageEntity>> getHomePage();

    @GET("Homepage/GetTopicList")
    Observable<BaseResult<TopicListEntity>> getTopicList(@Query("page") int page, @Query("num")int num);


}
