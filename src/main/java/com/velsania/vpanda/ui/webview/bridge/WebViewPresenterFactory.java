package com.velsania.vpanda.ui.webview.bridge;

import android.content.Context;

import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.wxapi.WxApiHelper;

public final class WebViewPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<WebViewPresenter> presenterProvider;

  private final javax.inject.Provider<UserRepository> dataManagerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<com.velsania.vpanda.data.UserRepository> repositoryProvider;

  private final javax.inject.Provider<WxApiHelper> settingsProvider;

  public WebViewPresenterFactory(
      dagger.MembersInjector<WebViewPresenter> presenterProvider,
      javax.inject.Provider<UserRepository> dataManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.velsania.vpanda.data.UserRepository> repositoryProvider,
      javax.inject.Provider<WxApiHelper> settingsProvider) {
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert settingsProvider != null;
    this.settingsProvider = settingsProvider;
  }

  public WebViewPresenter get() {
    return dagger.internal.MembersInjectors
        .injectMembers(
            presenterProvider,
            new WebViewPresenter(
                dataManagerProvider.get(),
                contextProvider.get(),
                repositoryProvider.get(),
                settingsProvider.get()));
  }

  public static dagger.internal.Factory<WebViewPresenter> create(
      dagger.MembersInjector<WebViewPresenter> presenterProvider,
      javax.inject.Provider<UserRepository> dataManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.velsania.vpanda.data.UserRepository> repositoryProvider,
      javax.inject.Provider<WxApiHelper> settingsProvider) {
    return new WebViewPresenterFactory(
        presenterProvider,
        dataManagerProvider,
        contextProvider,
        repositoryProvider,
        settingsProvider);
  }
}
