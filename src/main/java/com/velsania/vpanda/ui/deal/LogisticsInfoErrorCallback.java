/*
 * Adapts LogisticsInfoActivity.handleError to an rx Action1 for doOnError, casting each emitted
 * Object to Throwable before passing it on.
 */
package com.velsania.vpanda.ui.deal;

import rx.functions.Action1;

final class LogisticsInfoErrorCallback implements Action1 {
  private final LogisticsInfoActivity activity;

  private LogisticsInfoErrorCallback(LogisticsInfoActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(LogisticsInfoActivity activity) {
    return new LogisticsInfoErrorCallback(activity);
  }

  @Override
  public void call(Object o) {
    activity.handleError((Throwable) o);
  }
}
