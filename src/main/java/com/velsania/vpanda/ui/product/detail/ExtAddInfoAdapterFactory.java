/*
 * Implements dagger's Factory for ExtAddInfoAdaper. get() creates a new adapter from the current
 * contextProvider value on every call. It runs the adapter through the members injector before
 * returning it. The static create method wraps the two providers in a new factory.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;

public final class ExtAddInfoAdapterFactory<A> implements dagger.internal.Factory<ExtAddInfoAdaper<A>> {
  private final dagger.MembersInjector<ExtAddInfoAdaper<A>> adapterProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public ExtAddInfoAdapterFactory(dagger.MembersInjector<ExtAddInfoAdaper<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {  
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ExtAddInfoAdaper<A> get() {
    // The result is whatever MembersInjectors.injectMembers returns for the new instance.
    return dagger.internal.MembersInjectors.injectMembers(adapterProvider, new ExtAddInfoAdaper<A>(contextProvider.get()));
  }

  public static <A> dagger.internal.Factory<ExtAddInfoAdaper<A>> create(dagger.MembersInjector<ExtAddInfoAdaper<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {
    return new ExtAddInfoAdapterFactory<A>(adapterProvider, contextProvider);
  }
}
