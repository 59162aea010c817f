/*
 * Routes an Rx error, with the stored activity, to the static
 * RegisteActivity.dispatchRegisterError.
 */
package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

final class RegisteErrorCallback implements Action1 {
  private final RegisteActivity activity;

  private RegisteErrorCallback(RegisteActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisteActivity activity) {
    return new RegisteErrorCallback(activity);
  }

  @Override
  public void call(Object error) {
    // Any value that is not a Throwable fails this cast with ClassCastException.
    RegisteActivity.dispatchRegisterError(activity, (Throwable) error);
  }
}
