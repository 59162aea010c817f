/*
 * Hands out the Activity held by an ActivityModule as a Context, and refuses to return null.
 */
package com.velsania.vpanda.di;

import android.content.Context;

public final class ActivityContextFactory implements dagger.internal.Factory {
  private final ActivityModule module;

  public ActivityContextFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public Context get() {
    // The module is asked again on every call. If the module holds a null activity, checkNotNull
    // throws a NullPointerException carrying this message.
    return dagger.internal.Preconditions.checkNotNull(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }
}
