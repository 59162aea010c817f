/*
 * Forwards each received value to onWeChatLoginClicked of the LoginActivity given to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class LoginWeChatClickAction implements Action1 {
  private final LoginActivity activity;

  private LoginWeChatClickAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginWeChatClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; any other value throws ClassCastException.
    activity.onWeChatLoginClicked((Void) value);
  }
}
