/*
 * Wraps a CartFragment handler as a raw rx Action1, with the fragment fixed when create is called.
 */
package com.velsania.vpanda.ui.cart;

import rx.functions.Action1;

/**
 * Forwards each call to CartFragment.onCheckoutClick; any value other than null or a Void throws
 * ClassCastException.
 */
final class CartCheckoutClickAction implements Action1 {
  private final CartFragment fragment;

  private CartCheckoutClickAction(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CartFragment fragment) {
    return new CartCheckoutClickAction(fragment);
  }

  @Override
  public void call(Object o) {
    // onCheckoutClick() is called on every event, not once when this action is created.
    fragment.onCheckoutClick().call((Void) o);
  }
}
