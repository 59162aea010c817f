/*
 * Forwards each error it receives to UserInfoActivity.onAvatarUpdateError, cast to Throwable. A
 * non-Throwable item would throw ClassCastException.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoErrorAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoErrorAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onAvatarUpdateError((Throwable) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoErrorAction(activity);
  }
}
