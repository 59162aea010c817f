/*
 * Forwards each error it receives to UserInfoActivity.onBirthdayError, cast to Throwable. The
 * activity is fixed when create is called and never changes.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoErrorHandlerAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoErrorHandlerAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onBirthdayError((Throwable) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoErrorHandlerAction(activity);
  }
}
