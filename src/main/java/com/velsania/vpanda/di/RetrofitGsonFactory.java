/*
 * Builds the JSON Retrofit instance. NetworkModule.provideRetrofit gets the OkHttpClient and the
 * Gson from providers, and this factory adds a null check.
 */
package com.velsania.vpanda.di;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitGsonFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Every call to this provider makes NetworkModule build a new OkHttpClient, unless the provider
   * caches its result.
   */
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  /**
   * Supplies the Gson that feeds GsonConverterFactory, so Realm fields are excluded and dates are
   * read with the module's pattern.
   */
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public RetrofitGsonFactory(
      NetworkModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert okHttpClientProvider != null;
    this.okHttpClientProvider = okHttpClientProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * provideRetrofit never reads the application argument, but applicationProvider.get() is still
   * called.
   */
  public Retrofit get() {
    // The arguments are evaluated left to right: application, client, gson. So the client and its
    // cookie jar are built before the Gson, and a failure in any provider stops the Retrofit
    // build.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRetrofit(
            applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Retrofit> create(
      NetworkModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new RetrofitGsonFactory(module, applicationProvider, okHttpClientProvider, gsonProvider);
  }
}
