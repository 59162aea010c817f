/*
 * Hosts children as pages of the container's own height, stacked top to bottom, and shows one at a
 * time by scrolling the container itself by whole heights. onInterceptTouchEvent watches each
 * gesture and hands it to onTouchEvent only when the current page has reached its edge in the drag
 * direction. The view then follows the finger, and on release it either flips page or snaps back.
 * The field page is shared by layout, dragging and snapping.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;

/**
 * Two full-height pages stacked vertically. Dragging up at the end of the upper page shows the
 * lower one (listener gets 0); dragging down at the top of the lower page goes back (listener gets 1).
 */
public class ScrollViewContainer extends ViewGroup {
    private final int touchSlop;
    /**
     * Index of the page shown, 0 or 1. Only onTouchEvent flips it, and the scroll target is page
     * times the container height.
     */
    private int page;
    /**
     * Y of the last ACTION_DOWN. Every drag distance is measured from it, not from the previous
     * move.
     */
    private float downY;
    private OnScrollCompletedListener listener;

    public ScrollViewContainer(Context context) {
        this(context, null);
    }

    public ScrollViewContainer(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void setOnScrollCompletedListener(OnScrollCompletedListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // Each child gets the container's measured height exactly, so every page fills this view,
        // and it is measured against the parent's width spec unchanged.
        int pageSpec = MeasureSpec.makeMeasureSpec(getMeasuredHeight(), MeasureSpec.EXACTLY);
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).measure(widthMeasureSpec, pageSpec);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        for (int i = 0; i < getChildCount(); i++) getChildAt(i).layout(0, i * (b - t), r - l, (i + 1) * (b - t));
        // Re-applies the scroll for the current page so that after a relayout or size change page
        // 1 stays aligned to a whole page height.
        scrollTo(0, page * (b - t));
    }

    private boolean canDrag(float dy) {
        // Fewer than two pages, or a move within the touch slop, never counts as a page drag, so
        // taps and small jitter stay with the child.
        if (getChildCount() < 2 || Math.abs(dy) < touchSlop) return false;
        View current = getChildAt(page);
        // Page 0 accepts only an upward finger move (dy < 0) once its child cannot scroll further
        // down. Page 1 accepts only a downward move once its child is at its top.
        return page == 0 ? dy < 0 && !current.canScrollVertically(1) : dy > 0 && !current.canScrollVertically(-1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) downY = ev.getY();
        // Intercepting on the first qualifying ACTION_MOVE sends the rest of the gesture to
        // onTouchEvent. downY is stored here because the child, not this view, handled the down.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canDrag(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // Computed before the switch; for ACTION_DOWN the value is not used.
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                // The offset is clamped to one page height. With height 1000 on page 0, dy -300
                // scrolls to 300 and dy -1500 to 1000; on page 1, dy 200 scrolls to 800.
                if (canDrag(dy)) scrollTo(0, page * getHeight() - (int) Math.max(-getHeight(), Math.min(getHeight(), dy)));
                break;
            case MotionEvent.ACTION_UP:
                // A release flips the page only past a sixth of the height, e.g. 200 for height
                // 1200, and only if the whole drag from downY still passes canDrag.
                if (canDrag(dy) && Math.abs(dy) > getHeight() / 6) {
                    page = 1 - page;
                    if (listener != null) listener.onScrollCompleted(page == 1 ? 0 : 1);
                }
            // ACTION_UP falls through to here, so both release and cancel snap the scroll to the
            // boundary of the (possibly new) page.
            case MotionEvent.ACTION_CANCEL:
                scrollTo(0, page * getHeight());
                break;
        }
        return true;
    }

    public interface OnScrollCompletedListener {
        void onScrollCompleted(int position);
    }
}
