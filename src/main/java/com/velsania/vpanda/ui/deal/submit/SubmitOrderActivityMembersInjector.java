/*
 * Sets SubmitOrderActivity's injected fields from four providers: a user-status helper, the SKU
 * adapter, the user repository used for addresses, and the order repository. create is a static
 * shorthand for the constructor. injectMembers rejects a null target and then calls get on each
 * provider once, so the activity receives whatever instance each provider returns at that moment.
 */
package com.velsania.vpanda.ui.deal.submit;

import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.entity.SkuEntity;

import dagger.MembersInjector;
import javax.inject.Provider;

public final class SubmitOrderActivityMembersInjector implements MembersInjector<SubmitOrderActivity> {
  /**
   * Fully qualified because this UserRepository type is in a different package from the imported
   * UserRepository that serves addresses.
   */
  private final Provider<com.velsania.vpanda.data.UserRepository> userStatusHelperProvider;
  private final Provider<SkuListAdapter<SkuEntity>> skuAdapterProvider;
  private final Provider<UserRepository> addressRepositoryProvider;
  private final Provider<OrderRepository> orderRepositoryProvider;

  public SubmitOrderActivityMembersInjector(Provider<com.velsania.vpanda.data.UserRepository> userStatusHelperProvider, Provider<SkuListAdapter<SkuEntity>> skuAdapterProvider, Provider<UserRepository> addressRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
    assert skuAdapterProvider != null;
    this.skuAdapterProvider = skuAdapterProvider;
    assert addressRepositoryProvider != null;
    this.addressRepositoryProvider = addressRepositoryProvider;
    assert orderRepositoryProvider != null;
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  public static MembersInjector<SubmitOrderActivity> create(Provider<com.velsania.vpanda.data.UserRepository> userStatusHelperProvider, Provider<SkuListAdapter<SkuEntity>> skuAdapterProvider, Provider<UserRepository> addressRepositoryProvider, Provider<OrderRepository> orderRepositoryProvider) {
      return new SubmitOrderActivityMembersInjector(userStatusHelperProvider, skuAdapterProvider, addressRepositoryProvider, orderRepositoryProvider);
  }

  @Override
  public void injectMembers(SubmitOrderActivity instance) {
    // The check comes before any provider is queried, so a null target causes no provider calls.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.mUserStatusHelper = userStatusHelperProvider.get();
    // The adapter is assigned here, before bindContent attaches it to the list and fills it with
    // the deal's SKUs.
    instance.skuAdapter = skuAdapterProvider.get();
    instance.addressRepository = addressRepositoryProvider.get();
    instance.orderRepository = orderRepositoryProvider.get();
  }

}
