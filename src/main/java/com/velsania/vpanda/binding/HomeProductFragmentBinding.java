/*
 * Binds the home_product_fragment layout, whose root is a SpringView holding a RecyclerView.
 * mapBindings returns a two-slot array. The SpringView is in slot 0, and the RecyclerView, found
 * through its R.id.recycler_view entry, is in slot 1. Without binding variables, the class only
 * tracks and clears a pending-rebind flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.R;

public class HomeProductFragmentBinding extends android.databinding.ViewDataBinding  {

    public final android.support.v7.widget.RecyclerView recyclerView;

    public final com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView springView;
    /**
     * -1 keeps every bit set until the constructor's invalidateAll narrows it to 1. Either way,
     * hasPendingBindings reports true until executeBindings runs.
     */
    private long dirtyFlags = -1;
    public HomeProductFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.springView = (com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView) bindings[0];
        // Only the root's tag is reset. The RecyclerView is located by id and keeps its tag.
        this.springView.setTag(null);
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
        // No variable ids are handled, so this always returns false.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static HomeProductFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for any root not tagged with this layout's name, so a view from another layout
        // cannot be wrapped.
        if (!"layout/home_product_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeProductFragmentBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
    }
}
