/*
 * Hands out a StoreConfig from DataModule, and refuses a null result.
 */
package com.velsania.vpanda.di;

import com.velsania.vpanda.data.store.StoreConfig;

public final class LocalDataSourceFactory implements dagger.internal.Factory {
  private final DataModule module;

  public LocalDataSourceFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  public StoreConfig get() {
    // provideLocalDataSource calls new on each invocation, so each get() yields a separate
    // StoreConfig.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideLocalDataSource(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<StoreConfig> create(DataModule module) {
    return new LocalDataSourceFactory(module);
  }
}
