/*
 * Each get call makes a new SkuListAdapter from the Context currently supplied, runs it through
 * the members injector and returns it; create is a static shorthand for the constructor.
 */
package com.velsania.vpanda.ui.deal.submit;

import android.content.Context;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;
import javax.inject.Provider;

public final class SkuListAdapterFactory<A> implements Factory<SkuListAdapter<A>> {
  private final MembersInjector<SkuListAdapter<A>> adapterProvider;
  private final Provider<Context> contextProvider;

  public SkuListAdapterFactory(MembersInjector<SkuListAdapter<A>> adapterProvider, Provider<Context> contextProvider) {
    // These asserts only run when the JVM has assertions enabled.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public SkuListAdapter<A> get() {
    // A new adapter is built on every call, so each caller gets its own instance with its own
    // shared ImageLoadOptions.
    return MembersInjectors.injectMembers(
        adapterProvider, new SkuListAdapter<A>(contextProvider.get()));
  }

  public static <A> Factory<SkuListAdapter<A>> create(MembersInjector<SkuListAdapter<A>> adapterProvider, Provider<Context> contextProvider) {
      return new SkuListAdapterFactory<A>(adapterProvider, contextProvider);
  }
}
