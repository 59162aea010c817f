/*
 * Fills a DemoLoginActivity's dependency fields from three providers. create builds the injector,
 * and injectMembers casts any object to DemoLoginActivity and hands it to injectActivity.
 * injectActivity calls get on each provider once per injection and writes each result into a
 * field. Whether instances are shared between activities therefore depends only on the providers
 * passed in.
 */
package com.velsania.vpanda.ui.demo;

import com.velsania.vpanda.data.repository.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class DemoLoginActivityMembersInjector implements MembersInjector {
  private final Provider<com.velsania.vpanda.data.UserRepository> dataManagerProvider;
  private final Provider<UserRepository> userRepositoryProvider;
  private final Provider<LoginPresenter> loginPresenterProvider;

  public DemoLoginActivityMembersInjector(Provider<com.velsania.vpanda.data.UserRepository> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider is stored
    // and fails later, at get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userRepositoryProvider != null;
    this.userRepositoryProvider = userRepositoryProvider;
    assert loginPresenterProvider != null;
    this.loginPresenterProvider = loginPresenterProvider;
  }

  public static MembersInjector<DemoLoginActivity> create(Provider<com.velsania.vpanda.data.UserRepository> dataManagerProvider,
      Provider<UserRepository> userRepositoryProvider,
      Provider<LoginPresenter> loginPresenterProvider) {
    return new DemoLoginActivityMembersInjector(dataManagerProvider, userRepositoryProvider, loginPresenterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a DemoLoginActivity throws ClassCastException here.
    injectActivity((DemoLoginActivity) instance);
  }

  public void injectActivity(DemoLoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value from dataManagerProvider goes into the field mUserStatusHelper.
    instance.mUserStatusHelper = dataManagerProvider.get();
    instance.userRepository = userRepositoryProvider.get();
    instance.loginPresenter = loginPresenterProvider.get();
  }
}
