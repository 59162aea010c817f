package com.velsania.vpanda.ui.cart;

import d.c.b_2;
import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each call to CartFragment.onDeleteError; a value that is not a Throwable throws
 * ClassCastException.
 */
final class CartFragmentErrorCallbackD implements b_2 {
  private final CartFragment fragment;

  private CartFragmentErrorCallbackD(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(CartFragment fragment) {
    return new CartFragmentErrorCallbackD(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    fragment.onDeleteError((Throwable) o);
  }
}
