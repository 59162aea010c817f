/*
 * Shows the shipping details for one deal. On binding it wraps the scroll root in a load/retry
 * manager, attaches the trace adapter to the list and loads. reloadData reads the "deal_id" extra,
 * shows loading and asks OrderRepository for logistics. Success fills shipper name, logistics
 * code, a three-point progress marker and the trace list, then shows content. Errors reach
 * handleError, and the retry button calls reloadData again through
 * LogisticsInfoLoadAndRetryCallback and LogisticsInfoRetryCallback.
 */
package com.velsania.vpanda.ui.deal;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.LogisticsInfoBinding;
import com.velsania.vpanda.data.exception.ApiException;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.LogisticsInfoEntity;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;

public class LogisticsInfoActivity extends TopBarActivity {

    /**
     * Package-private so the members injector in this package can assign it.
     */
    OrderRepository logisticsRepository;
    public LogisticsTraceAdapter<LogisticsInfoEntity.Trace> traceAdapter;

    private String dealId;
    private LoadAndRetryManager loadAndRetryHelper;
    private LogisticsInfoBinding logisticsBinding;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_logistics_info;
    }

    @Override
    protected void injectComponent(AppInjector applicationInjector) {
        applicationInjector.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        logisticsBinding = (LogisticsInfoBinding) binding;
        showTitleBar("订单物流", true);
        // The manager must exist and be initialised before reloadData, whose first step calls
        // showLoading on it.
        loadAndRetryHelper = LoadAndRetryManager.create(logisticsBinding.scrollRoot, new LogisticsInfoLoadAndRetryCallback(this));

        loadAndRetryHelper.init();

        setupAdapter();
        reloadData();
    }

    /**
     * Package-private because the retry callback also calls it; the deal id is read from the
     * intent again on every call.
     */
    final void reloadData() {

        dealId = getIntent().getStringExtra("deal_id");
        loadAndRetryHelper.showLoading();
        fetchLogistics();
    }

    private void fetchLogistics() {
        logisticsRepository.getLogistics(dealId)
                .compose(bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY))
                .doOnError(LogisticsInfoErrorCallback.create(this))
                .subscribe(new ProgressSubscriber<LogisticsInfoEntity>(context) {
                    @Override
                    protected void onSuccess(LogisticsInfoEntity entity) {

                        logisticsBinding.tvShipperName.setText(entity.shipper_name);
                        logisticsBinding.tvLogisticsCode.setText(entity.logistics_code);

                        // state picks which of three progress points turns red: 0 or 4 the left, 1
                        // or 2 the centre, 3 the right. For example, state 2 sets pointCenter red,
                        // shows redCenter and hides hitCenter. Any other value changes none of
                        // them.
                        switch (entity.state) {
                                case 0:
                                case 4:
                                    logisticsBinding.pointLeft.setBackgroundResource(R.drawable.point_red);
                                    logisticsBinding.redLeft.setVisibility(View.VISIBLE);
                                    logisticsBinding.hitLeft.setVisibility(View.GONE);
                                    break;
                                case 1:
                                case 2:
                                    logisticsBinding.pointCenter.setBackgroundResource(R.drawable.point_red);
                                    logisticsBinding.redCenter.setVisibility(View.VISIBLE);
                                    logisticsBinding.hitCenter.setVisibility(View.GONE);
                                    break;
                                case 3:
                                    logisticsBinding.pointRight.setBackgroundResource(R.drawable.point_red);
                                    logisticsBinding.redRight.setVisibility(View.VISIBLE);
                                    logisticsBinding.hitRight.setVisibility(View.GONE);
                                    break;
                            }

                        traceAdapter.setData(entity.trace);
                        loadAndRetryHelper.showContent();
                    }
                });
    }

    void handleError(Throwable throwable) {
        // API errors are handled by the subscriber; only other failures show the retry view
        if (!(throwable instanceof ApiException)) {
            loadAndRetryHelper.showRetry();
        }
    }

    private void setupAdapter() {
        logisticsBinding.listView.setAdapter(traceAdapter);
    }
}
