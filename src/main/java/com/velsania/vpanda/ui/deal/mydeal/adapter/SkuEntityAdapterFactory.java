package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.content.Context;

/**
 * Builds a new SkuEntityAdapter on every call, using the context from contextProvider.
 */
public final class SkuEntityAdapterFactory<T> implements a.a.b_2 {
  private final a.a_2<SkuEntityAdapter<T>> membersInjector;

  private final b.a.a_2<Context> contextProvider;

  @Override
  public Object b() {
    return provideAdapter();
  }

  public SkuEntityAdapterFactory(
      a.a_2<SkuEntityAdapter<T>> membersInjector, b.a.a_2<Context> contextProvider) 
  {
    // These asserts only run when assertions are enabled, so a null argument is otherwise stored
    // unchecked.
    assert membersInjector != null;
    this.membersInjector = membersInjector;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  /**
   * Nothing is cached here, so each call returns a separate adapter.
   */
  public SkuEntityAdapter<T> provideAdapter() {
    return a.a.c_2.a(
        membersInjector, 
        new SkuEntityAdapter<T>(contextProvider.b())
    );
  }

  public static <T> a.a.b_2<SkuEntityAdapter<T>> create(
      a.a_2<SkuEntityAdapter<T>> membersInjector, b.a.a_2<Context> contextProvider) 
  {
    return new SkuEntityAdapterFactory<>(membersInjector, contextProvider);
  }
}
