/*
 * Gives typed access to the detail top layout, whose root is a GradationScrollView holding nine
 * views found by id, two of them RecyclerViews. No variables are declared: setVariable returns
 * false for every id, onFieldChange reports no change, and executeBindings only clears the single
 * dirty bit set by invalidateAll. The constructor maps the views, records the binding on the root
 * and requests the first rebind. After that rebind, hasPendingBindings turns false.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.GradationScrollView;

public class LayoutDetailTopBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps view id to array slot; slot 0 belongs to the root, so the nine ids take slots 1 to 9
     * and the array is sized 10. For example, rv_ext_add_info sits in slot 5 and is cast to
     * rvExtAddInfo.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final FrameLayout focusView;
    public final ImageView ivBrand;
    public final RecyclerView rvActivityConginee;
    public final RecyclerView rvExtAddInfo;
    /**
     * Initial -1 marks every bit dirty; invalidateAll in the constructor narrows it to 1.
     */
    private long mDirtyFlags = -1;
    public final GradationScrollView root;
    public final TextView tvActivityPrice;
    public final TextView tvBrandDescribe;
    public final TextView tvBrandName;
    public final TextView tvSalePrice;
    public final TextView tvTitle;

    static {
        sViewsWithIds.put(R.id.focus_view, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_activity_price, 3);
        sViewsWithIds.put(R.id.tv_sale_price, 4);
        sViewsWithIds.put(R.id.rv_ext_add_info, 5);
        sViewsWithIds.put(R.id.rv_activity_conginee, 6);
        sViewsWithIds.put(R.id.iv_brand, 7);
        sViewsWithIds.put(R.id.tv_brand_name, 8);
        sViewsWithIds.put(R.id.tv_brand_describe, 9);
    }

    public LayoutDetailTopBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.focusView = (FrameLayout) bindings[1];
        this.ivBrand = (ImageView) bindings[7];
        this.rvActivityConginee = (RecyclerView) bindings[6];
        this.rvExtAddInfo = (RecyclerView) bindings[5];
        this.root = (GradationScrollView) bindings[0];
        // The root is the only view whose tag is cleared.
        this.root.setTag(null);
        this.tvActivityPrice = (TextView) bindings[3];
        this.tvBrandDescribe = (TextView) bindings[9];
        this.tvBrandName = (TextView) bindings[8];
        this.tvSalePrice = (TextView) bindings[4];
        this.tvTitle = (TextView) bindings[2];
        // Passes the constructor parameter rather than the field.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There is a single dirty bit, and hasPendingBindings() reports true until executeBindings() resets it.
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
        // Returns false for any id, as there is nothing to bind.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // The views are never written here; only the flag goes back to zero.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static LayoutDetailTopBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws, so only views inflated from this layout are wrapped.
        if ("layout/layout_detail_top_0".equals(view.getTag())) {
            return new LayoutDetailTopBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
