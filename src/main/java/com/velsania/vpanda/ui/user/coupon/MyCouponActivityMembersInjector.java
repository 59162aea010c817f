/*
 * Fills the injected fields of a MyCouponActivity: mUserStatusHelper from a UserRepository
 * provider, couponService from a ProductRepository provider, and adapter from a MyCouponListAdaper
 * provider. Each provider's get is called once per injectMembers call, so a provider that builds
 * new objects gives each activity its own adapter. A null instance throws NullPointerException
 * before any provider runs.
 */
package com.velsania.vpanda.ui.user.coupon;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.ProductRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class MyCouponActivityMembersInjector implements MembersInjector<MyCouponActivity> {
  private final Provider<UserRepository> dataManagerProvider;
  private final Provider<ProductRepository> couponServiceProvider;
  private final Provider<MyCouponListAdaper> adapterProvider;

  public MyCouponActivityMembersInjector(
      Provider<UserRepository> dataManagerProvider,
      Provider<ProductRepository> couponServiceProvider,
      Provider<MyCouponListAdaper> adapterProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert couponServiceProvider != null;
    this.couponServiceProvider = couponServiceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<MyCouponActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<ProductRepository> couponServiceProvider,
      Provider<MyCouponListAdaper> adapterProvider) {
    return new MyCouponActivityMembersInjector(
        dataManagerProvider, couponServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(MyCouponActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataManagerProvider.get();
    instance.couponService = couponServiceProvider.get();
    // bindContent dereferences adapter and requestCoupons dereferences couponService, so injection
    // has to finish before either runs.
    instance.adapter = adapterProvider.get();
  }
}
