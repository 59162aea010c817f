/*
 * Hands out the Activity held by an ActivityModule as an Activity, and refuses to return null.
 */
package com.velsania.vpanda.di;

import android.app.Activity;

public final class ActivityFactory implements dagger.internal.Factory {
  private final ActivityModule module;

  public ActivityFactory(ActivityModule module) {
    assert module != null;
    this.module = module;
  }

  public Activity get() {
    // Each call reads the module's field afresh. A null activity passed to the module's
    // constructor surfaces here as a NullPointerException.
    return dagger.internal.Preconditions.checkNotNull(
        module.getActivity(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<Activity> create(ActivityModule module) {
    return new ActivityFactory(module);
  }
}
