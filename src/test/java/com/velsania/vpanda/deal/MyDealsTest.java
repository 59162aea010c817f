/*
 * Checks the order list's tabs, row buttons, paging and failure handling, then the order detail
 * and logistics screens. Demo-account tests read fixed orders such as 10001 and 10003 with
 * DEMO_TEL and DEMO_PASSWORD. The other tests create unpaid orders for a fresh Shop account. Tabs
 * and rows are found by each fragment's "deal_state" argument.
 */
package com.velsania.vpanda.deal;

import com.velsania.vpanda.Shop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.ui.deal.LogisticsInfoActivity;
import com.velsania.vpanda.ui.deal.mydeal.DealDetailActivity;
import com.velsania.vpanda.ui.deal.mydeal.MyDealActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * A 3000dp-tall screen lets the RecyclerViews lay out many rows at once, since row() and the
 * paging test count child views, not adapter items.
 */
@Config(qualifiers = "h3000dp")
public class MyDealsTest extends DealTestBase {

    /** Row i of the order tab that lists the given state. */
    static View row(MyDealActivity a, int state, int i) {
        // Returns the i-th laid-out child of the list in the tab for state, or fails if no such
        // tab has a view yet.
        for (Fragment f : a.getSupportFragmentManager().getFragments())
            if (f.getArguments().getInt("deal_state") == state && f.getView() != null)
                return ((RecyclerView) f.getView().findViewById(R.id.list_view_final)).getChildAt(i);
        throw new AssertionError("no tab " + state);
    }

    @Test
    public void demoOrdersShowUnderTheirTabsWithTheirButtons() {
        login(DEMO_TEL, DEMO_PASSWORD);
        MyDealActivity deals = start(MyDealActivity.class, new Intent().putExtra("index", 0));
        // Tab 0 lists orders of every state, while tab 1 lists only unpaid ones.
        waitUntil(() -> tab(deals, 0).contains("用户取消") && tab(deals, 1).contains("待付款"));
        assertTrue(tab(deals, 0), tab(deals, 0).matches("(?s)(.*\n)?待付款\n共\n3\n.*109.00\n取消订单\n立即付款\n待发货\n.*每日坚果.*49.90\n"
                + "已发货\n.*112.00\n查看物流\n已签收\n.*手撕牛肉干.*99.70\n查看物流\n删除订单\n用户取消\n.*冷泡乌龙茶.*82.00\n删除订单\n"));
        assertFalse(tab(deals, 1).contains("待发货"));

        row(deals, 0, 0).findViewById(R.id.rl_multi_product).performClick();
        assertEquals("10001", next(deals).getStringExtra("dealId"));
        // bn_red on an unpaid row opens pay with the deal's id, price and piece count: 109.0 for 3
        // pieces.
        row(deals, 0, 0).findViewById(R.id.bn_red).performClick();
        SubmitOrderEntity pay = (SubmitOrderEntity) next(deals).getSerializableExtra("model");
        assertEquals("10001 109.0 3", pay.deal_id + " " + pay.deal_pay_price + " " + pay.deal_buy_count);
        // bn_black on the shipped row opens logistics under the key "deal_id", not "dealId".
        row(deals, 0, 2).findViewById(R.id.bn_black).performClick();
        assertEquals("10003", next(deals).getStringExtra("deal_id"));

        // index 3 selects tab 3, and tabs 3, 4 and 5 must each hold only their own state.
        MyDealActivity more = start(MyDealActivity.class, new Intent().putExtra("index", 3));
        assertEquals(3, ((android.support.design.widget.TabLayout) more.findViewById(R.id.tabLayout)).getSelectedTabPosition());
        waitUntil(() -> tab(more, 3).contains("待发货") && tab(more, 4).contains("已发货") && tab(more, 5).contains("已签收"));
        assertFalse(tab(more, 3).contains("已发货") || tab(more, 4).contains("已签收") || tab(more, 5).contains("已发货"));
    }

