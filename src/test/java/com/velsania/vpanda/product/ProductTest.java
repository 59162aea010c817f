/*
 * Robolectric tests that drive the category tabs of the main screen and the product detail screen
 * against the test server. Small helpers search the view tree by type and text, tap labels, send a
 * synthetic vertical drag, find the `ProductFragment` for a category `attr` inside
 * `ClassifyFragment`, and open the detail screen's specification panel. The tests cover paging,
 * pull-to-refresh, the empty and retry views, the detail and description pages, choosing an SKU
 * from a taste and specification pair, and quantity limits. Tests that change SKU states or the
 * `vpanda.baseUrl` property restore them in `finally`, so later tests start from the defaults.
 */
package com.velsania.vpanda.product;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Paint;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import com.velsania.vpanda.AppTestBase;
import com.velsania.vpanda.R;
import com.velsania.vpanda.entity.CartItemEntity;
import com.velsania.vpanda.ui.main.MainActivity;
import com.velsania.vpanda.ui.product.ClassifyFragment;
import com.velsania.vpanda.ui.product.ProductFragment;
import com.velsania.vpanda.ui.product.detail.ProductDetailActivity;
import com.velsania.vpanda.widget.GradationScrollView;
import com.velsania.vpanda.widget.MyNumEditer;
import com.velsania.vpanda.widget.ProductDetailViewPager;
import com.velsania.vpanda.widget.ScrollViewContainer;
import com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import io.realm.Realm;

public class ProductTest extends AppTestBase {

