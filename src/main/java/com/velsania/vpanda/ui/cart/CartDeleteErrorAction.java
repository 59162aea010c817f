/*
 * Wraps a CartFragment error handler as a raw rx Action1, with the fragment fixed when create is
 * called.
 */
package com.velsania.vpanda.ui.cart;

import rx.functions.Action1;

/**
 * Forwards each call to CartFragment.onDeleteCartError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartDeleteErrorAction implements Action1 {
  private final CartFragment fragment;

  private CartDeleteErrorAction(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CartFragment fragment) {
    return new CartDeleteErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    // onDeleteCartError() is called on every error, not once when this action is created.
    fragment.onDeleteCartError().call((Throwable) o);
  }
}
