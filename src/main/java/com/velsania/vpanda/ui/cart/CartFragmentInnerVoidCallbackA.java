package com.velsania.vpanda.ui.cart;

import d.c.b_2;
import java.lang.invoke.LambdaForm$Hidden;

/**
 * Forwards each call to retry on the held listener; any value other than null or a Void throws
 * ClassCastException.
 */
final class CartFragmentInnerVoidCallbackA implements b_2 {
  private final CartFragmentLoadAndRetryCallback listener;

  private CartFragmentInnerVoidCallbackA(CartFragmentLoadAndRetryCallback listener) {
    this.listener = listener;
  }

  public static b_2 create(CartFragmentLoadAndRetryCallback listener) {
    return new CartFragmentInnerVoidCallbackA(listener);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    listener.retry((Void) o);
  }
}
