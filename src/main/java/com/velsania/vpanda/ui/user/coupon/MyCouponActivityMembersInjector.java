package com.velsania.vpanda.ui.user.coupon;

import com.velsania.vpanda.data.UserStatusHelper;
import com.velsania.vpanda.data.repository.ProductRepository;

/**
 * Writes mUserStatusHelper, couponService and adapter directly, so those fields must stay
 * accessible from this package.
 */
public final class MyCouponActivityMembersInjector implements a.a_2<MyCouponActivity> {
  private final b.a.a_2<UserStatusHelper> dataManagerProvider;
  private final b.a.a_2<ProductRepository> couponServiceProvider;
  private final b.a.a_2<MyCouponListAdaper> adapterProvider;

  public MyCouponActivityMembersInjector(
      b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<ProductRepository> couponServiceProvider,
      b.a.a_2<MyCouponListAdaper> adapterProvider) {
    // Asserts run only with assertions enabled; otherwise a null provider is stored and throws
    // once injectMembers calls it.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert couponServiceProvider != null;
    this.couponServiceProvider = couponServiceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static a.a_2<MyCouponActivity> create(
      b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<ProductRepository> couponServiceProvider,
      b.a.a_2<MyCouponListAdaper> adapterProvider) {
    return new MyCouponActivityMembersInjector(
        dataManagerProvider, couponServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataManagerProvider.b();
    instance.couponService = couponServiceProvider.b();
    instance.adapter = adapterProvider.b();
  }
}
