package com.velsania.vpanda.ui.user.coupon;

import android.content.Context;

public final class MyCouponListAdapterFactory implements a.a.b_2<MyCouponListAdaper> {
  private final a.a_2<MyCouponListAdaper> adapterProvider;

  private final b.a.a_2<Context> contextProvider;

  public MyCouponListAdapterFactory(a.a_2<MyCouponListAdaper> adapterProvider, b.a.a_2<Context> contextProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public MyCouponListAdaper b() {
    // Each call builds a new MyCouponListAdaper from the context contextProvider returns at that
    // moment, then passes it to a.a.c_2.a with adapterProvider.
    return a.a.c_2.a(adapterProvider, new MyCouponListAdaper(contextProvider.b()));
  }

  public static a.a.b_2<MyCouponListAdaper> create(a.a_2<MyCouponListAdaper> adapterProvider, b.a.a_2<Context> contextProvider) {
    return new MyCouponListAdapterFactory(adapterProvider, contextProvider);
  }
}
