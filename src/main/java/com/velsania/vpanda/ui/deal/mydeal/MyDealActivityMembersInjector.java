/*
 * Fills the two injected fields of a MyDealActivity. The constructor or create keeps one Dagger
 * provider per field. Each injectMembers or injectActivity call takes a value from both providers
 * and writes it directly into the activity.
 */
package com.velsania.vpanda.ui.deal.mydeal;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;

public final class MyDealActivityMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<UserRepository> userStatusHelperProvider;

  private final javax.inject.Provider<OrderRepository> repositoryProvider;

  /**
   * Untyped Dagger entry point; anything other than a MyDealActivity fails the cast with a
   * ClassCastException.
   */
  @Override
  public void injectMembers(Object instance) {
    injectActivity((MyDealActivity) instance);
  }

  public MyDealActivityMembersInjector(
      javax.inject.Provider<UserRepository> userStatusHelperProvider,
      javax.inject.Provider<OrderRepository> repositoryProvider) 
  {
    // These asserts are checked only when assertions are enabled at run time.
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static dagger.MembersInjector<MyDealActivity> create(
      javax.inject.Provider<UserRepository> userStatusHelperProvider,
      javax.inject.Provider<OrderRepository> repositoryProvider) 
  {
    return new MyDealActivityMembersInjector(userStatusHelperProvider, repositoryProvider);
  }

  public void injectActivity(MyDealActivity activity) {
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.mUserStatusHelper = userStatusHelperProvider.get();
    activity.dealRepository = repositoryProvider.get();
  }
}
