/*
 * Measures and places children in rows. Both passes walk the visible children in order, add each
 * one's margin-inclusive width to a running x, and wrap to a new row when the next child would
 * pass the usable width. onMeasure sums the row heights into the view's height, and onLayout
 * repeats the same wrapping with the final bounds, so the two passes must wrap alike. Children
 * need MarginLayoutParams, which the generateLayoutParams overrides supply.
 */
package com.velsania.vpanda.widget.tagflowlayout;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lays its children out left to right, starting a new line when the next one does not fit.
 */
public class FlowLayout extends ViewGroup {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        int mode = MeasureSpec.getMode(widthMeasureSpec);
        // An unspecified width means unlimited room, so every child stays on one line; otherwise
        // the padding is taken off the spec size.
        int max = mode == MeasureSpec.UNSPECIFIED ? Integer.MAX_VALUE : width - getPaddingLeft() - getPaddingRight();
        int x = 0, y = 0, lineHeight = 0, used = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            // Each child is measured against the full spec with no width used, so it may be as
            // wide as the whole view and is not shrunk to fit the rest of its line.
            measureChildWithMargins(child, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // The x > 0 test keeps a child wider than the line on a line of its own, instead of
            // leaving an empty line before it. For example, max 300 with widths 120, 120 and 100
            // gives rows of 240 and 100.
            if (x > 0 && x + w > max) {
                y += lineHeight;
                x = 0;
                lineHeight = 0;
            }
            x += w;
            // The widest line so far, reported as the width when the spec is not exact.
            used = Math.max(used, x);
            lineHeight = Math.max(lineHeight, h);
        }
        // With no visible children, y and lineHeight stay 0, so the height is just the vertical
        // padding.
        int height = y + lineHeight + getPaddingTop() + getPaddingBottom();
        // Only an exact width spec keeps the given size; AT_MOST and UNSPECIFIED report the widest
        // line plus padding.
        setMeasuredDimension(mode == MeasureSpec.EXACTLY ? width : used + getPaddingLeft() + getPaddingRight(),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Right edge of the usable area in local coordinates. Since x starts at the left padding,
        // the usable span matches the measure pass's width minus both paddings.
        int max = r - l - getPaddingRight();
        int x = getPaddingLeft(), y = getPaddingTop(), lineHeight = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child.getVisibility() == GONE) continue;
            MarginLayoutParams lp = (MarginLayoutParams) child.getLayoutParams();
            int w = child.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            int h = child.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
            // Same wrapping rule as onMeasure, shifted by the left padding.
            if (x > getPaddingLeft() && x + w > max) {
                y += lineHeight;
                x = getPaddingLeft();
                lineHeight = 0;
            }
            // Margins offset the child within its slot, while the slot itself advances by the
            // margin-inclusive width.
            child.layout(x + lp.leftMargin, y + lp.topMargin,
                    x + lp.leftMargin + child.getMeasuredWidth(), y + lp.topMargin + child.getMeasuredHeight());
            x += w;
            lineHeight = Math.max(lineHeight, h);
        }
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        // Rejecting other params makes ViewGroup convert them through generateLayoutParams, so the
        // casts to MarginLayoutParams hold.
        return p instanceof MarginLayoutParams;
    }
}
