/*
 * Holds typed references to the views of the detail bottom layout: a ScrollView root and eight
 * views found by their ids. The binding declares no variables, so setVariable refuses every id and
 * onFieldChange reports no change. executeBindings only clears the dirty flag, which makes
 * hasPendingBindings return false after the first rebind. Callers work with the views through the
 * public final fields.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class LayoutDetailBottomBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array from mapBindings; slot 0 is the root, so the
     * eight ids take slots 1 to 8 and the array size is 9.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts with every bit set; the constructor's invalidateAll replaces it with 1.
     */
    private long mDirtyFlags = -1;
    public final ScrollView scrollView;
    public final TextView tvDescribe;
    public final TextView tvGuaranteePeriod;
    public final TextView tvMadeIn;
    public final TextView tvSkuName;
    public final TextView tvSpecifications;
    public final TextView tvStorageMethod;
    public final TextView tvTastes;
    public final LinearLayout webViewContainer;

    static {
        sViewsWithIds.put(R.id.tv_sku_name, 1);
        sViewsWithIds.put(R.id.tv_made_in, 2);
        sViewsWithIds.put(R.id.tv_storage_method, 3);
        sViewsWithIds.put(R.id.tv_specifications, 4);
        sViewsWithIds.put(R.id.tv_guarantee_period, 5);
        sViewsWithIds.put(R.id.tv_tastes, 6);
        sViewsWithIds.put(R.id.tv_describe, 7);
        sViewsWithIds.put(R.id.web_view_container, 8);
    }

    public LayoutDetailBottomBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.scrollView = (ScrollView) bindings[0];
        // Only the root's tag is cleared; the id-mapped views are not touched.
        this.scrollView.setTag(null);
        this.tvDescribe = (TextView) bindings[7];
        this.tvGuaranteePeriod = (TextView) bindings[5];
        this.tvMadeIn = (TextView) bindings[2];
        this.tvSkuName = (TextView) bindings[1];
        this.tvSpecifications = (TextView) bindings[4];
        this.tvStorageMethod = (TextView) bindings[3];
        this.tvTastes = (TextView) bindings[6];
        this.webViewContainer = (LinearLayout) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist in this layout, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Nothing is written to the views; the call only resets the flag under the lock.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutDetailBottomBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view with any other tag throws instead of being bound.
        if ("layout/layout_detail_bottom_0".equals(view.getTag())) {
            return new LayoutDetailBottomBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
