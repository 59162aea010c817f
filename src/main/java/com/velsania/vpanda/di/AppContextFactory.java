package com.velsania.vpanda.di;

import android.content.Context;

/**
 * Returns the application typed as Context, unlike ActivityContextFactory.
 */
public final class AppContextFactory implements a.a.b_2 {
  private final AppModule module;

  @Override
  public Object b() {
    return get();
  }

  public AppContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Context get() {
    return a.a.d_2.a(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Context> create(AppModule module) {
    return new AppContextFactory(module);
  }
}
