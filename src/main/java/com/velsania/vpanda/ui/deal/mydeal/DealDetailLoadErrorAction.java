/*
 * Adapts an Rx error stream to the deal detail screen. create binds one activity, and each call
 * hands the emitted value to that activity's onLoadError on the thread that invokes call.
 */
package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each error to DealDetailActivity.onLoadError for the activity it was built with.
 */
final class DealDetailLoadErrorAction implements rx.functions.Action1 {
  private final DealDetailActivity activity;

  private DealDetailLoadErrorAction(DealDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * The constructor is private, so this is the only way to build one. Each call returns a new
   * instance.
   */
  public static rx.functions.Action1 create(DealDetailActivity activity) {
    return new DealDetailLoadErrorAction(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    activity.onLoadError((Throwable) obj);
  }
}
