/*
 * Forwards each received value to onWeChatClicked of the RegisteActivity given to create.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class RegisteWeChatClickAction implements Action1 {
  private final RegisteActivity activity;

  private RegisteWeChatClickAction(RegisteActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisteActivity activity) {
    return new RegisteWeChatClickAction(activity);
  }

  @Override
  public void call(Object value) {
    // Only null passes the Void cast; other values throw ClassCastException.
    activity.onWeChatClicked((Void) value);
  }
}
