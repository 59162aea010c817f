/*
 * Wraps an inflated avatar picker layout so callers can reach its root and three text views
 * through typed fields; it has no data variables or binding expressions. The constructor maps the
 * view tree once, attaches this binding to the root and marks it dirty, and each later rebind only
 * clears that flag because no view depends on data.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class AvatarPickerBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Maps each view id to its slot in the array that mapBindings fills. Slot 0 is always the
     * root, so the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.take_picture, 1);
        sViewsWithIds.put(R.id.select, 2);
        sViewsWithIds.put(R.id.cancel_select, 3);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public final TextView cancelSelect;

    public final TextView select;

    public final TextView takePicture;

    public AvatarPickerBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.cancelSelect = (TextView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root now that mapBindings has used it to find the root.
        this.rootLayout.setTag(null);
        this.select = (TextView) bindings[2];
        this.takePicture = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets a single dirty bit, which is enough to make hasPendingBindings report true
            // until the next executeBindings.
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

    public static AvatarPickerBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/avatar_picker_0".equals(view.getTag())) {
            // equals is called on the literal, so a view with no tag fails the check and throws
            // here rather than causing a NullPointerException.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new AvatarPickerBinding(bindingComponent, view);
    }
}
