package com.velsania.vpanda.di;

import com.velsania.vpanda.data.store.StoreConfig;

/**
 * Each get() makes a new StoreConfig through the module.
 */
public final class LocalDataSourceFactory implements a.a.b_2 {
  private final DataModule module;

  @Override
  public Object b() {
    return get();
  }

  public LocalDataSourceFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  public StoreConfig get() {
    return a.a.d_2.a(
        module.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<StoreConfig> create(DataModule module) {
    return new LocalDataSourceFactory(module);
  }
}
