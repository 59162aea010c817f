package com.talvirel.swipeandloadingrefreshlayout.springview.b;

import android.view.View;

import com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView;

/**
 * SpringView listener: a() on pull-down refresh, b() on pull-up load more.
 */
public abstract class a_2 {

    public abstract void a();

    public abstract void b();

    /** Whether a pull-down may start: the content is at its top. */
    public boolean b(SpringView springView, View content, View header) {
        return content != null && !content.canScrollVertically(-1);
    }
}
