/*
 * Builds the Retrofit instance whose bodies are raw Strings. It uses
 * NetworkModule.provideScalarsRetrofit with the shared base URL, the client and the RxJava
 * adapter, and adds a null check.
 */
package com.velsania.vpanda.di;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

public final class RetrofitScalarsFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  /**
   * Only this provider's value reaches the Retrofit builder, as the client for every call. Each
   * get() can therefore build a new OkHttpClient.
   */
  private final javax.inject.Provider<OkHttpClient> okHttpClientProvider;

  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public RetrofitScalarsFactory(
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
   * gsonProvider.get() and applicationProvider.get() are still called although provideScalarsRetrofit
   * ignores both.
   */
  public Retrofit get() {
    // Evaluation runs left to right. The client provider builds its client and cookie jar, then
    // the Gson provider builds an unused Gson. Any exception along the way escapes before Retrofit
    // is built.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideScalarsRetrofit(
            applicationProvider.get(), okHttpClientProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Retrofit> create(
      NetworkModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<OkHttpClient> okHttpClientProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new RetrofitScalarsFactory(
        module, applicationProvider, okHttpClientProvider, gsonProvider);
  }
}
