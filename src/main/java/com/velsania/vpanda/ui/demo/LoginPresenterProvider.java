/*
 * Builds LoginPresenter instances on demand. get and createPresenter take a fresh value from each
 * of the three providers and pass them to the constructor. The members injector is then run over
 * the new object before it is returned. No instance is cached, so each get call returns a new
 * presenter. create is the static way to obtain this factory.
 */
package com.velsania.vpanda.ui.demo;

import android.content.Context;

import com.velsania.vpanda.data.repository.UserRepository;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class LoginPresenterProvider implements Factory {
  private final MembersInjector<LoginPresenter> presenterInjector;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<Context> contextProvider;
  private final Provider<com.velsania.vpanda.data.UserRepository> dataManagerProvider;

  public LoginPresenterProvider(MembersInjector<LoginPresenter> presenterInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<com.velsania.vpanda.data.UserRepository> dataManagerProvider) {
    // These asserts run only when Java assertions are enabled, so null providers are not otherwise
    // caught here.
    assert presenterInjector != null;
    this.presenterInjector = presenterInjector;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
  }

  @Override
  public Object get() {
    return createPresenter();
  }

  public LoginPresenter createPresenter() {
    // Whatever contextProvider supplies is later cast to BaseActivity inside login, so it must
    // provide an activity of that type.
    return MembersInjectors.injectMembers(presenterInjector, new LoginPresenter(userRepositoryProvider.get(), contextProvider.get(), dataManagerProvider.get()));
  }

  public static Factory<LoginPresenter> create(MembersInjector<LoginPresenter> presenterInjector,
      Provider<UserRepository> userRepositoryProvider,
      Provider<Context> contextProvider,
      Provider<com.velsania.vpanda.data.UserRepository> dataManagerProvider) {
    return new LoginPresenterProvider(presenterInjector, userRepositoryProvider, contextProvider, dataManagerProvider);
  }
}
