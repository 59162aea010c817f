/*
 * Fills a WXEntryActivity's injected fields from two providers held since construction:
 * injectMembers sets mUserStatusHelper and wxApi by calling get() on each provider. create only
 * wraps the constructor, and the asserts reject null providers only when Java assertions are
 * enabled.
 */
package com.velsania.vpanda.wxapi;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WXEntryActivity_MembersInjector implements MembersInjector<WXEntryActivity> {
  private final Provider<UserRepository> dataProvider;
  private final Provider<WxApiHelper> wxApiProvider;

  public WXEntryActivity_MembersInjector(Provider<UserRepository> dataProvider, Provider<WxApiHelper> wxApiProvider) {  
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
  }

  public static MembersInjector<WXEntryActivity> create(Provider<UserRepository> dataProvider, Provider<WxApiHelper> wxApiProvider) {  
    return new WXEntryActivity_MembersInjector(dataProvider, wxApiProvider);
  }

  @Override
  public void injectMembers(WXEntryActivity instance) {
    // A null activity is rejected before any provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataProvider.get();
    instance.wxApi = wxApiProvider.get();
  }
}
