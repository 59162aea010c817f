/*
 * Fills the three injected fields of a MyDealFragment, including its deal list adapter. One Dagger
 * provider is held per field. Each injectMembers or injectFragment call asks every provider for a
 * value and assigns it directly to the fragment, so the fragment gets whatever the providers
 * return at that moment.
 */
package com.velsania.vpanda.ui.deal.mydeal;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.ui.deal.mydeal.adapter.MyDealListAdaper;

public final class MyDealFragmentMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<UserRepository> userStatusHelperProvider;

  private final javax.inject.Provider<OrderRepository> repositoryProvider;

  private final javax.inject.Provider<MyDealListAdaper> listAdapterProvider;

  /**
   * Dagger calls this untyped method; an object that is not a MyDealFragment fails the cast with a
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectFragment((MyDealFragment) instance);
  }

  public MyDealFragmentMembersInjector(
      javax.inject.Provider<UserRepository> userStatusHelperProvider,
      javax.inject.Provider<OrderRepository> repositoryProvider,
      javax.inject.Provider<MyDealListAdaper> listAdapterProvider) 
  {
    // These null checks are Java asserts, so they do nothing unless assertions are enabled.
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
    assert listAdapterProvider != null;
    this.listAdapterProvider = listAdapterProvider;
  }

  public static dagger.MembersInjector<MyDealFragment> create(
      javax.inject.Provider<UserRepository> userStatusHelperProvider,
      javax.inject.Provider<OrderRepository> repositoryProvider,
      javax.inject.Provider<MyDealListAdaper> listAdapterProvider) 
  {
    return new MyDealFragmentMembersInjector(
        userStatusHelperProvider, repositoryProvider, listAdapterProvider);
  }

  public void injectFragment(MyDealFragment fragment) {
    // A null fragment is rejected before any provider is called.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    fragment.userStatusHelper = userStatusHelperProvider.get();
    fragment.dealRepository = repositoryProvider.get();
    fragment.dealListAdapter = listAdapterProvider.get();
  }
}
