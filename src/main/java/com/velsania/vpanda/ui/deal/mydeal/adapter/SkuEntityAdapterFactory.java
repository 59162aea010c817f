/*
 * Dagger factory for SkuEntityAdapter of any element type T. get delegates to provideAdapter,
 * which builds a new adapter from the Context provider's current value. It passes that adapter
 * through the members injector before returning it, so each call yields its own instance.
 */
package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.content.Context;

public final class SkuEntityAdapterFactory<T> implements dagger.internal.Factory {
  private final dagger.MembersInjector<SkuEntityAdapter<T>> membersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideAdapter();
  }

  public SkuEntityAdapterFactory(
      dagger.MembersInjector<SkuEntityAdapter<T>> membersInjector, javax.inject.Provider<Context> contextProvider) 
  {
    // Plain asserts, active only when assertions are enabled at run time.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public SkuEntityAdapter<T> provideAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, 
        new SkuEntityAdapter<T>(contextProvider.get())
    );
  }

  public static <T> dagger.internal.Factory<SkuEntityAdapter<T>> create(
      dagger.MembersInjector<SkuEntityAdapter<T>> membersInjector, javax.inject.Provider<Context> contextProvider) 
  {
    // The diamond operator infers T from the declared return type.
    return new SkuEntityAdapterFactory<>(membersInjector, contextProvider);
  }
}
