package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each click event to DealDetailActivity.onServiceClick for the activity it was built
 * with.
 */
final class DealDetailVoidAction implements d.c.b_2 {
  private final DealDetailActivity activity;

  private DealDetailVoidAction(DealDetailActivity activity) {
    this.activity = activity;
  }

  /**
   * This is the only way to build one, since the constructor is private.
   */
  public static d.c.b_2 create(DealDetailActivity activity) {
    return new DealDetailVoidAction(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is neither null nor a Void fails this cast with ClassCastException.
    DealDetailActivity.onServiceClick(activity, (Void) obj);
  }
}
