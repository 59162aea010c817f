/*
 * Shows one tab of the order list for the deal_state argument, fetched from the repository ten at
 * a time, with pull-to-refresh and adapter load-more. Item clicks open the detail, logistics or
 * payment screen, or a confirm dialog that posts CancelOrDelOrderEvent for the host activity to
 * carry out. Any InitDealDataEvent then reloads this fragment from page 1. The fragment is
 * registered on the event bus from bindLayout until onDestroyView. pageIndex is shared state:
 * loadDeals resets it on refresh, and onDealsLoaded sets the next page from the server's reply.
 */
package com.velsania.vpanda.ui.deal.mydeal;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.MyDealFragmentBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.DealListEntity;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.event.CancelOrDelOrderEvent;
import com.velsania.vpanda.event.InitDealDataEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseFragment;
import com.velsania.vpanda.ui.deal.mydeal.adapter.MyDealListAdaper;
import com.velsania.vpanda.util.DialogUtils;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

/**
 * 类描述：用户订单列表界面
 */

public class MyDealFragment extends BaseFragment {

    @Inject
    OrderRepository dealRepository;
    @Inject
    MyDealListAdaper dealListAdapter;

    private MyDealFragmentBinding fragmentBinding;
    private LoadAndRetryManager loadService;
    /**
     * Read from the "deal_state" argument and sent with every list request to select which orders
     * this tab shows.
     */
    private int dealState;
    /**
     * Next page to request. It is 1 after a refresh and is advanced by onDealsLoaded only while
     * more items remain.
     */
    private int pageIndex = 1;
    private final int pageSize = 10;
    /**
     * Set on every item child click. The dialog's positive button reads its deal_id when pressed.
     */
    private DealListEntity.DealEntity selectedDeal;
    private AlertDialog actionDialog;

