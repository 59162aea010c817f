/*
 * Home tab that shows a header with a banner and four activity icons above a paged list of topics,
 * with pull-to-refresh and bottom load-more. bindLayout builds the header, list and refresh view,
 * wires the clicks, then calls refreshData to fetch the home page and the first topic page. Topic
 * results pass through onTopicListLoaded, which moves page forward until the server's sum is
 * reached. Failures pass through onLoadError. Both requests are bound to DESTROY_VIEW, so their
 * callbacks stop once the view is torn down.
 */
package com.velsania.vpanda.ui.home;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.jakewharton.rxbinding.view.RxView;
import com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.FragmentHomeTopicBinding;
import com.velsania.vpanda.binding.FragmentHomeTopicHeaderViewBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.HomeRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.entity.TopicListEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.base.BaseFragment;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryCallback;
import com.velsania.vpanda.widget.loadandretry.LoadAndRetryManager;
import com.trello.rxlifecycle.FragmentEvent;

import java.util.Random;

public class HomeFragment extends BaseFragment {

    HomeRepository homeRepository;

    HomeAdapter topicAdapter;
    HomeIconAdapter<HomePageEntity.Activity> iconAdapter;

    /**
     * This is the 1-based page to request next. A refresh resets it to 1, and each successful
     * topic load updates it.
     */
    private int page = 1;
    private final int pageSize = 10;
    private Random random;
    private boolean firstLoad = true;
    private LoadAndRetryManager loadHelper;
    private TopicListEntity.TopicEntity selectedTopic;
    private FragmentHomeTopicBinding binding;
    private FragmentHomeTopicHeaderViewBinding headerBinding;
    /**
     * homePage stays null until the first home page response arrives, and openIconPage ignores
     * clicks until then.
     */
    private HomePageEntity homePage;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_topic;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindLayout(ViewDataBinding viewBinding) {
        binding = (FragmentHomeTopicBinding) viewBinding;
        random = new Random();
        // The retry button on the error view calls refreshData, so a retry reloads both the header
        // and the first topic page.
        loadHelper = LoadAndRetryManager.create(binding.recyclerView, new LoadAndRetryCallback() {
            @Override
            public void bindRetryButton(View errorView) {
                RxView.clicks(errorView.findViewById(R.id.error_btn_retry)).subscribe(this::retryRefresh);
            }

            private void retryRefresh(Void unused) {
                refreshData();
            }
        });

        loadHelper.showLoading();

        loadHelper.hide();

        // initHeader must run first, because setupRecyclerView adds headerBinding's root to the
        // adapter and bindClickListeners subscribes to its icons; either would hit a null
        // headerBinding otherwise.
        initHeader();
        setupRecyclerView();
        setupRefreshView();
        bindClickListeners();

        refreshData();
    }

    private void bindClickListeners() {
        RxView.clicks(headerBinding.icon1).subscribe(this::onFirstIconClick);
        RxView.clicks(headerBinding.icon2).subscribe(this::onSecondIconClick);
        RxView.clicks(headerBinding.icon3).subscribe(this::onThirdIconClick);
        RxView.clicks(headerBinding.icon4).subscribe(this::onFourthIconClick);
    }

    final void onFirstIconClick(Void unused) {
        openIconPage(0);
    }

    final void onSecondIconClick(Void unused) {
        openIconPage(1);
    }

    final void onThirdIconClick(Void unused) {
        openIconPage(2);
    }

    private void onFourthIconClick(Void unused) {
        openIconPage(3);
    }

    /**
     * Indexes 0 to 3 map to icon1 through icon4, and homePage.activity must hold an entry at that
     * index. For example, tapping icon3 reads activity.get(2); if that entry's enable is false,
     * nothing happens.
     */
    private void openIconPage(int index) {
        if (homePage == null) return;

        HomePageEntity.Activity activity = homePage.activity.get(index);
        if (activity.enable) {
            ActivityNavigator.startTopicWebViewActivity(getContext(), activity.skip_url);
        }
    }


    private void initHeader() {
        headerBinding = DataBindingUtil.inflate(LayoutInflater.from(getContext()),
                R.layout.fragment_home_topic_header_view, null, false);

        setupHeaderTitle();
        setupHeaderBanner();
    }

    private void setupHeaderTitle() {
    }

    private void setupHeaderBanner() {

    }

    @Override
    public void onResume() {
        super.onResume();
        // An analytics event is logged every time the fragment resumes.
        com.umeng.analytics.MobclickAgent.onEvent(getContext(), "11001005");
    }

    /**
     * 下拉刷新和上拉加载的布局
     */
    private void setupRecyclerView() {
        // Reaching the bottom calls loadMore, which requests the current page without resetting
        // it.
        topicAdapter.setOnLoadMoreListener(this::loadMore);
        binding.recyclerView.setLayoutManager(new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false));
        binding.recyclerView.setHasFixedSize(true);


