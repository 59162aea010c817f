package com.velsania.vpanda.ui.user.address;

import android.view.MotionEvent;

final class EditAddressTouchAction implements d.c.b_2 {
  private final EditAddressActivity activity;

  private EditAddressTouchAction(EditAddressActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards each MotionEvent to hideKeyboardOnTouch; any other argument type throws
   * ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.hideKeyboardOnTouch((MotionEvent) p1);
  }

  public static d.c.b_2 create(EditAddressActivity activity) {
    return new EditAddressTouchAction(activity);
  }
}
