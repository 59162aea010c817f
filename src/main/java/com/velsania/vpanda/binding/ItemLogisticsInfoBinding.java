/*
 * Holds typed references to one item_logistics_info row. The row has top and bottom line views
 * around a time column of two TextViews, plus an accept-station text. mapBindings returns a
 * seven-slot array: the LinearLayout root at 0 and the six id-mapped views at 1 to 6. No variables
 * are declared, so executeBindings writes nothing to the views and only clears the pending flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.R;

public class ItemLogisticsInfoBinding extends android.databinding.ViewDataBinding  {

    public final android.view.View bottomLine;

    public final android.view.View topLine;

    private final android.widget.LinearLayout rootLayout;

    public final android.widget.TextView acceptStation;

    public final android.widget.LinearLayout timeLayout;

    public final android.widget.TextView timeBottom;

    public final android.widget.TextView timeTop;

    private long dirtyFlags = -1;
    public ItemLogisticsInfoBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Seven slots: the root plus six ids. The count must cover the largest mapped slot, which
        // is 6.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        // bottomLine is slot 6 (R.id.line_bottom) and timeTop is slot 3 (R.id.tv_time_t). Casts
        // are keyed by slot, not by field order.
        this.bottomLine = (android.view.View) bindings[6];
        this.topLine = (android.view.View) bindings[1];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.acceptStation = (android.widget.TextView) bindings[5];
        this.timeLayout = (android.widget.LinearLayout) bindings[2];
        this.timeBottom = (android.widget.TextView) bindings[4];
        this.timeTop = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No ids match, so false is always returned.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock leaves hasPendingBindings false afterwards,
        // unless another invalidate arrives.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static ItemLogisticsInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view tagged for any other layout, and a view with a null tag, with a
        // RuntimeException.
        if (!"layout/item_logistics_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemLogisticsInfoBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.line_top, 1);
        sViewsWithIds.put(R.id.tv_time, 2);
        sViewsWithIds.put(R.id.tv_time_t, 3);
        sViewsWithIds.put(R.id.tv_time_b, 4);
        sViewsWithIds.put(R.id.tv_accept_station, 5);
        sViewsWithIds.put(R.id.line_bottom, 6);
    }
}
