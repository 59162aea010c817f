package com.velsania.vpanda.ui.deal;

import android.content.Context;

/**
 * Each get() call builds a new adapter from the Context given by contextProvider and returns what
 * MembersInjectors.injectMembers gives back for it and adapterProvider.
 */
public final class TraceAdapterFactory<T> implements dagger.internal.Factory<LogisticsTraceAdapter<T>> {
  private final dagger.MembersInjector<LogisticsTraceAdapter<T>> adapterProvider;
  private final javax.inject.Provider<Context> contextProvider;

  public TraceAdapterFactory(dagger.MembersInjector<LogisticsTraceAdapter<T>> adapterProvider, javax.inject.Provider<Context> contextProvider) {
    assert adapterProvider != null;
    this.adapterProvider = adapterProvider;
    assert contextProvider != null;
    this.contextProvider = contextProvider;
  }

  @Override
  public LogisticsTraceAdapter<T> get() {
    return dagger.internal.MembersInjectors.injectMembers(adapterProvider, new LogisticsTraceAdapter<T>(contextProvider.get()));
  }

  public static <T> dagger.internal.Factory<LogisticsTraceAdapter<T>> create(dagger.MembersInjector<LogisticsTraceAdapter<T>> adapterProvider, javax.inject.Provider<Context> contextProvider) {
    return new TraceAdapterFactory<T>(adapterProvider, contextProvider);
  }
}
