/*
 * Wraps one inflated submit-order list item in typed fields for its eight id-bearing views: the
 * row layout, product image, name, taste, quantity, two price texts and a divider. The constructor
 * resolves the views with mapBindings, clears the root's layout tag, links the binding to the root
 * and requests a rebind. Because setVariable accepts nothing and no field is observed,
 * executeBindings only resets mDirtyFlags. bind verifies the root's layout tag first and throws on
 * a mismatch.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class ActivitySubmitOrderListItemBinding extends ViewDataBinding {

    /**
     * Null: no nested layouts.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Each entry puts one view id at a slot from 1 to 8.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_item, 1);
        sViewsWithIds.put(R.id.iv_sku_pic_url, 2);
        sViewsWithIds.put(R.id.tv_sku_name, 3);
        sViewsWithIds.put(R.id.tv_taste, 4);
        sViewsWithIds.put(R.id.tv_num, 5);
        sViewsWithIds.put(R.id.tv_sale_price, 6);
        sViewsWithIds.put(R.id.tv_activity_price, 7);
        sViewsWithIds.put(R.id.line, 8);
    }

    public final ImageView ivSkuPicUrl;
    /**
     * Typed as plain View, so any widget class used for the divider casts without error.
     */
    public final View line;
    public final RelativeLayout rlItem;
    public final TextView tvActivityPrice;
    public final TextView tvNum;
    public final TextView tvSalePrice;
    public final TextView tvSkuName;
    public final TextView tvTaste;

    private final LinearLayout rootLayout;

    /**
     * Every bit set so the new binding starts pending.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubmitOrderListItemBinding(DataBindingComponent bindingComponent, View root) {

        // The 0 declares no observed local fields.
        super(bindingComponent, root, 0);
        // 9 = root plus eight views. Example: the id line is at slot 8, so bindings[8] becomes the
        // divider field.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivSkuPicUrl = (ImageView) bindings[2];
        this.line = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag now that mapping is done.
        this.rootLayout.setTag(null);
        this.rlItem = (RelativeLayout) bindings[1];
        this.tvActivityPrice = (TextView) bindings[7];
        this.tvNum = (TextView) bindings[5];
        this.tvSalePrice = (TextView) bindings[6];
        this.tvSkuName = (TextView) bindings[3];
        this.tvTaste = (TextView) bindings[4];

        setRootTag(root);
        // The rebind it schedules only clears the dirty flag.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only dirty state this binding uses.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Read under the lock that executeBindings uses to clear the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so nothing is ever accepted.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Copies then zeroes the flags in one locked step, so an invalidateAll that arrives
        // afterwards sets them again.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySubmitOrderListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws RuntimeException, reporting the found tag, if the view was not inflated from this
        // layout.
        if (!"layout/activity_submit_order_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitOrderListItemBinding(bindingComponent, view);
    }
}
