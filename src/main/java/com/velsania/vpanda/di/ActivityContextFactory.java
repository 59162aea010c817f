package com.velsania.vpanda.di;

import android.content.Context;

/**
 * Like ActivityFactory, but exposes the same activity typed as Context.
 */
public final class ActivityContextFactory implements a.a.b_2 {
  private final ActivityModule module;

  @Override
  public Object b() {
    return get();
  }

  public ActivityContextFactory(ActivityModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public Context get() {
    return a.a.d_2.a(
        module.getContext(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Context> create(ActivityModule module) {
    return new ActivityContextFactory(module);
  }
}
