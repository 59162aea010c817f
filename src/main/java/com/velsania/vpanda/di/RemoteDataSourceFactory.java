/*
 * Builds the UserCache from a Context and a Gson supplied by providers. RepositoryFactory in turn
 * takes it in as its remote data source.
 */
package com.velsania.vpanda.di;

import android.content.Context;

import com.velsania.vpanda.data.preference.UserCache;

public final class RemoteDataSourceFactory implements dagger.internal.Factory {
  private final DataModule module;

  private final javax.inject.Provider<Context> contextProvider;

  /**
   * The Gson that comes from here is NetworkModule's configured instance, so it skips Realm fields
   * and uses the date pattern.
   */
  private final javax.inject.Provider<com.google.gson.Gson> gsonProvider;

  public RemoteDataSourceFactory(
      DataModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public UserCache get() {
    // The context and gson providers are called in that order on each get(). A new UserCache is
    // created every time, and a null result throws NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRemoteDataSource(contextProvider.get(), gsonProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserCache> create(
      DataModule module,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.google.gson.Gson> gsonProvider) {
    return new RemoteDataSourceFactory(module, contextProvider, gsonProvider);
  }
}
