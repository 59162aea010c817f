package com.velsania.vpanda.ui.cart;

import rx.functions.Action1;

/**
 * Forwards each call to CartFragment.onPreCreateDealError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartFragmentErrorCallbackA implements Action1 {
  private final CartFragment fragment;

  private CartFragmentErrorCallbackA(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CartFragment fragment) {
    return new CartFragmentErrorCallbackA(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onPreCreateDealError().call((Throwable) o);
  }
}
