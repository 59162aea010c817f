/*
 * Forwards each item from a click stream to UserInfoActivity.onNicknameClicked, cast to Void. The
 * activity is fixed when create builds the action.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoNicknameClickAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoNicknameClickAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onNicknameClicked((Void) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoNicknameClickAction(activity);
  }
}
