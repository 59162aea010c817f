/*
 * Produces ProductImageAdapter instances for dagger. Every get() constructs a new adapter with the
 * Context supplied at that moment by contextProvider. It hands the adapter to the members injector
 * and returns the injected result. create builds a new factory from the same two providers.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;

public final class ProductImageAdapterFactory<A> implements dagger.internal.Factory<ProductImageAdapter<A>> {
  private final dagger.MembersInjector<ProductImageAdapter<A>> adapterProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public ProductImageAdapterFactory(dagger.MembersInjector<ProductImageAdapter<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ProductImageAdapter<A> get() {
    // A new adapter is returned on each call; nothing is cached here.
    return dagger.internal.MembersInjectors.injectMembers(adapterProvider, new ProductImageAdapter<A>(contextProvider.get()));
  }

  public static <A> dagger.internal.Factory<ProductImageAdapter<A>> create(dagger.MembersInjector<ProductImageAdapter<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {
    return new ProductImageAdapterFactory<A>(adapterProvider, contextProvider);
  }
}
