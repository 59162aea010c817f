/*
 * Shows a single deal whose id comes from the launching intent, fills the header, the SKU list,
 * the price footer and the bottom buttons from it, and routes button clicks by the deal's numeric
 * state. The deal is reloaded on every onResume. Between onResume and onPause the screen is
 * registered on the event bus, so an InitDealDataEvent posted in that window, including its own
 * after a successful cancel, triggers another load. Cancel and delete both go through one cached
 * confirm dialog that calls the repository. The load-and-retry manager switches the container
 * between the loading, content and retry views as requests start and end.
 */
package com.velsania.vpanda.ui.deal.mydeal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityOrderInfoFooterBinding;
import com.velsania.vpanda.binding.ActivityOrderInfoHeaderBinding;
import com.velsania.vpanda.binding.DealDetailBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.CancelDealEntity;
import com.velsania.vpanda.entity.DealInfoEntity;
import com.velsania.vpanda.entity.DeleteDealEntity;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.event.InitDealDataEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.ui.deal.mydeal.adapter.SkuEntityAdapter;
import com.velsania.vpanda.util.DialogUtils;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * 类描述：订单详情界面
 */

public class DealDetailActivity extends TopBarActivity {
    private DealDetailBinding dealBinding;
    private ActivityOrderInfoHeaderBinding dealInfoBinding;
    private ActivityOrderInfoFooterBinding priceBinding;
    private String dealId;
    /**
     * Label for the current state, computed in renderDealInfo and shown on bnText for the
     * cancelled states and for any state without its own button layout.
     */
    private String dealStateText;
    private LoadAndRetryManager loadService;
    /**
     * Cached confirm dialog, reused while cancelDialogAction still matches the requested action (1
     * cancel, 2 delete).
     */
    private AlertDialog cancelDialog;
    private int cancelDialogAction;
    private AlertDialog serverDialog;

    @Inject
    public SkuEntityAdapter<SkuEntity> skuAdapter;
    @Inject
    OrderRepository dealRepository;
    /**
     * Null until the first successful load. The click handlers read deal_state and deal_id from
     * it, and onLoadError uses null to decide between the retry view and the content view.
     */
    private DealInfoEntity dealInfo;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_deal_detail;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        dealBinding = (DealDetailBinding) binding;
        // Header and footer are nested bindings inside the page binding, so they are read only
        // after dealBinding is cast.
        dealInfoBinding = dealBinding.headerBinding;
        priceBinding = dealBinding.footerBinding;

        showTitleBar("订单详情", true);

