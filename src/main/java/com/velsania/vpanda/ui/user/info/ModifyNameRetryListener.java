/*
 * Hooks the error layout's retry button to the name screen. bindRetryButton subscribes to clicks
 * on the view with id error_btn_retry inside the given layout, passing an action that
 * ModifyNameResultAction builds from this listener. onRetryClicked calls showCurrentName on the
 * activity.
 */
package com.velsania.vpanda.ui.user.info;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;

/**
 * Retry callback for the name screen. Its retry button refills the field from the stored user and
 * sends no request.
 */
class ModifyNameRetryListener extends LoadAndRetryCallback {
  final ModifyNameActivity activity;
  
  ModifyNameRetryListener(ModifyNameActivity activity) {
    this.activity = activity;
  }
  
  void onRetryClicked(Void nothing) {
    this.activity.showCurrentName();
  }
  
  @Override
  public void bindRetryButton(View view) {
    RxView.clicks(view.findViewById(R.id.error_btn_retry)).subscribe(ModifyNameResultAction.create(this));
  }
}
