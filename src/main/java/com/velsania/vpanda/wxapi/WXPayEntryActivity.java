/*
 * Shows the checkout screen for one order, takes payment by WeChat Pay or Alipay, and then opens
 * the result screen. bindContent sets up the binding, click handlers and order fields before it
 * hands the launch intent to the WeChat SDK, so the order exists before onResp writes to it. The
 * pay button asks OrderRepository for signed pay parameters for the order's deal_id. WeChat
 * outcomes arrive later in onResp, and Alipay outcomes arrive through AlipayHelper's listener.
 * Both paths set pay_result and pay_type on the same order object, pass it to the pay result
 * activity and finish.
 */
package com.velsania.vpanda.wxapi;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.velsania.vpanda.util.DialogUtils;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.alipay.AlipayHelper;
import com.tencent.mm.sdk.constants.ConstantsAPI;
import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.trello.rxlifecycle.ActivityEvent;

import javax.inject.Inject;

public class WXPayEntryActivity extends TopBarActivity implements IWXAPIEventHandler {

    /**
     * Read from the "model" extra in initData; payment outcomes are written into it before it is
     * handed to the result screen.
     */
    private SubmitOrderEntity order;
    private ActivityPayBinding binding;
    /**
     * Taken from the "from" extra; it only decides what the back button does.
     */
    private int from;
    /**
     * Created on the first back press that needs it and reused on later ones.
     */
    private AlertDialog backDialog;

    @Inject OrderRepository payRepository;
    @Inject WxApiHelper wxApi;

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected int getContentLayoutId() {

        return R.layout.activity_pay;
    }

    @Override
    protected void bindContent(ViewDataBinding contentBinding) {
        binding = (ActivityPayBinding) contentBinding;
        showTitleBar("支付", true);
        bindClicks();
        initData();
        // Lets the SDK deliver any pay response carried by the intent that launched this screen,
        // once initData has read the order that the response updates.
        wxApi.getApi().handleIntent(getIntent(), this);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        wxApi.getApi().handleIntent(intent, this);
    }

    @Override
    public void onReq(BaseReq baseReq) {
    }

    @Override
    public void onResp(BaseResp resp) {


        LogUtils.log("WXPayEntryActivity", "onPayFinish, errCode = " + resp.errCode + resp.errStr);

        // Responses of any other type are ignored, and the activity stays open.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {

            // An unlisted error code counts as unpaid; pay_type is still set to WX and the result
            // screen still opens.
            switch (resp.errCode) {
                case BaseResp.ErrCode.ERR_OK:
                    order.pay_result = true;
                    break;
                case BaseResp.ErrCode.ERR_USER_CANCEL:
                    order.pay_result = false;
                    break;
                case BaseResp.ErrCode.ERR_COMM:
                    order.pay_result = false;
                    break;
                default:
                    order.pay_result = false;
            }
            order.pay_type = SubmitOrderEntity.WX;

            ActivityNavigator.startPayResultActivity(context, order);
            finish();

        }
    }

    /**
     * The two select handlers keep exactly one of aliSelect and wxSelect checked, and onPayClick
     * reads only aliSelect.
     */
    private void bindClicks() {
        RxView.clicks(binding.bnAlipay).subscribe(o -> onAlipayChecked(o));
        RxView.clicks(binding.bnWxpay).subscribe(o -> onWechatChecked(o));
        RxView.clicks(binding.bnPay).subscribe(o -> onPayClick(o));
    }

    final void onAlipayChecked(Void o) {
        binding.aliSelect.setChecked(true);
        binding.wxSelect.setChecked(false);
    }

    private void onWechatChecked(Void o) {
        binding.aliSelect.setChecked(false);
        binding.wxSelect.setChecked(true);
    }

    private void onPayClick(Void o) {
        // Any state other than a checked aliSelect falls through to WeChat Pay.
        if (binding.aliSelect.getIsCheck()) {
            payByAlipay(order.deal_id);
        } else {
            payByWechat(order.deal_id);
        }
    }

    private void initData() {

        // The launching intent must carry the order under "model"; without it order is null and
        // the setText calls below throw NullPointerException.
        order = (SubmitOrderEntity) getIntent().getSerializableExtra("model");
        // A missing extra defaults to 3000, which onBackPressed treats the same as an explicit
        // 3000.
        from = getIntent().getIntExtra("from", 3000);
        binding.tvDealId.setText(order.deal_id);
        binding.tvPriceTop.setText("合计：￥" + PriceFormatter.format(order.deal_pay_price));
        binding.tvBuyCount.setText("共" + order.deal_buy_count + "件商品");
        binding.tvPrice.setText("￥" + PriceFormatter.format(order.deal_pay_price));
    }

    private void payByWechat(String dealId) {
        // The request is bound to DESTROY, so a reply that arrives after the activity is destroyed
        // is dropped and never starts a payment.
        payRepository.getWxPay(dealId)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<WxPayEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(WxPayEntity result) {
                        // Starts the WeChat payment with the six signed fields from the server;
                        // the outcome arrives later as a pay response handled in onResp.
                        wxApi.pay((BaseActivity) WXPayEntryActivity.this.getActivity(), result.partnerid, result.prepayid,
                                result.noncestr, result.timestamp, result.packageX, result.sign);
                        LogUtils.log("WxPayEntity", result.toString());
                    }
                });
    }


    private void payByAlipay(String dealId) {
        payRepository.getAliPay(dealId)
                .compose(this.bindUntilEvent(ActivityEvent.DESTROY))
                .subscribe(new ProgressSubscriber<AliPayEntity>(getContext(), true) {
                    @Override
                    protected void onSuccess(AliPayEntity result) {
                        // A pending Alipay result is recorded as paid, exactly like success; only
                        // onFailure sets pay_result to false. Each callback opens the result
                        // screen and finishes.
                        AlipayHelper.pay(WXPayEntryActivity.this.getActivity(), result.payinfo, new AlipayHelper.PayListener() {

                            @Override
                            public void onSuccess() {
                                order.pay_result = true;
                                order.pay_type = SubmitOrderEntity.ALI;
                                ActivityNavigator.startPayResultActivity(WXPayEntryActivity.this.context, order);
                                finish();
                            }

                            @Override
                            public void onPending() {
                                order.pay_result = true;
                                order.pay_type = SubmitOrderEntity.ALI;
                                ActivityNavigator.startPayResultActivity(WXPayEntryActivity.this.context, order);
                                finish();
                            }

                            @Override
                            public void onFailure(String msg) {
                                order.pay_result = false;
                                order.pay_type = SubmitOrderEntity.ALI;
                                ActivityNavigator.startPayResultActivity(WXPayEntryActivity.this.context, order);
                                finish();
                            }
                        });



                    }


                });

    }

    @Override
    public void onBackPressed() {
        // For example, an activity opened without a "from" extra gets 3000 and asks for
        // confirmation, while any other value goes straight back.
        if (from == 3000) {
            showExitDialog();
        } else {
            super.onBackPressed();
        }
    }


    private void showExitDialog() {
        if (backDialog == null) {
            // The confirm button opens the deal list with argument 1 and closes this screen; the
            // cancel button only dismisses the dialog and leaves the payment screen open.
            backDialog = DialogUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityNavigator.startMyDealActivity(getContext(), 1);
                    finish();
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    backDialog.dismiss();
                }
            }, R.string.dialog_pay_message, R.string.pay_ok_message,
                    R.string.pay_cancel_message);
        }
        backDialog.show();
    }

}
