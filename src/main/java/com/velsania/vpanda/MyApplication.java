/*
 * Sets up process-wide state once in onCreate and exposes it through static getters. onCreate
 * stores the application context and a main-thread Handler, builds the dependency component from
 * three modules, turns logging and SDK debug output off, points Realm at a named file, assigns the
 * error, loading and empty layouts to LoadAndRetryManager, and formats two cookie strings. The
 * static getters return null until onCreate has run. getCookies builds its three-cookie list on
 * the first call and returns that same list afterwards.
 */
package com.velsania.vpanda;

import android.app.Application;
import android.content.Context;
import android.os.Build;
import android.os.Handler;

import com.velsania.vpanda.data.ApiConstants;
import com.velsania.vpanda.component.AppComponent;
import com.velsania.vpanda.component.CoreComponent;
import com.velsania.vpanda.di.AppModule;
import com.velsania.vpanda.di.DataModule;
import com.velsania.vpanda.di.NetworkModule;
import com.velsania.vpanda.util.ContextUtils;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.sdk.config.SdkConfig;

import io.realm.RealmConfiguration;
import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Cookie;

public class MyApplication extends Application {
    /**
     * Set in onCreate; null before it.
     */
    private static Context appContext;
    /**
     * Linux thread id of the thread running onCreate, which is the main thread.
     */
    private static long mainThreadId;
    /**
     * Created in onCreate on the main thread, so posted work runs on the main looper.
     */
    private static Handler mainHandler;

    private AppComponent appComponent;

    /**
     * File name given to the default Realm configuration.
     */
    private String realmFileName = "vPanda.realm";
    /**
     * Built in onCreate as "vpanda=1.0.0"; public and non-final, so any class can read or replace
     * it.
     */
    public static String vpandaCookie;
    public static String platformCookie;
    /**
     * Null until the first getCookies call.
     */
    private static List<Cookie> cookies;

    /**
     * The cast succeeds only when this class is the app's declared Application; otherwise it
     * throws ClassCastException.
     */
    public static MyApplication getInstance(Context context) {
        return (MyApplication) context.getApplicationContext();
    }

    public static Handler getHandler() {
        return mainHandler;
    }

    public static Context getContext() {
        return appContext;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        LogUtils.init(false, "vPanda");
        appContext = getApplicationContext();
        // AppModule receives this instance; the built CoreComponent is held through its
        // AppComponent type.
        appComponent = CoreComponent.builder()
                .appModule(new AppModule(this))
                .networkModule(new NetworkModule())
                .dataModule(new DataModule())
                .build();
        ContextUtils.init(getApplicationContext());
        mainHandler = new Handler();
        // myTid returns the kernel thread id, which differs from Thread.getId().
        mainThreadId = android.os.Process.myTid();
        SdkConfig.setDebugMode(false);
        SdkConfig.setLogEnabled(false);
        RealmConfiguration realmConfig = new RealmConfiguration.Builder(this)
                .name(realmFileName)
                .build();
        // Realm instances opened without an explicit configuration use this file.
        Realm.setDefaultConfiguration(realmConfig);
        // Assigned before any activity starts, so every later screen sees these three layouts.
        LoadAndRetryManager.errorLayout = R.layout.error_pager_base;
        LoadAndRetryManager.loadingLayout = R.layout.loading_pager_base;
        LoadAndRetryManager.emptyLayout = R.layout.empty_pager_base;
        vpandaCookie = String.format("vpanda=%s", "1.0.0");
        // Example result: "platform=android; version=1.0.0; device=<brand>; ", ending in "; " so
        // more pairs can be appended.
        platformCookie = String.format("platform=android; version=%s; device=%s; ", "1.0.0", Build.BRAND);
    }

    public AppComponent getAppComponent() {
        return appComponent;
    }

    public static String getVpandaCookie() {
        return vpandaCookie;
    }

    public static List<Cookie> getCookies() {
        // Built once; callers get the shared mutable list, so a change made by one caller is seen
        // by every later caller.
        if (null == cookies) {
            cookies = new ArrayList<>();
            // All three cookies are scoped to ApiConstants.HOST with path "/"; OkHttp's builder
            // rejects a null or malformed domain, so HOST must be a bare host name.
            Cookie cookie1 = new Cookie.Builder().name("platform").value("android").domain(ApiConstants.HOST).path("/").build();
            Cookie cookie2 = new Cookie.Builder().name("version").value("1.0.0").domain(ApiConstants.HOST).path("/").build();
            Cookie cookie3 = new Cookie.Builder().name("device").value(Build.BRAND).domain(ApiConstants.HOST).path("/").build();
            cookies.add(cookie1);
            cookies.add(cookie2);
            cookies.add(cookie3);
        }
        return cookies;
    }
}
