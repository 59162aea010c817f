/*
 * Shows a coupon list in one of two modes, chosen by the "from" intent extra. With 3000, which is
 * also the value when the extra is missing, the list comes from the serialized "model" extra,
 * load-more is off, and a tap posts a CurrentCouponEvent on the default EventBus. Any other value
 * requests pages from couponService, and a tap opens the item's link_url. LoadAndRetryManager
 * switches the list between the loading, empty, retry and content views. Request errors reach
 * onListError through MyCouponErrorAction, and the retry button reruns loadData.
 */
package com.velsania.vpanda.ui.user.coupon;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.text.TextUtils;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.MyCouponBinding;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.data.repository.ProductRepository;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.entity.CouponEntity;
import com.velsania.vpanda.entity.CouponListEntity;
import com.velsania.vpanda.entity.PreCreateDealEntity;
import com.velsania.vpanda.event.CurrentCouponEvent;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.widget.MyCheckView;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;

public class MyCouponActivity extends TopBarActivity {

    private LoadAndRetryManager loadService;
    MyCouponListAdaper adapter;
    private MyCouponBinding binding;
    /**
     * Next page number to request; it starts at 1, is reset to 1 by a refresh and is moved forward
     * by onCouponsLoaded.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * Holds the "from" extra read in bindContent; the title, paging, tap handling and data source
     * all branch on whether it equals 3000.
     */
    private int source;

    ProductRepository couponService;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_coupon;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        this.binding = (MyCouponBinding) binding;
        this.loadService = LoadAndRetryManager.create(this.binding.recyclerView, new MyCouponLoadingListener(this));
        // A missing "from" extra yields 3000, so opening the screen without it behaves like the
        // selection mode.
        this.source = getIntent().getIntExtra("from", 3000);
        if (source == 3000) {
            showTitleBar("使用优惠券", true);
        } else {
            showTitleBar("我的优惠券", true);
        }
        // Copied into the adapter before setAdapter and loadData, so that convert shows the check
        // box only in the 3000 mode from the first bind.
        adapter.from = source;
        this.setupRecyclerView();
        loadData();
    }

    private void setupRecyclerView() {
        this.binding.recyclerView.setLayoutManager(new LinearLayoutManager(this.getContext(), LinearLayoutManager.VERTICAL, false));
        this.binding.recyclerView.setAdapter(adapter);
        // In the 3000 mode the whole list comes at once from the intent, so load-more is disabled;
        // otherwise reaching the end calls requestCoupons(false) for the page stored in page.
        if (source == 3000) {
            adapter.setEnableLoadMore(false);
        } else {
            adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
                @Override
                public void onLoadMoreRequested() {
                    requestCoupons(false);
                }
            });
        }
        this.binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                CouponEntity couponEntity = MyCouponActivity.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.rl_coupon_item:
                        // Tapping a selected coupon unselects it and posts an event carrying a
                        // zero-value CouponEntity with no id, leaving the screen open. Tapping an
                        // unselected coupon marks it, posts it and finishes the activity.
                        if (source == 3000) {
                            MyCheckView checkView = (MyCheckView) view.findViewById(R.id.select);
                            if (couponEntity.isSelect) {
                                couponEntity.isSelect = false;
                                checkView.setChecked(false);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new CurrentCouponEvent(new CouponEntity(0.0f, null, "未使用优惠券")));
                            } else {
                                couponEntity.isSelect = true;
                                checkView.setChecked(true);
                                org.greenrobot.eventbus.EventBus.getDefault().post(new CurrentCouponEvent(couponEntity));
                                finish();
                            }
                        } else {
                            // Outside the 3000 mode a tap does nothing when link_url is null or
                            // empty.
                            if (!TextUtils.isEmpty(couponEntity.link_url)) {
                                ActivityNavigator.startTopicWebViewActivity(getContext(), couponEntity.link_url);
                            }
                        }
                        break;
                }
            }
        });
    }

    final void loadData() {
        loadService.showLoading();
        if (source == 3000) {
            showSelectedCoupons((PreCreateDealEntity.Coupon) getIntent().getSerializableExtra("model"));
        } else {
            requestCoupons(true);
        }
    }

    /**
     * 显示下单页过来的优惠券
     */
    private void showSelectedCoupons(PreCreateDealEntity.Coupon coupon) {
        // 没有优惠券
        if (coupon.usable == null) {
            // Only a null usable list shows the empty view; an empty non-null list goes to
            // setNewData and shows the content state with no rows.
            loadService.showEmpty();
        } else {
            // isSelect is recomputed for every usable coupon, so any earlier value is replaced by
            // the comparison with the order's coupon_id.
            for (CouponEntity entity : coupon.usable) {
                // 判断是否是选中的优惠券
                entity.isSelect = entity.coupon_id.equals(coupon.coupon_id);
            }
            adapter.setNewData(coupon.usable);
            loadService.showContent();
        }
    }

    private void requestCoupons(boolean isRefresh) {
        if (isRefresh) {
            // Only a refresh rewinds to page 1; load-more calls reuse the page value left by the
            // last successful response.
            page = 1;
        }
        // bindUntilEvent ties the request to the activity's DESTROY event, and doOnError hands
        // each failure to onListError before it reaches the subscriber.
        couponService.getCouponList(page, pageSize)
                .compose(bindUntilEvent(com.trello.rxlifecycle.ActivityEvent.DESTROY))
                .doOnError(MyCouponErrorAction.create(this))
                .subscribe(new ProgressSubscriber<CouponListEntity>(getContext(), false) {
                    @Override
                    protected void onSuccess(CouponListEntity data) {
                        onCouponsLoaded(data);
                    }
                });
    }

    void onListError(Throwable throwable) {
        // With adapter.getData() empty, the retry view replaces the list; otherwise the loaded items
        // stay and adapter.loadMoreFail() is called.
        if (adapter.getData().size() == 0) {
            loadService.showRetry();
        } else {
            adapter.loadMoreFail();
        }
    }

    private void onCouponsLoaded(final CouponListEntity entity) {
        // The empty view needs both a null list and the page field still at 1, which is the page
        // just requested, not entity.page; a null list on a later page falls through to addData.
        if (entity.list == null && page == 1) {
            loadService.showEmpty();
        } else {
            // The response's page number decides between replacing and appending, so any response
            // for page 1 replaces the whole list.
            if (entity.page == 1) {
                adapter.setNewData(entity.list);
            } else {
                adapter.addData(entity.list);
            }
            // Example: sum 25, page 2 just loaded and adapter.getData() holding 20 entries gives page 3
            // for the next request; at 25 entries adapter.loadMoreEnd() is called instead.
            page = entity.page;
            // 判断是否需要加载下一页
            if (entity.sum > adapter.getData().size()) {
                page = entity.page + 1;
                adapter.loadMoreComplete();
            } else {
                // Reached once sum is no longer greater than the number of items held; paging ends
                // and page stays at entity.page.
                adapter.loadMoreEnd();
            }
            loadService.showContent();
        }
    }

}
