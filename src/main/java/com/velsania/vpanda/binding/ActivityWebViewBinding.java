/*
 * Wraps the web-view layout, whose root LinearLayout is the only view it exposes, with no
 * id-mapped views, includes or variables.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class ActivityWebViewBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;

    /**
     * Null because no view besides the root is looked up; mapBindings then fills only slot 0.
     */
    private static final SparseIntArray sViewsWithIds = null;

    /**
     * Public, so callers can add their web view to this container.
     */
    public final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityWebViewBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // Array size 1 holds just the root.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag after mapping.
        this.rootLayout.setTag(null);

        setRootTag(root);
        // Marks the binding pending and schedules a rebind that only resets the flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single dirty bit.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending until executeBindings clears the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables, so always false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags under the lock; no views change.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // A missing or different tag throws before the constructor runs.
        if (!"layout/activity_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityWebViewBinding(bindingComponent, view);
    }
}
