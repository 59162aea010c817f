package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each error to DealDetailActivity.onCancelError for the activity it was built with.
 */
final class DealDetailErrorAction2 implements d.c.b_2 {
  private final DealDetailActivity activity;

  private DealDetailErrorAction2(DealDetailActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(DealDetailActivity activity) {
    return new DealDetailErrorAction2(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    DealDetailActivity.onCancelError(activity, (Throwable) obj);
  }
}
