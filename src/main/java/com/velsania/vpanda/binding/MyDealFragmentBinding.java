/*
 * Exposes the two views of the my_deal_fragment layout: a SpringView root and the RecyclerView
 * inside it. The RecyclerView is found by the id list_view_final and published as listView.
 * Nothing is data-bound, so executeBindings only clears the dirty flag set by invalidateAll.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView;
import com.velsania.vpanda.R;

public class MyDealFragmentBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final RecyclerView listView;
    private long mDirtyFlags = -1;
    public final SpringView springView;

    static {
        // This is the only id-mapped view; slot 0 is the SpringView root, hence an array of 2.
        sViewsWithIds.put(R.id.list_view_final, 1);
    }

    public MyDealFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.listView = (RecyclerView) bindings[1];
        this.springView = (SpringView) bindings[0];
        // The root's tag is cleared; the RecyclerView is left untouched.
        this.springView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // False for every id: the layout has no variables.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Only resets the flag; the views are never written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MyDealFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws.
        if ("layout/my_deal_fragment_0".equals(view.getTag())) {
            return new MyDealFragmentBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
