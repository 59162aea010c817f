/*
 * Factory that creates a new HomeAdapter on every get. It passes in the context taken from its
 * provider and then applies the members injector to the adapter.
 */
package com.velsania.vpanda.ui.home;

import android.content.Context;

public final class HomeAdapterProvider implements dagger.internal.Factory {
  private final dagger.MembersInjector<HomeAdapter> membersInjector;
  private final javax.inject.Provider<Context> contextProvider;

  public HomeAdapterProvider(dagger.MembersInjector<HomeAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider) {
    // These asserts run only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object get() {
    return createAdapter();
  }

  public HomeAdapter createAdapter() {
    // contextProvider.get is called once per adapter created.
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new HomeAdapter(contextProvider.get()));
  }

  public static dagger.internal.Factory<HomeAdapter> create(dagger.MembersInjector<HomeAdapter> membersInjector,
      javax.inject.Provider<Context> contextProvider) {
    return new HomeAdapterProvider(membersInjector, contextProvider);
  }
}
