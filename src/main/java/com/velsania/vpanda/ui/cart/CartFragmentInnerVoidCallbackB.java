package com.velsania.vpanda.ui.cart;

import d.c.b_2;
import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each call to login on the held listener; any value other than null or a Void throws
 * ClassCastException.
 */
final class CartFragmentInnerVoidCallbackB implements b_2 {
  private final CartFragmentLoadAndRetryCallback listener;

  private CartFragmentInnerVoidCallbackB(CartFragmentLoadAndRetryCallback listener) {
    this.listener = listener;
  }

  public static b_2 create(CartFragmentLoadAndRetryCallback listener) {
    return new CartFragmentInnerVoidCallbackB(listener);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    listener.login((Void) o);
  }
}
