package com.velsania.vpanda.ui.user.login;

import rx.functions.Action1;

/**
 * Adapts an RxView click to RegisteActivity.onCustomerServiceClicked, casting the emitted value to
 * Void.
 */
final class RegisteCustomerServiceClickAction implements Action1 {
  private final RegisteActivity activity;

  private RegisteCustomerServiceClickAction(RegisteActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(RegisteActivity activity) {
    return new RegisteCustomerServiceClickAction(activity);
  }

  @Override
  public void call(Object value) {
    activity.onCustomerServiceClicked((Void) value);
  }
}
