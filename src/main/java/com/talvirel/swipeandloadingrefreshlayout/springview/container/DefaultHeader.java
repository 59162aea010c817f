/*
 * Builds a centered TextView and switches its text between the pull-down, release and refreshing
 * prompts as SpringView reports drag progress and the start of a refresh.
 */
package com.talvirel.swipeandloadingrefreshlayout.springview.container;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

/**
 * SpringView header: one line of text telling the pull state.
 */
public class DefaultHeader {
    private final TextView view;

    public DefaultHeader(Context context) {
        view = new TextView(context);
        view.setGravity(Gravity.CENTER);
        // Sets the pull-down prompt at once, so the view has text before the first drag.
        onDrag(false);
    }

    public View getView() {
        return view;
    }

    public void onDrag(boolean overLimit) {
        // The first text means "release to refresh now", the second "pull down to refresh".
        view.setText(overLimit ? "释放立即刷新" : "下拉刷新");
    }

    public void onRefresh() {
        view.setText("正在刷新...");
    }
}
