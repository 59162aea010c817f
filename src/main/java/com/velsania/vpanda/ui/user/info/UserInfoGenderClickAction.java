/*
 * Forwards each item from a click stream to UserInfoActivity.onGenderClicked, cast to Void. The
 * action keeps a strong reference to the activity.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoGenderClickAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoGenderClickAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onGenderClicked((Void) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoGenderClickAction(activity);
  }
}
