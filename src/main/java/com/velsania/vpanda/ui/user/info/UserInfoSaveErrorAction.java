/*
 * Forwards each error it receives to UserInfoActivity.onGenderError, cast to Throwable. A
 * non-Throwable item would throw ClassCastException.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoSaveErrorAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoSaveErrorAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onGenderError((Throwable) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoSaveErrorAction(activity);
  }
}
