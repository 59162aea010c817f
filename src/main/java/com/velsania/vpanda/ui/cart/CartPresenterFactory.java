package com.velsania.vpanda.ui.cart;

import android.app.Activity;

/**
 * Each b() call builds a new CartItemAdapter around the Activity from presenterProvider, then
 * returns what a.a.c_2.a gives back for it and activityProvider.
 */
public final class CartPresenterFactory<A> implements a.a.b_2<CartItemAdapter<A>> {
  private final a.a_2<CartItemAdapter<A>> activityProvider;
  private final b.a.a_2<Activity> presenterProvider;

  public CartPresenterFactory(a.a_2<CartItemAdapter<A>> activityProvider, b.a.a_2<Activity> presenterProvider) {
    assert activityProvider != null;
    this.activityProvider = activityProvider;
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  @Override
  public CartItemAdapter<A> b() {
    return a.a.c_2.a(activityProvider, new CartItemAdapter<A>(presenterProvider.b()));
  }

  public static <A> a.a.b_2<CartItemAdapter<A>> create(a.a_2<CartItemAdapter<A>> activityProvider, b.a.a_2<Activity> presenterProvider) {
    return new CartPresenterFactory<A>(activityProvider, presenterProvider);
  }
}
