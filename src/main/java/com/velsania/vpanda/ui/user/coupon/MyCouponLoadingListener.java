/*
 * Sets up the coupon screen's state views. The empty view gets a coupon image and a short message,
 * with its button hidden. Clicks on error_btn_retry pass through MyCouponRetryAction to retry,
 * which reruns the activity's loadData.
 */
package com.velsania.vpanda.ui.user.coupon;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;

class MyCouponLoadingListener extends LoadAndRetryCallback {

  private final MyCouponActivity activity;

  MyCouponLoadingListener(MyCouponActivity activity) {
    this.activity = activity;
  }

  @Override
  public void bindRetryButton(View rootView) {
    RxView.clicks(rootView.findViewById(R.id.error_btn_retry)).subscribe(MyCouponRetryAction.create(this));
  }

  @Override
  public void bindEmptyView(View rootView) {
    ImageView ivEmpty = (ImageView) rootView.findViewById(R.id.iv_empty);
    TextView tvDesc = (TextView) rootView.findViewById(R.id.tv_desc);
    TextView tvBtn = (TextView) rootView.findViewById(R.id.tv_bn);
    ivEmpty.setImageResource(R.mipmap.coupon_empty);
    tvDesc.setText("暂无优惠券～");
    tvBtn.setVisibility(View.GONE);
  }

  /**
   * The Void argument is ignored; loadData chooses again between the intent data and a fresh page
   * 1 request.
   */
  void retry(Void v) {
    activity.loadData();
  }
}
