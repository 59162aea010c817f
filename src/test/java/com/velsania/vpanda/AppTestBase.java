/*
 * Shared base for Robolectric tests that drive the app's real screens against a local ShopServer.
 * startServer starts one server per JVM and points the app at it through a system property, and
 * startLoggedOut clears the static state that each test would otherwise inherit. The helpers run
 * the paused main looper until background work lands, and they drive login and registration
 * through the same views a user touches.
 */
package com.velsania.vpanda;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.BeforeClass;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.Robolectric;
import org.robolectric.annotation.LooperMode;

import java.util.function.BooleanSupplier;

import android.widget.EditText;

import com.velsania.vpanda.data.UserRepository;
import com.velsania.vpanda.ui.user.login.LoginActivity;

import org.robolectric.RuntimeEnvironment;

import shopserver.ShopServer;

/**
 * Runs the app under Robolectric against the shop-server replacement on this machine.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class AppTestBase {

    /**
     * Static, so all test classes in one JVM reuse the first server started.
     */
    protected static ShopServer server;

    @BeforeClass
    public static void startServer() {
        if (server == null) {
            // Port 0 asks for any free port, so the URL is read back from the server afterwards.
            server = ShopServer.start(0);
        }
        // Set before any test activity in the class is created.
        System.setProperty("vpanda.baseUrl", server.baseUrl());
    }

    /**
     * Each test starts logged out on a fresh event bus with an empty guest cart: the stored user, the bus and the
     * guest store are statics, and screens earlier tests left open would otherwise hear this test's events.
     */
    @org.junit.Before
    public void startLoggedOut() throws Exception {
        java.lang.reflect.Field bus = org.greenrobot.eventbus.EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // Reflection nulls the private static field, so the next EventBus.getDefault() creates a
        // new bus.
        bus.set(null, null);
        session().logout();
        io.realm.Realm realm = io.realm.Realm.getDefaultInstance();
        // Deletes every object in the default Realm in a single transaction, and closes the
        // instance right after so no reference stays open across tests.
        realm.executeTransaction(r -> r.deleteAll());
        realm.close();
    }

    /** Runs the main looper until the condition holds (background calls answer meanwhile). */
    protected static void waitUntil(BooleanSupplier condition) {
        // The deadline uses the wall clock, so real background threads get up to ten seconds to
        // answer.
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            // Runs every main-looper task due now, which delivers results posted from background
            // threads, before the condition is checked.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            if (System.currentTimeMillis() > end) throw new AssertionError("timed out waiting");
            // The short sleep gives background threads real time to progress before the next idle.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
    }

    protected static <T extends Activity> T start(Class<T> cls, Intent intent) {
        // setup() drives the activity through create, start, resume and visible before it is
        // returned.
        ActivityController<T> controller = Robolectric.buildActivity(cls, intent).setup();
        shadowOf(Looper.getMainLooper()).idle();
        return controller.get();
    }

    protected static final String DEMO_TEL = "13800138000";
    protected static final String DEMO_PASSWORD = "123456";

    /** The app's session (the stored user). */
    protected static UserRepository session() {
        // Looked up through the application's component on every call, not cached here.
        return MyApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().provideAppDataManager();
    }

    /** Logs in through the login screen, as a person does. */
    protected static void login(String tel, String password) {
        LoginActivity login = start(LoginActivity.class, new Intent());
        ((EditText) login.findViewById(R.id.et_mobile)).setText(tel);
        ((EditText) login.findViewById(R.id.et_password)).setText(password);
        login.findViewById(R.id.bn_login).performClick();
        // Waits for the stored user's phone number to match, so a session left over from before
        // cannot end the wait.
        waitUntil(() -> session().isLoggedIn() && tel.equals(session().getUser().user_tel));
    }

    private static int seq;

    /** A phone number no other test uses. */
    protected static String freshTel() {
        // Prefix 177, then four digits from the clock, then a four-digit counter. For example,
        // nanoTime 123456789000 on the first call gives 17767890000, and the counter keeps calls
        // within one run apart.
        return String.format("177%04d%04d", (int) (System.nanoTime() / 1000 % 10000), seq++);
    }

    /** Registers a fresh phone number through the register screen (the SMS code from the server's hook). */
    protected static String register(String password) {
        String tel = freshTel();
        com.velsania.vpanda.ui.user.login.RegisteActivity r = start(com.velsania.vpanda.ui.user.login.RegisteActivity.class, new Intent());
        ((EditText) r.findViewById(R.id.et_mobile)).setText(tel);
        r.findViewById(R.id.tv_send_sms).performClick();
        // vssid turns non-zero once the server answers the SMS request; only then can the code be
        // read back from the server.
        waitUntil(() -> r.vssid != 0);
        ((EditText) r.findViewById(R.id.et_sms_code)).setText(server.lastSmsCode(tel));
        ((EditText) r.findViewById(R.id.et_password)).setText(password);
        r.findViewById(R.id.bn_regist).performClick();
        waitUntil(() -> session().isLoggedIn() && tel.equals(session().getUser().user_tel));
        // A successful registration must leave the register screen finishing.
        org.junit.Assert.assertTrue(r.isFinishing());
        return tel;
    }

    /** The next activity the given one started, as an Intent. */
    protected static Intent nextStarted(Activity activity) {
        return shadowOf(activity).getNextStartedActivity();
    }

    /** All visible texts under a view, one per line. */
    protected static String texts(View view) {
        StringBuilder out = new StringBuilder();
        collect(view, out);
        return out.toString();
    }

    private static void collect(View view, StringBuilder out) {
        // Children of a hidden or gone group are skipped as well, because the walk returns before
        // recursing. Only visibility flags are checked, not whether the view is on screen.
        if (view.getVisibility() != View.VISIBLE) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            out.append(((TextView) view).getText()).append('\n');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) collect(group.getChildAt(i), out);
        }
    }
}
