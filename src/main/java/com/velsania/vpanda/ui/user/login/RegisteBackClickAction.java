/*
 * Forwards each received value to onBackClicked on the RegisteActivity given to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class RegisteBackClickAction implements Action1 {
  private final RegisteActivity activity;

  private RegisteBackClickAction(RegisteActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisteActivity activity) {
    return new RegisteBackClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; a non-null value throws ClassCastException.
    activity.onBackClicked((Void) value);
  }
}
