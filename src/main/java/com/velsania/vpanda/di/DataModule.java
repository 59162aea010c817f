/*
 * Creates the app's data-layer objects: store config, user cache, image loader, user repository
 * and WeChat helper. Their inputs are a Context, a Gson and a cookie jar, which the factories
 * fetch from other providers before they call these methods.
 */
package com.velsania.vpanda.di;

import android.content.Context;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.wxapi.WxConfig;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.data.store.StoreConfig;

public class DataModule {
    StoreConfig provideLocalDataSource() {
        return new StoreConfig();
    }

    UserCache provideRemoteDataSource(Context context, com.google.gson.Gson gson) {
        return new UserCache(context, gson);
    }

    ImageLoaderManager provideImageLoader() {
        return ImageLoaderManager.getInstance();
    }

    UserRepository provideRepository(UserCache remoteDataSource
            , PersistentCookieJar cookieJar) {
        // The repository gets the same cookie jar object that the factory passed in, so it can
        // work with the cookies the HTTP client stores.
        return new UserRepository(remoteDataSource, cookieJar);
    }

    WxApiHelper provideWxApi(Context context) {
        // The config is set again on every call, before getAppId reads it back. The helper
        // therefore always receives the ID written here.
        WxConfig.setConfig("YOUR_WECHAT_APP_ID", "vpanda");
        return new WxApiHelper(WxConfig.getAppId(), context);
    }
}
