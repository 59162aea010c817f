package com.velsania.vpanda.ui.user.address;

import com.velsania.vpanda.data.UserStatusHelper;

/**
 * Copies one value from each provider into the activity's fields on every injectMembers call, so
 * those fields must stay reachable from this package.
 */
public final class AddressListActivityMembersInjector implements a.a_2<AddressListActivity> {
  private final b.a.a_2<UserStatusHelper> dataManagerProvider;
  private final b.a.a_2<com.velsania.vpanda.data.repository.UserRepository> addressServiceProvider;
  private final b.a.a_2<AddressListAdapter> adapterProvider;

  public AddressListActivityMembersInjector(
      b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<com.velsania.vpanda.data.repository.UserRepository> addressServiceProvider,
      b.a.a_2<AddressListAdapter> adapterProvider) {
    // These asserts run only when assertions are enabled; otherwise a null provider is stored and
    // fails later, inside injectMembers.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert addressServiceProvider != null;
    this.addressServiceProvider = addressServiceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static a.a_2<AddressListActivity> create(
          b.a.a_2<UserStatusHelper> dataManagerProvider,
      b.a.a_2<com.velsania.vpanda.data.repository.UserRepository> addressServiceProvider,
      b.a.a_2<AddressListAdapter> adapterProvider) {
    return new AddressListActivityMembersInjector(dataManagerProvider, addressServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataManagerProvider.b();
    instance.addressApi = addressServiceProvider.b();
    instance.adapter = adapterProvider.b();
  }
}
