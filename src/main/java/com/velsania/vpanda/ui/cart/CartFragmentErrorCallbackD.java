package com.velsania.vpanda.ui.cart;

import rx.functions.Action1;

/**
 * Forwards each call to CartFragment.onDeleteCartError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartFragmentErrorCallbackD implements Action1 {
  private final CartFragment fragment;

  private CartFragmentErrorCallbackD(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CartFragment fragment) {
    return new CartFragmentErrorCallbackD(fragment);
  }

  @Override
  public void call(Object o) {
    fragment.onDeleteCartError().call((Throwable) o);
  }
}
