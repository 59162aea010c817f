/*
 * Passes each received item, cast to Void, to UserInfoRetryListener.onRetryClicked, so every
 * emission triggers one retry call.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoResultAction implements Action1 {
  private final UserInfoRetryListener listener;

  private UserInfoResultAction(UserInfoRetryListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void call(Object o) {
    listener.onRetryClicked((Void) o);
  }
  
  public static Action1 create(UserInfoRetryListener listener) {
    return new UserInfoResultAction(listener);
  }
}
