/*
 * Robolectric tests of the coupon list: paging through a user's coupons, opening a coupon's rule
 * page, choosing or dropping a coupon for an order, and the retry view for lists that fail to
 * load. `checked` reads a row's `select` check view to tell which coupon is applied. The retry
 * test also opens the address list, because both lists show the same retry button.
 */
package com.velsania.vpanda.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;

import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.UserEntity;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivity;
import com.velsania.vpanda.ui.user.address.AddressListActivity;
import com.velsania.vpanda.ui.user.coupon.MyCouponActivity;
import com.velsania.vpanda.ui.webview.activity.TopicWebViewActivity;
import com.velsania.vpanda.widget.MyCheckView;

import org.junit.Test;

public class CouponTest extends UserJobBase {

    private static boolean checked(MyCouponActivity a, int i) {
        return ((MyCheckView) row(a, i).findViewById(R.id.select)).getIsCheck();
    }

    @Test
    public void myCouponsPageOnAndATapOpensTheCouponsLink() {
        String tel = register("abc123");
        // Together with the coupon a new user already holds, the 24 granted coupons make 25. The
        // list loads them ten at a time: 10, 20, then 25.
        for (int i = 0; i < 24; i++) server.grantCoupon(tel, "T2");
        MyCouponActivity a = start(MyCouponActivity.class, new Intent().putExtra("from", 2003));
        waitUntil(() -> rows(a) == 10);
        assertTrue(texts(a.getWindow().getDecorView()).contains("我的优惠券"));
        // `texts` puts each text on its own line, and every line ends in a newline. Row 0 is the
        // new-user coupon, and row 11 is one of the granted ones.
        assertEquals("￥10\n新人券\n满59元可用\n有效期：2024.01.01-2035.12.31\n", texts(row(a, 0)));
        waitUntil(() -> rows(a) == 20);
        assertEquals("￥20\n满99减20\n满99元可用\n有效期：2024.01.01-2035.12.31\n", texts(row(a, 11)));
        waitUntil(() -> rows(a) == 25);
        row(a, 11).findViewById(R.id.rl_coupon_item).performClick();
        Intent web = nextStarted(a);
        assertEquals(TopicWebViewActivity.class.getName(), web.getComponent().getClassName());
        // The link carries the granted coupon's id, which starts with `T2-`.
        assertTrue(web.getStringExtra("url").startsWith("http://m.shop.example/m/coupon/rule?coupon_id=T2-"));
        waitUntil(() -> true);
        // Tapping a coupon opened from "me" does not change the list, which still holds 25 rows.
        assertEquals(25, rows(a));
    }

    @Test
    public void aCouponPickedForAnOrderChangesItsPrice() {
        login(DEMO_TEL, DEMO_PASSWORD);
        SubmitOrderActivity order = orderScreen("2002,2,8");
        assertEquals("满199减50", text(order, R.id.tv_coupon_name));
        String pay = text(order, R.id.tv_price);
        order.findViewById(R.id.rl_coupon).performClick();
        MyCouponActivity a = start(MyCouponActivity.class, nextStarted(order));
        assertTrue(texts(a.getWindow().getDecorView()).contains("使用优惠券"));
        assertEquals(3, rows(a));
        // The three rows are located by coupon name, so the test does not depend on their order. A
        // name found in neither row 0 nor row 1 is taken to be in row 2.
        int t3 = texts(row(a, 0)).contains("满199减50") ? 0 : texts(row(a, 1)).contains("满199减50") ? 1 : 2;
        int t2 = texts(row(a, 0)).contains("满99减20") ? 0 : texts(row(a, 1)).contains("满99减20") ? 1 : 2;
        assertTrue(checked(a, t3));
        assertFalse(checked(a, t2));
        row(a, t2).findViewById(R.id.rl_coupon_item).performClick();
        assertTrue(a.isFinishing());
        assertEquals("满99减20", text(order, R.id.tv_coupon_name));
        // `substring(1)` drops the currency sign. Moving from the 50-off coupon to the 20-off one
        // raises the price by 50 - 20 = 30.
        assertEquals(Float.parseFloat(pay.substring(1)) + 30, Float.parseFloat(text(order, R.id.tv_price).substring(1)), 0.001);

        order.findViewById(R.id.rl_coupon).performClick();
        MyCouponActivity b = start(MyCouponActivity.class, nextStarted(order));
        assertTrue(checked(b, t2));
        // Tapping the applied coupon again unchecks it and keeps the list open. The order then
        // uses no coupon, and the price is the first price plus the full 50.
        row(b, t2).findViewById(R.id.rl_coupon_item).performClick();
        assertFalse(b.isFinishing());
        assertFalse(checked(b, t2));
        assertEquals("未使用优惠券", text(order, R.id.tv_coupon_name));
        assertEquals(Float.parseFloat(pay.substring(1)) + 50, Float.parseFloat(text(order, R.id.tv_price).substring(1)), 0.001);
    }

    @Test
    public void listsThatFailToLoadOfferARetryThatReloads() {
        String tel = register("abc123");
        UserEntity user = session().getUser();
        // Logging out and then putting the user record back lets both screens open as a logged-in
        // user without the session from the login. Both lists fail to load and show retry.
        session().logout();
        session().setUser(user);
        Activity[] lists = {start(MyCouponActivity.class, new Intent().putExtra("from", 2003)),
                start(AddressListActivity.class, new Intent().putExtra("from", 2003))};
        for (Activity a : lists) waitUntil(() -> shown(a, R.id.error_btn_retry));
        session().logout();
        // After a real login, retry must reload each list: the coupon list shows the new user's
        // one coupon, and the address list shows its empty text.
        login(tel, "abc123");
        for (Activity a : lists) a.findViewById(R.id.error_btn_retry).performClick();
        waitUntil(() -> rows(lists[0]) == 1 && texts(lists[1].getWindow().getDecorView()).contains("还没有添加收货地址哦～"));
        assertTrue(texts(row(lists[0], 0)).contains("新人券"));
    }
}
