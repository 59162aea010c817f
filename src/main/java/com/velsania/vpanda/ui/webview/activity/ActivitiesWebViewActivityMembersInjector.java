/*
 * Fills three fields of an ActivitiesWebViewActivity from dagger Providers. create or the
 * constructor stores the providers, and injectMembers goes through injectFields, which calls get
 * on each provider per injection and writes the result into the instance.
 */
package com.velsania.vpanda.ui.webview.activity;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenter;
import com.velsania.vpanda.wxapi.WxApiHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ActivitiesWebViewActivityMembersInjector implements MembersInjector {
  private final Provider<UserRepository> dataRepository;
  private final Provider<WebViewPresenter> presenter;
  private final Provider<WxApiHelper> helper;

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not an ActivitiesWebViewActivity throws ClassCastException before any
    // field is set.
    injectFields((ActivitiesWebViewActivity) instance);
  }

  public ActivitiesWebViewActivityMembersInjector(
      Provider<UserRepository> dataRepositoryProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<WxApiHelper> helperProvider) {  
    // These asserts run only when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at get.
    assert dataRepositoryProvider != null;
    this.dataRepository = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
    assert helperProvider != null;
    this.helper = helperProvider;
  }

  public static MembersInjector<ActivitiesWebViewActivity> create(
      Provider<UserRepository> dataRepositoryProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<WxApiHelper> helperProvider) {
    return new ActivitiesWebViewActivityMembersInjector(dataRepositoryProvider, presenterProvider, helperProvider);
  }

  public void injectFields(ActivitiesWebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in this order, so if one get throws, the fields set before it stay set.
    instance.mUserStatusHelper = dataRepository.get();
    instance.presenter = presenter.get();
    instance.shareHelper = helper.get();
  }

}
