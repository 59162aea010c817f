/*
 * Hands each received value, with the stored activity, to the static
 * LoginActivity.dispatchProtocolClick rather than to an instance method.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class LoginProtocolClickAction implements Action1 {
  private final LoginActivity activity;

  private LoginProtocolClickAction(LoginActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LoginActivity activity) {
    return new LoginProtocolClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Non-null values fail the Void cast with ClassCastException.
    LoginActivity.dispatchProtocolClick(activity, (Void) value);
  }
}
