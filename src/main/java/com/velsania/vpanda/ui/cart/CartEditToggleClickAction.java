/*
 * Wraps a CartFragment handler as a raw rx Action1, with the fragment fixed when create is called.
 */
package com.velsania.vpanda.ui.cart;

import rx.functions.Action1;

/**
 * Forwards each call to CartFragment.toggleEditMode; any value other than null or a Void throws
 * ClassCastException.
 */
final class CartEditToggleClickAction implements Action1 {
  private final CartFragment fragment;

  private CartEditToggleClickAction(CartFragment fragment) {
    this.fragment = fragment;
  }

  public static Action1 create(CartFragment fragment) {
    return new CartEditToggleClickAction(fragment);
  }

  @Override
  public void call(Object o) {
    // toggleEditMode() is called on every event, not once when this action is created.
    fragment.toggleEditMode().call((Void) o);
  }
}
