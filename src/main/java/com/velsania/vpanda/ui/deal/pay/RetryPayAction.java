/*
 * Wraps a PayResultActivity as an RxJava Action1 and forwards each emitted value, cast to Void, to
 * onRetryClick.
 */
package com.velsania.vpanda.ui.deal.pay;

import rx.functions.Action1;

final class RetryPayAction implements Action1 {
  private final PayResultActivity activity;

  private RetryPayAction(PayResultActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayResultActivity activity) {
    return new RetryPayAction(activity);
  }

  @Override
  public void call(Object p1) {
    activity.onRetryClick((Void) p1);
  }
}
