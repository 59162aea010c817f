package com.velsania.vpanda.ui.deal;

import java.lang.invoke.LambdaForm$Hidden;

import d.c.b_2;

/**
 * Passes each click to retry on the held listener; any value other than null or a Void throws
 * ClassCastException.
 */
final class LogisticsInfoRetryCallback implements b_2 {
  private final LogisticsInfoLoadAndRetryCallback listener;

  private LogisticsInfoRetryCallback(LogisticsInfoLoadAndRetryCallback listener) {
    this.listener = listener;
  }

  public static b_2 create(LogisticsInfoLoadAndRetryCallback listener) {
    return new LogisticsInfoRetryCallback(listener);
  }

  @Override
  @LambdaForm$Hidden
  public void call(Object o) {
    listener.retry((Void) o);
  }
}
