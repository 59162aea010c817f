/*
 * Passes each RxJava event, cast to Void, to onServiceClick of the bound DealDetailActivity; any
 * non-null event throws ClassCastException.
 */
package com.velsania.vpanda.ui.deal.mydeal;

final class DealDetailVoidAction implements rx.functions.Action1 {
  private final DealDetailActivity activity;

  private DealDetailVoidAction(DealDetailActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(DealDetailActivity activity) {
    return new DealDetailVoidAction(activity);
  }

  @Override
  public void call(Object obj) {
    activity.onServiceClick((Void) obj);
  }
}
