package com.velsania.vpanda.data.network.api;

import com.velsania.vpanda.entity.BaseResult;
import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.entity.TopicListEntity;

import d.c_2;
import retrofit2.http.GET;
import retrofit2.http.Query;

public interface HomeApi {

    @GET("Homepage/GetHomePage")
    c_2<BaseResult<HomePageEntity>> getHomePage();

    @GET("Homepage/GetTopicList")
    c_2<BaseResult<TopicListEntity>> getTopicList(@Query("page") int page, @Query("num")int num);


}
