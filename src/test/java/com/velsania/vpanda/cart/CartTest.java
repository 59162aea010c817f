/*
 * Tests the cart in two modes. As a guest, rows live in the local Realm; once logged in, rows live
 * on the server. Each test checks list rows, totals, merging on login, and failures injected with
 * server.failNext. The static helpers turn screen state into plain strings so tests can compare
 * text. serverCart and localCart print both stores in the same "sku xnum" lines. Tests that change
 * server stock restore the saved values in finally.
 */
package com.velsania.vpanda.cart;

import static org.junit.Assert.*;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.JsonObject;
import com.velsania.vpanda.AppTestBase;
import com.velsania.vpanda.Shop;
import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.CartItemEntity;
import com.velsania.vpanda.ui.cart.CartActivity;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.ui.user.login.LoginActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;


public class CartTest extends AppTestBase {

    /** The account set up over HTTP, as another client of it would. */
    private Shop shop;

    /** The account's server cart as "sku x num" lines. */
    private String serverCart() {
        StringBuilder out = new StringBuilder();
        // Both the valid "list" and the "invalid_list" are read, so sold-out rows count. An empty
        // cart without these keys gives "".
        JsonObject cart = shop.call("Cart/View");
        for (String key : new String[] {"list", "invalid_list"})
            if (cart.has(key) && cart.get(key).isJsonArray()) cart.getAsJsonArray(key).forEach(e -> out.append(e.getAsJsonObject().get("sku_id").getAsString())
                    .append(" x").append(e.getAsJsonObject().get("num").getAsInt()).append('\n'));
        return out.toString();
    }

    private int stock(String sku) {
        return shop.call("commodity/commodity/getSkuSpuInfo?sku_id=" + sku).getAsJsonObject("sku_info").get("stock_left").getAsInt();
    }

    private static String localCart() {
        StringBuilder out = new StringBuilder();
        // Every CartItemEntity in the default Realm: the guest cart.
        for (CartItemEntity e : Realm.getDefaultInstance().where(CartItemEntity.class).findAll()) out.append(e.sku_id).append(" x").append(e.num).append('\n');
        return out.toString();
    }

