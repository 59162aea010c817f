/*
 * Hosts the order list as tabs: a ViewPager of fragments titled from a string array, linked to a
 * TabLayout and opened at the tab given by the "index" extra. It stays registered on the event bus
 * from bindContent until onDestroy. Over that span it carries out the cancel and delete requests
 * that list fragments post as CancelOrDelOrderEvent. On success and on failure alike it posts
 * InitDealDataEvent, so every registered list reloads.
 */
package com.velsania.vpanda.ui.deal.mydeal;

import android.databinding.ViewDataBinding;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityMyDealBinding;
import com.velsania.vpanda.data.subscriber.ProgressSubscriber;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.entity.CancelDealEntity;
import com.velsania.vpanda.entity.DeleteDealEntity;
import com.velsania.vpanda.event.CancelOrDelOrderEvent;
import com.velsania.vpanda.event.InitDealDataEvent;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.ui.deal.mydeal.adapter.MyDealFragmentPagerAdapter;
import com.velsania.vpanda.util.ResourceUtils;
import com.trello.rxlifecycle.ActivityEvent;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import javax.inject.Inject;

public class MyDealActivity extends TopBarActivity {

    private ActivityMyDealBinding mainBinding;
    /**
     * Titles are read when the activity is constructed and passed to the pager adapter.
     */
    private final String[] tabTitles = ResourceUtils.getStringArray(R.array.my_deal_tab_titles);
    private int selectedTabIndex;

    @Inject
    OrderRepository dealRepository;

    @Override
    protected int getContentLayoutId() {
        return R.layout.activity_my_deal;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);
    }

    @Override
    protected void bindContent(ViewDataBinding binding) {
        mainBinding = (ActivityMyDealBinding) binding;
        // Registered here rather than in onResume so that events posted by the fragments are
        // handled for the whole life of the activity.
        EventBus.getDefault().register(this);

        showTitleBar("我的订单", true);
        // Tab to open first; 0 when the extra is absent.
        selectedTabIndex = getIntent().getIntExtra("index", 0);

        setupViewPager();
        linkTabLayout();
        selectInitialTab();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    private void setupViewPager() {
        MyDealFragmentPagerAdapter adapter = new MyDealFragmentPagerAdapter(getSupportFragmentManager(), tabTitles);
        mainBinding.viewPager.setAdapter(adapter);
    }

    private void linkTabLayout() {
        mainBinding.tabLayout.setupWithViewPager(mainBinding.viewPager);
    }

    private void selectInitialTab() {
        // Index 0 needs no call because the pager already starts on the first page. Otherwise the
        // page jumps without animation and setScrollPosition moves the tab indicator to match.
        if (selectedTabIndex != 0) {
            mainBinding.viewPager.setCurrentItem(selectedTabIndex, false);
            mainBinding.tabLayout.setScrollPosition(selectedTabIndex, 0, true);
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CancelOrDelOrderEvent event) {
        // CANCEL calls cancelDeal; any other type calls deleteDeal. Both are bound to the
        // activity's DESTROY event.
        if (event.type == CancelOrDelOrderEvent.CANCEL) {
            dealRepository.cancelDeal(event.dealId).compose(bindUntilEvent(ActivityEvent.DESTROY)).doOnError(this::onCancelError).subscribe(new ProgressSubscriber<CancelDealEntity>(context) {
                @Override
                protected void onSuccess(CancelDealEntity entity) {
                    EventBus.getDefault().post(new InitDealDataEvent());
                    showToast("取消订单成功!");
                }
            });
        } else {
            dealRepository.deleteDeal(event.dealId).compose(bindUntilEvent(ActivityEvent.DESTROY)).doOnError(this::onDeleteError).subscribe(new ProgressSubscriber<DeleteDealEntity>(context) {
                @Override
                protected void onSuccess(DeleteDealEntity entity) {
                    EventBus.getDefault().post(new InitDealDataEvent());
                    showToast("删除订单成功!");
                }
            });
        }
    }

    /**
     * Posting InitDealDataEvent even on failure makes the fragment that showed the loading view
     * reload and leave that state.
     */
    void onCancelError(Throwable error) {
        EventBus.getDefault().post(new InitDealDataEvent());
        showToast("取消订单失败!");
    }

    void onDeleteError(Throwable error) {
        EventBus.getDefault().post(new InitDealDataEvent());
        showToast("删除订单失败!");
    }

}
