/*
 * Wires the retry button of the load-and-retry view back to the activity. bindRetryButton
 * subscribes to clicks on error_btn_retry, and each click reaches retry, which calls reloadData.
 */
package com.velsania.vpanda.ui.deal;

import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;

class LogisticsInfoLoadAndRetryCallback
  extends LoadAndRetryCallback
{
  final LogisticsInfoActivity activity;
  
  LogisticsInfoLoadAndRetryCallback(LogisticsInfoActivity activity) {
    this.activity = activity;
  }
  
  void retry(Void v) {
    this.activity.reloadData();
  }


  @Override
  public void bindRetryButton(View view)
  {
    RxView.clicks(view.findViewById(R.id.error_btn_retry)).subscribe(LogisticsInfoRetryCallback.create(this));
  }
}
