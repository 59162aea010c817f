package com.velsania.vpanda.di;

import android.content.Context;

import com.velsania.vpanda.data.preference.UserCache;

/**
 * Builds a UserCache from a Context and the gson value; the choice of Context decides its
 * lifetime.
 */
public final class RemoteDataSourceFactory implements a.a.b_2 {
  private final DataModule module;

  private final b.a.a_2<Context> contextProvider;

  private final b.a.a_2<com.b.a.f> gsonProvider;

  @Override
  public Object b() {
    return get();
  }

  public RemoteDataSourceFactory(
      DataModule module,
      b.a.a_2<Context> contextProvider,
      b.a.a_2<com.b.a.f> gsonProvider) {
    // Checked only when assertions are enabled.
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  /**
   * Both providers are read on every get(), so a new UserCache is built each time.
   */
  public UserCache get() {
    return a.a.d_2.a(
        module.provideRemoteDataSource(contextProvider.b(), gsonProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<UserCache> create(
      DataModule module,
      b.a.a_2<Context> contextProvider,
      b.a.a_2<com.b.a.f> gsonProvider) {
    return new RemoteDataSourceFactory(module, contextProvider, gsonProvider);
  }
}
