/*
 * Holds a typed reference to the RecyclerView that is the root of the activity_address_list
 * layout, and tracks whether a rebind is pending. mapBindings fills a one-slot array, and the
 * constructor casts slot 0 into the field. bind checks the root's tag before it builds the
 * binding. There are no binding variables, so a rebind only clears the dirty flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

public class ActivityAddressListBinding extends android.databinding.ViewDataBinding  {

    public final android.support.v7.widget.RecyclerView recyclerView;

    /**
     * Starts at -1, with every bit set, so a rebind is pending from the start. invalidateAll in
     * the constructor then narrows it to 1.
     */
    private long dirtyFlags = -1;
    public ActivityAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[0];
        // Resets the tag on the root view. setRootTag then links this binding to the root.
        this.recyclerView.setTag(null);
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
    public static ActivityAddressListBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a different tag fails the equals check and throws. Only a view inflated
        // from this layout is accepted.
        if (!"layout/activity_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddressListBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
}
