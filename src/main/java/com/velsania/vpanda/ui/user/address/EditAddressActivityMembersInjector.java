package com.velsania.vpanda.ui.user.address;

import com.velsania.vpanda.data.UserStatusHelper;

/**
 * Sets mUserStatusHelper, addressApi and gson directly on each call, so those fields must stay
 * accessible from this package and non-final.
 */
public final class EditAddressActivityMembersInjector implements a.a_2<EditAddressActivity> {
  private final b.a.a_2<UserStatusHelper> dataManagerProvider;
  private final b.a.a_2<com.velsania.vpanda.data.repository.UserRepository> userServiceProvider;
  private final b.a.a_2<com.b.a.f> requestManagerProvider;

  public EditAddressActivityMembersInjector(
      b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<com.velsania.vpanda.data.repository.UserRepository> userServiceProvider,
      b.a.a_2<com.b.a.f> requestManagerProvider) {
    // Asserts are checked only when assertions are enabled; without them a null provider is kept
    // and surfaces as an exception in injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert requestManagerProvider != null;
    this.requestManagerProvider = requestManagerProvider;
  }

  public static a.a_2<EditAddressActivity> create(
      b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<com.velsania.vpanda.data.repository.UserRepository> userServiceProvider,
      b.a.a_2<com.b.a.f> requestManagerProvider) {
    return new EditAddressActivityMembersInjector(
        dataManagerProvider, userServiceProvider, requestManagerProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataManagerProvider.b();
    instance.addressApi = userServiceProvider.b();
    instance.gson = requestManagerProvider.b();
  }
}
