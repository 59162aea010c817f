/*
 * Forwards each click emission from RxView.clicks to MyCouponLoadingListener.retry, casting the
 * emitted value to Void.
 */
package com.velsania.vpanda.ui.user.coupon;

final class MyCouponRetryAction implements rx.functions.Action1 {
  private final MyCouponLoadingListener owner;

  private MyCouponRetryAction(MyCouponLoadingListener owner) {
    this.owner = owner;
  }

  @Override public void call(Object p1) {
    owner.retry((Void) p1);
  }

  public static rx.functions.Action1 create(MyCouponLoadingListener owner) {
    return new MyCouponRetryAction(owner);
  }
}
