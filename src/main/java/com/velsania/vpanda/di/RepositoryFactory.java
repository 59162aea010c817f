/*
 * Builds the UserRepository from a UserCache and the persistent cookie jar. It fetches both from
 * providers whenever a repository is requested.
 */
package com.velsania.vpanda.di;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.preference.UserCache;

public final class RepositoryFactory implements dagger.internal.Factory {
  private final DataModule module;

  /**
   * Despite the name, it supplies the UserCache built by RemoteDataSourceFactory.
   */
  private final javax.inject.Provider<UserCache> remoteDataSourceProvider;

  /**
   * Bound to the jar from CookieJarFactory. It gives the same jar the HTTP client uses only when
   * that provider returns a single instance.
   */
  private final javax.inject.Provider<PersistentCookieJar> cookieJarProvider;

  public RepositoryFactory(
      DataModule module,
      javax.inject.Provider<UserCache> remoteDataSourceProvider,
      javax.inject.Provider<PersistentCookieJar> cookieJarProvider) {
    assert module != null;
    this.module = module;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
  }

  public UserRepository get() {
    // The cache provider is called first and the jar provider second. Any failure in either one
    // propagates out of get() before the repository is built.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideRepository(remoteDataSourceProvider.get(), cookieJarProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<UserRepository> create(
      DataModule module,
      javax.inject.Provider<UserCache> remoteDataSourceProvider,
      javax.inject.Provider<PersistentCookieJar> cookieJarProvider) {
    return new RepositoryFactory(module, remoteDataSourceProvider, cookieJarProvider);
  }
}
