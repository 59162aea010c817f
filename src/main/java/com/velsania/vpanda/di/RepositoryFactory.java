package com.velsania.vpanda.di;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.preference.UserCache;

/**
 * Builds a UserRepository from a UserCache and a cookie jar, both taken from providers at get()
 * time.
 */
public final class RepositoryFactory implements a.a.b_2 {
  private final DataModule module;

  private final b.a.a_2<UserCache> remoteDataSourceProvider;

  private final b.a.a_2<PersistentCookieJar> cookieJarProvider;

  @Override
  public Object b() {
    return get();
  }

  public RepositoryFactory(
      DataModule module,
      b.a.a_2<UserCache> remoteDataSourceProvider,
      b.a.a_2<PersistentCookieJar> cookieJarProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert remoteDataSourceProvider != null;
    this.remoteDataSourceProvider = remoteDataSourceProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
  }

  /**
   * Each get() builds a new repository; whether its UserCache and jar are shared depends on what
   * the providers return.
   */
  public UserRepository get() {
    return a.a.d_2.a(
        module.provideRepository(remoteDataSourceProvider.b(), cookieJarProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<UserRepository> create(
      DataModule module,
      b.a.a_2<UserCache> remoteDataSourceProvider,
      b.a.a_2<PersistentCookieJar> cookieJarProvider) {
    return new RepositoryFactory(module, remoteDataSourceProvider, cookieJarProvider);
  }
}
