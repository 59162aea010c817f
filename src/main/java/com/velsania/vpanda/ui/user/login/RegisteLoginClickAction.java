/*
 * Holds one RegisteActivity fixed by create and calls its onLoginClicked with the value on every
 * emission.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

/**
 * Adapts an RxView click to RegisteActivity.onLoginClicked, casting the emitted value to
 * Void.
 */
final class RegisteLoginClickAction implements Action1 {
  private final RegisteActivity activity;

  private RegisteLoginClickAction(RegisteActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisteActivity activity) {
    return new RegisteLoginClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null or a Void passes this cast. Other values throw ClassCastException.
    activity.onLoginClicked((Void) value);
  }
}
