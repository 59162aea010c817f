/*
 * Factory in Dagger style: get builds a new ProductAdaper from the Context provider on every call.
 * The new adapter passes through the members injector before it is returned. create is the static
 * entry point.
 */
package com.velsania.vpanda.ui.product;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class ProductAdaper_Factory
    implements Factory<ProductAdaper> {
  private final MembersInjector<ProductAdaper> adapterMembersInjector;

  private final Provider<Context> contextProvider;

  @Override
public ProductAdaper get() {
    return createAdapter();
  }

  public ProductAdaper_Factory(
      MembersInjector<ProductAdaper> adapterMembersInjector,
      Provider<Context> contextProvider) {
    assert adapterMembersInjector != null;
    this.adapterMembersInjector = adapterMembersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * The constructor runs first and member injection second, so injected fields are set only after
   * the adapter exists.
   */
  public ProductAdaper createAdapter() {
    return MembersInjectors.injectMembers(
        adapterMembersInjector, new ProductAdaper(contextProvider.get()));
  }

  public static Factory<ProductAdaper> create(
      MembersInjector<ProductAdaper> adapterMembersInjector,
      Provider<Context> contextProvider) {
    return new ProductAdaper_Factory(adapterMembersInjector, contextProvider);
  }
}
