/*
 * Shows a swipeable banner carousel, along with a loading spinner and an error view. setData
 * stores the banner list and builds the AutoSwitchViewPager the first time it runs; on later calls
 * it re-adds the pager to the layout. The pager's binder loads each banner image through a shared
 * ImageLoadOptions and routes taps by the banner's skip fields. showContent hides the spinner and
 * error view and reveals the pager, so it needs setData to have run at least once. The retry
 * button forwards to a RetryListener, and dispatchTouchEvent flags long vertical drags in
 * userScrolling.
 */
package com.velsania.vpanda.ui.home.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velsania.vpanda.R;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.entity.HomePageEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.widget.AutoSwitchViewPager;

import java.util.ArrayList;
import java.util.List;

public class HomeFocusPicView extends RelativeLayout implements View.OnClickListener {

    private final String tag = getClass().getSimpleName();

    private AutoSwitchViewPager viewPager;
    /**
     * dispatchTouchEvent sets this to true when a move is mostly vertical and lies more than 200
     * px below the view's top edge.
     */
    boolean userScrolling = true;
    private ProgressBar progressBar;
    private Button retryButton;
    private View errorView;
    private RetryListener retryListener;
    private List<HomePageEntity.Banner> banners = new ArrayList<>();
    /**
     * Mirrors whether the inner ViewPager is idle; the page-change listener added in
     * setupViewPager overwrites it on every scroll-state change.
     */
    private boolean pageIdle = true;
    /**
     * One options object serves every banner; bindImage overwrites its url and target right before
     * each load call.
     */
    private ImageLoadOptions imageOptions;

    public HomeFocusPicView(Context context) {
        super(context);
        initView(context);
    }

    public HomeFocusPicView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        inflate(context, R.layout.home_focus_pic_view, this);
        errorView = findViewById(R.id.error_view);
        retryButton = (Button) findViewById(R.id.error_btn_retry);
        retryButton.setOnClickListener(this);
        progressBar = (ProgressBar) findViewById(R.id.progressBar);

        imageOptions = new ImageLoadOptions.Builder()
                .build();
    }

    /**
     * Stores the list reference rather than a copy, so the binder reads from whatever list was
     * passed last.
     */
    public void setData(List<HomePageEntity.Banner> banners) {
        this.banners = banners;
        setupViewPager();
    }

    /**
     * viewPager is created only in setupViewPager, so calling this before setData leaves it null.
     */
    public void showContent() {
        progressBar.setVisibility(GONE);
        errorView.setVisibility(GONE);

        viewPager.setVisibility(VISIBLE);
    }

    public ViewPager getViewPager() {
        return viewPager.getViewPager();
    }

    private void setupViewPager() {
        // The pager and its scroll-state listener are created once, so repeated setData calls
        // don't stack listeners.
        if (viewPager == null) {
            viewPager = new AutoSwitchViewPager(getContext());
            viewPager.getViewPager().addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
                @Override
                public void onPageScrollStateChanged(int state) {
                    pageIdle = state == ViewPager.SCROLL_STATE_IDLE;
                }
            });
            addView(viewPager);
        } else {
            // Removing and re-adding makes the pager the last child, so it draws on top of the
            // inflated spinner and error views.
            removeView(viewPager);
            addView(viewPager);
        }
        viewPager.setItems(banners, new AutoSwitchViewPager.ItemBinder() {
            @Override
            public void bindImage(ImageView imageView, int position) {
                // The banner is looked up through the field at bind time, so positions index into
                // the current banner list.
                final HomePageEntity.Banner banner = banners.get(position);
                imageOptions.setUrl(banner.pic_url);
                imageOptions.setTarget(imageView);
                ImageLoaderManager.getInstance().load(getContext(), imageOptions);

                imageView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        com.umeng.analytics.MobclickAgent.onEvent(getContext(), "11001004");
                        // Routing works as follows: skip_type 1 opens the page at skip_url.
                        // Otherwise skip_place 2 opens the product with sku_id, and any other
                        // value opens the main activity with 2001. For example, skip_type 0 with
                        // skip_place 1 opens the main activity.
                        switch (banner.skip_type) {
                            case 1:
                                ActivityNavigator.startTopicWebViewActivity(getContext(), banner.skip_url);
                                break;
                            default:
                                if (banner.skip_place == 2) {
                                    ActivityNavigator.startProductDetailActivity(getContext(), banner.sku_id);
                                } else {
                                    ActivityNavigator.startMainActivity(getContext(), 2001);
                                }
                                break;
                        }
                    }
                });
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.error_btn_retry:
                if (retryListener != null) {
                    retryListener.onRetry();
                }
                break;
        }
    }

    public void setOnRetryListener(RetryListener retryListener) {
        this.retryListener = retryListener;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN: {
                int lastY = (int) (ev.getY() + 0.5f);
                int lastX = (int) (ev.getX() + 0.5f);
                //当手指按下的时候
                break;
            }
            case MotionEvent.ACTION_MOVE: {

                // Adding 0.5 before the int cast rounds non-negative coordinates to the nearest
                // pixel; 349.6 becomes 350.
                int lastY = (int) (ev.getY() + 0.5f);
                int lastX = (int) (ev.getX() + 0.5f);
                // Both values are measured from the view's own origin. A move at y 350, x 100 sets
                // the flag, while y 150 is under the 200 px threshold and leaves the flag as it
                // was.
                if ((Math.abs(lastY - 0) > Math.abs(lastX - 0))
                        && (Math.abs(lastY - 0) > 200)) {
                    userScrolling = true;
                }
                break;
            }
        }

        // The event is always passed on, so this view only observes touches and never consumes
        // them itself.
        return super.dispatchTouchEvent(ev);
    }

    public interface RetryListener {
        void onRetry();
    }
}
