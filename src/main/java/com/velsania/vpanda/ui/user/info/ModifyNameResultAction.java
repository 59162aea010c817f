/*
 * Passes each item it receives to ModifyNameRetryListener.onRetryClicked, cast to Void, so a
 * stream can drive a retry.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class ModifyNameResultAction implements Action1 {
  private final ModifyNameRetryListener listener;

  private ModifyNameResultAction(ModifyNameRetryListener listener) {
    this.listener = listener;
  }
  
  @Override
  public void call(Object o) {
    listener.onRetryClicked((Void) o);
  }
  
  public static Action1 create(ModifyNameRetryListener listener) {
    return new ModifyNameResultAction(listener);
  }
}
