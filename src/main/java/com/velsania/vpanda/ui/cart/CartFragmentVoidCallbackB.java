package com.velsania.vpanda.ui.cart;

import d.c.b_2;
import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each call to CartFragment.onDeleteClick; any value other than null or a Void throws
 * ClassCastException.
 */
final class CartFragmentVoidCallbackB implements b_2 {
  private final CartFragment fragment;

  private CartFragmentVoidCallbackB(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static b_2 create(CartFragment fragment) {
    return new CartFragmentVoidCallbackB(fragment);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    fragment.onDeleteClick((Void) o);
  }
}
