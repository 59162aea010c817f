/*
 * Binds the error-state layout, whose only child reference is a retry text view, and has no data
 * variables. Building it maps the tree into two slots, attaches the binding to the root and marks
 * it dirty for a rebind that only clears the flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class ErrorPagerBaseBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Only the retry view is looked up by id, and it receives slot 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.error_btn_retry, 1);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public final TextView errorBtnRetry;

    public ErrorPagerBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Two slots are enough because the array holds just the root and the retry view.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 2, includes, sViewsWithIds);
        this.errorBtnRetry = (TextView) bindings[1];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag that was used to locate the root.
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // This check is read under the same lock that invalidateAll and executeBindings use
            // when they write the flag.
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

    public static ErrorPagerBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/error_pager_base_0".equals(view.getTag())) {
            // Raised when the view was inflated from another layout or carries no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ErrorPagerBaseBinding(bindingComponent, view);
    }
}
