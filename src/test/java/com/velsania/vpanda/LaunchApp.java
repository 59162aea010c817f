/*
 * Runs the app's startup path end to end, twice in one process. It resolves the launcher activity
 * from the manifest, follows each activity that splash and guide start, and opens the main
 * screen's tabs. After each step, show() waits briefly, prints the on-screen texts and draws the
 * decor view into a numbered PNG. The guide step runs only when splash starts a GuideActivity, so
 * either path passes.
 */
package com.velsania.vpanda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Request;
import org.junit.runner.Result;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/**
 * Starts the app as a person does (README: `mvn -B -q test-compile exec:exec@run`): the shop-server replacement,
 * then the launcher activity; prints each screen's texts and writes target/screenshots/*.png.
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class LaunchApp extends AppTestBase {

    public static void main(String[] args) {
        // Runs only the launch test through JUnit, so it works from a main method. Failures print
        // their stack traces, and the exit code is 0 on success and 1 otherwise.
        Result result = new JUnitCore().run(Request.method(LaunchApp.class, "launch"));
        result.getFailures().forEach(f -> System.out.println(f.getTrace()));
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    /**
     * Screenshot counter shared by both runs, so the file names follow one increasing order.
     */
    private int shot;

    @Test
    public void launch() throws Exception {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the activity that the manifest marks as launcher for this package; info is null
        // if none matches.
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(launcher, 0);
        Intent start = launcher.setClassName(info.activityInfo.packageName, info.activityInfo.name);
        for (int run = 1; run <= 2; run++) {
            System.out.println("######## run " + run);
            Activity splash = launch(start);
            show(splash, "splash");
            // Splash gets up to four seconds of wall time to start its successor.
            Intent next = waitForNext(splash, 4000);
            if (next.getComponent().getClassName().endsWith("GuideActivity")) {
                Activity guide = launch(next);
                ViewPager pager = guide.findViewById(R.id.view_pager);
                // Each guide page is set directly, without animation, so every page gets its own
                // screenshot.
                for (int page = 0; page < pager.getAdapter().getCount(); page++) {
                    pager.setCurrentItem(page, false);
                    show(guide, "guide page " + (page + 1));
                }
                // The swipe from the last page must make the guide start another activity within
                // one second, or waitForNext fails.
                swipeLeft(pager);
                next = waitForNext(guide, 1000);
            }
            Activity main = launch(next);
            int[] tabs = {R.id.rl_home, R.id.rl_product, R.id.rl_cart, R.id.rl_me};
            String[] names = {"home", "categories", "cart", "me"};
            // Run 1 visits all four tabs; run 2 opens only the first.
            for (int tab = 0; tab < (run == 1 ? tabs.length : 1); tab++) {
                main.findViewById(tabs[tab]).performClick();
                // Each tab gets 1.5 seconds of idling so responses from the local server can
                // arrive before the screenshot.
                settle(1500);
                show(main, "main, tab " + names[tab]);
            }
        }
    }

    private static Activity launch(Intent intent) throws ClassNotFoundException {
        // Creates the activity class named in the started intent, so whatever the previous screen
        // started is the one built.
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        return Robolectric.buildActivity(cls, intent).setup().get();
    }

    private static Intent waitForNext(Activity activity, long millis) {
        long end = System.currentTimeMillis() + millis;
        Intent next;
        // Polls in 50 ms slices, idling the main looper each time, until an activity start is
        // recorded or the deadline passes.
        while ((next = shadowOf(activity).getNextStartedActivity()) == null && System.currentTimeMillis() < end) {
            settle(50);
        }
        if (next == null) throw new AssertionError(activity.getClass().getSimpleName() + " started nothing");
        return next;
    }

    private static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        // The do-while idles at least once, even for a zero duration.
        do {
            shadowOf(Looper.getMainLooper()).idle();
            SystemClock.sleep(10);
        } while (System.currentTimeMillis() < end);
    }

    private static void swipeLeft(View view) {
        long t = SystemClock.uptimeMillis();
        // Coordinates are fractions of the view's size; e.g. a 360 px wide pager is swiped from x
        // 324 through 180 to 18 along its middle row.
        float y = view.getHeight() / 2f, width = view.getWidth();
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, width * 0.9f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, width * 0.5f, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_UP, width * 0.05f, y, 0));
        // Idling runs whatever the gesture posted to the main looper.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void printVisibleTexts(View view) {
        // Skips views that are not shown or have no visible area on screen, such as clipped pager
        // pages, unlike AppTestBase.texts, which checks only visibility flags.
        if (!view.isShown() || !view.getGlobalVisibleRect(new android.graphics.Rect())) return;
        if (view instanceof android.widget.TextView && ((android.widget.TextView) view).getText().length() > 0) {
            System.out.println(((android.widget.TextView) view).getText());
        }
        if (view instanceof android.view.ViewGroup) {
            android.view.ViewGroup group = (android.view.ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) printVisibleTexts(group.getChildAt(i));
        }
    }

    private void show(Activity activity, String name) throws Exception {
        // A short settle lets pending layout and posts finish before texts and pixels are read.
        settle(300);
        View decor = activity.getWindow().getDecorView();
        System.out.println("==== " + name + " (" + activity.getClass().getSimpleName() + ")");
        printVisibleTexts(decor);
        // The screenshots system property overrides the output folder.
        File dir = new File(System.getProperty("screenshots", "target/screenshots"));
        dir.mkdirs();
        // Every run of characters other than a-z and 0-9 becomes one dash; e.g. shot 5 named
        // "main, tab home" is saved as 05-main-tab-home.png.
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name.replaceAll("[^a-z0-9]+", "-")));
        Bitmap bitmap = Bitmap.createBitmap(decor.getWidth(), decor.getHeight(), Bitmap.Config.ARGB_8888);
        // Drawing the decor view captures the whole window; real pixels come from the NATIVE
        // graphics mode set on the class.
        decor.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so the quality value 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("-> " + file);
    }
}
