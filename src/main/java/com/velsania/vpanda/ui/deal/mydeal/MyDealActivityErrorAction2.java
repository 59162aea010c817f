package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each error to MyDealActivity.onCancelError for the activity it was built with.
 */
final class MyDealActivityErrorAction2 implements rx.functions.Action1 {
  private final MyDealActivity activity;

  private MyDealActivityErrorAction2(MyDealActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(MyDealActivity activity) {
    return new MyDealActivityErrorAction2(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    activity.onCancelError((Throwable) obj);
  }
}
