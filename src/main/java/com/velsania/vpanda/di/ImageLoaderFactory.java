/*
 * Hands out DataModule's ImageLoaderManager, which it gets from ImageLoaderManager.getInstance,
 * and refuses a null result.
 */
package com.velsania.vpanda.di;

import com.velsania.vpanda.data.imageloader.ImageLoaderManager;

public final class ImageLoaderFactory implements dagger.internal.Factory {
  private final DataModule module;

  public ImageLoaderFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  public ImageLoaderManager get() {
    // Whatever getInstance returns is passed straight through; a null from it throws here.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<ImageLoaderManager> create(DataModule module) {
    return new ImageLoaderFactory(module);
  }
}
