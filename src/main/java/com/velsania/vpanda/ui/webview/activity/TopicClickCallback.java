/*
 * Adapts share-button clicks from RxView to TopicWebViewActivity: each event given to call is cast
 * to Void and forwarded to shareClicked.
 */
package com.velsania.vpanda.ui.webview.activity;

import rx.functions.Action1;

final class TopicClickCallback implements Action1 {
  private final TopicWebViewActivity activity;

  private TopicClickCallback(TopicWebViewActivity activity) {
    this.activity = activity;
  }

  public static Action1 create(TopicWebViewActivity activity) {
    return new TopicClickCallback(activity);
  }

  @Override
  public void call(Object event) {
    activity.shareClicked((Void) event);
  }
}
