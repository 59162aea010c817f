/*
 * Forwards each item from a click stream to UserInfoActivity.onLogoutClicked, cast to Void. A
 * non-null item of another type would throw ClassCastException.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoLogoutClickAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoLogoutClickAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onLogoutClicked((Void) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoLogoutClickAction(activity);
  }
}
