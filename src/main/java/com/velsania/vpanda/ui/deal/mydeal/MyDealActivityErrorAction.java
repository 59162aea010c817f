/*
 * Passes each RxJava event, cast to Throwable, to onDeleteError of the MyDealActivity it was built
 * with; a non-Throwable event throws ClassCastException.
 */
package com.velsania.vpanda.ui.deal.mydeal;

final class MyDealActivityErrorAction implements rx.functions.Action1 {
  private final MyDealActivity activity;

  private MyDealActivityErrorAction(MyDealActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MyDealActivity activity) {
    return new MyDealActivityErrorAction(activity);
  }

  @Override
  public void call(Object obj) {
    activity.onDeleteError((Throwable) obj);
  }
}
