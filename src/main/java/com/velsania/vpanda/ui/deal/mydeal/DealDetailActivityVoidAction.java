package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each event to DealDetailActivity.loadDealData for the instance it was built with.
 */
final class DealDetailActivityVoidAction implements rx.functions.Action1 {
  private final DealDetailActivity activity;

  private DealDetailActivityVoidAction(DealDetailActivity activity) {
    this.activity = activity;
  }

  public static rx.functions.Action1 create(DealDetailActivity activity) {
    return new DealDetailActivityVoidAction(activity);
  }

  @Override
  public void call(Object obj) {
    activity.loadDealData();
  }
}
