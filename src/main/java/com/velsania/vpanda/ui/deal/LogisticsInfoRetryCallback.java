/*
 * Adapts LogisticsInfoLoadAndRetryCallback.retry to an rx Action1 for RxView clicks, casting each
 * emitted Object to Void before passing it on.
 */
package com.velsania.vpanda.ui.deal;

import rx.functions.Action1;

final class LogisticsInfoRetryCallback implements Action1 {
  private final LogisticsInfoLoadAndRetryCallback listener;

  private LogisticsInfoRetryCallback(LogisticsInfoLoadAndRetryCallback listener) {
    this.listener = listener;
  }

  public static Action1 create(LogisticsInfoLoadAndRetryCallback listener) {
    return new LogisticsInfoRetryCallback(listener);
  }

  @Override
  public void call(Object o) {
    listener.retry((Void) o);
  }
}
