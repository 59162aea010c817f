/*
 * Builds the persistent cookie jar from the Application taken from a provider. The jar feeds
 * OkHttpClientFactory and RepositoryFactory.
 */
package com.velsania.vpanda.di;

import android.app.Application;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;

public final class CookieJarFactory implements dagger.internal.Factory {
  private final NetworkModule module;

  private final javax.inject.Provider<Application> applicationProvider;

  public CookieJarFactory(
      NetworkModule module, javax.inject.Provider<Application> applicationProvider) {
    assert module != null;
    this.module = module;
    assert applicationProvider != null;
    this.applicationProvider = applicationProvider;
  }

  public PersistentCookieJar get() {
    // The provider is read on every get(), and provideCookieJar makes a new PersistentCookieJar
    // each time. Callers that need one jar shared across clients must hold on to the result
    // themselves.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideCookieJar(applicationProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<PersistentCookieJar> create(
      NetworkModule module, javax.inject.Provider<Application> applicationProvider) {
    return new CookieJarFactory(module, applicationProvider);
  }
}
