/*
 * Shows product categories as tabs over a ViewPager, one product page per category. bindLayout
 * wraps the pager in a LoadAndRetryManager and starts loadData. The category list arrives through
 * the repository observable, is kept in classifyList, and feeds setupPager and then setupTabs
 * before the content is shown. Errors show the retry view only while no list has ever loaded, and
 * the retry button reruns loadData.
 */
package com.velsania.vpanda.ui.product;

import android.databinding.ViewDataBinding;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.HomeClassifyFragmentBinding;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.data.repository.ProductRepository;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.entity.ClassifyListEntity;
import com.velsania.vpanda.ui.base.BaseFragment;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

public class ClassifyFragment extends BaseFragment {
    /**
     * Package-private so that ClassifyFragment_MembersInjector can assign it when injectComponent
     * runs.
     */
    ProductRepository repository;
    ProductAdaper adapter;

    private HomeClassifyFragmentBinding binding;
    private LoadAndRetryManager loadManager;


    private int page = 1;
    private final int pageSize = 10;

    /**
     * Null until the first successful load; handleError checks it to choose between the retry view
     * and the content.
     */
    private ClassifyListEntity classifyList;
    private ClassifyFragmentPagerAdapter pagerAdapter;

    /**
     * 统计事件上报
     */
    @Override
    public void onResume() {
        super.onResume();
        // Reports a fixed Umeng analytics event on every resume, not only on first display.
        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "11001006");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.home_classify_fragment;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindLayout(ViewDataBinding binding) {
        this.binding = (HomeClassifyFragmentBinding) binding;
        // The manager wraps the pager, so the loading, retry and content states take its place on
        // screen.
        loadManager = LoadAndRetryManager.create(this.binding.viewPager, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View convertView) {
                // Retry goes through loadData, which shows loading again before it resends the
                // request.
                RxView.clicks(convertView.findViewById(R.id.error_btn_retry)).subscribe(v -> loadData());
            }
        });
        loadManager.init();
        loadData();
    }

    private void setupPager() {
        // The first load builds the adapter. Later loads swap in the new list and call
        // notifyDataSetChanged so the pager rebuilds its pages.
        if (pagerAdapter == null) {
            pagerAdapter = new ClassifyFragmentPagerAdapter(getChildFragmentManager(), classifyList.classify);
            binding.viewPager.setAdapter(pagerAdapter);
        } else {
            pagerAdapter.classifies = classifyList.classify;
            pagerAdapter.notifyDataSetChanged();
        }
    }

    private void setupTabs() {
        // Runs after each load, so the TabLayout takes its titles from getPageTitle of the current
        // adapter.
        binding.tabLayout.setupWithViewPager(binding.viewPager);
    }

    final void loadData() {
        loadManager.showLoading();
        requestClassifies();
    }

    private void requestClassifies() {
        // bindUntilEvent drops the request at DESTROY, so no callback reaches a destroyed view.
        // doOnError runs handleError before the error reaches the ProgressSubscriber.
        repository.getClassifyList()
                .compose(bindUntilEvent(FragmentEvent.DESTROY))
                .doOnError(throwable -> handleError(throwable))
                .subscribe(new ProgressSubscriber<ClassifyListEntity>(getContext(), false) {
                    @Override
                    protected void onSuccess(ClassifyListEntity data) {
                        classifyList = data;
                        onClassifiesLoaded();
                    }
                });
    }

    private void handleError(Throwable e) {
        // If a reload fails after data has been shown, that data stays visible instead of the
        // retry view.
        if (classifyList == null) {
            loadManager.showRetry();
        } else {
            loadManager.showContent();
        }
    }

    private void onClassifiesLoaded() {
        // The pager adapter must be set before setupTabs, because the tabs read their titles from
        // it.
        setupPager();
        setupTabs();
        loadManager.showContent();
    }
}
