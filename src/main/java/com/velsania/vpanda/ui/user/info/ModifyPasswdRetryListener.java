/*
 * Links the error layout's retry button to the password screen. bindRetryButton subscribes an
 * action that ModifyPasswdResultAction makes from this listener to clicks on error_btn_retry
 * within the given view. onRetryClicked calls the activity's onDataReady.
 */
package com.velsania.vpanda.ui.user.info;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;

/**
 * Retry callback for the password screen. Its retry calls onDataReady, which has no body, so
 * nothing reloads.
 */
class ModifyPasswdRetryListener extends LoadAndRetryCallback {
  final ModifyPasswdActivity activity;
  
  ModifyPasswdRetryListener(ModifyPasswdActivity activity) {
    this.activity = activity;
  }
  
  void onRetryClicked(Void nothing) {
    this.activity.onDataReady();
  }
  
  @Override
  public void bindRetryButton(View view) {
    RxView.clicks(view.findViewById(R.id.error_btn_retry)).subscribe(ModifyPasswdResultAction.create(this));
  }
}
