/*
 * Wraps DealDetailActivity's cancel-error handling as a raw rx Action1 bound to one activity.
 */
package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each error to DealDetailActivity.onCancelError for the activity it was built with.
 */
final class DealDetailCancelErrorAction implements rx.functions.Action1 {
  /**
   * Unlike the cart actions, the activity method here takes the Throwable directly rather than
   * returning an Action1 to call.
   */
  private final DealDetailActivity activity;

  private DealDetailCancelErrorAction(DealDetailActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(DealDetailActivity activity) {
    return new DealDetailCancelErrorAction(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    activity.onCancelError((Throwable) obj);
  }
}
