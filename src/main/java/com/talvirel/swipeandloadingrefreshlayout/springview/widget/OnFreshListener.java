/*
 * Callback base for SpringView: subclasses supply the refresh and load-more actions. They may also
 * override the pull-down gate, which by default lets a pull start only at the content's top.
 */
package com.talvirel.swipeandloadingrefreshlayout.springview.widget;

import android.view.View;

/**
 * SpringView listener: onRefresh() on pull-down refresh, onLoadmore() on pull-up load more.
 */
public abstract class OnFreshListener {

    public abstract void onRefresh();

    public abstract void onLoadmore();

    /** Whether a pull-down may start: the content is at its top. */
    public boolean checkCanDoRefresh(SpringView springView, View content, View header) {
        // A null content view never starts a pull.
        return content != null && !content.canScrollVertically(-1);
    }
}
