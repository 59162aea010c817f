/*
 * Shows the first-run guide as a swipeable ViewPager of images and opens the main screen when the
 * user swipes left on the last page. injectComponent fills pagerAdapter and userRepository, which
 * bindLayout and the touch handler then use, so injection must happen before bindLayout. An
 * OnPageChangeListener keeps currentPage in step with the pager. The touch listener compares that
 * page with the adapter's count to decide whether a swipe ends the guide.
 */
package com.velsania.vpanda.ui;

import android.databinding.ViewDataBinding;
import android.graphics.Point;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.GuideBinding;
import com.velsania.vpanda.data.preference.UserCache;
import com.velsania.vpanda.component.AppInjector;
import com.velsania.vpanda.ui.base.BaseActivity;

public class GuideActivity extends BaseActivity {
    /**
     * Package-private rather than private so GuideActivity_MembersInjector, in the same package,
     * can assign it.
     */
    GuideViewPagerAdapter pagerAdapter;
    UserCache userRepository;
    private GuideBinding guideBinding;
    /**
     * Starts at 0, the pager's first page, and only onPageSelected updates it.
     */
    private int currentPage;

    @Override
    protected int getLayoutId() {
        return R.layout.activity_guide;
    }

    @Override
    protected void injectComponent(AppInjector injector) {
        injector.inject(this);

        setStatusBarStyle();
    }

    @Override
    protected void bindLayout(ViewDataBinding findBinding) {
        guideBinding = (GuideBinding) findBinding;
        initViewPager();

        initDefaults();


    }

    private void initDefaults() {
    }

    private void initViewPager() {
        guideBinding.viewPager.setAdapter(pagerAdapter);
        guideBinding.viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                currentPage = i;
            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
        guideBinding.viewPager.setOnTouchListener(new View.OnTouchListener() {
            // These fields live in the listener, so the down coordinates survive from ACTION_DOWN
            // to the ACTION_UP of the same gesture.
            float touchDownX, touchUpX;
            float touchDownY, touchUpY;

            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {


                switch (motionEvent.getAction()) {
                    case MotionEvent.ACTION_DOWN:
                        touchDownX = motionEvent.getX();
                        touchDownY = motionEvent.getY();
                        break;

                    case MotionEvent.ACTION_UP:
                        touchUpX = motionEvent.getX();
                        touchUpY = motionEvent.getY();

                        // Screen width is read on each lift, so the threshold follows the current
                        // display size.
                        WindowManager wm = (WindowManager) getApplicationContext().getSystemService(getApplicationContext().WINDOW_SERVICE);
                        Point outSize = new Point();
                        wm.getDefaultDisplay().getSize(outSize);

                        int width = outSize.x;

                        // 在最后一页向左滑动超过四分之一屏宽时进入主页
                        if (currentPage == pagerAdapter.getCount() - 1) {
                            // The threshold uses integer division; for a width of 1080 it is 270.
                            // A press at x 900 lifted at x 600 moves 300 and finishes the guide,
                            // while a rightward swipe gives a negative distance and never does.
                            if (touchDownX - touchUpX >= (width / 4)) {
                                // Clearing the flag before leaving makes SplashActivity go
                                // straight to the main screen on later launches.
                                userRepository.setFirstTime(false);
                                ActivityNavigator.startMainActivity(context, 2000);
                                GuideActivity.this.finish();
                            }

                        }


                        break;
                }
                // Returning false leaves the event unconsumed, so the ViewPager still scrolls
                // normally.
                return false;
            }
        });
    }


}
