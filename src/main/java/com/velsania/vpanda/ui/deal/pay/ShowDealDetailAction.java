/*
 * Wraps a PayResultActivity as an RxJava Action1 and forwards each emitted value, cast to Void, to
 * showDealDetail.
 */
package com.velsania.vpanda.ui.deal.pay;

import rx.functions.Action1;

final class ShowDealDetailAction implements Action1 {
  private final PayResultActivity activity;

  private ShowDealDetailAction(PayResultActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(PayResultActivity activity) {
    return new ShowDealDetailAction(activity);
  }

  @Override
  public void call(Object p1) {
    activity.showDealDetail((Void) p1);
  }
}
