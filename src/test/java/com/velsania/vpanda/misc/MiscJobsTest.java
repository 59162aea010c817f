/*
 * Covers the remaining screens: settings, the service call confirmation, product and activity
 * sharing, WeChat login, the demo login screen and payment. The tests choose the next answer of
 * WeChat login and of Alipay payment ahead of time with WXAPIFactory.setNextLoginCode and
 * PayTask.setNextResultStatus. Answers from WeChat come back as an activity start recorded on the
 * application. answerFromWeChat() picks that start up and launches it, so WXEntryActivity handles
 * it as a normal incoming intent. The web view search and clipboard helpers mirror those in the
 * other test classes, kept here as package-level statics.
 */
package com.velsania.vpanda.misc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;

import com.alipay.sdk.app.PayTask;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.velsania.vpanda.AppTestBase;
import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.component.AppComponent;
import com.velsania.vpanda.data.repository.OrderRepository;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.login.AccountJobsTest;
import com.velsania.vpanda.ui.deal.mydeal.DealDetailActivity;
import com.velsania.vpanda.ui.deal.pay.PayActivity;
import com.velsania.vpanda.ui.demo.DemoLoginActivity;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.user.SettingActivity;
import com.velsania.vpanda.ui.user.login.LoginActivity;
import com.velsania.vpanda.ui.user.login.RegisteActivity;
import com.velsania.vpanda.ui.webview.activity.ActivitiesWebViewActivity;
import com.velsania.vpanda.wxapi.WXEntryActivity;
import com.velsania.vpanda.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MiscJobsTest extends AppTestBase {

    /**
     * Reads the next start recorded on the application, not on one activity. This is where the
     * WeChat and pay answers are found.
     */
    static Intent nextAppStart() {
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** The WeChat stand-in's answer, handed to WXEntryActivity as WeChat hands it. */
    static WXEntryActivity answerFromWeChat() {
        // The one-element array lets the polling lambda keep the intent it finds. The wait ends at
        // the first non-null start, which must target WXEntryActivity.
        Intent[] answer = new Intent[1];
        waitUntil(() -> (answer[0] = nextAppStart()) != null);
        assertEquals(WXEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        return start(WXEntryActivity.class, answer[0]);
    }

    static String clipboard() {
        return ((ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE))
                .getPrimaryClip().getItemAt(0).getText().toString();
    }

    /**
     * Depth-first search for the first WebView under v, or null when there is none.
     */
    static WebView webView(View v) {
        if (v instanceof WebView) return (WebView) v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            WebView w = webView(((ViewGroup) v).getChildAt(i));
            if (w != null) return w;
        }
        return null;
    }

    /**
     * The dial must come only after the confirmation: the latest AlertDialog's positive button is
     * pressed, and the looper idles before the started intent is read. Both entry points must dial
     * the same number.
     */
    static void dialsAfterConfirm(Activity a, int button) {
        a.findViewById(button).performClick();
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent call = nextStarted(a);
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals("tel:555-0100", call.getDataString());
    }

    @Test
    public void settingsShowVersionAndOpenFeedbackAndRemark() {
        SettingActivity s = start(SettingActivity.class, new Intent());
        assertTrue(texts(s.findViewById(R.id.tv_version)).contains("1.0.0"));
        s.findViewById(R.id.sb_feed_back).performClick();
        assertEquals("http://api.shop.example/m/user/feedback?tag=m_app", nextStarted(s).getStringExtra("url"));
        s.findViewById(R.id.sb_ping).performClick();
        assertEquals("http://m.shop.example/m/app/remark", nextStarted(s).getStringExtra("url"));
    }

    @Test
    public void serviceCallFromMeAndFromAnOrderAsksThenDialsTheShop() {
        // Without a matching ResolveInfo, the package manager reports no app for ACTION_DIAL on
        // tel:555-0100. This entry makes that exact intent resolvable.
        ResolveInfo dialer = new ResolveInfo();
        dialer.activityInfo = new ActivityInfo();
        dialer.activityInfo.packageName = "dialer";
        dialer.activityInfo.name = "Dialer";
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(
                new Intent(Intent.ACTION_DIAL, Uri.parse("tel:555-0100")), dialer);
        dialsAfterConfirm(start(MainActivity.class, new Intent().putExtra("type", 2003)), R.id.is_online_service);
        // The order detail needs a logged-in user. Its screen counts as loaded once the deal id
        // 10001 appears in its text.
        login(DEMO_TEL, DEMO_PASSWORD);
        DealDetailActivity detail = start(DealDetailActivity.class, new Intent().putExtra("dealId", "10001"));
        waitUntil(() -> texts(detail.getWindow().getDecorView()).contains("10001"));
        dialsAfterConfirm(detail, R.id.rl_server);
    }

    @Test
    public void productShareReachesWeChatAndCopiesTheLink() {
        ProductDetailActivity p = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", "1001"));
        // Waits for the product name to appear, so detail data has arrived before the share button
        // is used.
        waitUntil(() -> texts(p.getWindow().getDecorView()).contains("手撕牛肉干"));
        p.findViewById(R.id.iv_share_gray).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        d.findViewById(R.id.bn_copy).performClick();
        // The copied link is the product page with the share tag and the sku id.
        assertEquals("http://m.shop.example/m/commodity/commodityInfo?tag=m_app_and_share&sku_id=1001", clipboard());
        // The WeChat button must produce an answer started on the application. Launching it shows
        // the success toast and finishes the entry screen.
        d.findViewById(R.id.bn_wx_z).performClick();
        WXEntryActivity entry = answerFromWeChat();
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
    }

    @Test
    public void activitiesPageShowsItsPageAndSharesItOrThePagesShareData() {
        // Screen a gets its title, type 3002, url, description and picture from the intent, and
        // must show the title and load the url unchanged. Screen b gets only title, type 3003 and
        // url, so the link it shares must come from the page's shareData.
        String url = server.baseUrl() + "page";
        ActivitiesWebViewActivity a = start(ActivitiesWebViewActivity.class, new Intent()
                .putExtra("title", "夏日活动").putExtra("type", 3002).putExtra("url", url)
                .putExtra("describe", "好物").putExtra("pic", server.baseUrl() + "img/avatar1.png"));
        assertTrue(texts(a.getWindow().getDecorView()).contains("夏日活动"));
        assertEquals(url, shadowOf(webView(a.getWindow().getDecorView())).getLastLoadedUrl());
        a.getRightImage().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bn_wx_f).performClick();
        answerFromWeChat();
        assertEquals("分享成功！", ShadowToast.getTextOfLatestToast());

        ActivitiesWebViewActivity b = start(ActivitiesWebViewActivity.class, new Intent()
                .putExtra("title", "活动").putExtra("type", 3003).putExtra("url", url));
        WebView web = webView(b.getWindow().getDecorView());
        // The client must take the shareData link. Its decoded url, not the page url, is what the
        // copy button then puts on the clipboard.
        assertTrue(shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web,
                "pintx://user/shareData?title=T&description=D&url=http%3A%2F%2Fm.shop.example%2Fa1&thumb=x.png"));
        b.getRightImage().performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.bn_copy).performClick();
        assertEquals("http://m.shop.example/a1", clipboard());
    }

    @Test
    public void weChatLoginWithAnAcceptedCodeLogsIn() {
        // The server accepts this code for the demo number, and the login SDK is set to hand out
        // the same code. The chain from the button to a logged-in session can therefore complete.
        server.setWxCode("wx-j5-ok", DEMO_TEL);
        WXAPIFactory.setNextLoginCode("wx-j5-ok");
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.weixin_login).performClick();
        answerFromWeChat();
        waitUntil(() -> session().isLoggedIn());
        assertEquals(DEMO_TEL, session().getUser().user_tel);
        assertTrue(login.isFinishing());
    }

    @Test
    public void weChatLoginRefusedByWeChatOrByTheServerStaysLoggedOut() {
        // No code is preset for the first attempt, and its answer must be a refusal that toasts
        // and finishes the entry screen. The second attempt uses a code the server does not know,
        // so the login screen stays open and the app stays logged out.
        RegisteActivity reg = start(RegisteActivity.class, new Intent());
        reg.findViewById(R.id.weixin_login).performClick();
        WXEntryActivity entry = answerFromWeChat();
        assertEquals("授权失败！", ShadowToast.getTextOfLatestToast());
        assertTrue(entry.isFinishing());
        WXAPIFactory.setNextLoginCode("wx-j5-unknown");
        LoginActivity login = start(LoginActivity.class, new Intent());
        login.findViewById(R.id.weixin_login).performClick();
        answerFromWeChat();
        waitUntil(() -> "微信授权失败，请重试".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(session().isLoggedIn());
        assertTrue(login.findViewById(R.id.bn_login).isShown());
        assertFalse(login.isFinishing());
    }

    @Test
    public void demoScreenLogsTheDemoAccountIn() {
        // Filled with the demo account; a successful login must also finish the screen.
        DemoLoginActivity demo = start(DemoLoginActivity.class, new Intent());
        ((EditText) demo.findViewById(R.id.et_mobile)).setText(DEMO_TEL);
        ((EditText) demo.findViewById(R.id.et_password)).setText(DEMO_PASSWORD);
        demo.findViewById(R.id.bn_login).performClick();
        waitUntil(() -> session().isLoggedIn());
        assertEquals(DEMO_TEL, session().getUser().user_tel);
        assertTrue(demo.isFinishing());
    }

    @Test
    public void payScreenShowsTheOrderAndPaysBothWays() {
        // Registers a fresh user and places an order directly through an OrderRepository built
        // from the app component's parts. PayActivity then opens with a real SubmitOrderEntity,
        // and "3001,2" must show as two items.
        String tel = register("pw1234");
        AppComponent c = MyApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent();
        // The array lets the subscriber lambda hand the order back to the test.
        SubmitOrderEntity[] deal = new SubmitOrderEntity[1];
        new OrderRepository(c.provideStoreConfig(), c.provideUserCache(), c.provideRetrofit())
                .submitOrder("3001,2", "0", "张三", tel, "杭州市文三路1号", "", "common").subscribe(d -> deal[0] = d);
        waitUntil(() -> deal[0] != null);
        PayActivity pay = start(PayActivity.class, new Intent().putExtra("model", deal[0]).putExtra("from", 3000));
        String shown = texts(pay.getWindow().getDecorView());
        assertTrue(shown, shown.contains(deal[0].deal_id) && shown.contains("共2件商品")
                && shown.contains(String.format("%.2f", deal[0].deal_pay_price)));
        // WeChat pay: choosing the method and pressing pay must start WXPayEntryActivity on the
        // application.
        pay.findViewById(R.id.bn_wxpay).performClick();
        pay.findViewById(R.id.bn_pay).performClick();
        Intent[] answer = new Intent[1];
        waitUntil(() -> (answer[0] = nextAppStart()) != null);
        assertEquals(WXPayEntryActivity.class.getName(), answer[0].getComponent().getClassName());
        pay.findViewById(R.id.bn_alipay).performClick();
        // Alipay: the result status 9000 is preset before pay is pressed. The test then expects
        // the success toast, a DealDetailActivity for the same deal id, and the pay screen
        // finishing.
        PayTask.setNextResultStatus("9000");
        pay.findViewById(R.id.bn_pay).performClick();
        waitUntil(() -> "订单提交成功！".equals(ShadowToast.getTextOfLatestToast()));
        Intent detail = nextStarted(pay);
        assertEquals(DealDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(deal[0].deal_id, detail.getStringExtra("dealId"));
        assertTrue(pay.isFinishing());
    }
}
