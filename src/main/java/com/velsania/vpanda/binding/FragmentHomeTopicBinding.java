/*
 * Binds a layout whose root is a SpringView wrapping a RecyclerView, and exposes both as public
 * fields. There are no variables, so construction (mapping, attaching the binding to the root,
 * marking it dirty) is the only setup, and each rebind merely clears the flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

import com.talvirel.swipeandloadingrefreshlayout.springview.widget.SpringView;
import com.velsania.vpanda.R;

public class FragmentHomeTopicBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Only the recycler view is found by id and placed in slot 1. The SpringView root takes
        // slot 0.
        sViewsWithIds.put(R.id.recycler_view, 1);
    }

    private long mDirtyFlags = -1L;

    public final RecyclerView recyclerView;

    public final SpringView springView;

    public FragmentHomeTopicBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
        this.recyclerView = (RecyclerView) bindings[1];
        // The root is exposed directly rather than through a private field, and the cast fails if
        // the layout's top view is not a SpringView.
        this.springView = (SpringView) bindings[0];
        // Removes the layout tag now that the root has been mapped.
        this.springView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This single bit is all that hasPendingBindings checks for.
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

    public static FragmentHomeTopicBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/fragment_home_topic_0".equals(view.getTag())) {
            // Reached when the view was not inflated from this topic layout, including when it has
            // no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentHomeTopicBinding(bindingComponent, view);
    }
}
