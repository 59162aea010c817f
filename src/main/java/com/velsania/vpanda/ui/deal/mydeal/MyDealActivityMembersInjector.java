package com.velsania.vpanda.ui.deal.mydeal;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;

/**
 * Fills the user helper and the deal repository fields of a MyDealActivity.
 */
public final class MyDealActivityMembersInjector implements a.a_2 {
  private final b.a.a_2<UserRepository> userStatusHelperProvider;

  private final b.a.a_2<OrderRepository> repositoryProvider;

  @Override
  public void injectMembers(Object instance) {
    // Any object that is not a MyDealActivity throws ClassCastException here.
    injectActivity((MyDealActivity) instance);
  }

  public MyDealActivityMembersInjector(
      b.a.a_2<UserRepository> userStatusHelperProvider,
      b.a.a_2<OrderRepository> repositoryProvider) 
  {
    // These asserts only run when assertions are enabled. Otherwise a null provider is stored and
    // fails later, at injection.
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
    assert repositoryProvider != null;
    this.repositoryProvider = repositoryProvider;
  }

  public static a.a_2<MyDealActivity> create(
      b.a.a_2<UserRepository> userStatusHelperProvider,
      b.a.a_2<OrderRepository> repositoryProvider) 
  {
    return new MyDealActivityMembersInjector(userStatusHelperProvider, repositoryProvider);
  }

  public void injectActivity(MyDealActivity activity) {
    // A null target throws before any field is assigned.
    if (activity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    activity.mUserStatusHelper = userStatusHelperProvider.b();
    activity.dealRepository = repositoryProvider.b();
  }
}
