/*
 * Lets touches reach child views until the finger moves vertically farther than the touch slop,
 * then takes the gesture so the ScrollView scrolls. Each down event records the start position,
 * and each later move is measured against it. Horizontal movement alone never triggers the
 * takeover.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.ScrollView;

public class NoScrollview extends ScrollView {

    //    1.获得为tounchslop值,判断是否是点击事件,即触摸位置的误差值,
    private int touchSlop;

    public NoScrollview(Context context) {
        super(context);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NoScrollview(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public NoScrollview(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    private int downX;
    private int downY;

    //    2.       在onInterceptTouchEvent()方法中解决。
    // 当手指按下时，不拦截子控件的事件，然后手指移动时，如果是横向移动就不拦截，否则就拦截。
    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // Raw screen coordinates are used so the start point does not shift while the
                // content scrolls under the finger.
                downX = (int) ev.getRawX();
                downY = (int) ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:

                int moveY = (int) ev.getRawY();
                // Only the vertical distance is compared. Once it passes the slop, returning true
                // hands the rest of the gesture to this view, and the child that had it is sent a
                // cancel.
                if (Math.abs(moveY - downY) > touchSlop) {
                    return true;
                }
        }

        // Down events and small moves still go through ScrollView's own intercept rules.
        return super.onInterceptTouchEvent(ev);
    }

}
