/*
 * Dagger members injector for SettingActivity: it keeps one provider and, on each injectMembers
 * call, fills the activity's helper field from it, rejecting a null target.
 */
package com.velsania.vpanda.ui.user;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SettingActivityMembersInjector implements MembersInjector<SettingActivity> {
  private final Provider<UserRepository> userStatusHelperProvider;

  public SettingActivityMembersInjector(Provider<UserRepository> userStatusHelperProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at get().
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
  }

  public static MembersInjector<SettingActivity> create(
      Provider<UserRepository> userStatusHelperProvider) {  
    return new SettingActivityMembersInjector(userStatusHelperProvider);
  }

  @Override
  public void injectMembers(SettingActivity instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = userStatusHelperProvider.get();
  }
}
