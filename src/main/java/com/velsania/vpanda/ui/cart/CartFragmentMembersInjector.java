package com.velsania.vpanda.ui.cart;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.CartItemEntity;

/**
 * Fills CartFragment's fields directly, so those fields must stay non-private; each injection asks
 * every provider for a value again.
 */
public final class CartFragmentMembersInjector implements dagger.MembersInjector<CartFragment> {
  private final javax.inject.Provider<UserRepository> apiProvider;
  private final javax.inject.Provider<CartItemAdapter<CartItemEntity>> cartPresenterProvider;
  private final javax.inject.Provider<CartRepository> cartRepositoryProvider;
  private final javax.inject.Provider<OrderRepository> logisticsRepositoryProvider;

  public CartFragmentMembersInjector(javax.inject.Provider<UserRepository> apiProvider, javax.inject.Provider<CartItemAdapter<CartItemEntity>> cartPresenterProvider, javax.inject.Provider<CartRepository> cartRepositoryProvider, javax.inject.Provider<OrderRepository> logisticsRepositoryProvider) {
    // These checks run only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert apiProvider != null;
    this.apiProvider = apiProvider;
    assert cartPresenterProvider != null;
    this.cartPresenterProvider = cartPresenterProvider;
    assert cartRepositoryProvider != null;
    this.cartRepositoryProvider = cartRepositoryProvider;
    assert logisticsRepositoryProvider != null;
    this.logisticsRepositoryProvider = logisticsRepositoryProvider;
  }

  @Override
  public void injectMembers(CartFragment fragment) {
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Provider and field names differ: apiProvider fills userStatusHelper and
    // logisticsRepositoryProvider fills dealService.
    fragment.userStatusHelper = apiProvider.get();
    fragment.cartAdapter = cartPresenterProvider.get();
    fragment.cartService = cartRepositoryProvider.get();
    fragment.dealService = logisticsRepositoryProvider.get();
  }

  public static dagger.MembersInjector<CartFragment> create(javax.inject.Provider<UserRepository> apiProvider, javax.inject.Provider<CartItemAdapter<CartItemEntity>> cartPresenterProvider, javax.inject.Provider<CartRepository> cartRepositoryProvider, javax.inject.Provider<OrderRepository> logisticsRepositoryProvider) {
    return new CartFragmentMembersInjector(apiProvider, cartPresenterProvider, cartRepositoryProvider, logisticsRepositoryProvider);
  }
}
