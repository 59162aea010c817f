package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.content.Context;

/**
 * Builds a new MyDealListAdaper on every call, using the context from contextProvider.
 */
public final class MyDealListAdaperFactory implements a.a.b_2 {
  private final a.a_2<MyDealListAdaper> membersInjector;

  private final b.a.a_2<Context> contextProvider;

  @Override
  public Object b() {
    return provideAdapter();
  }

  public MyDealListAdaperFactory(
      a.a_2<MyDealListAdaper> membersInjector, b.a.a_2<Context> contextProvider) 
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
  public MyDealListAdaper provideAdapter() {
    return a.a.c_2.a(
        membersInjector, 
        new MyDealListAdaper(contextProvider.b())
    );
  }

  public static a.a.b_2<MyDealListAdaper> create(
      a.a_2<MyDealListAdaper> membersInjector, b.a.a_2<Context> contextProvider) 
  {
    return new MyDealListAdaperFactory(membersInjector, contextProvider);
  }
}
