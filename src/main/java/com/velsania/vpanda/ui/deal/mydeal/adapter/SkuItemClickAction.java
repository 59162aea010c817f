/*
 * Forwards each RxView click event to openSkuDetail of the holder it was built with; RxView click
 * events are Void, so the cast succeeds for them.
 */
package com.velsania.vpanda.ui.deal.mydeal.adapter;

final class SkuItemClickAction implements rx.functions.Action1 {
  private final SkuEntityAdapter.SkuItemHolder holder;

  private SkuItemClickAction(SkuEntityAdapter.SkuItemHolder holder) {
    this.holder = holder;
  }

  public static rx.functions.Action1 create(SkuEntityAdapter.SkuItemHolder holder) {
    return new SkuItemClickAction(holder);
  }

  @Override
  public void call(Object obj) {
    holder.openSkuDetail((Void) obj);
  }
}
