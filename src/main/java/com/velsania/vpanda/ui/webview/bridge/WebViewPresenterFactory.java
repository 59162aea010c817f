package com.velsania.vpanda.ui.webview.bridge;

import android.content.Context;

import com.velsania.vpanda.data.AppRepository;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.wxapi2.WxApiHelper;

public final class WebViewPresenterFactory implements a.a.b_2 {
  private final a.a_2<WebViewPresenter> presenterProvider;

  private final b.a.a_2<UserRepository> dataManagerProvider;

  private final b.a.a_2<Context> contextProvider;

  private final b.a.a_2<AppRepository> repositoryProvider;

  private final b.a.a_2<WxApiHelper> settingsProvider;

  public WebViewPresenterFactory(
      a.a_2<WebViewPresenter> presenterProvider,
      b.a.a_2<UserRepository> dataManagerProvider,
      b.a.a_2<Context> contextProvider,
      b.a.a_2<AppRepository> repositoryProvider,
      b.a.a_2<WxApiHelper> settingsProvider) {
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

  @Override
  public Object b() {
    return get();
  }

  public WebViewPresenter get() {
    return a.a.c_2
        .a(
            presenterProvider,
            new WebViewPresenter(
                dataManagerProvider.b(),
                contextProvider.b(),
                repositoryProvider.b(),
                settingsProvider.b()));
  }

  public static a.a.b_2<WebViewPresenter> create(
      a.a_2<WebViewPresenter> presenterProvider,
      b.a.a_2<UserRepository> dataManagerProvider,
      b.a.a_2<Context> contextProvider,
      b.a.a_2<AppRepository> repositoryProvider,
      b.a.a_2<WxApiHelper> settingsProvider) {
    return new WebViewPresenterFactory(
        presenterProvider,
        dataManagerProvider,
        contextProvider,
        repositoryProvider,
        settingsProvider);
  }
}
