/*
 * Gives typed access to an empty-state layout made of an image and two text views; it binds no
 * data variables. Construction maps the tree, stores this binding on the root and flags it dirty,
 * and executeBindings then only resets the flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class EmptyPagerBaseBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * The image and the two text views go to slots 1 to 3, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_bn, 3);
    }

    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set so the binding counts as pending, and invalidateAll then narrows
     * it to the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public final ImageView emptyImage;

    public final TextView tvBn;

    public final TextView tvDesc;

    public EmptyPagerBaseBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.emptyImage = (ImageView) bindings[1];
        // This cast assumes the top view of the layout is a LinearLayout. Any other root type
        // throws ClassCastException while the binding is being built.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBn = (TextView) bindings[3];
        this.tvDesc = (TextView) bindings[2];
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids are defined, so every id is refused and false is returned.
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

    public static EmptyPagerBaseBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/empty_pager_base_0".equals(view.getTag())) {
            // A null tag fails the same comparison and ends in this exception.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyPagerBaseBinding(bindingComponent, view);
    }
}
