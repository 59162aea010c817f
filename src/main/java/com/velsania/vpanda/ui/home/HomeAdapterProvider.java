package com.velsania.vpanda.ui.home;

import android.content.Context;

/**
 * Builds a new HomeAdapter for each request from the provided Context, then runs membersInjector
 * on it.
 */
public final class HomeAdapterProvider implements a.a.b_2 {
  private final a.a_2<HomeAdapter> membersInjector;
  private final b.a.a_2<Context> contextProvider;

  public HomeAdapterProvider(a.a_2<HomeAdapter> membersInjector,
      b.a.a_2<Context> contextProvider) {
    // Java assertions are off unless enabled, so a null argument otherwise passes this check.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public Object b() {
    return createAdapter();
  }

  public HomeAdapter createAdapter() {
    return a.a.c_2.a(membersInjector, new HomeAdapter(contextProvider.b()));
  }

  public static a.a.b_2<HomeAdapter> create(a.a_2<HomeAdapter> membersInjector,
      b.a.a_2<Context> contextProvider) {
    return new HomeAdapterProvider(membersInjector, contextProvider);
  }
}
