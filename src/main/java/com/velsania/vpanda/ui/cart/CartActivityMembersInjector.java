/*
 * Fills a CartActivity's mUserStatusHelper field from a UserRepository provider as Dagger members
 * injection.
 */
package com.velsania.vpanda.ui.cart;

import com.velsania.vpanda.data.UserRepository;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class CartActivityMembersInjector implements MembersInjector<CartActivity> {
  private final Provider<UserRepository> userStatusHelperProvider;

  public CartActivityMembersInjector(Provider<UserRepository> userStatusHelperProvider) {
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
  }

  public static MembersInjector<CartActivity> create(
          Provider<UserRepository> userStatusHelperProvider) {
    return new CartActivityMembersInjector(userStatusHelperProvider);
  }

  @Override
  public void injectMembers(CartActivity instance) {
    // Null is rejected before the provider is used, so a bad call fails with a clear message.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the provider's scoping decides whether activities
    // share one UserRepository.
    instance.mUserStatusHelper = userStatusHelperProvider.get();
  }
}
