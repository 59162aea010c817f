package com.velsania.vpanda.ui.deal;

import android.content.Context;

/**
 * Each b() call builds a new adapter from the Context given by contextProvider and returns what
 * a.a.c_2.a gives back for it and adapterProvider.
 */
public final class TraceAdapterFactory<T> implements a.a.b_2<LogisticsTraceAdapter<T>> {
  private final a.a_2<LogisticsTraceAdapter<T>> adapterProvider;
  private final b.a.a_2<Context> contextProvider;

  public TraceAdapterFactory(a.a_2<LogisticsTraceAdapter<T>> adapterProvider, b.a.a_2<Context> contextProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogisticsTraceAdapter<T> b() {
    return a.a.c_2.a(adapterProvider, new LogisticsTraceAdapter<T>(contextProvider.b()));
  }

  public static <T> a.a.b_2<LogisticsTraceAdapter<T>> create(a.a_2<LogisticsTraceAdapter<T>> adapterProvider, b.a.a_2<Context> contextProvider) {
    return new TraceAdapterFactory<T>(adapterProvider, contextProvider);
  }
}
