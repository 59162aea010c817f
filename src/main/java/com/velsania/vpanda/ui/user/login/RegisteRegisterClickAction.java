/*
 * Forwards each received value to onRegisterClicked of the RegisteActivity given to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class RegisteRegisterClickAction implements Action1 {
  private final RegisteActivity activity;

  private RegisteRegisterClickAction(RegisteActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisteActivity activity) {
    return new RegisteRegisterClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; any non-null value throws ClassCastException.
    activity.onRegisterClicked((Void) value);
  }
}
