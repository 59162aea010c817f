/*
 * Shows a list of images in a ViewPager that looks endless, with a row of dots and a five-second
 * auto-advance. setItems stores the list and an ItemBinder and installs the inner adapter. For two
 * or more items it also builds one dot per item, puts the pager at a huge position that maps to
 * item 0, and starts AutoScrollTask. The adapter and onPageSelected both reduce the pager position
 * modulo the list size, so pages, dots and binder calls agree on the real item. Touching the pager
 * pauses the timer until the finger lifts.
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

public class AutoSwitchViewPager extends RelativeLayout implements ViewPager.OnPageChangeListener{
    private HorizontalViewPager viewPager;
    private LinearLayout indicatorContainer;
    /**
     * Only its size is read here; the items themselves are reached through itemBinder, which gets
     * the position reduced modulo this size.
     */
    private List items;
    private ItemBinder itemBinder;

    public AutoSwitchViewPager(Context context) {
        super(context);
        initView(context);
    }
    public AutoSwitchViewPager(Context context,AttributeSet attrs) {
        super(context, attrs);
        initView( context);
    }
    private AutoScrollTask autoScroller;
    public ViewPager getViewPager(){
        return viewPager;
    }


    private void initView(Context context){
        View view=View.inflate(context,R.layout.auto_switch_viewpager, this);
        viewPager= (HorizontalViewPager) view.findViewById(R.id.auto_switch_picture_pager);
        indicatorContainer= (LinearLayout)view.findViewById(R.id.auto_switch_picture_container_indicator);
    }

    public void setItems(List items, ItemBinder itemBinder) {
        this.items=items;
        this.itemBinder=itemBinder;
        viewPager.setAdapter(new ViewPagerAdapter());
        // An earlier call's dots, timer and touch pause go first.
        indicatorContainer.removeAllViews();
        if (autoScroller!=null) autoScroller.stop();
        viewPager.setOnTouchListener(null);
        // With one item none of the following is set up, so a single static page shows with no
        // dots, page listener, timer or touch handling.
        if (this.items.size()>1){
            for (int i=0;i<this.items.size();i++){
                View view=new View(getContext());
                view.setBackgroundResource(R.drawable.indicator_normal);

                LinearLayout.LayoutParams lp=new LinearLayout.LayoutParams(DensityUtils.dp2px(getContext(), 5.0F),
                        DensityUtils.dp2px(MyApplication.getContext(), 5.0F));
                // Dot 0 starts highlighted because the start position chosen below maps to item 0;
                // every later dot gets a 2dp gap.
                if (i != 0) {
                    lp.leftMargin = DensityUtils.dp2px(getContext(), 2.0F);
                    lp.bottomMargin= DensityUtils.dp2px(getContext(), 2.0F);
                }else{
                    view.setBackgroundResource(R.drawable.indicator_selected);
                }
                indicatorContainer.addView(view, lp);
            }
            viewPager.setOnPageChangeListener(this);
            // Starts near the middle of the int range so swiping works both ways, rounded down to
            // a multiple of the size: with 4 items halfMax is 1073741823, 1073741823 % 4 = 3, so
            // the pager starts at 1073741820, which is item 0.
            final int halfMax = Integer.MAX_VALUE >> 1;
            final int selectPosition = halfMax % this.items.size();
            final int startPosition = halfMax - selectPosition;
            viewPager.setCurrentItem(startPosition);
            if (autoScroller==null){
                autoScroller = new AutoScrollTask(viewPager);
            }
            autoScroller.start();
            viewPager.setOnTouchListener(new OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent e) {
                    switch (e.getAction()) {
                        case MotionEvent.ACTION_DOWN:
                            // Stopping on ACTION_DOWN and restarting on UP or CANCEL means
                            // auto-advance resumes a full 5000 ms after the finger lifts.
                            autoScroller.stop();
                            break;
                        case MotionEvent.ACTION_UP:
                        case MotionEvent.ACTION_CANCEL:
                            autoScroller.start();
                            break;
                    }
                    // Returning false leaves the event to the ViewPager, so swipes still work.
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
        // Maps the virtual position back to an item index and repaints every dot, so only that
        // item's dot shows indicator_selected; for example page 1073741821 with 4 items lights dot
        // 1.
        final int selectPosition = position % items.size();
        final int indicatorCount = indicatorContainer.getChildCount();
        for (int i = 0; i < indicatorCount; i++) {
            indicatorContainer.getChildAt(i).setBackgroundResource(i == selectPosition ? R.drawable.indicator_selected : R.drawable.indicator_normal);
        }
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }
    class ViewPagerAdapter extends PagerAdapter{

        @Override
        public int getCount() {
            // One item gives a single page; a longer list gives Integer.MAX_VALUE virtual pages
            // that wrap onto the list.
            if (items!=null){
                return items.size()==1?1:Integer.MAX_VALUE;
            }else{ return 0;}
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Each page inflates a fresh view_pager_item and lets itemBinder fill its image for
            // the real index; with no binder the image stays as inflated.
            final int realPosition = position % items.size();
            final View view=View.inflate(getContext(),R.layout.view_pager_item,null);
            final ImageView imgView=(ImageView)view.findViewById(R.id.iv_pic);
            if (itemBinder!=null) {
                itemBinder.bindImage(imgView, realPosition);
            }

            container.addView (view);
            return view;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View)object);
        }
    }
    /**
     * Holds the pager only weakly, so a queued task does not keep it alive; once the pager is
     * gone, run stops rescheduling.
     */
    private static final class AutoScrollTask implements Runnable {
        private final WeakReference<HorizontalViewPager> pagerRef;

        public AutoScrollTask(HorizontalViewPager viewPager) {
            this.pagerRef=new WeakReference<HorizontalViewPager>(viewPager);
        }

        public void start() {
            // Removing first keeps at most one pending post of this task, however often start is
            // called.
            stop();
            ResourceUtils.postDelayed(this, 5000);
        }

        public void stop() {
            ResourceUtils.removeCallbacks(this);
        }

        @Override
        public void run() {
            HorizontalViewPager viewpager = pagerRef.get();
            if (viewpager != null ) {
                // Advances one page and queues itself again, giving one step every 5000 ms until
                // stop removes it.
                viewpager.setCurrentItem(viewpager.getCurrentItem() + 1);
                ResourceUtils.postDelayed(this, 5000);
            }
        }
    }

    public  interface ItemBinder{
        public  void bindImage(ImageView imageView,int position);

    }
}
