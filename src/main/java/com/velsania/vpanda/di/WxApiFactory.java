/*
 * Builds the WeChat API helper from a provided Context. DataModule sets the WeChat config just
 * before it creates the helper.
 */
package com.velsania.vpanda.di;

import android.content.Context;

import com.velsania.vpanda.wxapi.WxApiHelper;

public final class WxApiFactory implements dagger.internal.Factory {
  private final DataModule module;

  /**
   * Which Context comes from here, activity or application, depends on the provider that the
   * caller passes in.
   */
  private final javax.inject.Provider<Context> contextProvider;

  public WxApiFactory(DataModule module, javax.inject.Provider<Context> contextProvider) {
    assert module != null;
    this.module = module;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public WxApiHelper get() {
    // Each get() makes DataModule call WxConfig.setConfig again and construct a new WxApiHelper.
    return dagger.internal.Preconditions.checkNotNull(
        module.provideWxApi(contextProvider.get()),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static dagger.internal.Factory<WxApiHelper> create(
      DataModule module, javax.inject.Provider<Context> contextProvider) {
    return new WxApiFactory(module, contextProvider);
  }
}
