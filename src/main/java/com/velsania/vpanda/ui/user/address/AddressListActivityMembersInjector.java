/*
 * Fills the three injected fields of an AddressListActivity from three stored providers, calling
 * each provider's get once per injectMembers call. The activity must already exist, since
 * injectMembers only assigns fields and throws NullPointerException on null. mUserStatusHelper
 * receives the data-package UserRepository, while addressApi receives the repository-package
 * UserRepository: two distinct types that share one simple name.
 */
package com.velsania.vpanda.ui.user.address;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class AddressListActivityMembersInjector implements MembersInjector<AddressListActivity> {
  private final Provider<UserRepository> dataManagerProvider;
  private final Provider<com.velsania.vpanda.data.repository.UserRepository> addressServiceProvider;
  private final Provider<AddressListAdapter> adapterProvider;

  public AddressListActivityMembersInjector(
      Provider<UserRepository> dataManagerProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> addressServiceProvider,
      Provider<AddressListAdapter> adapterProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert addressServiceProvider != null;
    this.addressServiceProvider = addressServiceProvider;
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
  }

  public static MembersInjector<AddressListActivity> create(
          Provider<UserRepository> dataManagerProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> addressServiceProvider,
      Provider<AddressListAdapter> adapterProvider) {
    return new AddressListActivityMembersInjector(dataManagerProvider, addressServiceProvider, adapterProvider);
  }

  @Override
  public void injectMembers(AddressListActivity instance) {
    // The check runs before any provider is called, so a null activity leaves every provider
    // untouched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataManagerProvider.get();
    instance.addressApi = addressServiceProvider.get();
    instance.adapter = adapterProvider.get();
  }
}
