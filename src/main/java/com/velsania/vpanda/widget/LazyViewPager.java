/*
 * A ViewPager subclass that adds no behaviour of its own. Its nested OnPageChangeListener extends
 * SimpleOnPageChangeListener, whose callbacks are empty, so subclasses override only the ones they
 * need.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * ViewPager whose page listener callbacks are all optional.
 */
public class LazyViewPager extends ViewPager {

    public LazyViewPager(Context context) {
        super(context);
    }

    public LazyViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public static class OnPageChangeListener extends ViewPager.SimpleOnPageChangeListener {
    }
}
