package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each error to DealDetailActivity.onDeleteError for the activity it was built with.
 */
final class DealDetailErrorAction implements d.c.b_2 {
  private final DealDetailActivity activity;

  private DealDetailErrorAction(DealDetailActivity activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(DealDetailActivity activity) {
    return new DealDetailErrorAction(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    DealDetailActivity.onDeleteError(activity, (Throwable) obj);
  }
}
