/*
 * Shows the result of a payment for the SubmitOrderEntity passed as "model": success or failure,
 * consignee details, payment method and amount paid. bindContent reads the order before showResult
 * and the click handlers use it. The left button opens the deal detail. The right button's label
 * and action both follow pay_result: it returns to the main screen on success and starts a new
 * payment on failure.
 */
package com.velsania.vpanda.ui.deal.pay;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityPayResultBinding;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.event.InitDealDataEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.util.PriceFormatter;

import org.greenrobot.eventbus.EventBus;

public class PayResultActivity extends TopBarActivity {
    private ActivityPayResultBinding binding;
    /**
     * Read once in bindContent and expected to be non-null for showResult and both click handlers.
     */
    private SubmitOrderEntity order;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_pay_result;
    }

    @Override
    protected void injectComponent(AppInjector appComponent) {
        appComponent.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding contentBinding) {
        binding = (ActivityPayResultBinding) contentBinding;
        showTitleBar("付款结果", true);
        order = (SubmitOrderEntity) getIntent().getSerializableExtra("model");
        bindClicks();
        showResult();
    }

    private void showResult() {
        if (order.pay_result) {
            binding.tvResult.setText("付款成功");
            binding.tvSuccess.setVisibility(View.VISIBLE);
            binding.llFail.setVisibility(View.GONE);
            binding.bnRight.setText("返回首页");
            // Posts InitDealDataEvent on the default EventBus on every successful display, letting
            // subscribers reload deal data.
            EventBus.getDefault().post(new InitDealDataEvent());
        } else {
            binding.tvResult.setText("付款失败");
            binding.tvSuccess.setVisibility(View.GONE);
            binding.llFail.setVisibility(View.VISIBLE);
            binding.bnRight.setText("重新支付");
        }
        // TextUtils.isEmpty is true for null or "", and either case hides the whole address block
        // instead of filling it.
        if (TextUtils.isEmpty(order.consignee_name)) {
            binding.addressInfo.setVisibility(View.GONE);
        } else {
            binding.tvName.setText(order.consignee_name);
            binding.tvMobile.setText(order.consignee_tel);
            binding.tvAddress.setText(order.address);
        }
        // Only WX is matched; any other pay_type value is labelled as Alipay.
        if (order.pay_type == SubmitOrderEntity.WX) {
            binding.tvPayType.setText("微信支付");
        } else {
            binding.tvPayType.setText("支付宝");
        }
        binding.tvPay.setText(String.format("￥%s", PriceFormatter.format(order.deal_pay_price)));
    }

    private void bindClicks() {
        RxView.clicks(binding.bnLeft).subscribe(ShowDealDetailAction.create(this));
        RxView.clicks(binding.bnRight).subscribe(RetryPayAction.create(this));
    }

    void showDealDetail(Void aVoid) {
        // Finishes after starting the detail page, so this result screen is not left on the back
        // stack.
        ActivityNavigator.startDealDetailActivity(context,order.deal_id);
        finish();
    }

    void onRetryClick(Void aVoid) {
        // Matches the label set in showResult: on success it opens the main activity with 2000; on
        // failure it reopens the payment flow with this order and 3001 and stays open.
        if (order.pay_result)
            ActivityNavigator.startMainActivity(context, 2000);
        else {
            ActivityNavigator.startWxPayEntryActivity(context, order, 3001);
        }
    }
}
