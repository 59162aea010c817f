/*
 * Extends the support-library pull-to-refresh layout so it works when the scrolling view sits deep
 * inside it and when children are dragged sideways. After inflation, onFinishInflate walks the
 * view tree once and stores every ScrollView, ListView, GridView or RecyclerView it reaches.
 * canChildScrollUp then asks those stored views, not the direct child, whether they can still
 * scroll up, so a pull starts a refresh only at the top. onInterceptTouchEvent records X on each
 * down event; once horizontal travel passes the touch slop, it stops intercepting for the rest of
 * that gesture.
 */
package com.talvirel.swipeandloadingrefreshlayout.swipeRefreshLayout;

import android.content.Context;
import android.os.Handler;
import android.support.v4.view.ViewCompat;
import android.support.v4.widget.SwipeRefreshLayout;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.ScrollView;

import java.util.ArrayList;
import java.util.List;

public class SwipeRefreshLayoutFinal extends SwipeRefreshLayout {
    /**
     * Created without a Looper argument, so it is bound to the looper of the thread that
     * constructs the view.
     */
    private Handler handler = new Handler();
    /**
     * Filled by onFinishInflate and never cleared; views added to the layout later in code are not
     * in it unless findScrollableChildren is called for them.
     */
    private List<View> scrollableChildren = new ArrayList<>();
    // 触发移动事件的最短距离，如果小于这个距离就不触发移动控件
    private int touchSlop;
    /**
     * X of the last ACTION_DOWN, the reference point for horizontal travel.
     */
    private float initialX;
    /**
     * Latches true once a gesture has moved sideways past the slop, and is reset only by the next
     * ACTION_DOWN.
     */
    private boolean isDragging;
    private SwipeRefreshLayout.OnRefreshListener refreshListener;


    public SwipeRefreshLayoutFinal(Context context) {
        super(context);
        init(context, null);
    }

    public SwipeRefreshLayoutFinal(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    /**
     * Shared by both constructors; attrs is not read. Sets the spinner to cycle through four holo
     * colours and caches the platform touch slop, already scaled to pixels for the screen density.
     */
    private void init(Context context, AttributeSet attrs) {
        setColorSchemeResources(
                android.R.color.holo_blue_light,
                android.R.color.holo_red_light,
                android.R.color.holo_orange_light,
                android.R.color.holo_green_light);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public void setOnRefreshListener(SwipeRefreshLayout.OnRefreshListener listener) {
        // The superclass call keeps the normal refresh callback working; the field holds the same
        // listener.
        super.setOnRefreshListener(listener);
        this.refreshListener = listener;
    }

    @Override
    protected void onFinishInflate() {
        // Runs after the XML children are attached, so the tree walk sees them; a walk from the
        // constructor would find nothing.
        super.onFinishInflate();
        findScrollableChildren(this);
    }

    /**
     * Depth-first search of parent's descendants: a recognised scroller is added and its own
     * children are not searched, other ViewGroups are searched, and plain Views are ignored. The
     * list is not cleared first, so calling this again for the same subtree adds the same views a
     * second time.
     */
    public void findScrollableChildren(ViewGroup parent) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (child instanceof ViewGroup) {
                // Only these four classes and their subclasses count; any other scrolling
                // container is treated as a plain group and searched inside.
                if (child instanceof ScrollView
                        || child instanceof ListView
                        || child instanceof GridView
                        || child instanceof RecyclerView) {
                    scrollableChildren.add(child);
                } else {
                    findScrollableChildren((ViewGroup) child);
                }
            }
        }
    }

    @Override
    public boolean canChildScrollUp() {
        // Returns true as soon as one stored view that is shown can still scroll toward its top
        // (direction -1), which stops the superclass from starting a refresh. With an empty list
        // it returns false, so a pull-down always refreshes.
        boolean result = false;
        for (View scrollableChild : scrollableChildren) {
            // isShown also requires every ancestor to be visible, so a list on a hidden page is
            // skipped.
            if (scrollableChild.isShown()) {
                if (ViewCompat.canScrollVertically(scrollableChild, -1)) {
                    result = true;
                    break;
                }
            }
        }
        return result;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        // getAction is compared without masking; secondary-pointer events fall to default and go
        // straight to the superclass.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                initialX = ev.getX();
                isDragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                // Example with a slop of 24 px: a down at x=100 followed by a move to x=130 gives
                // xDiff 30, so interception stops; a move to x=120 gives 20 and the superclass
                // still decides.
                final float xDiff = Math.abs(ev.getX() - initialX);
                // a horizontal drag is left to the children
                if (isDragging || xDiff > touchSlop) {
                    isDragging = true;
                    // Returning false leaves the move to the child, and the superclass never sees
                    // it, so it cannot start a pull during a sideways drag.
                    return false;
                }
                break;
            default:
                break;
        }
        // Down events and small moves still reach the superclass so it can track a vertical pull.
        return super.onInterceptTouchEvent(ev);
    }
}
