/*
 * Wraps a CartFragment error handler as a raw rx Action1, with the fragment fixed when create is
 * called.
 */
package com.velsania.vpanda.ui.cart;

import rx.functions.Action1;

/**
 * Forwards each call to CartFragment.onPreCreateDealError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartPreCreateDealErrorAction implements Action1 {
  private final CartFragment fragment;

  private CartPreCreateDealErrorAction(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CartFragment fragment) {
    return new CartPreCreateDealErrorAction(fragment);
  }

  @Override
  public void call(Object o) {
    // onPreCreateDealError() is called on every error, not once when this action is created.
    fragment.onPreCreateDealError().call((Throwable) o);
  }
}
