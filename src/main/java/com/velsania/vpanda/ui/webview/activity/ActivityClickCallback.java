/*
 * Adapts RxView click events to ActivitiesWebViewActivity: each event passed to call is cast to
 * Void and forwarded to the activity's onShareClicked.
 */
package com.velsania.vpanda.ui.webview.activity;

import rx.functions.Action1;

final class ActivityClickCallback implements Action1 {
  private final ActivitiesWebViewActivity activity;

  private ActivityClickCallback(ActivitiesWebViewActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(ActivitiesWebViewActivity activity) {
    return new ActivityClickCallback(activity);
  }

  @Override
  public void call(Object event) {
    activity.onShareClicked((Void) event);
  }
}
