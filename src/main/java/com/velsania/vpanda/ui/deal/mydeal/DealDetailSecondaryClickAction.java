/*
 * Turns each emission into one onSecondaryClick call on the activity fixed at create time. The
 * emitted value is passed on unchanged after the cast, and the action keeps no other state.
 */
package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each click event to DealDetailActivity.onSecondaryClick for the activity it was built
 * with.
 */
final class DealDetailSecondaryClickAction implements rx.functions.Action1 {
  private final DealDetailActivity activity;

  private DealDetailSecondaryClickAction(DealDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * Builds a new wrapper per call, so two subscriptions never share one instance.
   */
  public static rx.functions.Action1 create(DealDetailActivity activity) {
    return new DealDetailSecondaryClickAction(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is neither null nor a Void fails this cast with ClassCastException.
    activity.onSecondaryClick((Void) obj);
  }
}
