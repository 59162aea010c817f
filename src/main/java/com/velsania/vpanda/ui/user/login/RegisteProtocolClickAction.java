/*
 * Passes each received value, with the stored activity, to the static
 * RegisteActivity.dispatchProtocolClick.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class RegisteProtocolClickAction implements Action1 {
  private final RegisteActivity activity;

  private RegisteProtocolClickAction(RegisteActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisteActivity activity) {
    return new RegisteProtocolClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; other values throw ClassCastException.
    RegisteActivity.dispatchProtocolClick(activity, (Void) value);
  }
}
