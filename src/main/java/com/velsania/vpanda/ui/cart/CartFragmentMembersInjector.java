/*
 * Fills a CartFragment's injected fields from four Providers held since construction.
 * injectMembers rejects a null fragment, then calls get() once on each provider. It assigns the
 * results to userStatusHelper, cartAdapter, cartService and dealService. create is a static
 * shorthand for the constructor and takes the same argument order.
 */
package com.velsania.vpanda.ui.cart;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.CartItemEntity;

public final class CartFragmentMembersInjector implements dagger.MembersInjector<CartFragment> {
  private final javax.inject.Provider<UserRepository> userStatusHelperProvider;
  private final javax.inject.Provider<CartItemAdapter<CartItemEntity>> cartAdapterProvider;
  private final javax.inject.Provider<CartRepository> cartRepositoryProvider;
  private final javax.inject.Provider<OrderRepository> dealServiceProvider;

  public CartFragmentMembersInjector(javax.inject.Provider<UserRepository> userStatusHelperProvider, javax.inject.Provider<CartItemAdapter<CartItemEntity>> cartAdapterProvider, javax.inject.Provider<CartRepository> cartRepositoryProvider, javax.inject.Provider<OrderRepository> dealServiceProvider) {
    // These asserts only run when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails only when injectMembers calls get() on it.
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
    assert cartAdapterProvider != null;
    this.cartAdapterProvider = cartAdapterProvider;
    assert cartRepositoryProvider != null;
    this.cartRepositoryProvider = cartRepositoryProvider;
    assert dealServiceProvider != null;
    this.dealServiceProvider = dealServiceProvider;
  }

  @Override
  public void injectMembers(CartFragment fragment) {
    // Throwing before any get() means no provider is touched for a null target.
    if (fragment == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers afresh, so whether two fragments share an instance depends on
    // the provider, not on this class.
    fragment.userStatusHelper = userStatusHelperProvider.get();
    fragment.cartAdapter = cartAdapterProvider.get();
    fragment.cartService = cartRepositoryProvider.get();
    fragment.dealService = dealServiceProvider.get();
  }

  public static dagger.MembersInjector<CartFragment> create(javax.inject.Provider<UserRepository> userStatusHelperProvider, javax.inject.Provider<CartItemAdapter<CartItemEntity>> cartAdapterProvider, javax.inject.Provider<CartRepository> cartRepositoryProvider, javax.inject.Provider<OrderRepository> dealServiceProvider) {
    return new CartFragmentMembersInjector(userStatusHelperProvider, cartAdapterProvider, cartRepositoryProvider, dealServiceProvider);
  }
}
