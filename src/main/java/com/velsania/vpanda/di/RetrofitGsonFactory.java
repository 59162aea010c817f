package com.velsania.vpanda.di;

import android.app.Application;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

/**
 * get() reads all three providers at call time, not when the factory is built, and makes a new
 * Retrofit on each call.
 */
public final class RetrofitGsonFactory implements a.a.b_2 {
  private final NetworkModule module;

  private final b.a.a_2<Application> applicationProvider;

  private final b.a.a_2<OkHttpClient> okHttpClientProvider;

  private final b.a.a_2<com.b.a.f> gsonProvider;

  @Override
  public Object b() {
    return get();
  }

  public RetrofitGsonFactory(
      NetworkModule module,
      b.a.a_2<Application> applicationProvider,
      b.a.a_2<OkHttpClient> okHttpClientProvider,
      b.a.a_2<com.b.a.f> gsonProvider) {
    // These checks run only when Java assertions are enabled; otherwise nulls are stored and fail
    // later in get().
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
   * provideRetrofit never reads the application argument, but applicationProvider.b() is still
   * called.
   */
  public Retrofit get() {
    return a.a.d_2.a(
        module.provideRetrofit(
            applicationProvider.b(), okHttpClientProvider.b(), gsonProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Retrofit> create(
      NetworkModule module,
      b.a.a_2<Application> applicationProvider,
      b.a.a_2<OkHttpClient> okHttpClientProvider,
      b.a.a_2<com.b.a.f> gsonProvider) {
    return new RetrofitGsonFactory(module, applicationProvider, okHttpClientProvider, gsonProvider);
  }
}
