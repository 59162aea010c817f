package com.velsania.vpanda.ui.deal.mydeal;

/**
 * Forwards each event to MyDealFragment$1.handleVoid for the instance it was built with.
 */
final class MyDealFragmentVoidAction implements d.c.b_2 {
  private final MyDealFragment$1 fragment;

  private MyDealFragmentVoidAction(MyDealFragment$1 fragment) {
    this.fragment = fragment;
  }

  public static d.c.b_2 create(MyDealFragment$1 fragment) {
    return new MyDealFragmentVoidAction(fragment);
  }

  @Override
  public void call(Object obj) {
    // A value that is neither null nor a Void fails this cast with ClassCastException.
    MyDealFragment$1.handleVoid(fragment, (Void) obj);
  }
}
