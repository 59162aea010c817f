/*
 * Wraps a PayActivity as an RxJava Action1 and forwards each emitted value, cast to Void, to
 * selectAliPay.
 */
package com.velsania.vpanda.ui.deal.pay;

import rx.functions.Action1;

final class SelectAliPayAction implements Action1 {
  private final PayActivity activity;

  private SelectAliPayAction(PayActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayActivity activity) {
    return new SelectAliPayAction(activity);
  }

  @Override
  public void call(Object p1) {
    activity.selectAliPay((Void) p1);
  }
}
