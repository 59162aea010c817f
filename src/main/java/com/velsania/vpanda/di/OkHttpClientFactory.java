/*
 * Builds the shared OkHttpClient from NetworkModule. Before each build it pulls the Application
 * and the cookie jar from their providers.
 */
package com.velsania.vpanda.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

import okhttp3.OkHttpClient;

public final class OkHttpClientFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  /**
   * Used only as an argument; the module saves it in its own field.
   */
  private final javax.inject.Provider<Application> applicationProvider;

  private final javax.inject.Provider<PersistentCookieJar> cookieJarProvider;

  public OkHttpClientFactory(
      NetworkModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PersistentCookieJar> cookieJarProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
  }

  public OkHttpClient get() {
    // Both providers are called on every get(), and the module builds a new client each time. If
    // the cookie-jar provider is unscoped, every client also gets its own jar.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideOkHttpClient(applicationProvider.get(), cookieJarProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<OkHttpClient> create(
      NetworkModule module,
      javax.inject.Provider<Application> applicationProvider,
      javax.inject.Provider<PersistentCookieJar> cookieJarProvider) {
    return new OkHttpClientFactory(module, applicationProvider, cookieJarProvider);
  }
}
