package com.velsania.vpanda.di;

import com.velsania.vpanda.data.imageloader.ImageLoaderManager;

/**
 * Each get() asks the module, which returns ImageLoaderManager.getInstance().
 */
public final class ImageLoaderFactory implements a.a.b_2 {
  private final DataModule module;

  @Override
  public Object b() {
    return get();
  }

  public ImageLoaderFactory(DataModule module) {
    assert module != null;
    this.module = module;
  }

  public ImageLoaderManager get() {
    return a.a.d_2.a(
        module.provideImageLoader(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<ImageLoaderManager> create(DataModule module) {
    return new ImageLoaderFactory(module);
  }
}
