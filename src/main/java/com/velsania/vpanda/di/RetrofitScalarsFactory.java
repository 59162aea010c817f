package com.velsania.vpanda.di;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * Same wiring as RetrofitGsonFactory, but it calls provideScalarsRetrofit, so the resulting
 * Retrofit returns raw strings.
 */
public final class RetrofitScalarsFactory implements a.a.b_2 {
  private final NetworkModule module;

  private final b.a.a_2<Application> applicationProvider;

  private final b.a.a_2<OkHttpClient> okHttpClientProvider;

  private final b.a.a_2<com.b.a.f> gsonProvider;

  @Override
  public Object b() {
    return get();
  }

  public RetrofitScalarsFactory(
      NetworkModule module,
      b.a.a_2<Application> applicationProvider,
      b.a.a_2<OkHttpClient> okHttpClientProvider,
      b.a.a_2<com.b.a.f> gsonProvider) {
    // Checked only when assertions are enabled.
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
   * gsonProvider.b() and applicationProvider.b() are still called although provideScalarsRetrofit
   * ignores both.
   */
  public Retrofit get() {
    return a.a.d_2.a(
        module.provideScalarsRetrofit(
            applicationProvider.b(), okHttpClientProvider.b(), gsonProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Retrofit> create(
      NetworkModule module,
      b.a.a_2<Application> applicationProvider,
      b.a.a_2<OkHttpClient> okHttpClientProvider,
      b.a.a_2<com.b.a.f> gsonProvider) {
    return new RetrofitScalarsFactory(
        module, applicationProvider, okHttpClientProvider, gsonProvider);
  }
}
