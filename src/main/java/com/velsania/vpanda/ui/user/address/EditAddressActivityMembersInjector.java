/*
 * Assigns the three injected fields of an EditAddressActivity: mUserStatusHelper from the
 * data-package UserRepository provider, addressApi from the repository-package UserRepository
 * provider, and gson from a Gson provider. The providers are stored at construction, and each get
 * is called once per injectMembers call, in the order shown. A null instance raises
 * NullPointerException before any provider is touched.
 */
package com.velsania.vpanda.ui.user.address;

import com.velsania.vpanda.data.UserRepository;

import com.google.gson.Gson;
import dagger.MembersInjector;
import javax.inject.Provider;

public final class EditAddressActivityMembersInjector implements MembersInjector<EditAddressActivity> {
  private final Provider<UserRepository> dataManagerProvider;
  /**
   * Despite its name, this provider feeds the field addressApi, the same field
   * addressServiceProvider fills in the address list injector.
   */
  private final Provider<com.velsania.vpanda.data.repository.UserRepository> userServiceProvider;
  private final Provider<Gson> gsonProvider;

  public EditAddressActivityMembersInjector(
      Provider<UserRepository> dataManagerProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> userServiceProvider,
      Provider<Gson> gsonProvider) {
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert userServiceProvider != null;
    this.userServiceProvider = userServiceProvider;
    assert gsonProvider != null;
    this.gsonProvider = gsonProvider;
  }

  public static MembersInjector<EditAddressActivity> create(
      Provider<UserRepository> dataManagerProvider,
      Provider<com.velsania.vpanda.data.repository.UserRepository> userServiceProvider,
      Provider<Gson> gsonProvider) {
    return new EditAddressActivityMembersInjector(
        dataManagerProvider, userServiceProvider, gsonProvider);
  }

  @Override
  public void injectMembers(EditAddressActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = dataManagerProvider.get();
    instance.addressApi = userServiceProvider.get();
    instance.gson = gsonProvider.get();
  }
}
