/*
 * Drives app start-up under Robolectric. On a first run the path is splash, then guide, then main
 * on its home content. Once the guide has been passed, a new splash goes straight to main. A
 * second test checks that main's "type" extra picks the tab it opens on. Activities are started by
 * hand from the intents each screen issues, using the start, waitUntil, nextStarted and texts
 * helpers of AppTestBase.
 */
package com.velsania.vpanda;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velsania.vpanda.ui.GuideActivity;
import com.velsania.vpanda.ui.SplashActivity;
import com.velsania.vpanda.ui.main.MainActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class StartAppTest extends AppTestBase {

    @Test
    public void firstRunGoesThroughTheGuideToTheHomeTabLaterRunsStraightToMain() {
        ActivityController<SplashActivity> controller = Robolectric.buildActivity(SplashActivity.class).setup();
        SplashActivity splash = controller.get();
        ((ViewGroup) splash.findViewById(android.R.id.content)).getChildAt(0).performClick();
        Intent next = waitForStart(splash);
        // The splash is torn down only after its start intent is captured, so the guide is driven
        // from that intent alone.
        controller.pause().stop().destroy();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = start(GuideActivity.class, next);
        ViewPager pager = guide.findViewById(R.id.view_pager);
        // The pager jumps to its last page without animation. A swipe from 90% to 10% of its width
        // then pulls past that last page, and that gesture is what starts main.
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        long t = SystemClock.uptimeMillis();
        int width = pager.getWidth();
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, 100, 0));
        pager.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width * 0.1f, 100, 0));
        next = nextStarted(guide);
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(2000, next.getIntExtra("type", 0));

        MainActivity main = start(MainActivity.class, next);
        waitUntil(() -> texts(main.getWindow().getDecorView()).contains("每日上新"));

        // the splash's timer may also have fired before it was destroyed
        while (nextStarted(main) != null) { }
        // A splash started within the same test must skip the guide, so whatever records a
        // finished guide persists across these activities.
        SplashActivity again = start(SplashActivity.class, new Intent());
        assertEquals(MainActivity.class.getName(), waitForStart(again).getComponent().getClassName());
    }

    @Test
    public void mainStartedForATabShowsThatTab() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2003));
        // Type 2003 is expected to open page index 3, titled "我的".
        assertEquals(3, ((ViewPager) main.findViewById(R.id.view_pager)).getCurrentItem());
        assertEquals("我的", ((TextView) main.findViewById(R.id.title)).getText().toString());
    }

    /**
     * getNextStartedActivity removes the intent it returns, so the one-element array keeps the
     * value from the same call that found it.
     */
    private static Intent waitForStart(SplashActivity splash) {
        Intent[] started = new Intent[1];
        waitUntil(() -> (started[0] = shadowOf(splash).getNextStartedActivity()) != null);
        return started[0];
    }
}
