/*
 * Wraps a PayActivity as an RxJava Action1 and forwards each emitted value, cast to Void, to
 * submitPay.
 */
package com.velsania.vpanda.ui.deal.pay;

import rx.functions.Action1;

final class SubmitPayAction implements Action1 {
  private final PayActivity activity;

  private SubmitPayAction(PayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayActivity activity) {
    return new SubmitPayAction(activity);
  }

  @Override
  public void call(Object p1) {
    activity.submitPay((Void) p1);
  }
}
