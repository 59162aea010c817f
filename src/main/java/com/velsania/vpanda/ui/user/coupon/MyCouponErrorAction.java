package com.velsania.vpanda.ui.user.coupon;

final class MyCouponErrorAction implements d.c.b_2 {
  private final MyCouponActivity activity;

  private MyCouponErrorAction(MyCouponActivity activity) {
    this.activity = activity;
  }

  /**
   * Forwards to onListError; an argument that is not a Throwable throws ClassCastException.
   */
  @Override public void call(Object p1) {
    activity.onListError((Throwable) p1);
  }

  public static d.c.b_2 create(MyCouponActivity activity) {
    return new MyCouponErrorAction(activity);
  }
}
