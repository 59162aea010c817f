package com.velsania.vpanda.ui.home;

/**
 * Creates a new HomeIconAdapter<T> for each request and passes it through membersInjector. T only
 * flows through the generic signatures.
 */
public final class HomeIconAdapterProvider<T> implements a.a.b_2 {
  private final a.a_2<HomeIconAdapter<T>> membersInjector;

  public HomeIconAdapterProvider(a.a_2<HomeIconAdapter<T>> membersInjector) {
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object b() {
    return createAdapter();
  }

  public HomeIconAdapter<T> createAdapter() {
    return a.a.c_2.a(membersInjector, new HomeIconAdapter<T>());
  }

  public static <T> a.a.b_2<HomeIconAdapter<T>> create(a.a_2<HomeIconAdapter<T>> membersInjector) {
    return new HomeIconAdapterProvider<T>(membersInjector);
  }
}
