package com.velsania.vpanda.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import okhttp3.OkHttpClient;

/**
 * The client is rebuilt on each get(), each one with its own connection pool and timeouts.
 */
public final class OkHttpClientFactory implements a.a.b_2 {
  private final NetworkModule module;

  private final b.a.a_2<Application> applicationProvider;

  private final b.a.a_2<PersistentCookieJar> cookieJarProvider;

  @Override
  public Object b() {
    return get();
  }

  public OkHttpClientFactory(
      NetworkModule module,
      b.a.a_2<Application> applicationProvider,
      b.a.a_2<PersistentCookieJar> cookieJarProvider) {
    assert module != null;
    this.module = module;
    // Checked only when assertions are enabled.
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
  }

  /**
   * provideOkHttpClient also stores the application in the module, so the last call wins.
   */
  public OkHttpClient get() {
    return a.a.d_2.a(
        module.provideOkHttpClient(applicationProvider.b(), cookieJarProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<OkHttpClient> create(
      NetworkModule module,
      b.a.a_2<Application> applicationProvider,
      b.a.a_2<PersistentCookieJar> cookieJarProvider) {
    return new OkHttpClientFactory(module, applicationProvider, cookieJarProvider);
  }
}