        // The header joins the adapter here. The adapter is attached to the recycler view only
        // after the first successful topic load, in onTopicListLoaded.
        topicAdapter.addHeaderView(headerBinding.getRoot());
        binding.recyclerView.addOnItemTouchListener(new OnItemChildClickListener() {
            @Override
            public void onSimpleItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only ll_item is registered in HomeAdapter. A click on it opens the topic's
                // skip_url in the web view and logs an event, and any other child id falls through
                // the switch.
                selectedTopic = topicAdapter.getItem(position);
                switch (view.getId()) {

                    case R.id.ll_item:
                        ActivityNavigator.startTopicWebViewActivity(getContext(), selectedTopic.skip_url);
                        com.umeng.analytics.MobclickAgent.onEvent(getActivity(), "11001011");
                        break;

                }
            }
        });
    }


    /**
     * 底部加载更多的数据
     */
    final void loadMore() {
        loadTopics(false);
    }


    /**
     * 设置下拉刷新
     */
    private void setupRefreshView() {
        binding.springView.setListener(new com.talvirel.swipeandloadingrefreshlayout.springview.widget.OnFreshListener() {
            @Override
            public void onRefresh() {
                refreshData();
            }

            @Override
            public void onLoadmore() {
            }

            @Override
            public boolean checkCanDoRefresh(SpringView parent, View content, View header) {
                // The check runs against the recycler view rather than the content view the layout
                // passes in.
                return super.checkCanDoRefresh(parent, binding.recyclerView, header);
            }
        });
        binding.springView.setType(SpringView.Type.FOLLOW);
        binding.springView.setHeader(new com.talvirel.swipeandloadingrefreshlayout.springview.container.DefaultHeader(getContext()));

    }


    /**
     * 请求头，尾数据
     */
    final void refreshData() {
        // The two requests run independently, and neither waits for the other.
        loadHomePage();
        loadTopics(true);
    }

    private void loadHomePage() {
        homeRepository.getHomePage()
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .subscribe(new ProgressSubscriber<HomePageEntity>(getContext()) {
                    @Override
                    protected void onSuccess(HomePageEntity page) {
                        // homePage is replaced before showHomePage reads it; showHomePage assumes
                        // it is non-null.
                        homePage = page;
                        showHomePage();
                    }
                });
    }

    private void showHomePage() {
        //初始化头部

        headerBinding.homeFocusView.setData(homePage.banner);

        headerBinding.homeFocusView.showContent();

        headerBinding.setActivities(homePage.activity);
    }


    /**
     * 请求数据
     *
     * @param isRefresh
     */
    private void loadTopics(boolean isRefresh) {

        // A refresh restarts at page 1, while load-more reuses the page set by the last successful
        // load.
        if (isRefresh) {
            page = 1;
        }
        homeRepository.getTopicList(page, pageSize)
                .compose(bindUntilEvent(FragmentEvent.DESTROY_VIEW))
                .doOnError(this::onLoadError)
                .subscribe(new ProgressSubscriber<TopicListEntity>(getContext(), false) {
                    @Override
                    protected void onSuccess(TopicListEntity result) {
                        onTopicListLoaded(result);
                    }
                });
    }

    private void onLoadError(Throwable throwable) {
        // If the list is still empty, the retry view replaces it; otherwise the adapter shows its
        // load-more failure footer. Both branches stop the refresh animation.
        if (topicAdapter.getData().size() == 0) {
            loadHelper.showRetry();
            binding.springView.onFinishFreshAndLoad();
        } else {
            topicAdapter.loadMoreFail();
            binding.springView.onFinishFreshAndLoad();
        }
    }

    private void onTopicListLoaded(TopicListEntity result) {
        // The check uses the fragment's requested page, not result.page. The empty view therefore
        // appears only when a first-page request returns a null list.
        if (result.list == null && page == 1) {
            loadHelper.showEmpty();
        } else {
            // The adapter is attached once, on the first result that is not treated as empty.
            if (binding.recyclerView.getAdapter() == null) {
                binding.recyclerView.setAdapter(topicAdapter);
            }
            // A first page replaces all rows, so a refresh drops the old ones; later pages are
            // appended.
            if (result.page == 1) {
                topicAdapter.setNewData(result.list);
            } else {
                topicAdapter.addData(result.list);
            }
            page = result.page;
            // For example, with sum 25 and pages of 10: after page 1 there are 10 rows, and 25 >
            // 10, so page becomes 2. After page 3 there are 25 rows, so loadMoreEnd stops further
            // loading.
            if (result.sum > topicAdapter.getData().size()) {
                page = result.page + 1;
            } else {
                topicAdapter.loadMoreEnd();
            }
            loadHelper.showContent();
        }
        // This runs on every result, so both the refresh and the load-more animations end.
        binding.springView.onFinishFreshAndLoad();
    }


}
