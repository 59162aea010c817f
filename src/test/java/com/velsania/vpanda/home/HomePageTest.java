/*
 * Exercises the home tab of MainActivity, opened with extra type 2000, against the shared test
 * server. It checks the banner pager, the icon row and the paged topic list, and where a tap on
 * each one leads. It also covers pull-to-refresh, an empty answer and an unreachable server. Every
 * test starts from home(), which waits for loaded data so the later asserts see it. Tests that
 * point the app at another server set the vpanda.baseUrl system property and restore it to
 * server.baseUrl() in finally, because the other tests depend on it.
 */
package com.velsania.vpanda.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;

import com.velsania.vpanda.AppTestBase;
import com.velsania.vpanda.R;
import com.velsania.vpanda.ui.home.widget.HomeFocusPicView;
import com.velsania.vpanda.ui.main.MainActivity;

import com.sun.net.httpserver.HttpServer;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.nio.charset.StandardCharsets;
import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

import shopserver.ShopServer;

public class HomePageTest extends AppTestBase {

    /**
     * Waits for two things before returning: the list adapter is attached and icon_1 shows text.
     * Callers can then read banners, icons and item counts at once.
     */
    private static MainActivity home() {
        MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2000));
        waitUntil(() -> list(main).getAdapter() != null && texts(main.findViewById(R.id.icon_1)).length() > 0);
        return main;
    }

    private static RecyclerView list(MainActivity main) {
        return (RecyclerView) main.findViewById(R.id.recycler_view);
    }

    /**
     * Builds the short class name plus one extra, checked in this order: url, then sku_id, else
     * the int type with 0 as default. For example, a product banner gives
     * ".ui.product.detail.ProductDetailActivity 1002". A null result means no screen was started.
     */
    private static String opened(MainActivity main) {
        Intent next = nextStarted(main);
        if (next == null) return null;
        String cls = next.getComponent().getShortClassName();
        if (next.hasExtra("url")) return cls + " " + next.getStringExtra("url");
        if (next.hasExtra("sku_id")) return cls + " " + next.getStringExtra("sku_id");
        return cls + " " + next.getIntExtra("type", 0);
    }

    @Test
    public void homeShowsBannersIconsAndTwoPagesOfTopics() {
        MainActivity main = home();
        ViewPager banners = ((HomeFocusPicView) main.findViewById(R.id.home_focus_view)).getViewPager();
        assertEquals(3, banners.getChildCount());
        assertEquals("每日上新\n限时特价\n领券中心\n敬请期待\n", texts((View) main.findViewById(R.id.icon_1).getParent()));
        // One header row plus ten topics, which is the first page.
        assertEquals(1 + 10, list(main).getAdapter().getItemCount());
        twoPages(list(main));
    }

    @Test
    public void bannerIconAndTopicTapsOpenTheirPages() {
        MainActivity main = home();
        ViewPager banners = ((HomeFocusPicView) main.findViewById(R.id.home_focus_view)).getViewPager();
        Set<String> got = new HashSet<>();
        // The results are compared as a set, so the order in which the pager holds its children
        // does not matter. The three targets are a web topic, a product and the category tab (type
        // 2001).
        for (int i = 0; i < banners.getChildCount(); i++) {
            banners.getChildAt(i).findViewById(R.id.iv_pic).performClick();
            got.add(opened(main));
        }
        Set<String> want = new HashSet<>();
        want.add(".ui.webview.activity.TopicWebViewActivity http://m.shop.example/m/topic?topic_id=1");
        want.add(".ui.product.detail.ProductDetailActivity 1002");
        want.add(".ui.main.MainActivity 2001");
        assertEquals(want, got);

        main.findViewById(R.id.icon_1).performClick();
        assertEquals(".ui.webview.activity.TopicWebViewActivity http://m.shop.example/m/act?id=1", opened(main));
        // icon_4 must start nothing, so opened() returns null here.
        main.findViewById(R.id.icon_4).performClick();
        assertNull(opened(main));

        // Position 1 is the first topic, because position 0 is the header counted in the 1 + 10
        // above.
        list(main).findViewHolderForAdapterPosition(1).itemView.performClick();
        assertEquals(".ui.webview.activity.TopicWebViewActivity http://m.shop.example/m/topic?topic_id=1", opened(main));
    }

    /** The replacement's address on another port. */
    private static String at(int port) {
        // Only the ":port/" part is swapped, so the host and path stay the same. For example, with
        // the server on 8080 and a port of 9000, "...:8080/" becomes "...:9000/".
        return server.baseUrl().replace(":" + server.port() + "/", ":" + port + "/");
    }

    /**
     * Scrolling to position 10, the last row of page one, makes the list fetch page two. The wait
     * for 1 + 12 means page two is expected to add two topics. Scrolling back to 0 puts the list
     * at its top, where pull() starts.
     */
    private static void twoPages(RecyclerView list) {
        list.scrollToPosition(10);
        waitUntil(() -> list.getAdapter().getItemCount() == 1 + 12);
        list.scrollToPosition(0);
        waitUntil(() -> true);
    }

    /** A finger pulling the list down from its top. */
    private static void pull(RecyclerView list) {
        // The touches go to the list's parent, whose scrollY the retry test watches. All events
        // share one timestamp and x = 100. y moves 50, 100, 300, 400 and lifts at 400, which is a
        // 350-pixel drag downward.
        View spring = (View) list.getParent();
        long t = SystemClock.uptimeMillis();
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 50}, {MotionEvent.ACTION_MOVE, 100}, {MotionEvent.ACTION_MOVE, 300},
                {MotionEvent.ACTION_MOVE, 400}, {MotionEvent.ACTION_UP, 400}}) {
            spring.dispatchTouchEvent(MotionEvent.obtain(t, t, e[0], 100, e[1], 0));
        }
    }

    @Test
    public void pullDownReloadsTheFirstPage() {
        RecyclerView list = list(home());
        twoPages(list);
        pull(list);
        // A count of 1 + 10 again means the refresh replaced both pages with page one rather than
        // appending to them.
        waitUntil(() -> list.getAdapter().getItemCount() == 1 + 10);
    }

    @Test
    public void emptyTopicListShowsTheEmptyView() throws Exception {
        // Port 0 lets the system choose a free loopback port. Every path answers the same success
        // body: retCode 0, sum 0, and empty banner, classify and activity arrays.
        HttpServer empty = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        empty.createContext("/", x -> {
            byte[] b = "{\"head\":{\"retCode\":0},\"body\":{\"page\":1,\"sum\":0,\"banner\":[],\"classify\":[],\"activity\":[]}}".getBytes(StandardCharsets.UTF_8);
            x.sendResponseHeaders(200, b.length);
            x.getResponseBody().write(b);
            x.close();
        });
        empty.start();
        // The property is set before start(), so the activity created next talks to this server.
        System.setProperty("vpanda.baseUrl", at(empty.getAddress().getPort()));
        try {
            MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2000));
            // An empty result must show tv_desc and take recycler_view out of the view tree
            // entirely, not merely hide it.
            waitUntil(() -> main.findViewById(R.id.tv_desc) != null);
            assertNull(main.findViewById(R.id.recycler_view));
        } finally {
            System.setProperty("vpanda.baseUrl", server.baseUrl());
            empty.stop(0);
        }
    }

    @Test
    public void retryViewShowsWhileTheServerIsDownAndItsButtonReloads() throws Exception {
        int port;
        // Binding port 0 and closing the socket at once gives a port with nothing listening, so
        // the app's calls to it fail.
        try (ServerSocket s = new ServerSocket(0)) {
            port = s.getLocalPort();
        }
        System.setProperty("vpanda.baseUrl", at(port));
        ShopServer later = null;
        try {
            MainActivity main = start(MainActivity.class, new Intent().putExtra("type", 2000));
            // While the first load fails, the retry view stands in place of the list.
            waitUntil(() -> main.findViewById(R.id.error_btn_retry) != null && main.findViewById(R.id.recycler_view) == null);
            // The server is started on the same port, so the base URL already set now reaches it
            // and the retry can succeed.
            later = ShopServer.start(port);
            main.findViewById(R.id.error_btn_retry).performClick();
            waitUntil(() -> main.findViewById(R.id.recycler_view) != null && list(main).getAdapter() != null
                    && texts(main.findViewById(R.id.icon_1)).length() > 0);
            RecyclerView list = list(main);
            twoPages(list);
            // With the server stopped, the next pull fails. The wait checks that the parent's
            // scrollY still returns to 0 after a failed refresh.
            later.stop();
            pull(list);
            waitUntil(() -> ((View) list.getParent()).getScrollY() == 0);
            // A server on the same port again lets this second pull succeed and reset the list to
            // page one.
            later = ShopServer.start(port);
            pull(list);
            waitUntil(() -> list.getAdapter().getItemCount() == 1 + 10);
        } finally {
            // The base URL is restored even when a step fails, and the late server is stopped only
            // if it was started.
            System.setProperty("vpanda.baseUrl", server.baseUrl());
            if (later != null) later.stop();
        }
    }
}
