/*
 * Robolectric tests of the "me" page of `MainActivity` (`type` 2003) for a guest and for the demo
 * user. For a guest, every entry leads to `LoginActivity`. For the demo user, the test first
 * fetches the personal info straight through `UserRepository`, so it can check the nickname,
 * coupon count and order badges. It then checks which activity each entry starts and the extra
 * that activity receives.
 */
package com.velsania.vpanda.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;

import com.velsania.vpanda.MyApplication;
import com.velsania.vpanda.R;
import com.velsania.vpanda.component.AppComponent;
import com.velsania.vpanda.data.repository.UserRepository;
import com.velsania.vpanda.entity.PersonalInfoEntity;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

public class MePageTest extends UserJobBase {

    private static MainActivity me() {
        return start(MainActivity.class, new Intent().putExtra("type", 2003));
    }

    /** Taps the view and returns "Activity extra" for what it started. */
    private static String tap(MainActivity m, int id, String extra) {
        m.findViewById(id).performClick();
        Intent i = nextStarted(m);
        String cls = i.getComponent().getClassName();
        // Cuts the class name after its last dot and appends the named extra's value, so a click
        // on `bn_payment` yields "MyDealActivity 1".
        return cls.substring(cls.lastIndexOf('.') + 1) + (extra == null ? "" : " " + i.getExtras().get(extra));
    }

    @Test
    public void aGuestSeesTheDefaultsAndEveryButtonLeadsToLogin() {
        MainActivity m = me();
        assertEquals(View.GONE, m.findViewById(R.id.tv_nickname).getVisibility());
        assertEquals(View.VISIBLE, m.findViewById(R.id.tv_login_regist).getVisibility());
        assertEquals("0", text(m, R.id.tv_discount_num));
        // For a guest, every entry, including the avatar and the login label, starts
        // `LoginActivity`.
        for (int id : new int[]{R.id.bn_my_order, R.id.bn_payment, R.id.bn_deliver, R.id.bn_receipt, R.id.bn_sign,
                R.id.bn_my_discount, R.id.is_address, R.id.avatar, R.id.tv_login_regist})
            assertEquals(LoginActivity.class.getSimpleName(), tap(m, id, null));
    }

    @Test
    public void aLoggedInUserSeesHisDataAndTheButtonsLeadToHisPages() {
        login(DEMO_TEL, DEMO_PASSWORD);
        AppComponent c = MyApplication.getInstance(RuntimeEnvironment.getApplication()).getAppComponent();
        PersonalInfoEntity[] info = new PersonalInfoEntity[1];
        // Builds a repository from the app component's own parts, so the expected values come from
        // the same server data that the page reads.
        new UserRepository(c.provideStoreConfig(), c.provideUserCache(), c.provideCookieJar(), c.provideRetrofit())
                .getPersonalInfo().subscribe(p -> info[0] = p);
        waitUntil(() -> info[0] != null);
        // A stale cached name shows whether the page replaces the cached user's name with the one
        // from the server.
        session().getUser().user_name = "stale";
        MainActivity m = me();
        waitUntil(() -> shown(m, R.id.tv_nickname));
        assertEquals("熊猫小二", text(m, R.id.tv_nickname));
        assertEquals("熊猫小二", session().getUser().user_name);
        assertEquals(View.GONE, m.findViewById(R.id.tv_login_regist).getVisibility());
        assertEquals(info[0].coupon.can_use, text(m, R.id.tv_discount_num));
        String[] counts = {info[0].deal.paymentNum, info[0].deal.deliverNum, info[0].deal.receiptNum};
        int[] badges = {R.id.tv_payment__num, R.id.tv_deliver_num, R.id.tv_receipt_num};
        for (int i = 0; i < 3; i++)
            assertEquals(counts[i], m.findViewById(badges[i]).isShown() ? text(m, badges[i]) : "0");
        assertEquals(View.GONE, m.findViewById(R.id.tv_sign_num).getVisibility());

        // The order entries pass their tab as `index` 0 to 4. The coupon and address entries pass
        // `from` 2003, the same value the other tests use to open those lists.
        assertEquals("MyDealActivity 0", tap(m, R.id.bn_my_order, "index"));
        assertEquals("MyDealActivity 1", tap(m, R.id.bn_payment, "index"));
        assertEquals("MyDealActivity 2", tap(m, R.id.bn_deliver, "index"));
        assertEquals("MyDealActivity 3", tap(m, R.id.bn_receipt, "index"));
        assertEquals("MyDealActivity 4", tap(m, R.id.bn_sign, "index"));
        assertEquals("MyCouponActivity 2003", tap(m, R.id.bn_my_discount, "from"));
        assertEquals("AddressListActivity 2003", tap(m, R.id.is_address, "from"));
        assertEquals("UserInfoActivity", tap(m, R.id.avatar, null));
        assertEquals("SettingActivity", tap(m, R.id.iv_setting, null));
        assertEquals("TopicWebViewActivity http://m.shop.example/m/user/about?tag=m_app", tap(m, R.id.is_about, "url"));
    }
}
