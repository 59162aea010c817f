/*
 * Connects the retry button of the account screen's error layout. bindRetryButton subscribes an
 * action built by UserInfoResultAction from this listener to clicks on error_btn_retry inside the
 * given view. onRetryClicked calls refreshUserInfo on the activity.
 */
package com.velsania.vpanda.ui.user.info;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;

/**
 * Retry callback for the account screen. Retry redraws the rows from the stored user without a
 * request.
 */
class UserInfoRetryListener extends LoadAndRetryCallback {
  final UserInfoActivity activity;
  
  UserInfoRetryListener(UserInfoActivity activity) {
    this.activity = activity;
  }
  
  void onRetryClicked(Void nothing) {
    this.activity.refreshUserInfo();
  }
  
  @Override
  public void bindRetryButton(View view) {
    RxView.clicks(view.findViewById(R.id.error_btn_retry)).subscribe(UserInfoResultAction.create(this));
  }
}