    /**
     * Depth-first, parent-before-children search that returns the first view of type `cls` whose
     * text equals `text`, or null if none matches. A null `text` matches any instance, so
     * `find(root, SpringView.class, null)` returns the first `SpringView`. A non-null `text` casts
     * the match to `TextView`, so it is only valid when `cls` is `TextView` or a subclass.
     */
    static <T extends View> T find(View v, Class<T> cls, String text) {
        if (cls.isInstance(v) && (text == null || text.equals(((TextView) v).getText().toString()))) return cls.cast(v);
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
            T t = find(((ViewGroup) v).getChildAt(i), cls, text);
            if (t != null) return t;
        }
        return null;
    }

    /**
     * Clicks the `TextView` whose text is exactly `text`. `performClick` returns false when the
     * label has no click listener of its own, and then the click goes to its parent, which covers
     * labels inside clickable rows or tabs. A missing label throws `NullPointerException`.
     */
    static void tap(View root, String text) {
        View v = find(root, TextView.class, text);
        if (!v.performClick()) ((View) v.getParent()).performClick();
        // The condition is true at once, so this call only gives `waitUntil` its own settling pass
        // before the test reads the screen.
        waitUntil(() -> true);
    }

    /**
     * Throws if `id` is missing or is not a `TextView`.
     */
    static String text(android.app.Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /**
     * Sends down, move, move and up events at x=100, 50 ms apart. From 20 to 600 the y values are
     * 20, 310, 600 and 600. The up event repeats `toY`, so the release happens where the last move
     * ended.
     */
    static void drag(ViewGroup v, float fromY, float toY) {
        long t = SystemClock.uptimeMillis();
        float[] ys = {fromY, (fromY + toY) / 2, toY, toY};
        int[] actions = {MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP};
        for (int i = 0; i < 4; i++) v.dispatchTouchEvent(MotionEvent.obtain(t, t + i * 50, actions[i], 100, ys[i], 0));
        waitUntil(() -> true);
    }

    /**
     * Returns the `ProductFragment` whose `attr` argument matches and whose view exists, searching
     * the child fragments of every `ClassifyFragment`. A fragment without a view counts as not
     * shown, and the result is null until one is created.
     */
    static ProductFragment tab(MainActivity main, int attr) {
        for (Fragment f : main.getSupportFragmentManager().getFragments())
            if (f instanceof ClassifyFragment) for (Fragment p : f.getChildFragmentManager().getFragments())
                if (p != null && p.getArguments().getInt("attr") == attr && p.getView() != null) return (ProductFragment) p;
        return null;
    }

    /**
     * Returns -1 when there is no such tab or its `recycler_view` is missing from the tree. This
     * keeps "list not shown" apart from an adapter with 0 items.
     */
    static int size(MainActivity main, int attr) {
        // the list is out of the view tree while the loading view stands in its place
        RecyclerView list = tab(main, attr) == null ? null : tab(main, attr).getView().findViewById(R.id.recycler_view);
        return list == null ? -1 : list.getAdapter().getItemCount();
    }

    /**
     * Enabling `bn_buy` is the sign that the detail has loaded. Only after that does the
     * `bn_add_cart` click open the specification panel that `panel` reads.
     */
    static ProductDetailActivity openPanel(String sku) {
        ProductDetailActivity d = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", sku));
        waitUntil(() -> d.findViewById(R.id.bn_buy).isEnabled());
        d.findViewById(R.id.bn_add_cart).performClick();
        waitUntil(() -> true);
        return d;
    }

    /** The panel's price, stock, confirm text and quantity. */
    static String panel(ProductDetailActivity d) {
        // For example, "￥45.00 30 确定 x1". Callers that need only the quantity strip it with
        // `replaceAll(".* ", "")`, whose greedy match removes everything up to the last space.
        return text(d, R.id.tv_sku_price) + " " + text(d, R.id.tv_stock_left) + " " + text(d, R.id.bn_sure) + " x"
                + ((MyNumEditer) d.findViewById(R.id.my_ed_num)).getTextNum();
    }

    @Test
    public void categoriesListTheirProductsByPageRefreshOnPullAndOpenTheProduct() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2001));
        waitUntil(() -> tab(main, 1) != null);
        View root = main.getWindow().getDecorView();
        for (String name : new String[] {"推荐", "零食", "饮品", "进口"}) assertNotNull(name, find(root, TextView.class, name));
        // The first tab (`attr` 1) holds three products.
        waitUntil(() -> size(main, 1) == 3);
        tap(root, "零食");
        waitUntil(() -> tab(main, 2) != null);
        RecyclerView list = tab(main, 2).getView().findViewById(R.id.recycler_view);
        // Ten rows make the first page. Scrolling to the last row loads the next page, which
        // brings the count to 11, so that page has a single product.
        waitUntil(() -> list.getAdapter().getItemCount() == 10);
        list.scrollToPosition(9);
        waitUntil(() -> list.getAdapter().getItemCount() == 11);
        list.scrollToPosition(10);
        waitUntil(() -> list.findViewHolderForAdapterPosition(10) != null);
        assertEquals("薯片 原味 100g", ((TextView) find(list.findViewHolderForAdapterPosition(10).itemView, TextView.class, "薯片 原味 100g")).getText());

        list.scrollToPosition(0);
        waitUntil(() -> true);
        // Pulls the `SpringView` down 580 px from near the top. The refresh replaces the two pages
        // with the first page again, so the count drops back to 10.
        drag(find(tab(main, 2).getView(), SpringView.class, null), 20, 600);
        waitUntil(() -> list.getAdapter().getItemCount() == 10);

        // Clicking the `ll_item` of position 1 starts the detail screen for that product, and the
        // `sku_id` extra carries its id as a string.
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.ll_item).performClick();
        Intent next = nextStarted(main);
        assertEquals(ProductDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("2001", next.getStringExtra("sku_id"));

        tap(root, "进口");
        // The test waits for both `attr` 3 and `attr` 4 to be created with their items (2 and 3)
        // after the fourth label is tapped.
        waitUntil(() -> size(main, 3) == 2 && size(main, 4) == 3);
    }

    @Test
    public void aCategoryWithNothingOnSaleShowsTheEmptyView() {
        String[] drinks = {"3001", "3002", "3003", "5001", "5002", "5003"};
        // Puts the six SKUs of that category into state 3 for this test only. The `finally` block
        // sets them back to state 1 even when an assertion fails.
        for (String sku : drinks) server.setSkuState(sku, 3);
        try {
            MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2001));
            waitUntil(() -> tab(main, 1) != null);
            tap(main.getWindow().getDecorView(), "饮品");
            waitUntil(() -> tab(main, 3) != null && find(tab(main, 3).getView(), TextView.class, "暂无数据") != null);
            // While the empty view is shown, the list is out of the view tree, so `findViewById`
            // finds nothing.
            assertNull(tab(main, 3).getView().findViewById(R.id.recycler_view));
        } finally {
            for (String sku : drinks) server.setSkuState(sku, 1);
        }
    }

    @Test
    public void anUnreachableServerShowsTheRetryView() {
        // Points the base URL property at an address with nothing to reach. The `finally` block
        // restores the test server's URL so that later screens talk to it again.
        System.setProperty("vpanda.baseUrl", "http://localhost:1/");
        try {
            MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2001));
            waitUntil(() -> find(main.getWindow().getDecorView(), TextView.class, "网络不给力，请稍后重试") != null);
        } finally {
            System.setProperty("vpanda.baseUrl", server.baseUrl());
        }
    }

    @Test
    public void aRefreshThatFailsEndsThePull() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2001));
        waitUntil(() -> size(main, 1) == 3);
        // Arms a failure for the next product list request only, so the three items that are
        // already loaded stay on screen.
        server.failNext("commodity/commodity/getSkuInfoList");
        SpringView spring = find(tab(main, 1).getView(), SpringView.class, null);
        drag(spring, 20, 600);
        // The pull counts as ended when the `SpringView` has scrolled back to 0. The list still
        // holds the earlier three items.
        waitUntil(() -> spring.getScrollY() == 0);
        assertEquals(3, size(main, 1));
    }

    @Test
    public void aSpecificationLoadThatFailsIsRetriedWithTheDetail() {
        // Only the specification request fails. The detail screen then shows its retry button, and
        // the retry must load the detail and specifications together.
        server.failNext("commodity/commodity/getstandard");
        ProductDetailActivity d = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", "1001"));
        waitUntil(() -> d.findViewById(R.id.error_btn_retry) != null);
        // Clears earlier toasts so the null check below proves that the retry raised none.
        ShadowToast.reset();
        d.findViewById(R.id.error_btn_retry).performClick();
        waitUntil(() -> d.findViewById(R.id.bn_buy).isEnabled());
        assertNull(ShadowToast.getTextOfLatestToast());
        assertNotNull(find(d.findViewById(R.id.focus_view), ProductDetailViewPager.class, null));
    }

    @Test
    public void detailShowsTheProductAndDraggingUpShowsItsDescription() {
        ProductDetailActivity d = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", "1002"));
        waitUntil(() -> d.findViewById(R.id.bn_buy).isEnabled());
        String shown = texts(d.getWindow().getDecorView());
        for (String s : new String[] {"手撕牛肉干 原味 250g", "￥59.00", "￥65.00", "正品保证", "七天退换", "满99元包邮", "草原牧歌", "草原黄牛肉，手工撕条"})
            assertTrue(s, shown.contains(s));
        TextView sale = find(d.getWindow().getDecorView(), TextView.class, "￥65.00");
        // The sale price is drawn with the strike-through flag set on its paint.
        assertTrue((sale.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0);
        assertEquals(View.GONE, d.findViewById(R.id.bn_offline).getVisibility());
        assertNotNull(find(d.findViewById(R.id.focus_view), ProductDetailViewPager.class, null));

        // Scrolling to a very large y clamps the inner scroll view at its bottom. The upward drag
        // from 400 to 50 on the container then switches to the description page, which hides the
        // top bar.
        find(d.getWindow().getDecorView(), GradationScrollView.class, null).scrollTo(0, 100000);
        drag(find(d.getWindow().getDecorView(), ScrollViewContainer.class, null), 400, 50);
        assertEquals(View.GONE, d.findViewById(R.id.top_bar).getVisibility());
        assertEquals("内蒙古", text(d, R.id.tv_made_in));
        assertEquals("原味、香辣", text(d, R.id.tv_tastes));
        assertEquals("100g、250g", text(d, R.id.tv_specifications));
        // The description reaches the `WebView` through `loadDataWithBaseURL`, so the last data
        // passed there must hold the description text.
        assertTrue(shadowOf(find(d.getWindow().getDecorView(), WebView.class, null)).getLastLoadDataWithBaseURL().data.contains("手工撕条"));

        ProductDetailActivity offline = start(ProductDetailActivity.class, new Intent().putExtra("sku_id", "6001"));
        // An SKU that is off sale shows `bn_offline` instead of staying hidden.
        waitUntil(() -> offline.findViewById(R.id.bn_offline).getVisibility() == View.VISIBLE);
    }

    @Test
    public void eachTasteAndSpecificationPairSelectsItsSkuOrIsSoldOut() {
        ProductDetailActivity d = openPanel("5003");
        View p = d.findViewById(R.id.rl_panel);
        // Each `panel` string is price, stock, confirm label and quantity. Choosing `1L*4` with
        // the current taste yields stock 0 and the sold-out label, while the price stays ￥45.00.
        assertEquals("￥45.00 30 确定 x1", panel(d));
        tap(p, "1L*4");
        assertEquals("￥45.00 0 售罄 x1", panel(d));
        // Confirming a sold-out choice keeps the panel open and writes no `CartItemEntity` to
        // Realm.
        d.findViewById(R.id.bn_sure).performClick();
        waitUntil(() -> true);
        assertEquals(View.VISIBLE, p.getVisibility());
        assertEquals(0, Realm.getDefaultInstance().where(CartItemEntity.class).findAll().size());
        tap(p, "原味");
        assertEquals("￥68.00 25 确定 x1", panel(d));
        tap(p, "330ml*6");
        assertEquals("￥42.00 60 确定 x1", panel(d));
        tap(p, "青椰");
        assertEquals("￥45.00 30 确定 x1", panel(d));

        // SKU 1004 is sold out as soon as its panel opens.
        ProductDetailActivity soldOut = openPanel("1004");
        assertEquals("￥65.00 0 售罄 x1", panel(soldOut));
    }

    @Test
    public void theQuantityStaysWithinTheStockLeft() {
        ProductDetailActivity d = openPanel("5002");
        View p = d.findViewById(R.id.rl_panel);
        MyNumEditer num = d.findViewById(R.id.my_ed_num);
        // Typing 40 into a stock of 25 clamps the quantity to 25 and shows a toast with the
        // maximum, and `plus` cannot go past it.
        num.getEdt().setText("40");
        assertEquals("x25", panel(d).replaceAll(".* ", ""));
        assertEquals("最大库存量为25", ShadowToast.getTextOfLatestToast());
        View plus = num.findViewById(R.id.plus);
        plus.performClick();
        assertEquals("x25", panel(d).replaceAll(".* ", ""));
        // `330ml*6` has more stock, so `plus` is enabled again, and three clicks move the quantity
        // from 25 to 28.
        tap(p, "330ml*6");
        assertTrue(plus.isEnabled());
        for (int i = 0; i < 3; i++) plus.performClick();
        assertEquals("x28", panel(d).replaceAll(".* ", ""));
        // After the field is emptied, `plus` gives 29, so the increment starts from the last
        // number (28) and not from an empty value.
        num.getEdt().setText("");
        plus.performClick();
        assertEquals("x29", panel(d).replaceAll(".* ", ""));
        // Typing 55 and then switching to `青椰` (stock 30) clamps the quantity to 30. On the
        // sold-out `1L*4`, typing 3 still leaves the quantity at 1.
        num.getEdt().setText("55");
        tap(p, "青椰");
        assertEquals("￥45.00 30 确定 x30", panel(d));
        tap(p, "1L*4");
        num.getEdt().setText("3");
        assertEquals("￥45.00 0 售罄 x1", panel(d));
    }
}
