/*
 * Creates SkuAdapter instances through dagger's Factory interface. Each get() builds a new
 * SkuAdapter from the current contextProvider value, then runs it through the members injector
 * before returning it. The static create method returns a new factory around the same providers.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;

public final class SkuAdapterFactory<A> implements dagger.internal.Factory<SkuAdapter<A>> {
  private final dagger.MembersInjector<SkuAdapter<A>> adapterProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public SkuAdapterFactory(dagger.MembersInjector<SkuAdapter<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SkuAdapter<A> get() {
    // The Context is read at each get(), not once at construction.
    return dagger.internal.MembersInjectors.injectMembers(adapterProvider, new SkuAdapter<A>(contextProvider.get()));
  }

  public static <A> dagger.internal.Factory<SkuAdapter<A>> create(dagger.MembersInjector<SkuAdapter<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {
    return new SkuAdapterFactory<A>(adapterProvider, contextProvider);
  }
}
