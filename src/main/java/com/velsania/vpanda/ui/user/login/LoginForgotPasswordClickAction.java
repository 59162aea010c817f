/*
 * Forwards each received value to onForgotPasswordClicked of the LoginActivity given to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class LoginForgotPasswordClickAction implements Action1 {
  private final LoginActivity activity;

  private LoginForgotPasswordClickAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginForgotPasswordClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null survives the Void cast; a non-null value throws ClassCastException.
    activity.onForgotPasswordClicked((Void) value);
  }
}
