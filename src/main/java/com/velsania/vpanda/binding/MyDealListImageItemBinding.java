/*
 * Exposes the one image of the my_deal_list_image_item layout, found by id inside a RelativeLayout
 * root. There are no variables: setVariable returns false, onFieldChange reports no change, and
 * executeBindings only resets the dirty flag that the constructor's invalidateAll set to 1.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.velsania.vpanda.R;

public class MyDealListImageItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivSkuPicUrl;
    private long mDirtyFlags = -1;
    private final RelativeLayout root;

    static {
        // Slot 1 of a two-slot array; slot 0 is the root.
        sViewsWithIds.put(R.id.iv_sku_pic_url, 1);
    }

    public MyDealListImageItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.ivSkuPicUrl = (ImageView) bindings[1];
        this.root = (RelativeLayout) bindings[0];
        // Clears only the root's tag.
        this.root.setTag(null);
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
        // No variable ids are handled here.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Resets the flag; no view is written.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MyDealListImageItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws.
        if ("layout/my_deal_list_image_item_0".equals(view.getTag())) {
            return new MyDealListImageItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