        // The retry button calls loadDealData, which reads the id from the intent again before
        // requesting.
        loadService = LoadAndRetryManager.create(dealBinding.container, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View view) {
                RxView.clicks(view.findViewById(R.id.error_btn_retry))
                        .subscribe(click -> loadDealData());
            }
        });

        // The adapter is attached before any data arrives; renderDealInfo later only swaps its
        // data.
        setupAdapter();
        bindClicks();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Registering before the load lets events posted while the screen is resumed reach
        // onEventMainThread. Loading here refreshes the deal each time the screen comes back to
        // the foreground, for example after the payment screen started by onSecondaryClick closes.
        EventBus.getDefault().register(this);
        loadDealData();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Events posted while another screen is on top are not received; the load in onResume
        // covers that gap.
        EventBus.getDefault().unregister(this);
    }

    private void bindClicks() {
        RxView.clicks(dealBinding.bnBlack)
                .subscribe(this::onPrimaryClick);
        RxView.clicks(dealBinding.bnRed)
                .subscribe(this::onSecondaryClick);
        RxView.clicks(dealBinding.footerBinding.rlServer)
                .subscribe(this::onServiceClick);
    }

    /**
     * Black button. State 1 asks to cancel (action 1), states 4 and 5 open logistics, and states 8
     * to 10 ask to delete (action 2). This matches the labels renderDealInfo puts on bnBlack;
     * other states hide the button.
     */
    private void onPrimaryClick(Void click) {
        switch (dealInfo.deal_state) {
            case 1:
                showConfirmDialog(1);
                break;
            case 4:
            case 5:
                ActivityNavigator.startLogisticsInfoActivity(context, dealInfo.deal_id);
                break;
            case 8:
            case 9:
            case 10:
                showConfirmDialog(2);
                break;
            default:
                break;
        }
    }

    /**
     * Red button. State 1 starts payment with the deal's price, count and consignee fields under
     * request code 3001. State 5 asks to delete, matching the "删除订单" label set in renderDealInfo.
     */
    void onSecondaryClick(Void click) {
        switch (dealInfo.deal_state) {
            case 1: {
                SubmitOrderEntity submitOrderEntity = new SubmitOrderEntity(dealInfo.deal_id,
                        dealInfo.pay_price, dealInfo.buy_count, dealInfo.consignee_name,
                        dealInfo.consignee_tel, dealInfo.consignee_address);
                ActivityNavigator.startWxPayEntryActivity(getContext(), submitOrderEntity, 3001);
                break;
            }
            case 5:
                showConfirmDialog(2);
                break;
            default:
                break;
        }
    }

    void onServiceClick(Void click) {
        showServerDialog();
    }

    /**
     * The id is read from the intent on every call, so an onResume load, a retry and an
     * event-driven reload all request the same deal.
     */
    final void loadDealData() {
        dealId = getIntent().getStringExtra("dealId");
        requestDealInfo();
    }

    private void setupAdapter() {
        dealBinding.listView.setAdapter(skuAdapter);
    }

    private void requestDealInfo() {
        // The loading view covers the content until onSuccess or onLoadError switches it back.
        loadService.showLoading();

        dealRepository
                .getDealInfo(dealId)
                .compose(bindUntilEvent(ActivityEvent.DESTROY))
                .doOnError(this::onLoadError)
                .subscribe(new ProgressSubscriber<DealInfoEntity>(context, false) {
                    @Override
                    protected void onSuccess(DealInfoEntity entity) {
                        // Stored before rendering because renderDealInfo and the click handlers
                        // read the field, not the parameter.
                        dealInfo = entity;
                        renderDealInfo();
                        loadService.showContent();
                    }
                });
    }

    /**
     * Only a failure before any deal has loaded replaces the content with the retry view. Later
     * failures show the last rendered deal again.
     */
    void onLoadError(Throwable error) {
        if (dealInfo == null) {
            loadService.showRetry();
        } else {
            loadService.showContent();
        }
    }

    private void renderDealInfo() {
        dealInfoBinding.tvName.setText(dealInfo.consignee_name);
        dealInfoBinding.tvMobile.setText(dealInfo.consignee_tel);
        dealInfoBinding.tvAddress.setText(dealInfo.consignee_address);

        // Replaces the SKU rows with this deal's sku_list on every load.
        skuAdapter.setData(dealInfo.sku_list);

        // Numeric state to label. Any state outside 1 to 13 uses the server-provided deal_tip
        // instead.
        switch (dealInfo.deal_state) {
            case 1:
                dealStateText = "待支付";
                break;
            case 2:
                dealStateText = "已支付";
                break;
            case 3:
                dealStateText = "待发货";
                break;
            case 4:
                dealStateText = "已发货";
                break;
            case 5:
                dealStateText = "已签收";
                break;
            case 6:
                dealStateText = "待评价";
                break;
            case 7:
                dealStateText = "已评价";
                break;
            case 8:
                dealStateText = "用户取消";
                break;
            case 9:
                dealStateText = "超时取消";
                break;
            case 10:
                dealStateText = "系统取消";
                break;
            case 11:
                dealStateText = "待审核";
                break;
            case 12:
                dealStateText = "退款中";
                break;
            case 13:
                dealStateText = "已退款";
                break;
            default:
                dealStateText = dealInfo.deal_tip;
                break;
        }


        // All amounts go through PriceFormatter with a currency prefix; reduction and freight
        // carry "- " and "+ " signs.
        priceBinding.tvSumPrice.setText("￥" + PriceFormatter.format(dealInfo.total_price));
        priceBinding.tvReducePrice.setText("- ￥" + PriceFormatter.format(dealInfo.reduce_price));
        priceBinding.tvFreightPrice.setText("+ ￥" + PriceFormatter.format(dealInfo.freight_price));
        // An empty comment leaves tvRemark unchanged, so it keeps the layout's text or the text
        // from an earlier load.
        if (!TextUtils.isEmpty(dealInfo.user_comment)) {
            priceBinding.tvRemark.setText(dealInfo.user_comment);
        }
        priceBinding.tvDealId.setText(dealInfo.deal_id);
        priceBinding.tvInsertTime.setText(dealInfo.insert_time);

        dealBinding.tvBuyCount.setText("共" + dealInfo.buy_count + "件商品");
        dealBinding.tvPrice.setText("￥" + PriceFormatter.format(dealInfo.pay_price));


        // Bottom bar per state. 1 shows cancel and pay, 3 shows only the "等待发货" text, 4 shows
        // logistics, and 5 shows logistics and delete. 8 to 10 show the state label plus delete.
        // Every other state, such as 2, 6, 7 or 11 to 13, shows only the label.
        switch (dealInfo.deal_state) {
            case 1:
                dealBinding.bnText.setVisibility(View.GONE);
                dealBinding.bnBlack.setText("取消订单");
                dealBinding.bnBlack.setVisibility(View.VISIBLE);
                dealBinding.bnRed.setText("立即付款");
                dealBinding.bnRed.setVisibility(View.VISIBLE);
                break;
            case 3:
                dealBinding.bnText.setText("等待发货");
                dealBinding.bnText.setVisibility(View.VISIBLE);
                dealBinding.bnBlack.setVisibility(View.GONE);
                dealBinding.bnRed.setVisibility(View.GONE);
                break;
            case 4:
                dealBinding.bnText.setVisibility(View.GONE);
                dealBinding.bnBlack.setText("查看物流");
                dealBinding.bnBlack.setVisibility(View.VISIBLE);
                dealBinding.bnRed.setVisibility(View.GONE);
                break;
            case 5:
                dealBinding.bnText.setVisibility(View.GONE);
                dealBinding.bnBlack.setText("查看物流");
                dealBinding.bnBlack.setVisibility(View.VISIBLE);
                dealBinding.bnRed.setText("删除订单");
                dealBinding.bnRed.setVisibility(View.VISIBLE);
                break;
            case 8:
            case 9:
            case 10:
                dealBinding.bnText.setText(dealStateText);
                dealBinding.bnText.setVisibility(View.VISIBLE);
                dealBinding.bnBlack.setText("删除订单");
                dealBinding.bnBlack.setVisibility(View.VISIBLE);
                dealBinding.bnRed.setVisibility(View.GONE);
                break;
            default:
                dealBinding.bnText.setText(dealStateText);
                dealBinding.bnText.setVisibility(View.VISIBLE);
                dealBinding.bnBlack.setVisibility(View.GONE);
                dealBinding.bnRed.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * The positive button reads dealInfo.deal_id when it is pressed, not when the dialog is built,
     * so a reused dialog acts on the most recently loaded deal.
     */
    private void showConfirmDialog(final int action) {
        // the dialog's message and action depend on the action, so rebuild it when that changes
        if (null == cancelDialog || cancelDialogAction != action) {
            cancelDialogAction = action;
            // Action 1 shows the cancel message; any other action shows the delete message.
            int dialog_message = action == 1 ? R.string.dialog_cancel_deal_message : R.string.dialog_del_deal_message;
            cancelDialog = DialogUtils.createConfirmDialog(context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    // The loading view stays until the request's success or error path replaces
                    // it.
                    loadService.showLoading();
                    cancelOrDeleteDeal(dealInfo.deal_id, action);
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    cancelDialog.dismiss();
                }
            }, dialog_message, R.string.ok_message, R.string.cancel_message);
        }
        cancelDialog.show();
    }

    /**
     * After a successful cancel the posted InitDealDataEvent reaches this still-resumed screen and
     * reloads it. After a successful delete, finish() runs before the post, so onEventMainThread
     * skips the reload here while other registered subscribers still refresh.
     */
    private void cancelOrDeleteDeal(String dealId, int action) {
        if (action == 1) {
            dealRepository.cancelDeal(dealId).compose(bindUntilEvent(ActivityEvent.DESTROY)).doOnError(this::onCancelError).subscribe(new ProgressSubscriber<CancelDealEntity>(context) {
                @Override
                protected void onSuccess(CancelDealEntity entity) {
                    EventBus.getDefault().post(new InitDealDataEvent());
                    showToast("取消订单成功!");
                }
            });
        } else {
            dealRepository.deleteDeal(dealId).compose(bindUntilEvent(ActivityEvent.DESTROY)).doOnError(this::onDeleteError).subscribe(new ProgressSubscriber<DeleteDealEntity>(context) {
                @Override
                protected void onSuccess(DeleteDealEntity entity) {
                    showToast("删除订单成功!");
                    finish();
                    EventBus.getDefault().post(new InitDealDataEvent());
                }
            });
        }
    }

    void onCancelError(Throwable error) {
        // Reloading replaces the loading view and shows the deal's current state after the failed
        // cancel.
        loadDealData();
        showToast("取消订单失败!");
    }

    void onDeleteError(Throwable error) {
        // The deal is still on screen, so restoring the content view is enough after a failed
        // delete.
        loadService.showContent();
        showToast("删除订单失败!");
    }

    /**
     * Built once and reused; the positive button dials the support number through
     * ActivityNavigator.
     */
    private void showServerDialog() {
        if (null == serverDialog) {
            serverDialog = DialogUtils.createConfirmDialog(context, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    ActivityNavigator.dialSupportNumber(getContext());
                }
            }, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialog, int which) {
                    serverDialog.dismiss();
                }
            }, R.string.dialog_server_message, R.string.ok_message, R.string.cancel_message);
        }
        serverDialog.show();
    }

    /**
     * Runs on the main thread. The event comes from this screen's cancel and delete paths and from
     * the order list screens.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitDealDataEvent event) {
        // A closing screen (its deal deleted) has nothing left to reload.
        if (!isFinishing()) {
            loadDealData();
        }
    }
}
