/*
 * Hands out the application held by an AppModule, typed as Context, and refuses a null result.
 */
package com.velsania.vpanda.di;

import android.content.Context;

public final class AppContextFactory implements dagger.internal.Factory {
  private final AppModule module;

  public AppContextFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Context get() {
    // This passes the MyApplication given to AppModule's constructor; it throws only if that
    // constructor got null.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(AppModule module) {
    return new AppContextFactory(module);
  }
}
