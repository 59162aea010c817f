package com.velsania.vpanda.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;

import com.velsania.vpanda.AppTestBase;
import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivity;

import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

public class WebPagesTest extends AppTestBase {

    /**
     * A throwaway plain Activity acts as the caller, so the app's own navigator code builds the
     * intent, and cls is then launched with exactly that intent.
     */
    private static <T extends Activity> T open(Class<T> cls, Consumer<Activity> starter) {
        Activity from = Robolectric.setupActivity(Activity.class);
        starter.accept(from);
        return start(cls, nextStarted(from));
    }

    private static TopicWebViewActivity topic(String url) {
        return open(TopicWebViewActivity.class, from -> ActivityNavigator.startTopicWebViewActivity(from, url));
    }

    /**
     * Depth-first search that returns the first WebView in child order, or null. The instanceof
     * check in the loop condition stops the loop at once for views that are not groups.
     */
    private static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    private static WebView webView(Activity a) {
        return webView(a.getWindow().getDecorView());
    }

    /** A link tapped in the page; returns the screen it started, with its extras. */
    private static String tap(Activity a, String url) {
        // shouldOverrideUrlLoading must return true for every URL these tests pass, including the
        // plain http link, so the client handles each load itself.
        WebView w = webView(a);
        assertTrue(shadowOf(w).getWebViewClient().shouldOverrideUrlLoading(w, url));
        Intent next = nextStarted(a);
        if (next == null) return null;
        String cls = next.getComponent().getShortClassName();
        // Extras are checked in this order: sku_id; then a SubmitOrderEntity under model, giving
        // deal id, pay price, count and the int from; else type, falling back to from and then to
        // 0. For example, the pay link gives ".wxapi.WXPayEntryActivity 10001 19.9 2 3000".
        if (next.hasExtra("sku_id")) return cls + " " + next.getStringExtra("sku_id");
        if (next.hasExtra("model")) {
            SubmitOrderEntity o = (SubmitOrderEntity) next.getSerializableExtra("model");
            return cls + " " + o.deal_id + " " + o.deal_pay_price + " " + o.deal_buy_count + " " + next.getIntExtra("from", 0);
        }
        return cls + " " + next.getIntExtra("type", next.getIntExtra("from", 0));
    }

