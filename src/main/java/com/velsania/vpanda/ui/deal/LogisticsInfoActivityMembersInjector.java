/*
 * Fills a LogisticsInfoActivity's injected fields. injectMembers rejects a null activity, then
 * takes one value from each of three Providers. It assigns the user repository to
 * mUserStatusHelper, the order repository to logisticsRepository and the trace adapter to
 * traceAdapter. create forwards its arguments to the constructor unchanged.
 */
package com.velsania.vpanda.ui.deal;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.LogisticsInfoEntity;

public final class LogisticsInfoActivityMembersInjector implements dagger.MembersInjector<LogisticsInfoActivity> {
  private final javax.inject.Provider<OrderRepository> logisticsRepositoryProvider;
  private final javax.inject.Provider<UserRepository> userStatusHelperProvider;
  private final javax.inject.Provider<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>> traceAdapterProvider;

  /**
   * Parameter order differs from field order: the user repository provider comes first, then the
   * order repository, then the adapter. create keeps that same order, so callers must pass them
   * this way.
   */
  public LogisticsInfoActivityMembersInjector(javax.inject.Provider<UserRepository> userStatusHelperProvider, javax.inject.Provider<OrderRepository> logisticsRepositoryProvider, javax.inject.Provider<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>> traceAdapterProvider) {
    // These asserts only run with assertions enabled; without them a null provider is accepted and
    // fails at get().
    assert userStatusHelperProvider != null;
    this.userStatusHelperProvider = userStatusHelperProvider;
    assert logisticsRepositoryProvider != null;
    this.logisticsRepositoryProvider = logisticsRepositoryProvider;
    assert traceAdapterProvider != null;
    this.traceAdapterProvider = traceAdapterProvider;
  }

  @Override
  public void injectMembers(LogisticsInfoActivity logisticsInfoActivity) {
    if (logisticsInfoActivity == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    logisticsInfoActivity.mUserStatusHelper = userStatusHelperProvider.get();
    logisticsInfoActivity.logisticsRepository = logisticsRepositoryProvider.get();
    logisticsInfoActivity.traceAdapter = traceAdapterProvider.get();
  }

  public static dagger.MembersInjector<LogisticsInfoActivity> create(javax.inject.Provider<UserRepository> userStatusHelperProvider, javax.inject.Provider<OrderRepository> logisticsRepositoryProvider, javax.inject.Provider<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>> traceAdapterProvider) {
    return new LogisticsInfoActivityMembersInjector(userStatusHelperProvider, logisticsRepositoryProvider, traceAdapterProvider);
  }
}
