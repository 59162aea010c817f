/*
 * Fills a WXPayEntryActivity's injected fields from three providers held since construction.
 * injectMembers sets mUserStatusHelper, payRepository and wxApi in that order, calling get() on
 * each provider every time it runs. The static create method only wraps the constructor. Null
 * providers are caught by the asserts only when Java assertions are enabled, and a null activity
 * is rejected with NullPointerException before any provider is consulted.
 */
package com.velsania.vpanda.wxapi;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class WXPayEntryActivity_MembersInjector implements MembersInjector<WXPayEntryActivity> {
  private final Provider<UserRepository> dataProvider;
  private final Provider<OrderRepository> payRepositoryProvider;
  private final Provider<WxApiHelper> wxApiProvider;

  public WXPayEntryActivity_MembersInjector(Provider<UserRepository> dataProvider, Provider<OrderRepository> payRepositoryProvider, Provider<WxApiHelper> wxApiProvider) {  
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert payRepositoryProvider != null;
    this.payRepositoryProvider = payRepositoryProvider;
    assert wxApiProvider != null;
    this.wxApiProvider = wxApiProvider;
  }

  public static MembersInjector<WXPayEntryActivity> create(Provider<UserRepository> dataProvider, Provider<OrderRepository> payRepositoryProvider, Provider<WxApiHelper> wxApiProvider) {  
    return new WXPayEntryActivity_MembersInjector(dataProvider, payRepositoryProvider, wxApiProvider);
  }

  @Override
  public void injectMembers(WXPayEntryActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataProvider.get();
    instance.payRepository = payRepositoryProvider.get();
    instance.wxApi = wxApiProvider.get();
  }
}
