/*
 * Shows the paged product list for one category, given by the attr argument, in a two-column
 * staggered grid inside a pull-to-refresh SpringView. bindLayout wires the LoadAndRetryManager,
 * the list and the refresh header, then refresh loads page 1. The adapter's load-more callback
 * loads whatever page field holds. onPageLoaded replaces or appends rows, compares the server's
 * sum with the row count to decide whether more pages remain, and sets the next page. handleError
 * picks the retry view or a load-more failure.
 */
package com.velsania.vpanda.ui.product;

import android.databinding.ViewDataBinding;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.HomeProductFragmentBinding;
import com.velsania.vpanda.data.repository.ProductRepository;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.entity.SkuInfoListEntity;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseFragment;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

public class ProductFragment extends BaseFragment {
    ProductRepository repository;
    ProductAdaper adapter;

    private HomeProductFragmentBinding binding;
    private LoadAndRetryManager loadManager;
    /**
     * The page to request next; refresh resets it to 1 and onPageLoaded advances it.
     */
    private int page = 1;
    private final int pageSize = 10;
    /**
     * The category filter, sent with every page request.
     */
    private int attr;

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_product_fragment;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        this.binding = (HomeProductFragmentBinding) binding;
        // getArguments must be non-null, so the fragment needs a Bundle; a missing attr key reads
        // as 0.
        attr = getArguments().getInt("attr");
        loadManager = LoadAndRetryManager.create(this.binding.recyclerView, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View convertView) {
                RxView.clicks(convertView.findViewById(R.id.error_btn_retry)).subscribe(v -> refresh());
            }

            @Override
            public void bindEmptyView(View convertView) {
                // Hides the tv_bn view inside this list's empty layout.
                convertView.findViewById(R.id.tv_bn).setVisibility(View.GONE);
            }
        });
        loadManager.init();
        // Loading shows before the first request, and onPageLoaded or handleError replaces it.
        loadManager.showLoading();
        setupList();
        setupRefresh();
        refresh();
    }

    private void setupList() {
        // Requests the current page value, which the last onPageLoaded has already advanced.
        adapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                loadPage(false);
            }
        });
        this.binding.recyclerView.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        this.binding.recyclerView.setHasFixedSize(true);
        this.binding.recyclerView.setAdapter(adapter);
        // Child clicks come from the ll_item view registered in ProductAdaper.convert, and
        // position indexes the adapter's data.
        this.binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                SkuEntity sku = ProductFragment.this.adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.ll_item:
                        ActivityNavigator.startProductDetailActivity(getContext(),sku.sku_id);
                        break;
                }
            }
        });
    }

    private void setupRefresh() {
        binding.springView.setListener(new com.talvirel.swipeandloadingrefreshlayout.springview.widget.OnFreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }

            // Paging is driven by the adapter's load-more listener, so this callback does nothing.
            @Override
            public void onLoadmore() {

            }

            @Override
            public boolean checkCanDoRefresh(SpringView springView, View content, View header) {
                // Passes binding.recyclerView to the default check in place of the content view it
                // was given.
                return super.checkCanDoRefresh(springView, binding.recyclerView, header);
            }
        });
        binding.springView.setType(SpringView.Type.FOLLOW);
        binding.springView.setHeader(new com.talvirel.swipeandloadingrefreshlayout.springview.container.DefaultHeader(getContext()));
    }

    final void refresh() {
        loadPage(true);
    }

    private void loadPage(boolean refresh) {
        // A refresh forces page 1; a load-more keeps page as the last success set it.
        if (refresh) {
            page = 1;
        }
        // The request is dropped at DESTROY, and doOnError runs handleError before the error
        // reaches the ProgressSubscriber.
        repository.getSkuInfoList(page, pageSize, attr)
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError(throwable -> handleError(throwable))
                .subscribe(new ProgressSubscriber<SkuInfoListEntity>(getContext(), false) {
                    @Override
                    protected void onSuccess(SkuInfoListEntity data) {
                        onPageLoaded(data);
                    }
                });
    }

    private void handleError(Throwable e) {
        // With no rows, the whole list gives way to the retry view; with rows, only the load-more
        // footer reports the failure.
        if (adapter.getData().size() == 0) {
            loadManager.showRetry();
        } else {
            adapter.loadMoreFail();
        }
        // Ends a pull-to-refresh that failed.
        binding.springView.onFinishFreshAndLoad();
    }


    private void onPageLoaded(SkuInfoListEntity bo) {
        // The empty state shows only when sku_list is null while page is 1.
        if (bo.sku_list == null && page == 1) {
            loadManager.showEmpty();
        } else {
            if (bo.page == 1) { //如果页面返回的是第1页的数据，就直接替换掉之前的所有listItem，这里要请注意。
                adapter.setNewData(bo.sku_list);
            } else {
                adapter.addData(bo.sku_list);
            }
            // Takes the page number from the response rather than the one requested.
            page = bo.page;

            // Example: bo.page 2, bo.sum 25 and adapter.getData().size() 20 make page 3 for the next
            // load. At a size of 25, page stays 2.
            if (bo.sum > adapter.getData().size()) {
                page = bo.page + 1;
                adapter.loadMoreComplete();//显示加载更多
            } else {
                // No rows remain beyond those shown, so the adapter ends load-more.
                adapter.loadMoreEnd();
            }
            loadManager.showContent();
        }
        // Ends the pull-to-refresh animation after every response, including an empty one.
        binding.springView.onFinishFreshAndLoad();
    }
}
