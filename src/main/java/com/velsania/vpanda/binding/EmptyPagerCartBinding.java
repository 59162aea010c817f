/*
 * Exposes the cart's empty-state layout, an image with two text views, through final fields, and
 * binds no variables. It has the same structure as the base empty-state binding, but bind accepts
 * only views tagged with the cart layout's name.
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

public class EmptyPagerCartBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * The three child ids go to slots 1, 2 and 3, which are the indices the constructor reads
     * back.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_empty, 1);
        sViewsWithIds.put(R.id.tv_desc, 2);
        sViewsWithIds.put(R.id.tv_bn, 3);
    }

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public final ImageView emptyImage;

    public final TextView tvBn;

    public final TextView tvDesc;

    public EmptyPagerCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // mapBindings walks the view tree once and returns four entries: the root plus the three
        // views listed in the id table.
        final Object[] bindings =
                mapBindings(bindingComponent, root, 4, includes, sViewsWithIds);
        this.emptyImage = (ImageView) bindings[1];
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
        // Schedules executeBindings rather than running it immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // The flag stays nonzero from construction until executeBindings has run.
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
            // Clearing the flag under the lock is the only work a rebind does, because no view
            // takes data.
            mDirtyFlags = 0;
        }
    }

    public static EmptyPagerCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/empty_pager_cart_0".equals(view.getTag())) {
            // Reached for any view that was not inflated from the cart empty layout, including a
            // view with no tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new EmptyPagerCartBinding(bindingComponent, view);
    }
}
