/*
 * Dagger factory for MyDealListAdaper. provideAdapter, which get also calls, builds a new adapter
 * from the Context provider's current value. It runs the stored members injector on that adapter
 * before returning it, so every call gives back a separate instance.
 */
package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.content.Context;

public final class MyDealListAdaperFactory implements dagger.internal.Factory {
  private final dagger.MembersInjector<MyDealListAdaper> membersInjector;

  private final javax.inject.Provider<Context> contextProvider;

  @Override
  public Object get() {
    return provideAdapter();
  }

  public MyDealListAdaperFactory(
      dagger.MembersInjector<MyDealListAdaper> membersInjector, javax.inject.Provider<Context> contextProvider) 
  {
    // These asserts apply only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  public MyDealListAdaper provideAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(
        membersInjector, 
        new MyDealListAdaper(contextProvider.get())
    );
  }

  public static dagger.internal.Factory<MyDealListAdaper> create(
      dagger.MembersInjector<MyDealListAdaper> membersInjector, javax.inject.Provider<Context> contextProvider) 
  {
    return new MyDealListAdaperFactory(membersInjector, contextProvider);
  }
}
