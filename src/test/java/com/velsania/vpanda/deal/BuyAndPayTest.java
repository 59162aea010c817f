/*
 * Covers creating and paying orders: checkout from the cart with a change of address and coupon,
 * buy-now from a product page, and the pay screen's results for WeChat and Alipay. Each test
 * arranges server state through Shop, logs the app in, then follows the chain of started
 * activities with next and start. Both the screen text and the server's deal record are checked.
 * Payment answers come from WXAPIFactory.setNextPayResult or PayTask.setNextResultStatus, set
 * before pay is tapped. server.markPaid makes the server report a deal as paid.
 */
package com.velsania.vpanda.deal;

import com.velsania.vpanda.Shop;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.alipay.sdk.app.PayTask;
import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.SubmitOrderEntity;
import com.velsania.vpanda.ui.cart.CartActivity;
import com.velsania.vpanda.ui.deal.mydeal.MyDealActivity;
import com.velsania.vpanda.ui.deal.pay.PayResultActivity;
import com.velsania.vpanda.ui.deal.submit.SubmitOrderActivity;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.user.address.AddressListActivity;
import com.velsania.vpanda.ui.user.coupon.MyCouponActivity;
import com.velsania.vpanda.ui.user.login.LoginActivity;
import com.velsania.vpanda.wxapi.WXPayEntryActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

public class BuyAndPayTest extends DealTestBase {

    @Test
    public void cartCheckoutWithOtherAddressAndCouponCreatesUnpaidOrder() {
        // Each address is added with is_default=1, so 赵六, the last one added, is the one the order
        // screen first shows.
        Shop shop = new Shop(server).address("王五", "文一路1号").address("赵六", "文二路2号");
        // Goods total 2 × 29.90 + 25.00 = 84.80. The coupon's −10.00 and the +10.00 freight cancel
        // out, leaving 84.80 to pay.
        shop.put("1001,2,0|3001,1,0", false);
        login(shop.tel, Shop.PASSWORD);
        CartActivity cart = start(CartActivity.class, new Intent());
        waitUntil(() -> screen(cart).contains("冷泡乌龙茶"));
        // The select box in the bottom bar selects every row before checkout.
        cart.findViewById(R.id.cart_bottom).findViewById(R.id.select).performClick();
        cart.findViewById(R.id.bn_pay).performClick();
        SubmitOrderActivity order = start(SubmitOrderActivity.class, next(cart));
        waitUntil(() -> screen(order).contains("赵六"));
        assertTrue(screen(order), screen(order).matches("(?s).*手撕牛肉干.*数量：2.*冷泡乌龙茶.*数量：1.*商品总额\n￥84.80\n"
                + "优惠券\n新人券\n优惠\n- ￥10.00\n运费\n\\+ ￥10.00\n.*共3件商品\n实付款：\n￥84.80\n.*"));

        order.findViewById(R.id.bn_address).performClick();
        AddressListActivity addresses = start(AddressListActivity.class, next(order));
        waitUntil(() -> screen(addresses).contains("王五"));
        // Choosing in the address list must put 王五 on the order screen in place of 赵六.
        addresses.findViewById(R.id.bn_address).performClick();
        waitUntil(() -> screen(order).contains("王五") && !screen(order).contains("赵六"));

        order.findViewById(R.id.rl_coupon).performClick();
        MyCouponActivity coupons = start(MyCouponActivity.class, next(order));
        // Tapping the coupon that is in use clears it. The reduction drops to 0.00 and the amount
        // to pay rises to 84.80 + 10.00 = 94.80. A second tap selects it again and closes the
        // coupon list.
        coupons.findViewById(R.id.rl_coupon_item).performClick();
        waitUntil(() -> screen(order).contains("未使用优惠券"));
        assertTrue(screen(order), screen(order).contains("- ￥0.00") && screen(order).contains("实付款：\n￥94.80"));
        coupons.findViewById(R.id.rl_coupon_item).performClick();
        assertTrue(coupons.isFinishing());
        waitUntil(() -> screen(order).contains("实付款：\n￥84.80") && screen(order).contains("新人券"));

        // With this box off, pay is disabled; it is switched back on before paying.
        order.findViewById(R.id.select).performClick();
        assertFalse(order.findViewById(R.id.bn_pay).isEnabled());
        order.findViewById(R.id.select).performClick();
        order.findViewById(R.id.bn_pay).performClick();
        // Submitting opens the pay screen and finishes the order screen. The server deal then
        // holds state 1, the amounts shown, and the province, city and district from Shop.address
        // joined to 文一路1号.
        WXPayEntryActivity pay = start(WXPayEntryActivity.class, next(order));
        assertTrue(order.isFinishing());
        String dealId = ((SubmitOrderEntity) pay.getIntent().getSerializableExtra("model")).deal_id;
        JsonObject deal = shop.call("Deal/GetDealInfo?deal_id=" + dealId);
        assertEquals(1, deal.get("deal_state").getAsInt());
        assertEquals(84.8, deal.get("pay_price").getAsDouble(), 0.001);
        assertEquals(10, deal.get("reduce_price").getAsDouble(), 0.001);
        assertEquals("浙江省杭州市西湖区文一路1号", deal.get("consignee_address").getAsString());
        assertTrue(screen(pay), screen(pay).contains(dealId + "\n合计：￥84.80"));
        // The ordered rows have left the server cart.
        assertFalse(shop.call("Cart/View").has("list"));

        // Back on the pay screen asks for confirmation and then opens the order list at index 1,
        // where the new order shows as 待付款.
        pay.onBackPressed();
        confirm();
        Intent mine = next(pay);
        assertEquals(1, mine.getIntExtra("index", 0));
        MyDealActivity deals = start(MyDealActivity.class, mine);
        waitUntil(() -> tab(deals, 1).contains("待付款"));
        assertTrue(tab(deals, 1), tab(deals, 1).contains("84.80"));
    }

