/*
 * Shows the order summary passed in the "model" intent extra and lets the user pick Alipay or
 * WeChat Pay. On submit, it asks the order repository for payment parameters and hands them to the
 * matching payment helper. bindContent wires the clicks and then runs initViews, which sets
 * orderId and sourceFrom; submitPay, the Alipay result callbacks and onBackPressed read these
 * later. Both payment requests are bound to the activity lifecycle and unsubscribe on DESTROY.
 */
package com.velsania.vpanda.ui.deal.pay;

import android.databinding.ViewDataBinding;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityPayBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.AliPayEntity;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.entity.WxPayEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseActivity;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.wxapi.WxApiHelper;
import com.velsania.vpanda.alipay.AlipayHelper;
import com.trello.rxlifecycle.ActivityEvent;

import javax.inject.Inject;

public class PayActivity extends TopBarActivity {
    @Inject
    OrderRepository payRepository;
    @Inject
    WxApiHelper wxPayHelper;

    private ActivityPayBinding binding;
    /**
     * Set from the order's deal_id in initViews and used as the id for both payment requests and
     * the detail navigation.
     */
    private String orderId;
    /**
     * Taken from the "from" intent extra; only the value 3000 triggers opening the deal detail
     * page when this screen is left.
     */
    private int sourceFrom;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay;
    }

    @Override
    protected void injectComponent(AppInjector appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding contentBinding) {
        // The cast relies on the layout from getContentLayoutId generating ActivityPayBinding.
        binding = (ActivityPayBinding) contentBinding;
        setTitle("支付");
        bindClicks();
        initViews();
    }

    private void bindClicks() {
        // Each action wraps this activity and forwards the click event, cast to Void, to the
        // matching method below.
        RxView.clicks(binding.bnAlipay).subscribe(SelectAliPayAction.create(this));
        RxView.clicks(binding.bnWxpay).subscribe(SelectWxPayAction.create(this));
        RxView.clicks(binding.bnPay).subscribe(SubmitPayAction.create(this));
    }

    final void selectAliPay(Void aVoid) {
        // Checking one box and clearing the other keeps the two methods mutually exclusive, so
        // submitPay can decide by the Alipay box alone.
        binding.aliSelect.setChecked(true);
        binding.wxSelect.setChecked(false);
    }

    void selectWxPay(Void aVoid) {
        binding.aliSelect.setChecked(false);
        binding.wxSelect.setChecked(true);
    }

    void submitPay(Void aVoid) {
        // Only the Alipay box is tested, so if it is unchecked, WeChat Pay is requested whatever
        // the WeChat box shows.
        if (binding.aliSelect.getIsCheck()) {
            requestAliPay(orderId);
        } else {
            requestWxPay(orderId);
        }
    }

    private void initViews() {
        // The intent must carry a SubmitOrderEntity under "model"; its deal_id, price and count
        // fill the screen.
        SubmitOrderEntity model = (SubmitOrderEntity) getIntent().getSerializableExtra("model");
        // If no "from" extra is present, the default 3000 turns on the detail-page navigation.
        sourceFrom = getIntent().getIntExtra("from",3000);
        orderId = model.deal_id;
        binding.tvDealId.setText(model.deal_id);
        binding.tvPriceTop.setText("合计：￥" + PriceFormatter.format(model.deal_pay_price));
        binding.tvBuyCount.setText("共" + model.deal_buy_count + "件商品");
        binding.tvPrice.setText("￥" + PriceFormatter.format(model.deal_pay_price));
    }

    private void requestWxPay(final String orderId) {
        // Fetches WeChat Pay parameters for the order; the progress subscriber's onSuccess runs
        // only if the activity has not yet been destroyed.
        payRepository.getWxPay(orderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<WxPayEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(WxPayEntity model) {
                        // Passes partner id, prepay id, nonce, timestamp, package and signature to
                        // WxApiHelper.pay; this method itself neither navigates nor finishes
                        // afterwards.
                        wxPayHelper.pay((BaseActivity) getActivity(), model.partnerid,model.prepayid,model.noncestr,
                                model.timestamp,model.packageX,model.sign);
                        LogUtils.log("WxPayEntity",model.toString());
                    }
                });
    }

    private void requestAliPay(final String orderId) {
        // Fetches the Alipay payinfo string for the order and passes it on to AlipayHelper.pay.
        payRepository.getAliPay(orderId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<AliPayEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(AliPayEntity model) {
                        // Each of the three outcomes shows its own toast, opens the deal detail
                        // when sourceFrom is 3000, and then finishes. Whatever the result, the
                        // user leaves this screen.
                        AlipayHelper.pay(PayActivity.this.getActivity(), model.payinfo, new AlipayHelper.PayListener() {
                            @Override
                            public void onSuccess() {
                                showToast("订单提交成功！");
                                if(sourceFrom == 3000)
                                    ActivityNavigator.startDealDetailActivity(getContext(), String.valueOf(orderId));
                                finish();
                            }

                            @Override
                            public void onPending() {
                                showToast("支付确认中！");
                                if(sourceFrom == 3000)
                                    ActivityNavigator.startDealDetailActivity(getContext(), String.valueOf(orderId));
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                showToast("支付失败！");
                                if(sourceFrom == 3000)
                                    ActivityNavigator.startDealDetailActivity(getContext(), String.valueOf(orderId));
                                finish();
                            }
                        });
                    }
                });
    }

    @Override
    public void onBackPressed() {
        // when opened with source 3000, leaving the page shows the order's detail
        if(sourceFrom == 3000)
            ActivityNavigator.startDealDetailActivity(getContext(), String.valueOf(orderId));
        // Runs after the optional navigation, so the detail page is started before this activity
        // is closed.
        super.onBackPressed();
    }
}
