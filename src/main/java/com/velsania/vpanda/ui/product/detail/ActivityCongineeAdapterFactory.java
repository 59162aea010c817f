/*
 * Supplies ActivityCongineeAdaper instances under dagger's Factory contract. Each get() builds a
 * new adapter with the Context read from contextProvider at that moment. It then passes the
 * adapter through the members injector and returns what injectMembers gives back. create is a
 * static shortcut to the constructor.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;

public final class ActivityCongineeAdapterFactory<A> implements dagger.internal.Factory<ActivityCongineeAdaper<A>> {
  private final dagger.MembersInjector<ActivityCongineeAdaper<A>> adapterProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public ActivityCongineeAdapterFactory(dagger.MembersInjector<ActivityCongineeAdaper<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {  
    // These are Java asserts, so the null checks run only when assertions are enabled.
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public ActivityCongineeAdaper<A> get() {
    return dagger.internal.MembersInjectors.injectMembers(adapterProvider, new ActivityCongineeAdaper<A>(contextProvider.get()));
  }

  public static <A> dagger.internal.Factory<ActivityCongineeAdaper<A>> create(dagger.MembersInjector<ActivityCongineeAdaper<A>> adapterProvider, javax.inject.Provider<Context> contextProvider) {
    return new ActivityCongineeAdapterFactory<A>(adapterProvider, contextProvider);
  }
}
