/*
 * Writes four dependencies into a HomeFragment. create builds the injector from four providers,
 * and injectMembers casts the object to HomeFragment and forwards it to injectFragment.
 * injectFragment calls get on each provider and assigns each result to a field. The providers are
 * asked again on every injection, so sharing between fragments depends on what they return.
 */
package com.velsania.vpanda.ui.home;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.HomeRepository;
import com.velsania.vpanda.entity.HomePageEntity;

public final class HomeFragmentMembersInjector implements dagger.MembersInjector {
  private final javax.inject.Provider<UserRepository> dataManagerProvider;
  private final javax.inject.Provider<HomeRepository> homeRepositoryProvider;
  private final javax.inject.Provider<HomeAdapter> topicAdapterProvider;
  private final javax.inject.Provider<HomeIconAdapter<HomePageEntity.Activity>> iconAdapterProvider;

  public HomeFragmentMembersInjector(javax.inject.Provider<UserRepository> dataManagerProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<HomeAdapter> topicAdapterProvider,
      javax.inject.Provider<HomeIconAdapter<HomePageEntity.Activity>> iconAdapterProvider) {
    // These asserts run only when Java assertions are enabled; otherwise a null provider shows up
    // later as a failure in get.
    assert dataManagerProvider != null;
    this.dataManagerProvider = dataManagerProvider;
    assert homeRepositoryProvider != null;
    this.homeRepositoryProvider = homeRepositoryProvider;
    assert topicAdapterProvider != null;
    this.topicAdapterProvider = topicAdapterProvider;
    assert iconAdapterProvider != null;
    this.iconAdapterProvider = iconAdapterProvider;
  }

  public static dagger.MembersInjector<HomeFragment> create(javax.inject.Provider<UserRepository> dataManagerProvider,
      javax.inject.Provider<HomeRepository> homeRepositoryProvider,
      javax.inject.Provider<HomeAdapter> topicAdapterProvider,
      javax.inject.Provider<HomeIconAdapter<HomePageEntity.Activity>> iconAdapterProvider) {
    return new HomeFragmentMembersInjector(dataManagerProvider, homeRepositoryProvider, topicAdapterProvider, iconAdapterProvider);
  }

  @Override
  public void injectMembers(Object instance) {
    // An argument that is not a HomeFragment throws ClassCastException here.
    injectFragment((HomeFragment) instance);
  }

  public void injectFragment(HomeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The value from dataManagerProvider goes into the field userStatusHelper.
    instance.userStatusHelper = dataManagerProvider.get();
    instance.homeRepository = homeRepositoryProvider.get();
    // topicAdapter must be set before bindLayout runs, because setupRecyclerView and the load
    // callbacks use it directly.
    instance.topicAdapter = topicAdapterProvider.get();
    instance.iconAdapter = iconAdapterProvider.get();
  }
}
