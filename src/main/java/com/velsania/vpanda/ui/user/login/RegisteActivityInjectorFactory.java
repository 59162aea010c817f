/*
 * Sets three fields of a RegisteActivity from three Providers. Either create or the constructor
 * builds the injector. injectMembers delegates to injectFields, which throws on a null activity
 * and then calls get() on each provider for every injection. The data-package UserRepository goes
 * to mUserStatusHelper, the data.repository one goes to userRepository, and WxApiHelper goes to
 * weChatLoginHelper.
 */
package com.velsania.vpanda.ui.user.login;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class RegisteActivityInjectorFactory implements MembersInjector<RegisteActivity> {
  private final Provider<UserRepository> dataProvider;

  private final Provider<com.velsania.vpanda.data.repository.UserRepository> serviceProvider;

  private final Provider<com.velsania.vpanda.wxapi.WxApiHelper> wxApiHelperProvider;

  public RegisteActivityInjectorFactory(
      Provider<UserRepository> dataProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> serviceProvider,
      Provider<com.velsania.vpanda.wxapi.WxApiHelper> wxApiHelperProvider) {
    // These checks run only with assertions enabled. Without them a null provider is kept and
    // fails with NullPointerException when injectFields calls get().
    assert dataProvider != null;
    this.dataProvider = dataProvider;
    assert serviceProvider != null;
    this.serviceProvider = serviceProvider;
    assert wxApiHelperProvider != null;
    this.wxApiHelperProvider = wxApiHelperProvider;
  }

  public static MembersInjector<RegisteActivity> create(
      Provider<UserRepository> dataProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> serviceProvider,
      Provider<com.velsania.vpanda.wxapi.WxApiHelper> wxApiHelperProvider) {
    return new RegisteActivityInjectorFactory(dataProvider, serviceProvider, wxApiHelperProvider);
  }

  @Override
  public void injectMembers(RegisteActivity instance) {
    injectFields(instance);
  }

  public void injectFields(RegisteActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
      // Assignment follows this order, so an exception from a later get() leaves the earlier
      // fields already set.
      instance.mUserStatusHelper = dataProvider.get();
      instance.userRepository = serviceProvider.get();
      instance.weChatLoginHelper = wxApiHelperProvider.get();
  }
}
