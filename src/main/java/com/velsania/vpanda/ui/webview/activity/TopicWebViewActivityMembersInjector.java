/*
 * Dagger members injector that fills TopicWebViewActivity's injected fields from four providers: a
 * UserRepository into mUserStatusHelper, the WebViewPresenter, the WxApiHelper used for sharing
 * and the PersistentCookieJar the activity reads cookies from. create or the constructor stores
 * the providers, and injectMembers or injectFields asks each provider for one value per injected
 * instance.
 */
package com.velsania.vpanda.ui.webview.activity;

import com.franmontiel.persistentcookiejar.PersistentCookieJar;
import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.ui.webview.bridge.WebViewPresenter;
import com.velsania.vpanda.wxapi.WxApiHelper;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class TopicWebViewActivityMembersInjector implements MembersInjector {
  private final Provider<UserRepository> dataRepository;
  private final Provider<WebViewPresenter> presenter;
  private final Provider<WxApiHelper> helper;
  private final Provider<PersistentCookieJar> cookieJarProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any instance that is not a TopicWebViewActivity fails with a ClassCastException.
    injectFields((TopicWebViewActivity) instance);
  }

  public TopicWebViewActivityMembersInjector(
      Provider<UserRepository> dataRepositoryProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<WxApiHelper> helperProvider,
      Provider<PersistentCookieJar> cookieJarProvider) {  
    // These asserts only run when Java assertions are enabled; otherwise a null provider fails
    // later, in injectFields.
    assert dataRepositoryProvider != null;
    this.dataRepository = dataRepositoryProvider;
    assert presenterProvider != null;
    this.presenter = presenterProvider;
    assert helperProvider != null;
    this.helper = helperProvider;
    assert cookieJarProvider != null;
    this.cookieJarProvider = cookieJarProvider;
  }

  public static MembersInjector<TopicWebViewActivity> create(
      Provider<UserRepository> dataRepositoryProvider,
      Provider<WebViewPresenter> presenterProvider,
      Provider<WxApiHelper> helperProvider,
      Provider<PersistentCookieJar> cookieJarProvider) {
    return new TopicWebViewActivityMembersInjector(
        dataRepositoryProvider, presenterProvider, helperProvider, cookieJarProvider);
  }

  public void injectFields(TopicWebViewActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataRepository.get();
    instance.presenter = presenter.get();
    instance.shareHelper = helper.get();
    instance.cookieJar = cookieJarProvider.get();
  }

}
