/*
 * Binds a cart item row that has a FrameLayout root and eleven child views: a selection area with
 * a check view, a disable label, a product image, name, taste and activity texts, a number editor,
 * a delete image and two price texts. No data is bound through expressions, so callers fill the
 * views through these fields. The constructor maps the tree into twelve slots, attaches the
 * binding to the root and marks it dirty. A rebind only clears that mark.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.MyCheckView;
import com.velsania.vpanda.widget.MyNumEditer;

public class FragmentCartItemBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Slots are assigned in layout id order from 1 to 11, not in field declaration order. For
     * example, bn_del is listed at 9, so bnDel is read from bindings[9] even though it is the
     * first field declared.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_select, 1);
        sViewsWithIds.put(R.id.select, 2);
        sViewsWithIds.put(R.id.tv_disable, 3);
        sViewsWithIds.put(R.id.iv_sku_pic_url, 4);
        sViewsWithIds.put(R.id.tv_sku_name, 5);
        sViewsWithIds.put(R.id.tv_taste, 6);
        sViewsWithIds.put(R.id.tv_activity_title, 7);
        sViewsWithIds.put(R.id.num_editer, 8);
        sViewsWithIds.put(R.id.bn_del, 9);
        sViewsWithIds.put(R.id.tv_price, 10);
        sViewsWithIds.put(R.id.tv_activity_price, 11);
    }

    private final FrameLayout rootLayout;

    /**
     * Begins fully set and is reduced to 1 by the invalidateAll call at the end of the
     * constructor.
     */
    private long mDirtyFlags = -1L;

    public final ImageView bnDel;

    public final ImageView ivSkuPicUrl;

    public final MyNumEditer numEditer;

    public final RelativeLayout rlSelect;

    public final MyCheckView select;

    public final TextView tvActivityPrice;

    public final TextView tvActivityTitle;

    public final TextView tvDisable;

    public final TextView tvPrice;

    public final TextView tvSkuName;

    public final TextView tvTaste;

    public FragmentCartItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 12, includes, sViewsWithIds);
        this.bnDel = (ImageView) bindings[9];
        this.ivSkuPicUrl = (ImageView) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Both custom widget casts, MyNumEditer here and MyCheckView below, require those exact
        // view types at these ids in the layout.
        this.numEditer = (MyNumEditer) bindings[8];
        this.rlSelect = (RelativeLayout) bindings[1];
        this.select = (MyCheckView) bindings[2];
        this.tvActivityPrice = (TextView) bindings[11];
        this.tvActivityTitle = (TextView) bindings[7];
        // tv_disable is slot 3 in the table, which is why this field reads index 3.
        this.tvDisable = (TextView) bindings[3];
        this.tvPrice = (TextView) bindings[10];
        this.tvSkuName = (TextView) bindings[5];
        this.tvTaste = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Marks the binding as having work so that requestRebind leads to an executeBindings
            // call.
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
        // Returns false because the row layout has no variables.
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

    public static FragmentCartItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/fragment_cart_item_0".equals(view.getTag())) {
            // Thrown when the view's tag is not this row layout's tag, or when the view has no
            // tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCartItemBinding(bindingComponent, view);
    }
}
