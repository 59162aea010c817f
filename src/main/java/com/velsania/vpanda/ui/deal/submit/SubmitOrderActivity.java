/*
 * Runs the order confirmation screen. It takes a pre-created deal from the launching intent, lists
 * its SKUs and price totals, fetches the default delivery address, and submits the order before
 * handing the result to the payment screen. bindContent registers with EventBus and wires the
 * loading overlay, list and clicks, then calls loadData; onDestroy unregisters. Address and coupon
 * choices made elsewhere come back as events and change address and preCreateDeal in place, and
 * submitOrder reads both. The pay button's enabled state is set by the address fetch, by the
 * protocol checkbox and by bindOrderInfo.
 */
package com.velsania.vpanda.ui.deal.submit;

import android.databinding.ViewDataBinding;
import android.text.TextUtils;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivitySubmitOrderFooterBinding;
import com.velsania.vpanda.binding.ActivitySubmitOrderHeaderBinding;
import com.velsania.vpanda.binding.SubmitOrderBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.AddressEntity;
import com.velsania.vpanda.entity.CouponEntity;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.event.CurrentAddressEvent;
import com.velsania.vpanda.event.CurrentCouponEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.util.log.LogUtils;
import com.velsania.vpanda.widget.MyCheckView;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubmitOrderActivity extends TopBarActivity {

    /**
     * Package-visible so SubmitOrderActivityMembersInjector can set it; it supplies the default
     * address.
     */
    UserRepository addressRepository;
    OrderRepository orderRepository;
    public SkuListAdapter<SkuEntity> skuAdapter;

    private SubmitOrderBinding binding;
    private ActivitySubmitOrderFooterBinding submitBinding;
    private ActivitySubmitOrderHeaderBinding addressBinding;
    private LoadAndRetryManager loadAndRetry;
    private AddressEntity address;
    private PreCreateDealEntity preCreateDeal;
    private StringBuilder skuIdsBuilder;
    private String fromSource;
    private float totalDiscount = 0.00f;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_submit_order;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding bindingRoot) {
        // Paired with unregister in onDestroy; the @Subscribe handlers below run on the main
        // thread.
        EventBus.getDefault().register(this);

        binding = (SubmitOrderBinding) bindingRoot;
        addressBinding = binding.headerBinding;
        submitBinding = binding.footerBinding;

        showTitleBar("填写订单",true);
        // Retry reruns the whole of loadData: the address fetch and the rebinding of the intent's
        // deal.
        loadAndRetry = LoadAndRetryManager.create(binding.rootFrame, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View errorView) {
                RxView.clicks(errorView.findViewById(R.id.error_btn_retry)).subscribe(this::onRetry);
            }

            private void onRetry(Void onNext) {
                loadData();
            }
        });

        // loadAndRetry must exist and the adapter must be attached before loadData, which shows
        // the overlay and calls setData on skuAdapter.
        bindSkuList();
        bindClickEvents();
        loadData();
    }

    private void bindClickEvents() {
        RxView.clicks(binding.bnPay).subscribe(this::onSubmitClick);
        RxView.clicks(submitBinding.rlCoupon).subscribe(this::onCouponClick);
        RxView.clicks(addressBinding.bnAddress).subscribe(this::onAddressClick);
        // The checkbox sets the pay button directly, replacing whatever state the address fetch or
        // bindOrderInfo left.
        submitBinding.select.setOnMyCheckListener(new MyCheckView.OnCheckListener() {
            @Override
            public void onChecked() {
                binding.bnPay.setEnabled(true);
            }

            @Override
            public void onUnchecked() {
                binding.bnPay.setEnabled(false);
            }
        });
        RxView.clicks(submitBinding.payPro).subscribe(this::onProtocolClick);
    }

    final void onSubmitClick(Void nothing) {
        submitOrder();
    }

    final void onCouponClick(Void nothing){
        // preCreateDeal is filled in by loadData during bindContent, so it is set by the time a
        // click arrives; its coupon may still be null.
        ActivityNavigator.startMyCouponActivity(context,preCreateDeal.coupon);
    }

    private void onAddressClick(Void aVoid) {
        ActivityNavigator.startAddressListActivity(context, 3000);
    }

    private void onProtocolClick(Void aVoid) {
        ActivityNavigator.startTopicWebViewActivity(context, "http://m.shop.example/m/protocal/pay");
    }

    /**
     * loadAddress is asynchronous and first disables the address button, so the check at the end
     * of bindOrderInfo keeps pay disabled unless the fetch has already finished.
     */
    final void loadData(){
        loadAndRetry.reset();
        loadAndRetry.showLoading();
        loadAddress();
        readIntentExtras();
    }

    private void readIntentExtras() {
        // The intent must carry a PreCreateDealEntity under "model", because bindOrderInfo reads
        // it straight away; "from" is kept and sent with the order.
        PreCreateDealEntity extra = (PreCreateDealEntity) getIntent().getSerializableExtra("model");
        fromSource = getIntent().getStringExtra("from");
        preCreateDeal = extra;
        bindOrderInfo();
    }

    private void bindOrderInfo() {
        skuAdapter.setData(preCreateDeal.deal.sku_list);
        submitBinding.tvSumPrice.setText("￥"+ PriceFormatter.format(preCreateDeal.deal.total_price));
        // Without a coupon name, the coupon text keeps whatever it already shows.
        if (preCreateDeal.coupon!=null && !TextUtils.isEmpty(preCreateDeal.coupon.coupon_name)) {
            submitBinding.tvCouponName.setText(preCreateDeal.coupon.coupon_name);
        }
        submitBinding.tvReducePrice.setText("- ￥"+ PriceFormatter.format(preCreateDeal.deal.reduce_price));
        submitBinding.tvFreightPrice.setText("+ ￥"+ PriceFormatter.format(preCreateDeal.deal.freight_price));
        binding.tvBuyCount.setText("共"+preCreateDeal.deal.buy_count+"件商品");
        binding.tvPrice.setText("￥"+PriceFormatter.format(preCreateDeal.deal.pay_price));
        // Submit waits for the address fetch and the protocol checkbox.
        binding.bnPay.setEnabled(addressBinding.bnAddress.isEnabled() && submitBinding.select.getIsCheck());
    }

    /**
     * Stops with a toast when no address has been chosen, because the request needs the consignee
     * and address fields.
     */
    private void submitOrder() {
        if (address == null) {
            showToast("请添加地址信息！");
            return;
        }

        loadAndRetry.showLoading();

        // Each sku is written as "skuId,num,activityId"; entries are separated by "|"
        skuIdsBuilder = new StringBuilder();
        // Example: sku 11 with num 2 and activity 0, then sku 12 with num 1 and activity 5, gives
        // "11,2,0|12,1,5". An empty list gives an empty string.
        for (int i = 0; i < preCreateDeal.deal.sku_list.size(); i++) {
            SkuEntity skuEntity = preCreateDeal.deal.sku_list.get(i);
            skuIdsBuilder.append(skuEntity.sku_id);
            skuIdsBuilder.append(",");
            skuIdsBuilder.append(skuEntity.num);
            skuIdsBuilder.append(",");
            skuIdsBuilder.append(skuEntity.activity_id);
            if (i != preCreateDeal.deal.sku_list.size() - 1)
                skuIdsBuilder.append("|");
        }

        // The remark is trimmed, so a remark of only spaces is sent as empty.
        final String remark = binding.footerBinding.etRemark.getText().toString().trim();
        // Without a coupon no coupon id is sent. The address is sent as one concatenated string
        // with no separators.
        orderRepository.submitOrder(skuIdsBuilder.toString(),
                preCreateDeal.coupon == null ? null : preCreateDeal.coupon.coupon_id,
                address.consignee_name,
                address.consignee_tel,
                address.province + address.city + address.district + address.street,
                remark,
                fromSource)
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).doOnError(this::onSubmitError)
                .subscribe(new ProgressSubscriber<SubmitOrderEntity>(context, false) {
                    @Override
                    protected void onSuccess(SubmitOrderEntity submitOrderEntity) {
                        // The overlay is cleared on every success. Navigation happens only when
                        // the response has a deal id; otherwise the screen stays open.
                        loadAndRetry.showContent();
                        if(!TextUtils.isEmpty(submitOrderEntity.deal_id)){
                            LogUtils.log(submitOrderEntity.deal_id);
                            // Copies the amounts and consignee details shown here onto the result
                            // for the payment screen, building the address by the same
                            // concatenation as the request.
                            submitOrderEntity.deal_pay_price = preCreateDeal.deal.pay_price;
                            submitOrderEntity.deal_buy_count = preCreateDeal.deal.buy_count+"";
                            submitOrderEntity.consignee_name = address.consignee_name;
                            submitOrderEntity.consignee_tel = address.consignee_tel;
                            submitOrderEntity.address = address.province + address.city + address.district + address.street;
                            ActivityNavigator.startWxPayEntryActivity(getContext(),submitOrderEntity,3000);
                            // Closes this screen once the payment screen has been started.
                            finish();
                        }
                    }
                });

    }

    /**
     * Runs through doOnError before the subscriber sees the error; it only removes the loading
     * overlay and leaves the order data as it is.
     */
    private void onSubmitError(Throwable throwable) {
        loadAndRetry.showContent();
    }

    /**
     * Both buttons stay disabled while the fetch runs. Success and error both turn them back on;
     * success does so without looking at the protocol checkbox.
     */
    public void loadAddress() {
        loadAndRetry.showLoading();
        addressBinding.bnAddress.setEnabled(false);
        binding.bnPay.setEnabled(false);
        addressRepository.getDefaultAddress()
                .compose(bindUntilEvent(ActivityEvent.DESTROY)).doOnError(this::onAddressError)
                .subscribe(new ProgressSubscriber<AddressEntity>(context, false) {
                    @Override
                    protected void onSuccess(AddressEntity addressEntity) {
                        // A null result or an empty address_id counts as no address. The address
                        // field keeps its earlier value, which is null on first load, so
                        // submitOrder then shows its toast.
                        if (addressEntity!=null&&!TextUtils.isEmpty(addressEntity.address_id)) {
                            showAddress(addressEntity);
                        }else{
                            addressBinding.hasInfo.setVisibility(View.GONE);
                            addressBinding.tvNoInfo.setVisibility(View.VISIBLE);
                        }
                        loadAndRetry.showContent();
                        addressBinding.bnAddress.setEnabled(true);
                        binding.bnPay.setEnabled(true);
                    }
                });
    }

    /**
     * On failure the buttons come back but the header is not switched to the no-address view, and
     * address keeps its earlier value.
     */
    private void onAddressError(Throwable throwable) {
        loadAndRetry.showContent();
        addressBinding.bnAddress.setEnabled(true);
        binding.bnPay.setEnabled(true);
    }

    /**
     * Sets the field submitOrder reads, so the loaded address and an address chosen through the
     * event both decide what is sent.
     */
    private void showAddress(AddressEntity addressEntity) {
        address = addressEntity;
        addressBinding.hasInfo.setVisibility(View.VISIBLE);
        addressBinding.tvNoInfo.setVisibility(View.GONE);
        addressBinding.tvName.setText(address.consignee_name);
        addressBinding.tvMobile.setText(address.consignee_tel);
        addressBinding.tvAddress.setText(address.province + address.city + address.district + address.street);
    }

    // Replaces the current coupon's value with the new one in the reduce and pay prices
    private void applyCoupon(CouponEntity couponEntity){
        // Example: reduce 10, pay 100, old coupon 5, new coupon 8 give reduce 13 and pay 97.
        // A deal without a coupon starts from an empty one worth 0.
        if (preCreateDeal.coupon == null) {
            preCreateDeal.coupon = preCreateDeal.new Coupon();
        }
        preCreateDeal.deal.reduce_price = preCreateDeal.deal.reduce_price-preCreateDeal.coupon.coupon_value + couponEntity.coupon_value;
        preCreateDeal.deal.pay_price = preCreateDeal.deal.pay_price+preCreateDeal.coupon.coupon_value - couponEntity.coupon_value;
        // Storing the new coupon's values makes the next swap subtract this coupon's value instead
        // of the previous one.
        preCreateDeal.coupon.coupon_id = couponEntity.coupon_id;
        preCreateDeal.coupon.coupon_name = couponEntity.coupon_name;
        preCreateDeal.coupon.coupon_value = couponEntity.coupon_value;
        // Freight and total price are not redrawn, since a coupon only changes the reduce and pay
        // amounts.
        submitBinding.tvCouponName.setText(preCreateDeal.coupon.coupon_name);
        submitBinding.tvReducePrice.setText("- ￥"+ PriceFormatter.format(preCreateDeal.deal.reduce_price));
        binding.tvPrice.setText("￥"+PriceFormatter.format(preCreateDeal.deal.pay_price));
    }

    private void bindSkuList() {
        binding.listView.setAdapter(skuAdapter);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCrrentAddress(CurrentAddressEvent eventCarrier) {
        showAddress(eventCarrier.addressEntity);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void updateCurrentCoupon(CurrentCouponEvent eventCarrier) {
        applyCoupon(eventCarrier.couponEntity);
    }
}
