/*
 * Builds the networking stack. A cookie jar backed by SharedPreferences and a header interceptor
 * go into one OkHttpClient. That client, with a Gson set up to skip Realm fields, then backs two
 * Retrofit instances that differ only in their converter. The factories call these methods in
 * dependency order: the cookie jar before the client, and the client and Gson before either
 * Retrofit. Nothing is cached here, so each call yields a new object.
 */
package com.velsania.vpanda.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.franmontiel.persistentcookiejar.cache.SetCookieCache;
import com.franmontiel.persistentcookiejar.persistence.SharedPrefsCookiePersistor;
import com.velsania.vpanda.MyApplication;

import java.io.IOException;
import java.util.concurrent.TimeUnit;

import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import retrofit2.Retrofit;
import retrofit2.adapter.rxjava.RxJavaCallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;
import retrofit2.converter.scalars.ScalarsConverterFactory;

public class NetworkModule {

    private Application application;

    OkHttpClient provideOkHttpClient(Application application, PersistentCookieJar cookieJar) {
        this.application = application;
        // The connect timeout is 10 seconds; reads and writes may each take up to 20 seconds.
        int REQUEST_TIMEOUT = 20;
        int CONNECT_TIMEOUT = 10;

        OkHttpClient.Builder okHttpClient = new OkHttpClient.Builder()
                // 失败重发
                .retryOnConnectionFailure(true)
                .connectTimeout(CONNECT_TIMEOUT, TimeUnit.SECONDS)
                .readTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(REQUEST_TIMEOUT, TimeUnit.SECONDS);

        // The client saves response cookies to the jar and attaches them to later requests.
        okHttpClient.cookieJar(cookieJar);

        // 添加自定义的httpHeader
        okHttpClient.addNetworkInterceptor(new HeaderInterceptor());
        return okHttpClient.build();
    }

    PersistentCookieJar provideCookieJar(Application application) {
        // SetCookieCache keeps cookies in memory, and SharedPrefsCookiePersistor writes them to
        // the application's shared preferences, so they survive restarts.
        return new PersistentCookieJar(new SetCookieCache()
                , new SharedPrefsCookiePersistor(application));
    }

    com.google.gson.Gson provideGson() {
        // Fields whose field.getDeclaringClass() equals io.realm.RealmModel.class are skipped; the class-level check
        // returns false, so no whole class is skipped.
        return new com.google.gson.GsonBuilder()
                .setExclusionStrategies(new com.google.gson.ExclusionStrategy() {
                    //忽略realm屬性
                    @Override
                    public boolean shouldSkipField(com.google.gson.FieldAttributes field) {
                        return field.getDeclaringClass().equals(io.realm.RealmModel.class);
                    }

                    @Override
                    public boolean shouldSkipClass(Class<?> clazz) {
                        return false;
                    }
                })
                .setDateFormat("yyyy-MM-dd'T'HH:mm:ssZ")
                .create();
    }

    /**
     * The shop server's base URL: the system property "vpanda.baseUrl" when set (tests and the start
     * command point it at the local replacement), else the app's own address.
     */
    static String baseUrl() {
        return System.getProperty("vpanda.baseUrl", "https://api.service.example/");
    }

    Retrofit provideRetrofit(Application application, OkHttpClient okHttpClient, com.google.gson.Gson gson) {
        // The JSON variant: response bodies are parsed with the given Gson, and the RxJava adapter
        // lets service methods return Observables.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(GsonConverterFactory.create(gson))
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl())
                .build();
    }

    // 返回原始字符串的Retrofit
    Retrofit provideScalarsRetrofit(Application application, OkHttpClient okHttpClient, com.google.gson.Gson gson) {
        // Same client, call adapter and base URL as provideRetrofit, but bodies convert to and
        // from plain Strings, so no Gson is used.
        return new Retrofit.Builder()
                .client(okHttpClient)
                .addConverterFactory(ScalarsConverterFactory.create())
                .addCallAdapterFactory(RxJavaCallAdapterFactory.create())
                .baseUrl(baseUrl())
                .build();
    }

    /**
     * A network interceptor, so it runs after OkHttp has already added the cookie jar's cookies to
     * the request's Cookie header.
     */
    public class HeaderInterceptor implements Interceptor {
        @Override
        public Response intercept(Chain chain) throws IOException {
            Request original = chain.request();
            // This is the Cookie header already on the request, or null when the jar had nothing
            // to send.
            String cookie = original.header("Cookie");

            // header() replaces any earlier value. The Cookie value is platformCookie followed by
            // the existing cookies; for example, "p=1;" and "s=2" give "p=1;s=2", and when no
            // cookie exists only "p=1;" is sent.
            Request request = original.newBuilder()
                    .header("Accept", "application/json")
                    .header("User-Agent", MyApplication.getVpandaCookie())
                    .header("Cookie", MyApplication.platformCookie + (cookie == null ? "" : cookie))
                    .build();
            return chain.proceed(request);
        }
    }
}
