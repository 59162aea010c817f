package com.velsania.vpanda.ui.cart;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.CartRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.CartItemEntity;

/**
 * Fills CartFragment's fields directly, so those fields must stay non-private; each injection asks
 * every provider for a value again.
 */
public final class CartFragmentMembersInjector implements a.a_2<CartFragment> {
  private final b.a.a_2<UserRepository> apiProvider;
  private final b.a.a_2<CartItemAdapter<CartItemEntity>> cartPresenterProvider;
  private final b.a.a_2<CartRepository> cartRepositoryProvider;
  private final b.a.a_2<OrderRepository> logisticsRepositoryProvider;

  public CartFragmentMembersInjector(b.a.a_2<UserRepository> apiProvider, b.a.a_2<CartItemAdapter<CartItemEntity>> cartPresenterProvider, b.a.a_2<CartRepository> cartRepositoryProvider, b.a.a_2<OrderRepository> logisticsRepositoryProvider) {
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
    fragment.userStatusHelper = apiProvider.b();
    fragment.cartAdapter = cartPresenterProvider.b();
    fragment.cartService = cartRepositoryProvider.b();
    fragment.dealService = logisticsRepositoryProvider.b();
  }

  public static a.a_2<CartFragment> create(b.a.a_2<UserRepository> apiProvider, b.a.a_2<CartItemAdapter<CartItemEntity>> cartPresenterProvider, b.a.a_2<CartRepository> cartRepositoryProvider, b.a.a_2<OrderRepository> logisticsRepositoryProvider) {
    return new CartFragmentMembersInjector(apiProvider, cartPresenterProvider, cartRepositoryProvider, logisticsRepositoryProvider);
  }
}
