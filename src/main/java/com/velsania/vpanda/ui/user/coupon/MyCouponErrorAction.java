/*
 * Adapts an RxJava Action1 to MyCouponActivity.onListError by casting each emitted value to
 * Throwable; requestCoupons attaches it through doOnError.
 */
package com.velsania.vpanda.ui.user.coupon;

final class MyCouponErrorAction implements rx.functions.Action1 {
  private final MyCouponActivity activity;

  private MyCouponErrorAction(MyCouponActivity activity) {
    this.activity = activity;
  }

  @Override public void call(Object p1) {
    activity.onListError((Throwable) p1);
  }

  public static rx.functions.Action1 create(MyCouponActivity activity) {
    return new MyCouponErrorAction(activity);
  }
}
