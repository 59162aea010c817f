/*
 * Passes each RxJava event, cast to Throwable, to onLoadError of the MyDealFragment it was built
 * with; a non-Throwable event throws ClassCastException.
 */
package com.velsania.vpanda.ui.deal.mydeal;

final class MyDealFragmentErrorAction implements rx.functions.Action1 {
  private final MyDealFragment fragment;

  private MyDealFragmentErrorAction(MyDealFragment fragment) {
    this.fragment = fragment;
  }

  public static rx.functions.Action1 create(MyDealFragment fragment) {
    return new MyDealFragmentErrorAction(fragment);
  }

  @Override
  public void call(Object obj) {
    fragment.onLoadError((Throwable) obj);
  }
}