    @Test
    public void buyNowAsksGuestToLogInAndNeedsAnAddress() {
        ProductDetailActivity guest = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", "4001"));
        waitUntil(() -> ((TextView) guest.findViewById(R.id.tv_stock_left)).length() > 0);
        guest.findViewById(R.id.bn_buy).performClick();
        guest.findViewById(R.id.bn_sure).performClick();
        assertEquals(LoginActivity.class.getName(), next(guest).getComponent().getClassName());

        Shop shop = new Shop(server);
        login(shop.tel, Shop.PASSWORD);
        ProductDetailActivity detail = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", "4001"));
        waitUntil(() -> ((TextView) detail.findViewById(R.id.tv_stock_left)).length() > 0);
        detail.findViewById(R.id.bn_buy).performClick();
        detail.findViewById(R.id.bn_sure).performClick();
        Intent intent = next(detail);
        assertEquals("common", intent.getStringExtra("from"));
        SubmitOrderActivity order = start(SubmitOrderActivity.class, intent);
        // An account with no address shows tv_no_info. Pay is then refused with a toast, and the
        // empty unpaid list confirms that no deal was made.
        waitUntil(() -> order.findViewById(R.id.tv_no_info) != null && order.findViewById(R.id.tv_no_info).isShown());
        assertTrue(screen(order), screen(order).contains("共1件商品\n实付款：\n￥45.00"));
        order.findViewById(R.id.bn_pay).performClick();
        assertEquals("请添加地址信息！", ShadowToast.getTextOfLatestToast());
        assertFalse(shop.call("Deal/GetDealList?deal_state=0&page=1&num=10").has("list"));
    }

    /** The pay screen as an unpaid order's "pay" button opens it. */
    private static Intent repay(String dealId, float price) {
        // Builds the intent an unpaid order's pay button sends: from 3001, plus a
        // SubmitOrderEntity carrying the deal id and price.
        return new Intent(RuntimeEnvironment.getApplication(), WXPayEntryActivity.class).putExtra("from", 3001)
                .putExtra("model", new SubmitOrderEntity(dealId, price, "1", null, null, null));
    }

    private PayResultActivity result(Activity pay) {
        // Fails unless the activity just started is the result screen, which is then started from
        // that intent.
        Intent shown = next(pay);
        assertEquals(PayResultActivity.class.getName(), shown.getComponent().getClassName());
        return start(PayResultActivity.class, shown);
    }

