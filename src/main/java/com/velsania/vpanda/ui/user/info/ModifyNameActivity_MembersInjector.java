/*
 * Fills two fields of a ModifyNameActivity from two providers. mUserStatusHelper gets a
 * com.velsania.vpanda.data.UserRepository, and userRepository gets the data.repository type of the
 * same simple name. Callers build the injector with create, then call injectMembers or
 * injectFields once per activity. Every injection calls get() on both providers again.
 */
package com.velsania.vpanda.ui.user.info;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class ModifyNameActivity_MembersInjector implements MembersInjector {
  private final Provider<UserRepository> userServiceProvider;
  private final Provider<com.velsania.vpanda.data.repository.UserRepository> loginServiceProvider;

  @Override
  public void injectMembers(Object target) {
    // The unchecked cast throws ClassCastException if the target is not a ModifyNameActivity.
    injectFields((ModifyNameActivity)target);
  }

  public ModifyNameActivity_MembersInjector(Provider<UserRepository> userServiceProvider, Provider<com.velsania.vpanda.data.repository.UserRepository> loginServiceProvider) {
    // These null checks are Java assertions, so they run only when assertions are enabled.
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert loginServiceProvider != null;
    this.loginServiceProvider = loginServiceProvider;
  }

  public static MembersInjector<ModifyNameActivity> create(Provider<UserRepository> userServiceProvider, Provider<com.velsania.vpanda.data.repository.UserRepository> loginServiceProvider) {
    return new ModifyNameActivity_MembersInjector(userServiceProvider, loginServiceProvider);
  }
  
  public void injectFields(ModifyNameActivity instance) {
    // A null target is rejected before either provider is asked for a value.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = userServiceProvider.get();
    instance.userRepository = loginServiceProvider.get();
  }
}
