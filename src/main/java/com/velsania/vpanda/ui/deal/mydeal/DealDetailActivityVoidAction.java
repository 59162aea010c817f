package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each event to DealDetailActivity$1.handleVoid for the instance it was built with.
 */
final class DealDetailActivityVoidAction implements d.c.b_2 {
  private final DealDetailActivity$1 activity;

  private DealDetailActivityVoidAction(DealDetailActivity$1 activity) {
    this.activity = activity;
  }

  public static d.c.b_2 create(DealDetailActivity$1 activity) {
    return new DealDetailActivityVoidAction(activity);
  }

  @Override
  public void call(Object obj) {
    // A value that is neither null nor a Void fails this cast with ClassCastException.
    DealDetailActivity$1.handleVoid(activity, (Void) obj);
  }
}
