/*
 * Forwards each received value to onLoginClicked of the activity given to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class LoginClickAction implements Action1 {
  private final LoginActivity activity;

  private LoginClickAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; any other value throws ClassCastException.
    activity.onLoginClicked((Void) value);
  }
}
