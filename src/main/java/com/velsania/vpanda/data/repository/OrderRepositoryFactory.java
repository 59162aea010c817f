/*
 * Builds OrderRepository instances for Dagger. get pulls StoreConfig, UserCache and Retrofit from
 * their providers, creates a new repository and runs member injection on it. Nothing is cached, so
 * each call yields another instance.
 */
package com.velsania.vpanda.data.repository;

import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.data.store.StoreConfig;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;
import retrofit2.Retrofit;

/**
 * {@link dagger.internal.Factory} for {@link OrderRepository}.
 */
public final class OrderRepositoryFactory
    implements Factory< OrderRepository> {
  private final MembersInjector< OrderRepository> repositoryMembersInjector;

  private final Provider< StoreConfig> apiProvider;

  private final Provider< UserCache> userStoreProvider;

  private final Provider< Retrofit> retrofitProvider;

  public OrderRepositoryFactory(MembersInjector< OrderRepository> repositoryMembersInjector, Provider< StoreConfig> apiProvider, Provider< UserCache> userStoreProvider, Provider< Retrofit> retrofitProvider) {
    // These null checks work only when assertions are enabled. Without them a null provider is
    // accepted and fails only when get calls it.
    assert repositoryMembersInjector != null;
    this.repositoryMembersInjector = repositoryMembersInjector;
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert userStoreProvider != null;
    this.userStoreProvider = userStoreProvider;
    assert retrofitProvider != null;
    this.retrofitProvider = retrofitProvider;
  }

  @Override
  public OrderRepository get() {
    // The providers are read on every call, so their own scoping decides whether the dependencies
    // are shared.
    return MembersInjectors.injectMembers(repositoryMembersInjector, new OrderRepository(apiProvider.get(), userStoreProvider.get(), retrofitProvider.get()));
  }

  /**
   * Does the same as the constructor and returns the result as a Factory.
   */
  public static Factory<OrderRepository> create(MembersInjector<OrderRepository> repositoryMembersInjector, Provider<StoreConfig> apiProvider, Provider<UserCache> userStoreProvider, Provider<Retrofit> retrofitProvider) {
    return new OrderRepositoryFactory(repositoryMembersInjector, apiProvider, userStoreProvider, retrofitProvider);
  }
}
