/*
 * Hands out AppModule's application typed as Application; the network factories use this to build
 * the cookie jar and HTTP client.
 */
package com.velsania.vpanda.di;

import android.app.Application;

public final class ApplicationFactory implements dagger.internal.Factory {
  private final AppModule module;

  public ApplicationFactory(AppModule module) {
    assert module != null;
    this.module = module;
  }

  public Application get() {
    // A null application fails here with a NullPointerException instead of further down the chain.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideApplication(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Application> create(AppModule module) {
    return new ApplicationFactory(module);
  }
}
