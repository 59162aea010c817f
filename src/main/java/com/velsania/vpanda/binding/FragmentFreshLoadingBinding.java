/*
 * Wraps a layout whose only view is its root, a LoadingPager, and exposes that root as a public
 * field. No variables are bound. The constructor maps the single slot, clears the root's layout
 * tag, attaches the binding and marks it dirty.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.widget.LoadingPager;

public class FragmentFreshLoadingBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        // The table is null because no child view is looked up by id; mapBindings still finds the
        // root.
        sViewsWithIds = null;
    }

    private long mDirtyFlags = -1L;

    public final LoadingPager loadingPager;

    public FragmentFreshLoadingBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 1, includes, sViewsWithIds);
        this.loadingPager = (LoadingPager) bindings[0];
        // The root is also the public field, so its layout tag is cleared here directly.
        this.loadingPager.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // The one dirty bit is set so that hasPendingBindings reports true until the next
            // rebind.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentFreshLoadingBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/fragment_fresh_loading_0".equals(view.getTag())) {
            // Raised for any view not inflated from this layout, including one with no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentFreshLoadingBinding(bindingComponent, view);
    }
}
