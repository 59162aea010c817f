package com.velsania.vpanda.ui.deal;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.LogisticsInfoEntity;

public final class LogisticsInfoActivityMembersInjector implements a.a_2<LogisticsInfoActivity> {
  private final b.a.a_2<OrderRepository> logisticsRepositoryProvider;
  private final b.a.a_2<UserRepository> userStatusHelperProvider;
  private final b.a.a_2<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>> traceAdapterProvider;

  /**
   * Parameter order differs from field order: the UserRepository provider comes first, and create
   * keeps that order.
   */
  public LogisticsInfoActivityMembersInjector(b.a.a_2<UserRepository> userStatusHelperProvider, b.a.a_2<OrderRepository> logisticsRepositoryProvider, b.a.a_2<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>> traceAdapterProvider) {
    // These checks run only when assertions are enabled.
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
    // Assigns the activity's fields directly, so they must stay non-private; each injection asks
    // every provider again.
    logisticsInfoActivity.mUserStatusHelper = userStatusHelperProvider.b();
    logisticsInfoActivity.logisticsRepository = logisticsRepositoryProvider.b();
    logisticsInfoActivity.traceAdapter = traceAdapterProvider.b();
  }

  public static a.a_2<LogisticsInfoActivity> create(b.a.a_2<UserRepository> userStatusHelperProvider, b.a.a_2<OrderRepository> logisticsRepositoryProvider, b.a.a_2<LogisticsTraceAdapter<LogisticsInfoEntity.Trace>> traceAdapterProvider) {
    return new LogisticsInfoActivityMembersInjector(userStatusHelperProvider, logisticsRepositoryProvider, traceAdapterProvider);
  }
}
