/*
 * Forwards each received value to onBackClicked on the LoginActivity passed to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class LoginBackClickAction implements Action1 {
  private final LoginActivity activity;

  private LoginBackClickAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginBackClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; any non-null value throws ClassCastException.
    activity.onBackClicked((Void) value);
  }
}
