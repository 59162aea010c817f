/*
 * Wraps one content view in a FrameLayout that can be dragged vertically by half the finger
 * distance. canDrag() fixes the pull direction once per gesture. move() scrolls the whole layout
 * and positions the optional DefaultHeader. A release past limit either starts a refresh, holding
 * the header until onFinishFreshAndLoad(), or fires load-more and springs back. Without a listener
 * no drag ever begins.
 */
package com.talvirel.swipeandloadingrefreshlayout.springview.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.talvirel.swipeandloadingrefreshlayout.springview.container.DefaultHeader;

/**
 * Pull container around one content view. Pulling down at the top past the header height calls
 * the listener's onRefresh() and holds the header until onFinishFreshAndLoad() here; pulling up
 * at the end calls onLoadmore().
 */
public class SpringView extends FrameLayout {
    public enum Type { OVERLAP, FOLLOW }

    /**
     * Finger travel in pixels below which a move is not yet a drag.
     */
    private final int touchSlop;
    /**
     * Both the header height and the trigger distance: 60dp, which is 120px at density 2.
     */
    private final int limit;
    private OnFreshListener listener;
    private DefaultHeader header;
    private Type type = Type.OVERLAP;
    private float downY;
    /**
     * Pull direction locked for the current gesture: 1 for down, -1 for up, 0 while undecided.
     */
    private int direction;
    /**
     * True while a refresh runs. It blocks new drags and keeps the header text from changing.
     */
    private boolean busy;

    public SpringView(Context context) {
        this(context, null);
    }

    public SpringView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        limit = (int) (60 * context.getResources().getDisplayMetrics().density);
    }

    public void setListener(OnFreshListener listener) {
        this.listener = listener;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public void setHeader(DefaultHeader header) {
        if (this.header != null) removeView(this.header.getView());
        this.header = header;
        // Index 0 draws the header beneath the content, and lets content() skip it.
        addView(header.getView(), 0, new LayoutParams(LayoutParams.MATCH_PARENT, limit, Gravity.TOP));
        move(0);
    }

    /** Ends a refresh. */
    public void onFinishFreshAndLoad() {
        busy = false;
        move(0);
    }

    /**
     * Returns the topmost child that is not the header, or null if there is none.
     */
    private View content() {
        for (int i = getChildCount() - 1; i >= 0; i--) {
            if (header == null || getChildAt(i) != header.getView()) return getChildAt(i);
        }
        return null;
    }

    private boolean canDrag(float dy) {
        View content = content();
        if (busy || listener == null || content == null || Math.abs(dy) < touchSlop) return false;
        // A pull down must pass the listener's gate; a pull up needs content that cannot scroll
        // further down.
        return dy > 0 ? listener.checkCanDoRefresh(this, content, header == null ? null : header.getView()) : !content.canScrollVertically(1);
    }

    private void move(float offset) {
        // A negative scroll shifts every child down by offset pixels; a negative offset shifts
        // them up.
        scrollTo(0, (int) -offset);
        if (header != null) {
            header.getView().setVisibility(offset > 0 ? VISIBLE : INVISIBLE);
            // OVERLAP cancels the scroll so the header stays fixed at the top. FOLLOW places it
            // one header height above, so it slides in with the content.
            header.getView().setTranslationY(type == Type.FOLLOW ? -limit : -offset);
            // With limit 120, an offset of 119 shows the pull prompt and 120 shows the release
            // prompt.
            if (!busy) header.onDrag(offset >= limit);
        }
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downY = ev.getY();
            direction = 0;
        }
        // Takes the gesture away from the child only on a move that qualifies as a drag.
        return ev.getActionMasked() == MotionEvent.ACTION_MOVE && canDrag(ev.getY() - downY);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        float dy = ev.getY() - downY;
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downY = ev.getY();
                direction = 0;
                break;
            case MotionEvent.ACTION_MOVE:
                if (direction == 0 && canDrag(dy)) direction = dy > 0 ? 1 : -1;
                // Half the finger travel, clamped to the locked direction. Example: a move of
                // 250px down gives an offset of 125.
                if (direction != 0) move(direction > 0 ? Math.max(0, dy / 2) : Math.min(0, dy / 2));
                break;
            case MotionEvent.ACTION_UP:
                // At density 2, releasing after 250px down gives 125 ≥ 120, so a refresh starts
                // with the header pinned at 120.
                if (direction > 0 && dy / 2 >= limit) {
                    busy = true;
                    move(limit);
                    if (header != null) header.onRefresh();
                    listener.onRefresh();
                    break;
                }
                // There is no break here: after a load-more or a short pull, control falls into
                // ACTION_CANCEL and the view springs back.
                if (direction < 0 && -dy / 2 >= limit) listener.onLoadmore();
            case MotionEvent.ACTION_CANCEL:
                // Skipped while busy, so a running refresh keeps its header shown.
                if (!busy) move(0);
                break;
        }
        return true;
    }
}
