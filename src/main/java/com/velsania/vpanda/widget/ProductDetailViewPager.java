/*
 * Shows item images in a pager that loops by reporting a huge page count and folding each page
 * index back onto the item list, with one dot per item marking the current image. setData must be
 * called before anything is shown. It installs the adapter, builds the dots, starts the pager at a
 * multiple of the item count, and starts a task that advances one page every 5 s. A touch listener
 * pauses that task while a finger is down. onPageSelected keeps the dots in step by taking the
 * selected page modulo the item count.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.util.DensityUtils;
import com.velsania.vpanda.util.ResourceUtils;

import java.lang.ref.WeakReference;
import java.util.List;

public class ProductDetailViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener {
    private HorizontalViewPager viewPager;
    private LinearLayout indicatorContainer;
    private AutoScrollTask autoScroller;
    private ItemImageBinder imageBinder;
    /**
     * Read by the adapter and by onPageSelected. Only setData assigns it.
     */
    private List items;

    public ProductDetailViewPager(Context context) {
        super(context);
        initView(context);
    }

    public ViewPager getViewPager() {
        return viewPager;
    }

    public ProductDetailViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView(context);
    }

    private void initView(Context context) {
        // The inflated layout must contain both ids below, and the pager id must be a
        // HorizontalViewPager, or the cast fails.
        View.inflate(context, R.layout.product_detail_auto_switch_viewpager, this);
        viewPager = (HorizontalViewPager) findViewById(R.id.auto_switch_picture_pager);
        indicatorContainer = (LinearLayout) findViewById(R.id.auto_switch_picture_container_indicator);
    }

    /**
     * items must not be null, because size() is called on it. With 0 or 1 items, no dots, page
     * listener, auto-scroll or touch handler are set up. The adapter is replaced and an earlier
     * call's dots, auto-scroll and touch handler are removed.
     */
    public void setData(final List items, ItemImageBinder binder) {
        this.items = items;
        this.imageBinder = binder;
        viewPager.setAdapter(new ImagePagerAdapter());
        // An earlier call's dots, timer and touch pause go first.
        indicatorContainer.removeAllViews();
        if (autoScroller != null) autoScroller.stop();
        viewPager.setOnTouchListener(null);
        if (items.size() > 1) {
            for (int i = 0; i < items.size(); i++) {
                View indicator = new View(getContext());
                indicator.setBackgroundResource(R.drawable.indicator_normal);
                // Each dot is 5 dp square.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 5.0F), DensityUtils.dp2px(MyApplication.getContext(), 5.0F));
                // Every dot after the first gets a 2 dp left margin to space the dots. The first
                // dot starts out selected to match the starting page, whose index modulo the item
                // count is 0.
                if (i != 0) {
                    params.leftMargin = DensityUtils.dp2px(getContext(), 2.0F);
                    params.bottomMargin = DensityUtils.dp2px(getContext(), 2.0F);
                } else {
                    indicator.setBackgroundResource(R.drawable.indicator_selected);
                }
                indicatorContainer.addView(indicator, params);
            }
            viewPager.setOnPageChangeListener(this);
            // Starts near the middle of the virtual range so the user can also swipe backwards.
            // Rounding down to a multiple of the item count lands on item 0. Example: 1073741823
            // with 4 items minus its remainder of 3 gives 1073741820.
            int initIndex = Integer.MAX_VALUE / 2;
            initIndex = initIndex - initIndex % items.size();
            viewPager.setCurrentItem(initIndex);
            // The task is reused across setData calls. It points at the same pager throughout.
            if(autoScroller==null) {
                autoScroller = new AutoScrollTask(viewPager);
            }
            // start() drops any pending post first, so repeated calls never queue two timers.
            autoScroller.start();
            // A press pauses auto-scrolling. Lifting the finger or a cancel restarts the full 5 s
            // wait. Returning false leaves the swipe to the pager itself.
            viewPager.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    switch (event.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            autoScroller.stop();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            autoScroller.start();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public void onPageSelected(int position) {
        // Folds the virtual page back to an item index. Example: page 1073741821 with 4 items
        // selects dot 1.
        position = position % items.size();
        // Loops over the dots that actually exist, so the count comes from the last setData call.
        int childSize = indicatorContainer.getChildCount();
        for (int i = 0; i < childSize; i++) {
            View indicator = indicatorContainer.getChildAt(i);
            indicator.setBackgroundResource(i == position ?  R.drawable.indicator_selected : R.drawable.indicator_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }

    class ImagePagerAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            // Returns 0 for a null or empty list. A single item gets one page with no looping. Two
            // or more items report Integer.MAX_VALUE pages so swiping appears endless.
            if (items != null) {
                if (items.isEmpty()) {
                    return 0;
                }
                return items.size() == 1 ? 1 : Integer.MAX_VALUE;
            }
            return 0;
        }

        @Override
        public boolean isViewFromObject(View view, Object obj) {
            return view == obj;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // A fresh page view is inflated for every position, and the binder receives the real
            // item index rather than the virtual page.
            position = position % items.size();
            View child = View.inflate(getContext(), R.layout.view_pager_item, null);
            ImageView ivPicture = (ImageView) child.findViewById(R.id.iv_pic);
            // Without a binder, the page shows whatever the item layout holds by default.
            if(imageBinder != null){
                imageBinder.bindImage(ivPicture, position);
            }
            // The page view itself is the key object, matched by identity in isViewFromObject.
            container.addView(child);
            return child;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Called when a page leaves the pager's retained range, so its view is removed from
            // the container.
            container.removeView((View) object);
        }
    }

    /**
     * Implemented by the caller to load the image for the item at position into the given view.
     */
    public interface ItemImageBinder{
        void bindImage(ImageView imageView, int position);
    }


    /**
     * 自动切换图片的异步任务(通过弱线用引用方式解除Activity和Task的  耦合)
     */

    private static final class AutoScrollTask implements Runnable {
        /**
         * A weak reference so a pending task does not keep the pager alive. run() reposts itself
         * every 5 s only while the pager is there.
         */
        private final WeakReference<HorizontalViewPager> pagerRef;

        public AutoScrollTask(HorizontalViewPager viewPager) {
            this.pagerRef = new WeakReference<HorizontalViewPager>(viewPager);
        }

        /**
         * Remove-then-post keeps exactly one run pending, 5 s from now.
         */
        public void start() {
            stop();
            ResourceUtils.postDelayed(this, 5 * 1000);
        }

        public void stop() {
            ResourceUtils.removeCallbacks(this);
        }

        @Override
        public void run() {
            // Once the pager has been collected, run stops reposting, which ends the loop.
            HorizontalViewPager viewPager = pagerRef.get();
            if (viewPager != null) {
                int currentItem = viewPager.getCurrentItem();
                // Advances one virtual page. Because the count is huge for looping lists, there is
                // always a next page.
                viewPager.setCurrentItem(++currentItem);
                ResourceUtils.postDelayed(this, 5 * 1000);
            }
        }
    }

}
