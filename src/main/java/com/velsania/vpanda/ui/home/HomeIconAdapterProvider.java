/*
 * Factory that builds a new HomeIconAdapter on every get, runs the members injector over it, and
 * returns it. The static create infers the type argument from the injector it is given.
 */
package com.velsania.vpanda.ui.home;

public final class HomeIconAdapterProvider<T> implements dagger.internal.Factory {
  private final dagger.MembersInjector<HomeIconAdapter<T>> membersInjector;

  public HomeIconAdapterProvider(dagger.MembersInjector<HomeIconAdapter<T>> membersInjector) {
    // This assert runs only when assertions are enabled.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
  }

  @Override
  public Object get() {
    return createAdapter();
  }

  public HomeIconAdapter<T> createAdapter() {
    return dagger.internal.MembersInjectors.injectMembers(membersInjector, new HomeIconAdapter<T>());
  }

  public static <T> dagger.internal.Factory<HomeIconAdapter<T>> create(dagger.MembersInjector<HomeIconAdapter<T>> membersInjector) {
    return new HomeIconAdapterProvider<T>(membersInjector);
  }
}
