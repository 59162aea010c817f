/*
 * Dagger factory for CartItemAdapter. It keeps a members injector and an Activity provider, and
 * nothing is built until get() is called.
 */
package com.velsania.vpanda.ui.cart;

import android.app.Activity;

/**
 * Each get() call builds a new CartItemAdapter around the Activity from activityProvider, then
 * returns what MembersInjectors.injectMembers gives back for it and membersInjector.
 */
public final class CartItemAdapterFactory<A> implements dagger.internal.Factory<CartItemAdapter<A>> {
  private final dagger.MembersInjector<CartItemAdapter<A>> membersInjector;
  /**
   * Queried on every get(), so each adapter receives whatever Activity the provider returns at
   * that call.
   */
  private final javax.inject.Provider<Activity> activityProvider;

  public CartItemAdapterFactory(dagger.MembersInjector<CartItemAdapter<A>> membersInjector, javax.inject.Provider<Activity> activityProvider) {
    // These null checks happen only when assertions are enabled at runtime.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert activityProvider != null;
    this.activityProvider = activityProvider;
  }

  @Override
  public CartItemAdapter<A> get() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new CartItemAdapter<A>(activityProvider.get()));
  }

  /**
   * The caller picks the type argument A, and nothing here checks it.
   */
  public static <A> dagger.internal.Factory<CartItemAdapter<A>> create(dagger.MembersInjector<CartItemAdapter<A>> membersInjector, javax.inject.Provider<Activity> activityProvider) {
    return new CartItemAdapterFactory<A>(membersInjector, activityProvider);
  }
}
