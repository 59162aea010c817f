package com.velsania.vpanda.ui.deal;

import java.lang.invoke.LambdaForm$Hidden;

import d.c.b_2;

/**
 * Passes each error to handleError; a value that is not a Throwable throws ClassCastException.
 */
final class LogisticsInfoErrorCallback implements b_2 {
  private final LogisticsInfoActivity activity;

  private LogisticsInfoErrorCallback(LogisticsInfoActivity activity) {
    this.activity = activity;
  }

  public static b_2 create(LogisticsInfoActivity activity) {
    return new LogisticsInfoErrorCallback(activity);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    activity.handleError((Throwable) o);
  }
}
