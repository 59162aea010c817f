package com.velsania.vpanda.di;

import android.app.Activity;

/**
 * Each get() asks the module again and caches nothing; b() just returns get().
 */
public final class ActivityFactory implements a.a.b_2 {
  private final ActivityModule module;

  @Override
  public Object b() {
    return get();
  }

  public ActivityFactory(ActivityModule module) {
    // Checked only when Java assertions are enabled.
    assert module != null;
    this.module = module;
  }

  public Activity get() {
    return a.a.d_2.a(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
