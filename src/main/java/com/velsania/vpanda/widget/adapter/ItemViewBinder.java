/*
 * Describes one data-bound row type. CommonRcvAdapterByBinding inflates getLayoutRes, stores the
 * prepareItem result in variable getVariableId, then calls bindItem.
 */
package com.velsania.vpanda.widget.adapter;

import android.databinding.ViewDataBinding;

/**
 * Row of CommonRcvAdapterByBinding: layout, the variable the item is bound to, and extra binding work.
 */
public interface ItemViewBinder<T> {

    int getLayoutRes();

    int getVariableId();

    T prepareItem(T item, int position);

    void bindItem(ViewDataBinding binding);
}