    @Override
    protected int getLayoutId() {
        return R.layout.my_deal_fragment;
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        EventBus.getDefault().register(this);
        fragmentBinding = (MyDealFragmentBinding) binding;
        dealState = getArguments().getInt("deal_state");

        // The retry button runs a full refresh. The empty view hides its button and shows the
        // no-orders text.
        loadService = LoadAndRetryManager.create(fragmentBinding.listView, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View view) {
                RxView.clicks(view.findViewById(R.id.error_btn_retry))
                        .subscribe(click -> refresh());
            }

            @Override
            public void bindEmptyView(View view) {
                TextView tvDesc = (TextView) view.findViewById(R.id.tv_desc);
                view.findViewById(R.id.tv_bn).setVisibility(View.GONE);
                tvDesc.setText("您还没有相关订单～");
            }
        });

        setupList();
        setupRefresh();

        // First load happens as soon as the layout is bound.
        refresh();
    }

    private void setupRefresh() {
        fragmentBinding.springView.setListener(new com.talvirel.swipeandloadingrefreshlayout.springview.widget.OnFreshListener() {
            @Override
            public void onRefresh() {
                // Pull-to-refresh skips showLoading, so the spring header is the only progress
                // indicator.
                loadDeals(true);
            }

            @Override
            public void onLoadmore() {
            }

            // The list view is passed as the content, so the decision to start a refresh is based
            // on the list.
            @Override
            public boolean checkCanDoRefresh(SpringView springView, View content, View header) {
                return super.checkCanDoRefresh(springView, fragmentBinding.listView, header);
            }
        });
        fragmentBinding.springView.setType(SpringView.Type.FOLLOW);
        fragmentBinding.springView.setHeader(new com.talvirel.swipeandloadingrefreshlayout.springview.container.DefaultHeader(getContext()));
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }


    @Override
    public void onResume() {
        super.onResume();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }

    final void refresh() {
        // Covers the list with the loading view, unlike a pull refresh, then reloads from page 1.
        loadService.showLoading();
        loadDeals(true);
    }

    private void loadDeals(boolean refresh) {
        if (refresh) {
            pageIndex = 1;
        }

        // Sends a null first argument with the tab's state, the page and the page size. The
        // request is dropped when the fragment's view is destroyed.
        dealRepository
                .getDealList(null, dealState, pageIndex, pageSize)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnError(this::onLoadError)
                .subscribe(new ProgressSubscriber<DealListEntity>(getContext(), false) {
                    @Override
                    protected void onSuccess(DealListEntity entity) {
                        onDealsLoaded(entity);
                    }
                });
    }

    void onLoadError(Throwable error) {
        // The retry view appears only when dealListAdapter.getData() is empty; otherwise the list
        // already shown comes back.
        if (dealListAdapter.getData().size() == 0) {
            loadService.showRetry();
        } else {
            // Marks the pending load-more as failed so the adapter's footer leaves its loading
            // state.
            dealListAdapter.loadMoreFail();
            loadService.showContent();
        }

        // Stops the spring animation on both branches, whether the failure came from a pull
        // refresh or a load-more.
        fragmentBinding.springView.onFinishFreshAndLoad();
    }


    private void onDealsLoaded(DealListEntity entity) {
        // The empty view appears only for a null list on the first page. A non-null list, even an
        // empty one, takes the other branch.
        if (null == entity.list && pageIndex == 1) {
            loadService.showEmpty();
        } else {
            // Page 1 replaces the adapter data, so a refresh drops older rows; any later page is
            // appended.
            if (entity.page == 1) {
                dealListAdapter.setNewData(entity.list);
            } else {
                dealListAdapter.addData(entity.list);
            }

            pageIndex = entity.page; // follow the page the server returned

            // Example with sum 25 and pageSize 10: after page 1, getData().size() is 10, so the next
            // request asks for page 2. After page 2 it is 20, so page 3 follows. Once it reaches
            // 25, pageIndex stays 3.
            if (entity.sum > dealListAdapter.getData().size()) {
                pageIndex = entity.page + 1;
                // loadMoreComplete lets the adapter ask for the next page on scroll; loadMoreEnd
                // stops further requests.
                dealListAdapter.loadMoreComplete();
            } else {
                dealListAdapter.loadMoreEnd();
            }

            loadService.showContent();
        }

        fragmentBinding.springView.onFinishFreshAndLoad();
    }

    private void setupList() {
        // Load-more keeps the current pageIndex, which onDealsLoaded has already set to the next
        // page.
        dealListAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadDeals(false);
            }
        });

        fragmentBinding.listView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        fragmentBinding.listView.setAdapter(dealListAdapter);
        fragmentBinding.listView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before branching so the dialog and the navigation calls use the tapped
                // row's deal.
                selectedDeal = dealListAdapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_single_product:
                    case R.id.rl_multi_product:
                        ActivityNavigator.startDealDetailActivity(getContext(), selectedDeal.deal_id);
                        break;
                    case R.id.bn_black:
                        // Same state mapping as the detail screen's black button: 1 cancel, 4 and
                        // 5 logistics, 8 to 10 delete.
                        switch (selectedDeal.deal_state) {
                            case 1:
                                showConfirmDialog(CancelOrDelOrderEvent.CANCEL);
                                break;
                            case 4:
                            case 5:
                                ActivityNavigator.startLogisticsInfoActivity(getContext(), selectedDeal.deal_id);
                                break;
                            case 8:
                            case 9:
                            case 10:
                                showConfirmDialog(CancelOrDelOrderEvent.DEL);
                                break;
                            default:
                                break;
                        }
                        break;
                    case R.id.bn_red:
                        switch (selectedDeal.deal_state) {
                            case 1: {
                                // The count is turned into a string and the consignee fields are
                                // passed as null.
                                SubmitOrderEntity submitOrderEntity = new SubmitOrderEntity(selectedDeal.deal_id,
                                        selectedDeal.pay_price, selectedDeal.buy_count + "", null, null, null);
                                ActivityNavigator.startWxPayEntryActivity(getContext(), submitOrderEntity, 3001);
                                break;
                            }
                            case 5:
                                showConfirmDialog(CancelOrDelOrderEvent.DEL);
                                break;
                            default:
                                break;
                        }
                        break;
                    default:
                        break;
                }
            }
        });
    }

    /**
     * A new dialog is built on each call. Confirming shows the loading view and posts the event;
     * the resulting InitDealDataEvent triggers refresh, which replaces that view.
     */
    private void showConfirmDialog(final int action) {
        int dialog_message = action == CancelOrDelOrderEvent.CANCEL ? R.string.dialog_cancel_deal_message : R.string.dialog_del_deal_message;
        actionDialog = DialogUtils.createConfirmDialog(getContext(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                loadService.showLoading();
                EventBus.getDefault().post(new CancelOrDelOrderEvent(selectedDeal.deal_id, action));
            }
        }, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                actionDialog.dismiss();
            }
        }, dialog_message, R.string.ok_message, R.string.cancel_message);
        actionDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(InitDealDataEvent event) {
        // Reloads from page 1 after any cancel or delete outcome, whether posted by the host
        // activity or by the detail screen.
        refresh();
    }
}
