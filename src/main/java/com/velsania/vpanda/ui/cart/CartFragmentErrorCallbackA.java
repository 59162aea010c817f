package com.velsania.vpanda.ui.cart;

import d.c.b_2;
import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each call to CartFragment.onPreCreateDealError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartFragmentErrorCallbackA implements b_2 {
  private final CartFragment fragment;

  private CartFragmentErrorCallbackA(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(CartFragment fragment) {
    return new CartFragmentErrorCallbackA(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    fragment.onPreCreateDealError((Throwable) o);
  }
}