    /** The link the open share dialog copies. */
    private static String sharedLink(Activity a) {
        // Each call dismisses the dialog after copying. The isShowing assert then fails if a later
        // share opens no new dialog, instead of finding this old one again.
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.bn_copy).performClick();
        d.dismiss();
        return ((ClipboardManager) a.getSystemService(Context.CLIPBOARD_SERVICE)).getPrimaryClip().getItemAt(0).getText().toString();
    }

    @Test
    public void topicPageLoadsWithTheSessionCookies() {
        // Logging in first puts a session in the cookie store. The page URL must then carry the
        // VPSID and platform cookies and use the fixed user agent.
        login(DEMO_TEL, DEMO_PASSWORD);
        String url = server.baseUrl() + "m/topic?topic_id=1";
        TopicWebViewActivity a = topic(url);
        assertEquals(url, shadowOf(webView(a)).getLastLoadedUrl());
        String cookies = CookieManager.getInstance().getCookie(url);
        assertTrue(cookies, cookies.contains("VPSID=") && cookies.contains("platform=android"));
        assertEquals("vpanda=1.0.0", webView(a).getSettings().getUserAgentString());
        String away = "http://other.example/page";
        // A link to another host is loaded inside the same WebView, and the cookies for that host
        // must not include the session id.
        tap(a, away);
        assertEquals(away, shadowOf(webView(a)).getLastLoadedUrl());
        assertFalse(String.valueOf(CookieManager.getInstance().getCookie(away)).contains("VPSID"));
    }

    @Test
    public void aLoginCallbackAnswersThePageThatAskedForIt() {
        // Two pages are open, but only the first registers a loggedIn callback; the second only
        // sends share data. After login, only the first page receives the javascript callback. The
        // second page's last load is still its own topic URL.
        TopicWebViewActivity asked = topic("http://m.shop.example/m/topic?topic_id=1");
        tap(asked, "pintx://user/login?callback=loggedIn");
        TopicWebViewActivity other = topic("http://m.shop.example/m/topic?topic_id=2");
        tap(other, "pintx://user/shareData?title=T&description=D&url=u&thumb=");
        login(DEMO_TEL, DEMO_PASSWORD);
        waitUntil(() -> String.valueOf(shadowOf(webView(asked)).getLastLoadedUrl()).startsWith("javascript:loggedIn("));
        assertEquals("http://m.shop.example/m/topic?topic_id=2", shadowOf(webView(other)).getLastLoadedUrl());
    }

    @Test
    public void pintxRoutesFromATopicPage() {
        TopicWebViewActivity a = topic("http://m.shop.example/m/topic?topic_id=1");
        // Topic pages use getRightBigImage as the share button, and it must end up visible.
        routes(a, a.getRightBigImage());
        assertEquals(View.VISIBLE, a.getRightBigImage().getVisibility());
    }

    @Test
    public void pintxRoutesFromAProductDetailPage() {
        ProductDetailActivity a = open(ProductDetailActivity.class, from -> ActivityNavigator.startProductDetailActivity(from, "1001"));
        // The product page fills its WebView through loadDataWithBaseURL. The wait therefore needs
        // both the WebView and that load before any link is tapped.
        waitUntil(() -> webView(a) != null && shadowOf(webView(a)).getLastLoadDataWithBaseURL() != null);
        assertEquals(".ui.product.detail.ProductDetailActivity 1003", tap(a, "pintx://commodity/detail?sku_id=1003"));
        shareAndLogin(a, a.findViewById(R.id.iv_share_white));
    }

    private static void routes(Activity a, View shareButton) {
        // Each command has its own expected screen and extra. personal and coupon carry 2003, home
        // carries 2000 and category 2001. pay passes the parsed order with from 3000.
        assertEquals(".ui.main.MainActivity 2003", tap(a, "pintx://user/personal"));
        assertEquals(".ui.product.detail.ProductDetailActivity 1003", tap(a, "pintx://commodity/detail?sku_id=1003"));
        assertEquals(".ui.user.coupon.MyCouponActivity 2003", tap(a, "pintx://user/coupon"));
        assertEquals(".wxapi.WXPayEntryActivity 10001 19.9 2 3000",
                tap(a, "pintx://user/pay?deal_id=10001&deal_pay_price=19.9&deal_buy_count=2"));
        assertEquals(".ui.main.MainActivity 2000", tap(a, "pintx://user/home"));
        assertEquals(".ui.main.MainActivity 2001", tap(a, "pintx://user/category"));
        shareAndLogin(a, shareButton);
        // finish is tapped last because it closes the screen under test.
        tap(a, "pintx://user/finish");
        assertTrue(a.isFinishing());
    }

    /** The page's own share and login callbacks. */
    private static void shareAndLogin(Activity a, View shareButton) {
        // showShare opens the dialog at once with its decoded url (s1). shareData only stores
        // data, so the share button press is what shows the dialog, this time with s2.
        tap(a, "pintx://user/showShare?title=T&description=D&url=http%3A%2F%2Fm.shop.example%2Fs1&thumb=");
        assertEquals("http://m.shop.example/s1", sharedLink(a));
        tap(a, "pintx://user/shareData?title=T&description=D&url=http%3A%2F%2Fm.shop.example%2Fs2&thumb=");
        shareButton.performClick();
        assertEquals("http://m.shop.example/s2", sharedLink(a));

        // The login command opens LoginActivity. The later login must make the page load
        // javascript:loggedIn with a JSON argument whose code is 0.
        assertEquals(".ui.user.login.LoginActivity 0", tap(a, "pintx://user/login?callback=loggedIn"));
        login(DEMO_TEL, DEMO_PASSWORD);
        waitUntil(() -> String.valueOf(shadowOf(webView(a)).getLastLoadedUrl()).startsWith("javascript:loggedIn(\"{\\\"code\\\":0"));
    }
}
