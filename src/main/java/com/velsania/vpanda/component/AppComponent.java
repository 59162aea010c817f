package com.velsania.vpanda.component;

import com.google.gson.Gson;
import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;
import com.velsania.vpanda.wxapi.WxApiHelper;

import retrofit2.Retrofit;

public interface  AppComponent{

    /**
     * Both this and provideScalarsRetrofit return Retrofit, so callers must choose by method name,
     * not by type.
     */
    Retrofit provideRetrofit();

    Retrofit provideScalarsRetrofit();

    UserRepository provideAppDataManager();

    Gson provideGson();

    PersistentCookieJar provideCookieJar();

    StoreConfig provideStoreConfig();

    UserCache provideUserCache();

    WxApiHelper provideWxApiHelper();
}
