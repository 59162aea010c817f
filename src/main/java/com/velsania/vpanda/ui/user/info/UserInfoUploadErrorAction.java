/*
 * Forwards each error it receives to UserInfoActivity.onAvatarUploadError, cast to Throwable. The
 * activity reference is fixed when create is called.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class UserInfoUploadErrorAction implements Action1 {
  private final UserInfoActivity activity;

  private UserInfoUploadErrorAction(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onAvatarUploadError((Throwable) o);
  }
  
  public static Action1 create(UserInfoActivity activity) {
    return new UserInfoUploadErrorAction(activity);
  }
}
