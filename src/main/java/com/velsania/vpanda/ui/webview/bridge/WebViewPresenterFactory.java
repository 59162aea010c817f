/*
 * Builds a WebViewPresenter for dependency injection. Each get call asks the four providers for
 * values, constructs the presenter with them and runs the members injector on it before returning.
 * The static create method only wraps the constructor so that callers can hold the result as a
 * typed Factory.
 */
package com.velsania.vpanda.ui.webview.bridge;

import android.content.Context;

import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.wxapi.WxApiHelper;

public final class WebViewPresenterFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<WebViewPresenter> presenterInjector;

  private final javax.inject.Provider<UserRepository> dataManagerProvider;

  private final javax.inject.Provider<Context> contextProvider;

  private final javax.inject.Provider<com.velsania.vpanda.data.UserRepository> repositoryProvider;

  private final javax.inject.Provider<WxApiHelper> wxApiHelperProvider;

  public WebViewPresenterFactory(
      dagger.MembersInjector<WebViewPresenter> presenterInjector,
      javax.inject.Provider<UserRepository> dataManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.velsania.vpanda.data.UserRepository> repositoryProvider,
      javax.inject.Provider<WxApiHelper> wxApiHelperProvider) {
    // These null checks run only when assertions are enabled. Otherwise a null provider fails
    // later, at the first get.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert wxApiHelperProvider != null;
    this.wxApiHelperProvider = wxApiHelperProvider;
  }

  public WebViewPresenter get() {
    // The providers are queried in constructor order on every call, and no presenter is cached
    // here. Whether a provider reuses its value is up to that provider.
    return dagger.internal.MembersInjectors
        .injectMembers(
            presenterInjector,
            new WebViewPresenter(
                dataManagerProvider.get(),
                contextProvider.get(),
                repositoryProvider.get(),
                wxApiHelperProvider.get()));
  }

  public static dagger.internal.Factory<WebViewPresenter> create(
      dagger.MembersInjector<WebViewPresenter> presenterInjector,
      javax.inject.Provider<UserRepository> dataManagerProvider,
      javax.inject.Provider<Context> contextProvider,
      javax.inject.Provider<com.velsania.vpanda.data.UserRepository> repositoryProvider,
      javax.inject.Provider<WxApiHelper> wxApiHelperProvider) {
    return new WebViewPresenterFactory(
        presenterInjector,
        dataManagerProvider,
        contextProvider,
        repositoryProvider,
        wxApiHelperProvider);
  }
}
