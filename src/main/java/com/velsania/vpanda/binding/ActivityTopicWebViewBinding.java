/*
 * Exposes the root RelativeLayout and its progress bar from the topic web view layout as typed
 * fields. The constructor maps them with mapBindings, clears the root's layout tag, attaches the
 * binding to the root and requests a rebind. No variables are supported, so rebinding only resets
 * the dirty flag. bind rejects a view that lacks this layout's tag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import com.velsania.vpanda.R;

public class ActivityTopicWebViewBinding extends ViewDataBinding {

    /**
     * Null: no includes.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * One entry; progressBar goes to slot 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.progressBar, 1);
    }

    public final ProgressBar progressBar;
    /**
     * Public here, so callers can reach the root container directly.
     */
    public final RelativeLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityTopicWebViewBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // 2 slots: root at 0, progressBar at 1.
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.rootLayout = (RelativeLayout) bindings[0];
        // Tag removed after mapping; setRootTag then links this binding to the root.
        this.rootLayout.setTag(null);
        this.progressBar = (ProgressBar) bindings[1];

        setRootTag(root);
        // Leaves the binding pending until the scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single bit, under the same lock as executeBindings.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero means a rebind is still due.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false, as no variable exists.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Resets the flags; no view is updated.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityTopicWebViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // The exact tag string must match or a RuntimeException is thrown.
        if (!"layout/activity_topic_web_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTopicWebViewBinding(bindingComponent, view);
    }
}
