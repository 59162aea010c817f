package com.velsania.vpanda.ui.user.info;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;

/**
 * Retry callback for the password screen. Its retry calls onDataReady, which has no body, so
 * nothing reloads.
 */
class ModifyPasswdActivity$1 extends LoadAndRetryCallback {
  final ModifyPasswdActivity activity;
  
  ModifyPasswdActivity$1(ModifyPasswdActivity activity) {
    this.activity = activity;
  }
  
  void onRetryClicked(Void nothing) {
    this.activity.onDataReady();
  }
  
  @Override
  public void bindRetryButton(View view) {
    RxView.clicks(view.findViewById(R.id.error_btn_retry)).b(ModifyPasswdResultAction.create(this));
  }
}