    @Test
    public void cancelThenDeleteFromTheListsAfterConfirming() {
        Shop shop = new Shop(server).address("王五", "文一路1号");
        String dealId = shop.put("2001,1,0", true);
        login(shop.tel, Shop.PASSWORD);
        MyDealActivity deals = start(MyDealActivity.class, new Intent().putExtra("index", 1));
        waitUntil(() -> tab(deals, 1).contains("待付款"));
        // Confirming bn_black on an unpaid row cancels it. The server state becomes 8 and the
        // order moves to tab 0 as 用户取消, where bn_black then deletes it.
        row(deals, 1, 0).findViewById(R.id.bn_black).performClick();
        confirm();
        waitUntil(() -> tab(deals, 1).contains("您还没有相关订单～") && tab(deals, 0).contains("用户取消"));
        assertEquals(8, shop.call("Deal/GetDealInfo?deal_id=" + dealId).get("deal_state").getAsInt());
        row(deals, 0, 0).findViewById(R.id.bn_black).performClick();
        confirm();
        waitUntil(() -> tab(deals, 0).contains("您还没有相关订单～"));
        assertFalse(shop.call("Deal/GetDealList?deal_state=0&page=1&num=10").has("list"));
    }

    @Test
    public void aRefreshThatFailsShowsTheListAgain() {
        Shop shop = new Shop(server).address("王五", "文一路1号");
        shop.put("2001,1,0", true);
        login(shop.tel, Shop.PASSWORD);
        MyDealActivity deals = start(MyDealActivity.class, new Intent().putExtra("index", 0));
        waitUntil(() -> tab(deals, 0).contains("待付款") && tab(deals, 1).contains("待付款"));
        // The list reload after the cancel fails. Neither tab may be left on 加载中, and the toast
        // must appear.
        server.failNext("Deal/GetDealList");
        row(deals, 0, 0).findViewById(R.id.bn_black).performClick();
        confirm();
        waitUntil(() -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast())
                && !tab(deals, 0).contains("加载中") && !tab(deals, 1).contains("加载中"));
    }

    @Test
    public void listsPageByTen() {
        Shop shop = new Shop(server).address("王五", "文一路1号");
        // Eleven orders are one more than a page of ten, and the test expects all eleven to be
        // loaded.
        for (int i = 0; i < 11; i++) shop.put("2001,1,0", true);
        login(shop.tel, Shop.PASSWORD);
        MyDealActivity deals = start(MyDealActivity.class, new Intent().putExtra("index", 1));
        waitUntil(() -> tab(deals, 1).contains("待付款"));
        // A row's parent is the tab's RecyclerView, which is kept to count children as they
        // arrive.
        RecyclerView list = (RecyclerView) row(deals, 1, 0).getParent();
        waitUntil(() -> list.getChildCount() == 11);
        assertEquals(11, list.getAdapter().getItemCount());
    }

    @Test
    public void detailShowsTheOrderAndItsActions() {
        login(DEMO_TEL, DEMO_PASSWORD);
        DealDetailActivity d = start(DealDetailActivity.class, new Intent().putExtra("dealId", "10001"));
        waitUntil(() -> screen(d).contains("尽快发货"));
        assertTrue(screen(d), screen(d).matches("(?s).*张三\n13800138000\n收货地址：\n浙江省杭州市西湖区文三路100号\n.*手撕牛肉干 原味 250g.*冷泡乌龙茶.*"
                + "商品总额\n￥115.00\n优惠\n- ￥6.00\n运费\n\\+ ￥0.00\n备注：\n尽快发货\n.*10001\n下单时间：\n2024-06-01 10:20:00\n.*"
                + "实付款：\n￥109.00\n共3件商品\n取消订单\n立即付款\n"));
        ((View) d.findViewById(R.id.rl_item).getParent()).performClick();
        // Tapping the product row opens its page with sku_id 1002.
        assertEquals("1002", next(d).getStringExtra("sku_id"));
        d.findViewById(R.id.bn_red).performClick();
        Intent pay = next(d);
        // Pay from the detail screen uses from 3001 and carries the consignee.
        assertEquals(3001, pay.getIntExtra("from", 0));
        assertEquals("张三", ((SubmitOrderEntity) pay.getSerializableExtra("model")).consignee_name);

        DealDetailActivity shipped = start(DealDetailActivity.class, new Intent().putExtra("dealId", "10003"));
        waitUntil(() -> screen(shipped).contains("查看物流"));
        shipped.findViewById(R.id.bn_black).performClick();
        assertEquals("10003", next(shipped).getStringExtra("deal_id"));
    }

    /** Logs the shop's user in and opens the detail of a new unpaid order of theirs. */
    private static DealDetailActivity unpaidDetail(Shop shop) {
        // The Shop must already have an address, because put with buy orders to the default
        // address.
        String dealId = shop.put("2001,1,0", true);
        login(shop.tel, Shop.PASSWORD);
        DealDetailActivity d = start(DealDetailActivity.class, new Intent().putExtra("dealId", dealId));
        waitUntil(() -> screen(d).contains("取消订单"));
        return d;
    }

    @Test
    public void detailCancelsThenDeletesAndCloses() {
        Shop shop = new Shop(server).address("王五", "文一路1号");
        DealDetailActivity d = unpaidDetail(shop);
        d.findViewById(R.id.bn_black).performClick();
        confirm();
        waitUntil(() -> screen(d).contains("用户取消\n删除订单"));
        d.findViewById(R.id.bn_black).performClick();
        confirm();
        // Deleting from the detail screen closes it.
        waitUntil(d::isFinishing);
        assertFalse(shop.call("Deal/GetDealList?deal_state=0&page=1&num=10").has("list"));
    }

    @Test
    public void detailCancelOfAnOrderPaidMeanwhileShowsItsNewState() {
        DealDetailActivity d = unpaidDetail(new Shop(server).address("王五", "文一路1号"));
        // The deal is paid after the screen loaded, so cancelling must end up showing the paid
        // state 等待发货 rather than cancelled.
        server.markPaid(d.getIntent().getStringExtra("dealId"));
        d.findViewById(R.id.bn_black).performClick();
        confirm();
        waitUntil(() -> screen(d).contains("等待发货"));
    }

    @Test
    public void aFailedDeleteOrReloadShowsTheOrderAgain() {
        Shop shop = new Shop(server).address("王五", "文一路1号");
        String dealId = shop.put("2001,1,0", true);
        // Cancelled over HTTP, so the detail screen opens already in 用户取消 with a delete button.
        shop.call("Deal/CancelDeal?deal_id=" + dealId);
        login(shop.tel, Shop.PASSWORD);
        // A controller is needed so pause and resume can trigger the reload below.
        ActivityController<DealDetailActivity> c = Robolectric.buildActivity(DealDetailActivity.class, new Intent().putExtra("dealId", dealId)).setup();
        DealDetailActivity d = c.get();
        waitUntil(() -> screen(d).contains("用户取消\n删除订单"));
        server.failNext("Deal/DeleteDeal");
        d.findViewById(R.id.bn_black).performClick();
        confirm();
        waitUntil(() -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(screen(d).contains("用户取消\n删除订单"));
        server.failNext("Deal/GetDealInfo");
        // The reset makes the wait see only the toast from the failed reload.
        ShadowToast.reset();
        c.pause().resume();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(screen(d).contains("用户取消\n删除订单"));
    }

    @Test
    public void logisticsShowShipperMarkerAndTraces() {
        login(DEMO_TEL, DEMO_PASSWORD);
        LogisticsInfoActivity l = start(LogisticsInfoActivity.class, new Intent().putExtra("deal_id", "10003"));
        waitUntil(() -> screen(l).contains("顺丰速运"));
        assertTrue(screen(l), screen(l).matches("(?s).*顺丰速运\n运单编号：\nSF1000200030004\n.*07:40\n2024-05-22\n【上海转运中心】快件已到达\n"
                + "18:30\n2024-05-21\n【杭州转运中心】快件已发出\n09:00\n2024-05-21\n【杭州】您的订单已出库\n"));
        // Only the centre red marker is visible.
        assertTrue(l.findViewById(R.id.red_center).isShown());
        assertFalse(l.findViewById(R.id.hit_center).isShown() || l.findViewById(R.id.red_left).isShown());

        LogisticsInfoActivity none = start(LogisticsInfoActivity.class, new Intent().putExtra("deal_id", "10002"));
        // Order 10002 has not shipped, so a toast is expected. String.valueOf turns a missing
        // toast into "null" so the comparison never throws.
        waitUntil(() -> "订单尚未发货".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
    }
}
