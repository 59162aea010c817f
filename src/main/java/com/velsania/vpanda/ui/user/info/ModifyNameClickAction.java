/*
 * Turns each item from a click stream into a call to ModifyNameActivity.onSaveClicked, with the
 * item cast to Void.
 */
package com.velsania.vpanda.ui.user.info;

import rx.functions.Action1;

final class ModifyNameClickAction implements Action1 {
  private final ModifyNameActivity activity;

  private ModifyNameClickAction(ModifyNameActivity activity) {
    this.activity = activity;
  }
  
  @Override
  public void call(Object o) {
    activity.onSaveClicked((Void) o);
  }
  
  public static Action1 create(ModifyNameActivity activity) {
    return new ModifyNameClickAction(activity);
  }
}
