/*
 * Routes each Throwable emitted to this action to onCancelError on the activity given to create.
 * Apart from that activity reference, the action holds no state.
 */
package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each error to MyDealActivity.onCancelError for the activity it was built with.
 */
final class MyDealActivityCancelErrorAction implements rx.functions.Action1 {
  private final MyDealActivity activity;

  private MyDealActivityCancelErrorAction(MyDealActivity activity) {
    this.activity = activity;
  }

  /**
   * Each call builds a separate action bound to the given activity.
   */
  public static rx.functions.Action1 create(MyDealActivity activity) {
    return new MyDealActivityCancelErrorAction(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    activity.onCancelError((Throwable) obj);
  }
}
