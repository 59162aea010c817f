package com.velsania.vpanda.ui.cart;

import d.c.b_2;
import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each call to CartFragment.onLoadCartError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartFragmentErrorCallbackB implements b_2 {
  private final CartFragment fragment;

  private CartFragmentErrorCallbackB(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(CartFragment fragment) {
    return new CartFragmentErrorCallbackB(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    fragment.onLoadCartError((Throwable) o);
  }
}
