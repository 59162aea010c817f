/*
 * Contract for one list row: both adapters call getLayoutId, initViews and bindListeners once per
 * inflated view, then bind for each item it shows.
 */
package com.velsania.vpanda.widget.adapter;

import android.view.View;

/**
 * One row of BaseListAdapter / CommonRcvAdapter: its layout, view lookup, listeners and data.
 */
public interface AdapterItemHolder<T> {

    int getLayoutId();

    void initViews(View root);

    void bindListeners();

    void bind(T t, int position);
}
