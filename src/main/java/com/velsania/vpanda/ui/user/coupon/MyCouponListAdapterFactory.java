/*
 * Produces MyCouponListAdaper instances. get builds a fresh adapter around the Context current at
 * that call, then applies the stored MembersInjector to it. Nothing is cached between calls, so
 * whether an adapter is shared depends on how the caller scopes this factory.
 */
package com.velsania.vpanda.ui.user.coupon;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class MyCouponListAdapterFactory implements Factory<MyCouponListAdaper> {
  private final MembersInjector<MyCouponListAdaper> adapterProvider;

  private final Provider<Context> contextProvider;

  public MyCouponListAdapterFactory(MembersInjector<MyCouponListAdaper> adapterProvider, Provider<Context> contextProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCouponListAdaper get() {
    // Each call builds a new MyCouponListAdaper from the context contextProvider returns at that
    // moment, then passes it to MembersInjectors.injectMembers with adapterProvider.
    return MembersInjectors.injectMembers(adapterProvider, new MyCouponListAdaper(contextProvider.get()));
  }

  /**
   * Static counterpart of the constructor: it returns a new factory over the same two arguments
   * and adds no checks of its own.
   */
  public static Factory<MyCouponListAdaper> create(MembersInjector<MyCouponListAdaper> adapterProvider, Provider<Context> contextProvider) {
    return new MyCouponListAdapterFactory(adapterProvider, contextProvider);
  }
}
