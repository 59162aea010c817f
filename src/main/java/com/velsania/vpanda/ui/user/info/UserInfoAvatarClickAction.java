/*
 * Forwards each item from a click stream to UserInfoActivity.onAvatarClicked, cast to Void. The
 * action holds the activity for as long as it is subscribed.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoAvatarClickAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoAvatarClickAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onAvatarClicked((Void) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoAvatarClickAction(activity);
  }
}
