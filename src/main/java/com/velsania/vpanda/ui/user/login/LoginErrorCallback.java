/*
 * Routes an Rx error, with the activity held since create, to the static
 * LoginActivity.dispatchLoginError.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class LoginErrorCallback implements Action1 {
  private final LoginActivity activity;

  private LoginErrorCallback(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginErrorCallback(activity);
  }

  @Override
  public void call(Object error) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    LoginActivity.dispatchLoginError(activity, (Throwable) error);
  }
}