    /**
     * Depth-first search for the first TextView whose whole text equals text. A partial match is
     * not enough, and null means none was found.
     */
    static View find(View v, String text) {
        if (v instanceof TextView && text.equals(((TextView) v).getText().toString())) return v;
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            View t = find(((ViewGroup) v).getChildAt(i), text);
            if (t != null) return t;
        }
        return null;
    }

    /** Adds the product to the cart from its detail page, picking the tags and tapping plus extra times. */
    static ProductDetailActivity add(String sku, int plus, String... tags) {
        ProductDetailActivity d = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", sku));
        // The buy button turning enabled is what shows the product has loaded.
        waitUntil(() -> d.findViewById(R.id.bn_buy).isEnabled());
        d.findViewById(R.id.bn_add_cart).performClick();
        waitUntil(() -> true);
        // Each tag must appear in the panel with exactly this text; otherwise find returns null
        // and the click throws.
        for (String t : tags) find(d.findViewById(R.id.rl_panel), t).performClick();
        // Plus taps add to the starting quantity: add("3003", 1) ends as "3003 x2".
        for (int i = 0; i < plus; i++) d.findViewById(R.id.my_ed_num).findViewById(R.id.plus).performClick();
        // The reset makes the wait below see only the toast of this add.
        ShadowToast.reset();
        d.findViewById(R.id.bn_sure).performClick();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("添加购物车成功！", ShadowToast.getTextOfLatestToast());
        return d;
    }

    static CartActivity cart() {
        CartActivity c = start(CartActivity.class, new Intent());
        // "|loading" is a regex matching "" or "loading". The wait ends once rows have appeared or
        // the empty-cart text is shown.
        waitUntil(() -> !rows(c).matches("|loading") || find(c.getWindow().getDecorView(), "购物车还是空的") != null);
        return c;
    }

    static View row(android.app.Activity c, int i) {
        return ((ListView) c.findViewById(R.id.list_view)).getChildAt(i);
    }

    static String rows(android.app.Activity c) {
        ListView list = c.findViewById(R.id.list_view);
        // A missing list means the layout is not in place yet.
        if (list == null) return "loading";
        StringBuilder out = new StringBuilder();
        // Each row's texts are flattened onto one line, so rows() has one line per visible row.
        for (int i = 0; i < list.getChildCount(); i++) out.append(texts(list.getChildAt(i)).replace('\n', ' ').trim()).append('\n');
        return out.toString();
    }

    static String totals(CartActivity c) {
        if (c.findViewById(R.id.tv_sum_price) == null) return "loading";
        return ((TextView) c.findViewById(R.id.tv_product_num)).getText() + " " + ((TextView) c.findViewById(R.id.tv_sum_price)).getText();
    }

    static void confirm() {
        ((AlertDialog) ShadowAlertDialog.getLatestAlertDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil(() -> true);
    }

    @Test
    public void guestCartShowsTwoProductsWithTotalsAndKeepsQuantitiesAndDeletions() {
        // Picking the tag changes the sku: the local cart records 1003, not 1001.
        add("1001", 0, "香辣");
        ProductDetailActivity detail = add("3003", 1);
        // The badge counts pieces: 1 + 2 = 3.
        assertEquals("3", ((TextView) detail.findViewById(R.id.cart_num)).getText());
        assertEquals("1003 x1\n3003 x2\n", localCart());

        CartActivity c = cart();
        assertEquals("手撕牛肉干 原味 100g 香辣 100g 1 ￥29.90\n冷泡乌龙茶 原味 10袋 原味 10袋 限时特价 2 ￥18.00 ￥22.00\n", rows(c));
        assertTrue(((CartItemEntity) ((ListView) c.findViewById(R.id.list_view)).getItemAtPosition(0)).sku_pic_url.endsWith("/img/sku1003.png"));
        assertEquals("0 0.00", totals(c));
        c.findViewById(R.id.select).performClick();
        // Select-all gives 3 pieces: 29.90 + 2 × 18.00 = 65.90.
        assertEquals("3 65.90", totals(c));
        row(c, 0).findViewById(R.id.plus).performClick();
        row(c, 1).findViewById(R.id.sub).performClick();
        // Row 0 goes to 2 and row 1 to 1: 59.80 + 18.00 = 77.80, still 3 pieces.
        assertEquals("3 77.80", totals(c));
        row(c, 1).findViewById(R.id.bn_del).performClick();
        confirm();
        // After deleting row 1, only 2 × 29.90 = 59.80 remains.
        assertEquals("2 59.80", totals(c));
        row(c, 0).findViewById(R.id.select).performClick();
        assertEquals("0 0.00", totals(c));
        row(c, 0).findViewById(R.id.select).performClick();

        // The new cart screen shows the same selection and totals, so both quantity and selection
        // persist for the guest.
        CartActivity again = cart();
        assertEquals("手撕牛肉干 原味 100g 香辣 100g 2 ￥29.90\n", rows(again));
        assertEquals("2 59.80", totals(again));
        again.findViewById(R.id.bn_pay).performClick();
        assertEquals(LoginActivity.class.getName(), nextStarted(again).getComponent().getClassName());
        assertEquals("1003 x2\n", localCart());

        // After the title bar's right text is tapped, bn_pay asks for confirmation and removes the
        // selected rows instead of paying.
        again.getRightText().performClick();
        again.findViewById(R.id.bn_pay).performClick();
        confirm();
        assertEquals("", localCart());
        find(again.getWindow().getDecorView(), "去逛逛").performClick();
        assertEquals(2000, nextStarted(again).getIntExtra("type", 0));
    }

    @Test
    public void loggingInMergesTheGuestCartIntoTheServerCart() {
        add("3001", 1);
        add("1001", 0);
        // The server already holds one 3001 when the guest cart (3001 x2, 1001 x1) is merged on
        // login.
        shop = new Shop(server);
        String tel = shop.tel;
        shop.call("Cart/Add?sku_id=3001&num=1");
        start(MainActivity.class, new Intent());
        login(tel, Shop.PASSWORD);
        // The merge empties the local cart and sums quantities on the server: 1 + 2 = 3 for 3001.
        waitUntil(() -> localCart().isEmpty() && serverCart().equals("3001 x3\n1001 x1\n"));
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2002));
        waitUntil(() -> rows(main).equals("冷泡乌龙茶 蜜桃 10袋 蜜桃 10袋 3 ￥25.00\n手撕牛肉干 原味 100g 原味 100g 1 ￥29.90\n"));
    }

    @Test
    public void aFailedMergeKeepsTheGuestCartAndAFailedDeleteTheRows() {
        add("3001", 0);
        shop = new Shop(server);
        shop.call("Cart/Add?sku_id=4001&num=1");
        start(MainActivity.class, new Intent());
        // With Cart/combine failing, the guest cart must stay local and a network toast must
        // appear.
        server.failNext("Cart/combine");
        login(shop.tel, Shop.PASSWORD);
        waitUntil(() -> "网络中断，请检查您的网络状态".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals("3001 x1\n", localCart());
        CartActivity c = cart();
        // The next delete fails, so the server row 北海道牛奶饼干 must still be first after the toast.
        server.failNext("Cart/Delete");
        ShadowToast.reset();
        row(c, 0).findViewById(R.id.bn_del).performClick();
        confirm();
        waitUntil(() -> ShadowToast.getTextOfLatestToast() != null);
        assertTrue(rows(c), rows(c).startsWith("北海道牛奶饼干"));
    }

    @Test
    public void aLoggedInUsersCartChangesGoThroughTheServer() {
        shop = new Shop(server);
        String tel = shop.tel;
        shop.call("Cart/Add?sku_id=4001&num=1");
        login(tel, Shop.PASSWORD);
        // The server already has 4001 x1. Adding 1001 with one plus tap makes 2, so the badge
        // shows 3.
        ProductDetailActivity detail = add("1001", 1);
        waitUntil(() -> "3".equals(((TextView) detail.findViewById(R.id.cart_num)).getText().toString()));
        // The current stock is saved so finally can restore it for later tests.
        int biscuits = stock("4001"), jerky = stock("1001");
        // With no stock, 4001 shows as "失效" with its select box hidden and is left out of the
        // totals: 2 × 29.90 = 59.80.
        server.setStock("4001", 0);
        try {
            CartActivity c = cart();
            assertEquals("手撕牛肉干 原味 100g 原味 100g 2 ￥29.90\n失效 北海道牛奶饼干 牛奶 12枚 商品已售罄 1 ￥35.00\n", rows(c));
            assertEquals(View.GONE, row(c, 1).findViewById(R.id.select).getVisibility());
            c.findViewById(R.id.select).performClick();
            assertEquals("2 59.80", totals(c));

            // Stock 2 is below the requested 3, so the plus is refused with "库存不足" and the totals
            // stay as they were.
            server.setStock("1001", 2);
            row(c, 0).findViewById(R.id.plus).performClick();
            waitUntil(() -> "库存不足".equals(ShadowToast.getTextOfLatestToast()));
            assertEquals("2 59.80", totals(c));
            server.setStock("1001", jerky);
            row(c, 0).findViewById(R.id.plus).performClick();
            // With stock restored, the plus goes through: 3 × 29.90 = 89.70.
            waitUntil(() -> totals(c).equals("3 89.70"));
            row(c, 1).findViewById(R.id.bn_del).performClick();
            confirm();
            waitUntil(() -> rows(c).equals("手撕牛肉干 原味 100g 原味 100g 3 ￥29.90\n"));
            assertEquals("1001 x3\n", serverCart());

            CartActivity again = cart();
            assertEquals("手撕牛肉干 原味 100g 原味 100g 3 ￥29.90\n", rows(again));
            // Edit mode, select-all and bn_pay with confirmation delete every row on the server.
            again.getRightText().performClick();
            again.findViewById(R.id.select).performClick();
            again.findViewById(R.id.bn_pay).performClick();
            confirm();
            waitUntil(() -> find(again.getWindow().getDecorView(), "购物车还是空的") != null);
            assertEquals("", serverCart());
        } finally {
            server.setStock("4001", biscuits);
            server.setStock("1001", jerky);
        }
    }
}
