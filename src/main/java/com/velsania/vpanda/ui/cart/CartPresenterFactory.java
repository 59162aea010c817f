package com.velsania.vpanda.ui.cart;

import android.app.Activity;

/**
 * Each get() call builds a new CartItemAdapter around the Activity from presenterProvider, then
 * returns what MembersInjectors.injectMembers gives back for it and activityProvider.
 */
public final class CartPresenterFactory<A> implements dagger.internal.Factory<CartItemAdapter<A>> {
  private final dagger.MembersInjector<CartItemAdapter<A>> activityProvider;
  private final javax.inject.Provider<Activity> presenterProvider;

  public CartPresenterFactory(dagger.MembersInjector<CartItemAdapter<A>> activityProvider, javax.inject.Provider<Activity> presenterProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CartItemAdapter<A> get() {
    return dagger.internal.MembersInjectors.injectMembers(activityProvider, new CartItemAdapter<A>(presenterProvider.get()));
  }

  public static <A> dagger.internal.Factory<CartItemAdapter<A>> create(dagger.MembersInjector<CartItemAdapter<A>> activityProvider, javax.inject.Provider<Activity> presenterProvider) {
    return new CartPresenterFactory<A>(activityProvider, presenterProvider);
  }
}
