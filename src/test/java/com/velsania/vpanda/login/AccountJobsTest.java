/*
 * Covers account flows end to end against the test server: register, logout, login, password
 * reset, refused input, session expiry and the links between the login and register screens. State
 * is spread over the app's session, the cookie jar taken from the app component, and the server.
 * cookies() reads the jar, and get() replays a chosen cookie list on a raw HTTP call. A test can
 * therefore ask the server directly whether a given set of cookies still holds a session.
 * Countdowns and delayed work are advanced with idleFor on the main looper.
 */
package com.velsania.vpanda.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import com.velsania.vpanda.AppTestBase;
import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.user.info.UserInfoActivity;
import com.velsania.vpanda.ui.user.login.LoginActivity;
import com.velsania.vpanda.ui.user.login.RegisteActivity;
import com.velsania.vpanda.ui.user.login.ResetPasswordActivity;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivity;
import com.velsania.vpanda.widget.SendSmsTimerTextView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.time.Duration;
import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

public class AccountJobsTest extends AppTestBase {

    static void fill(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    /**
     * The cookies the app's jar would send to the server's base URL. An empty list means the app
     * holds no session there.
     */
    static List<Cookie> cookies() {
        return MyApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().provideCookieJar()
                .loadForRequest(HttpUrl.parse(server.baseUrl()));
    }

    /** What the server answers to a call made with these cookies. */
    static String get(String path, List<Cookie> cookies) {
        // Builds one Cookie header with a "name=value; " entry per cookie, trailing separator
        // included, and decodes the body as UTF-8. Any failure becomes an AssertionError,
        // including an error status, on which getInputStream throws.
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(server.baseUrl() + path).openConnection();
            StringBuilder h = new StringBuilder();
            for (Cookie k : cookies) h.append(k.name()).append('=').append(k.value()).append("; ");
            c.setRequestProperty("Cookie", h.toString());
            try (InputStream in = c.getInputStream()) { return new String(in.readAllBytes(), "UTF-8"); }
        } catch (Exception e) { throw new AssertionError(e); }
    }

    @Test
    public void registerLogoutLoginResetAndLoginWithNewPassword() {
        String tel = register("pw1234");
        assertEquals(tel, session().getUser().user_tel);
        // Shows that the server itself sees the new session, not just the app.
        assertTrue(get("User/GetPersonalInfo", cookies()).contains(tel));

        // MainActivity stays alive on the me tab (type 2003) behind the info screen, so its header
        // can be checked after logout.
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class,
                new Intent().putExtra("type", 2003)).setup();
        UserInfoActivity info = start(UserInfoActivity.class, new Intent());
        // The cookies are saved before logout so the wait can poll until the server answers those
        // old cookies with 110000.
        List<Cookie> old = cookies();
        info.findViewById(R.id.bn_logout).performClick();
        waitUntil(() -> get("User/GetPersonalInfo", old).contains("110000"));
        // Advances the main looper 600 ms before the checks, so any work the logout posted with a
        // delay up to that length has run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
        assertFalse(session().isLoggedIn());
        assertTrue(cookies().isEmpty());
        assertTrue(info.isFinishing());
        // MainActivity goes through pause and resume before its header is checked for the
        // logged-out prompt.
        main.pause().resume();
        assertTrue(texts(main.get().findViewById(R.id.tv_login_regist)).contains("登录/注册"));

