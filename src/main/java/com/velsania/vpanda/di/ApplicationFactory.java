package com.velsania.vpanda.di;

import android.app.Application;

/**
 * Each get() asks the module again and caches nothing.
 */
public final class ApplicationFactory implements a.a.b_2 {
  private final AppModule module;

  @Override
  public Object b() {
    return get();
  }

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Application get() {
    return a.a.d_2.a(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
