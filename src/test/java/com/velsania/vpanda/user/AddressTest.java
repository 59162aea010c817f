/*
 * Robolectric tests of the address screens: listing, adding, editing, deleting, moving the
 * default, failures from the server, and choosing an address for an order. `list` opens the list
 * from the "me" entry and waits for either the empty text or some rows. `add` goes from the list's
 * right image into the add screen, fills it, picks a region and saves. `save` clicks the top bar's
 * right text and waits until the screen finishes or that text is visible. Each test starts from a
 * freshly registered user with no addresses, or from the demo login, which has two.
 */
package com.velsania.vpanda.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import com.velsania.vpanda.R;
import com.velsania.vpanda.ui.user.address.AddAddressActivity;
import com.velsania.vpanda.ui.user.address.AddressListActivity;
import com.velsania.vpanda.ui.user.address.EditAddressActivity;
import com.velsania.vpanda.ui.base.TopBarActivity;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivity;
import com.velsania.vpanda.widget.MyCheckView;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

public class AddressTest extends UserJobBase {

    private static AddressListActivity list() {
        AddressListActivity a = start(AddressListActivity.class, new Intent().putExtra("from", 2003));
        // Matches the start of the empty-list text, so the wait also ends for an empty list.
        waitUntil(() -> texts(a.getWindow().getDecorView()).contains("还没有") || rows(a) > 0);
        return a;
    }

    private static void fill(Activity a, String name, String tel, String street) {
        ((EditText) a.findViewById(R.id.et_consignee_name)).setText(name);
        ((EditText) a.findViewById(R.id.et_consignee_tel)).setText(tel);
        ((EditText) a.findViewById(R.id.et_address_info)).setText(street);
    }

    private static void save(TopBarActivity a) {
        a.getRightText().performClick();
        // A rejected save also ends this wait, so callers use `isFinishing` to tell success from
        // failure.
        waitUntil(() -> a.isFinishing() || a.getRightText().getVisibility() == View.VISIBLE);
    }