        login(tel, "pw1234");
        main.pause().stop().destroy();
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_forgetpwd).performClick();
        ResetPasswordActivity reset = start(ResetPasswordActivity.class, nextStarted(login));
        fill(reset, R.id.et_mobile, tel);
        reset.findViewById(R.id.tv_send_sms).performClick();
        // vssId becomes nonzero once the SMS request is answered, so the code read from
        // server.lastSmsCode belongs to that request.
        waitUntil(() -> reset.vssId != 0);
        fill(reset, R.id.et_sms_code, server.lastSmsCode(tel));
        fill(reset, R.id.et_password, "new5678");
        reset.findViewById(R.id.bn_reset).performClick();
        waitUntil(reset::isFinishing);
        assertEquals("重置密码成功！", ShadowToast.getTextOfLatestToast());

        session().logout();
        login(tel, "new5678");
        assertEquals(tel, session().getUser().user_tel);
        // None of the three account calls may leave a field named password in the query the server
        // recorded.
        for (String path : new String[] {"User/AddUser", "User/ResetPassword", "User/Login"})
            assertFalse(path, server.lastQuery(path).contains("password"));
    }

    @Test
    public void refusalsShowTheReplacementsMessageAndKeepTheFormUsable() {
        // A tap with an empty phone number must not start the countdown.
        RegisteActivity reg = start(RegisteActivity.class, new Intent());
        SendSmsTimerTextView sms = reg.findViewById(R.id.tv_send_sms);
        sms.performClick();
        assertFalse(sms.isRunning());
        fill(reg, R.id.et_mobile, DEMO_TEL);
        sms.performClick();
        waitUntil(() -> "该手机号已注册".equals(ShadowToast.getTextOfLatestToast()));
        String tel = freshTel();
        fill(reg, R.id.et_mobile, tel);
        sms.performClick();
        // The countdown reads 59s right after the tap and 58s after one second of looper time.
        // After 61 more seconds it shows the send label again.
        assertEquals("59s", sms.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("58s", sms.getText().toString());
        waitUntil(() -> reg.vssid != 0);
        // Chooses a code that always differs from the one sent: 111111 if the server sent 000000,
        // otherwise 000000.
        fill(reg, R.id.et_sms_code, "000000".equals(server.lastSmsCode(tel)) ? "111111" : "000000");
        fill(reg, R.id.et_password, "pw1234");
        reg.findViewById(R.id.bn_regist).performClick();
        waitUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session().isLoggedIn());
        // After the refusal the register button is still shown, so the form can be used again.
        assertTrue(reg.findViewById(R.id.bn_regist).isShown());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("发送验证码", sms.getText().toString());

        LoginActivity login = start(LoginActivity.class, new Intent());
        // A password without a phone number must be refused before any login call, with the phone
        // prompt toast.
        fill(login, R.id.et_password, DEMO_PASSWORD);
        login.findViewById(R.id.bn_login).performClick();
        waitUntil(() -> "请输入手机号".equals(ShadowToast.getTextOfLatestToast()));
        fill(login, R.id.et_mobile, DEMO_TEL);
        fill(login, R.id.et_password, "wrong1");
        login.findViewById(R.id.bn_login).performClick();
        waitUntil(() -> "手机号或密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session().isLoggedIn());
        assertFalse(login.isFinishing());
    }

    @Test
    public void anAnswerWith110000LogsOutLocally() {
        login(DEMO_TEL, DEMO_PASSWORD);
        // Clearing the jar leaves the app's session logged in while the server sees none. The me
        // tab's first call must then log the app out and show the expiry toast.
        MyApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent().provideCookieJar().clear();
        start(MainActivity.class, new Intent().putExtra("type", 2003));
        waitUntil(() -> !session().isLoggedIn());
        assertEquals("登录已失效，请重新登录", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void loginAndRegisterLinksLeadOn() {
        // Each link is checked through the intent it starts. The agreement link opens
        // TopicWebViewActivity with a fixed url, and iv_close finishes either screen.
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.tv_regist).performClick();
        assertEquals(RegisteActivity.class.getName(), nextStarted(login).getComponent().getClassName());
        login.findViewById(R.id.bn_pro).performClick();
        Intent pro = nextStarted(login);
        assertEquals(TopicWebViewActivity.class.getName(), pro.getComponent().getClassName());
        assertEquals("http://m.shop.example/m/protocal/pay", pro.getStringExtra("url"));
        login.findViewById(R.id.iv_close).performClick();
        assertTrue(login.isFinishing());
        RegisteActivity reg = start(RegisteActivity.class, new Intent());
        reg.findViewById(R.id.tv_login).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(reg).getComponent().getClassName());
        reg.findViewById(R.id.iv_close).performClick();
        assertTrue(reg.isFinishing());
    }
}
