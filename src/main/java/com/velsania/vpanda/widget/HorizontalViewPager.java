/*
 * A plain ViewPager subclass that only keeps the Context it was built with; AutoSwitchViewPager
 * finds one in its layout and drives its paging.
 */
package com.velsania.vpanda.widget;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

public class HorizontalViewPager extends ViewPager {
    private Context context;
    public HorizontalViewPager(Context context) {
        super(context);
        this.context=context;
    }

    public HorizontalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.context=context;
    }
}