    @Test
    public void unpaidAnswersShowFailureAndRetry() {
        Shop shop = new Shop(server).address("王五", "文一路1号");
        String dealId = shop.put("4001,1,0", true);
        login(shop.tel, Shop.PASSWORD);
        // No Alipay status is set in this test, and the result screen must report failure.
        WXPayEntryActivity ali = start(WXPayEntryActivity.class, repay(dealId, 45f));
        ali.findViewById(R.id.bn_alipay).performClick();
        ali.findViewById(R.id.bn_pay).performClick();
        PayResultActivity failed = result(ali);
        assertTrue(screen(failed), screen(failed).contains("付款失败") && screen(failed).contains("支付宝\n"));
        // On failure, bn_right starts the pay screen again with from 3001.
        failed.findViewById(R.id.bn_right).performClick();
        Intent again = next(failed);
        assertEquals(3001, again.getIntExtra("from", 0));

        // A controller is used so that WeChat's answer, caught as the next started intent, can be
        // delivered back to the same activity with newIntent.
        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class, again).setup();
        wx.get().findViewById(R.id.bn_wxpay).performClick();
        wx.get().findViewById(R.id.bn_pay).performClick();
        wx.newIntent(next(wx.get()));
        PayResultActivity failedWx = result(wx.get());
        assertTrue(screen(failedWx), screen(failedWx).contains("付款失败") && screen(failedWx).contains("微信支付"));
        // bn_left opens the order by dealId, and the server still has the deal unpaid in state 1.
        failedWx.findViewById(R.id.bn_left).performClick();
        assertEquals(dealId, next(failedWx).getStringExtra("dealId"));
        assertEquals(1, shop.call("Deal/GetDealInfo?deal_id=" + dealId).get("deal_state").getAsInt());

        ActivityController<WXPayEntryActivity> sent = Robolectric.buildActivity(WXPayEntryActivity.class, repay(dealId, 45f)).setup();
        sent.get().findViewById(R.id.bn_wxpay).performClick();
        // An explicit auth-denied answer also ends on the failure screen.
        WXAPIFactory.setNextPayResult(BaseResp.ErrCode.ERR_AUTH_DENIED);
        sent.get().findViewById(R.id.bn_pay).performClick();
        sent.newIntent(next(sent.get()));
        assertTrue(screen(result(sent.get())).contains("付款失败"));
        WXPayEntryActivity back = start(WXPayEntryActivity.class, repay(dealId, 45f));
        // A pay screen opened from an unpaid order, from 3001, finishes on back without a dialog,
        // unlike the checkout path above.
        back.onBackPressed();
        assertTrue(back.isFinishing());
    }

    @Test
    public void paidAnswersShowSuccessReloadOrdersAndGoHome() {
        Shop shop = new Shop(server).address("王五", "文一路1号");
        // Two unpaid deals whose amounts, 45.00 and 52.00, tell them apart in the list.
        String wxDeal = shop.put("4001,1,0", true), aliDeal = shop.put("5001,1,0", true);
        login(shop.tel, Shop.PASSWORD);
        MyDealActivity deals = start(MyDealActivity.class, new Intent().putExtra("index", 1));
        waitUntil(() -> tab(deals, 1).contains("45.00") && tab(deals, 1).contains("52.00"));

        ActivityController<WXPayEntryActivity> wx = Robolectric.buildActivity(WXPayEntryActivity.class, repay(wxDeal, 45f)).setup();
        wx.get().findViewById(R.id.bn_wxpay).performClick();
        WXAPIFactory.setNextPayResult(BaseResp.ErrCode.ERR_OK);
        wx.get().findViewById(R.id.bn_pay).performClick();
        Intent answer = next(wx.get());
        // The deal is marked paid before the answer is delivered, so anything loaded after the
        // answer sees it paid; the unpaid tab must then drop 45.00.
        server.markPaid(wxDeal);
        wx.newIntent(answer);
        PayResultActivity paid = result(wx.get());
        assertTrue(screen(paid), screen(paid).contains("付款成功") && screen(paid).contains("微信支付"));
        waitUntil(() -> !tab(deals, 1).contains("45.00"));
        // On success, bn_right goes home: main with type 2000.
        paid.findViewById(R.id.bn_right).performClick();
        Intent home = next(paid);
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        assertEquals(2000, home.getIntExtra("type", 0));

        WXPayEntryActivity ali = start(WXPayEntryActivity.class, repay(aliDeal, 52f));
        ali.findViewById(R.id.bn_alipay).performClick();
        // With status "9000" set, the Alipay path must end on the success screen.
        PayTask.setNextResultStatus("9000");
        ali.findViewById(R.id.bn_pay).performClick();
        assertTrue(screen(result(ali)).contains("付款成功"));
    }
}
