/*
 * Wraps a CartFragment error handler as a raw rx Action1, with the fragment fixed when create is
 * called.
 */
package com.velsania.vpanda.ui.cart;

import rx.functions.Action1;

/**
 * Forwards each call to CartFragment.onLoadCartError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartLoadErrorAction implements Action1 {
  private final CartFragment fragment;

  private CartLoadErrorAction(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CartFragment fragment) {
    return new CartLoadErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    // onLoadCartError() is called on every error, not once when this action is created.
    fragment.onLoadCartError().call((Throwable) o);
  }
}
