package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each error to MyDealFragment.onLoadError for the fragment it was built with.
 */
final class MyDealFragmentErrorAction implements d.c.b_2 {
  private final MyDealFragment fragment;

  private MyDealFragmentErrorAction(MyDealFragment fragment) {
    this.fragment = fragment;
  }

  public static d.c.b_2 create(MyDealFragment fragment) {
    return new MyDealFragmentErrorAction(fragment);
  }

  @Override
  public void call(Object obj) {
    // A value that is not a Throwable fails this cast with ClassCastException.
    MyDealFragment.onLoadError(fragment, (Throwable) obj);
  }
}
