/*
 * Forwards each received value to onRegisterClicked of the LoginActivity given to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class LoginRegisterClickAction implements Action1 {
  private final LoginActivity activity;

  private LoginRegisterClickAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginRegisterClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; anything else throws ClassCastException.
    activity.onRegisterClicked((Void) value);
  }
}
