package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each event to MyDealFragment.refresh for the instance it was built with.
 */
final class MyDealFragmentVoidAction implements rx.functions.Action1 {
  private final MyDealFragment fragment;

  private MyDealFragmentVoidAction(MyDealFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(MyDealFragment fragment) {
    return new MyDealFragmentVoidAction(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.refresh();
  }
}
