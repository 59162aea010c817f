/*
 * Sets the two fields a ResetPasswordActivity gets by injection. mUserStatusHelper comes from the
 * data-package UserRepository provider, and userService comes from the data.repository one. create
 * wraps the constructor. injectMembers defers to injectFields, which calls get() on each provider
 * for every injection.
 */
package com.velsania.vpanda.ui.user.login;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ResetPasswordInjectorFactory implements MembersInjector<ResetPasswordActivity> {
  private final Provider<UserRepository> dataProvider;

  private final Provider<com.velsania.vpanda.data.repository.UserRepository> serviceProvider;

  public ResetPasswordInjectorFactory(
      Provider<UserRepository> dataProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> serviceProvider) {
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
  }

  public static MembersInjector<ResetPasswordActivity> create(
      Provider<UserRepository> dataProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> serviceProvider) {
    return new ResetPasswordInjectorFactory(dataProvider, serviceProvider);
  }

  @Override
  public void injectMembers(ResetPasswordActivity instance) {
    injectFields(instance);
  }

  public void injectFields(ResetPasswordActivity instance) {
    // A null activity is rejected before any provider's get() runs. The asserts above are skipped
    // unless assertions are enabled.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataProvider.get();
    instance.userService = serviceProvider.get();
  }
}
