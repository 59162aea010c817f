/*
 * Wraps a PayActivity as an RxJava Action1 and forwards each emitted value, cast to Void, to
 * selectWxPay.
 */
package com.velsania.vpanda.ui.deal.pay;

import rx.functions.Action1;

final class SelectWxPayAction implements Action1 {
  private final PayActivity activity;

  private SelectWxPayAction(PayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayActivity activity) {
    return new SelectWxPayAction(activity);
  }

  @Override
  public void call(Object p1) {
    activity.selectWxPay((Void) p1);
  }
}
