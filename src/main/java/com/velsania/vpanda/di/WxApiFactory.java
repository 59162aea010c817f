package com.velsania.vpanda.di;

import android.content.Context;

import com.velsania.vpanda.wxapi2.WxApiHelper;

/**
 * Each get() calls provideWxApi, which rewrites WxConfig every time before building a new
 * WxApiHelper.
 */
public final class WxApiFactory implements a.a.b_2 {
  private final DataModule module;

  private final b.a.a_2<Context> contextProvider;

  @Override
  public Object b() {
    return get();
  }

  public WxApiFactory(DataModule module, b.a.a_2<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The Context read here is kept by the WxApiHelper, so an activity Context would tie the helper
   * to that activity.
   */
  public WxApiHelper get() {
    return a.a.d_2.a(
        module.provideWxApi(contextProvider.b()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static a.a.b_2<WxApiHelper> create(
      DataModule module, b.a.a_2<Context> contextProvider) {
    return new WxApiFactory(module, contextProvider);
  }
}