    /**
     * A single `ACTION_DOWN` at (1,1) on `et_province` opens the region picker. `region` is passed
     * to `pick` with `完成` as the confirm label. The add screen is returned so the caller can check
     * whether it finished.
     */
    private static AddAddressActivity add(AddressListActivity l, String name, String tel, String street, String... region) {
        l.getRightImage().performClick();
        AddAddressActivity a = start(AddAddressActivity.class, nextStarted(l));
        fill(a, name, tel, street);
        long t = SystemClock.uptimeMillis();
        a.findViewById(R.id.et_province).dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1, 1, 0));
        pick("完成", region);
        save(a);
        return a;
    }

    private static String rowText(Activity a, int i) {
        // Each row text ends in a newline, so after the replace the fields are joined by spaces
        // and end in one trailing space, as in the expected strings below.
        return texts(row(a, i)).replace('\n', ' ');
    }

    private static boolean isDefault(Activity a, int i) {
        // The row's `select` check view shows whether that address is the default.
        return ((MyCheckView) row(a, i).findViewById(R.id.select)).getIsCheck();
    }

    @Test
    public void addEditDeleteAndMoveTheDefault() {
        register("abc123");
        AddressListActivity l = list();
        assertTrue(texts(l.getWindow().getDecorView()).contains("还没有添加收货地址哦～"));
        assertTrue(add(l, "王五", "13700000001", "中关村1号", "北京市", "北京市", "海淀区").isFinishing());
        assertTrue(add(l, "赵六", "13700000002", "南京路2号", "上海市", "上海市", "黄浦区").isFinishing());

        l = list();
        // Rows keep the order in which the addresses were added. The one added last is the
        // default.
        assertEquals(2, rows(l));
        assertEquals("王五 13700000001 北京市北京市海淀区中关村1号 默认地址 删除 ", rowText(l, 0));
        assertEquals("赵六 13700000002 上海市上海市黄浦区南京路2号 默认地址 删除 ", rowText(l, 1));
        assertFalse(isDefault(l, 0));
        assertTrue(isDefault(l, 1));

        row(l, 0).findViewById(R.id.bn_address).performClick();
        EditAddressActivity e = start(EditAddressActivity.class, nextStarted(l));
        assertEquals("王五", ((EditText) e.findViewById(R.id.et_consignee_name)).getText().toString());
        // The edit screen opens pre-filled. `fill` overwrites all three fields before saving.
        fill(e, "王五一", "13700000009", "中关村9号");
        save(e);
        assertTrue(e.isFinishing());

        l = list();
        row(l, 0).findViewById(R.id.select).performClick();
        // `l` is assigned again later, so the lambdas below capture this effectively final copy.
        AddressListActivity l2 = l;
        waitUntil(() -> rows(l2) == 2 && isDefault(l2, 0) && !isDefault(l2, 1));

        // Deleting the second row needs the dialog's positive button. Afterwards only the row
        // moved to the default earlier remains.
        row(l, 1).findViewById(R.id.tv_del_hit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> rows(l2) == 1);

        l = list();
        assertEquals(1, rows(l));
        assertEquals("王五一 13700000009 北京市北京市海淀区中关村9号 默认地址 删除 ", rowText(l, 0));
        assertTrue(isDefault(l, 0));
    }

    @Test
    public void failedCallsShowTheListAgain() {
        login(DEMO_TEL, DEMO_PASSWORD);
        // The activity is built through a controller so that `pause().resume()` can make the list
        // reload later.
        ActivityController<AddressListActivity> c = Robolectric.buildActivity(AddressListActivity.class, new Intent().putExtra("from", 2003)).setup();
        AddressListActivity l = c.get();
        waitUntil(() -> rows(l) == 2);
        // A failed delete shows the network toast and keeps both rows.
        server.failNext("User/DeleteAddress");
        row(l, 1).findViewById(R.id.tv_del_hit).performClick();
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(2, rows(l));
        // A failed default change leaves the second row unchecked.
        server.failNext("User/UpdateAddress");
        row(l, 1).findViewById(R.id.select).performClick();
        waitUntil(() -> rows(l) == 2 && !isDefault(l, 1));
        // The failed reload only raises a toast, which the reset lets the test detect. The two
        // rows already on screen stay.
        server.failNext("User/GetAddressList");
        ShadowToast.reset();
        c.pause().resume();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals(2, rows(l));
    }

    @Test
    public void anEmptyNameShowsTheServersMessageAndAddsNothing() {
        register("abc123");
        AddressListActivity l = list();
        l.getRightImage().performClick();
        AddAddressActivity a = start(AddAddressActivity.class, nextStarted(l));
        // A name of blanks is sent as is. The server's message appears as a toast, the screen
        // stays open with its right text visible, and the list remains empty.
        fill(a, "  ", "13700000001", "中关村1号");
        save(a);
        assertFalse(a.isFinishing());
        assertEquals("收货人姓名不能为空", ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, a.getRightText().getVisibility());
        assertTrue(texts(list().getWindow().getDecorView()).contains("还没有添加收货地址哦～"));
    }

    @Test
    public void anAddressPickedForAnOrderShowsOnTheOrderScreen() {
        login(DEMO_TEL, DEMO_PASSWORD);
        SubmitOrderActivity order = orderScreen("2001,1,0");
        assertEquals("张三", text(order, R.id.tv_name));
        // When opened from the order screen, the list shows the choosing title. Clicking a row's
        // `bn_address` finishes the list and copies that address's name, mobile and address onto
        // the order.
        order.findViewById(R.id.bn_address).performClick();
        AddressListActivity l = start(AddressListActivity.class, nextStarted(order));
        waitUntil(() -> rows(l) == 2);
        assertTrue(texts(l.getWindow().getDecorView()).contains("选择收货地址"));
        row(l, 1).findViewById(R.id.bn_address).performClick();
        assertTrue(l.isFinishing());
        assertEquals("李四 13900139000 上海市上海市浦东新区世纪大道200号",
                text(order, R.id.tv_name) + " " + text(order, R.id.tv_mobile) + " " + text(order, R.id.tv_address));
    }
}
