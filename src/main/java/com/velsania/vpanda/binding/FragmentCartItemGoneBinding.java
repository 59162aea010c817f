/*
 * Binds a second cart item row layout with a FrameLayout root and nine children: a check view and
 * its area, an image, name and taste texts, a taste label, a number editor, a delete image and a
 * price text. It has no activity views and binds no variables. Construction maps ten slots,
 * attaches the binding to the root and marks it dirty, and a rebind only resets the mark.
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

public class FragmentCartItemGoneBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * This order differs from the other cart item binding. Here select is slot 1 and rl_select is
     * slot 2, while the other row uses the reverse order, so the casts below read bindings[1] for
     * the check view and bindings[2] for the relative layout.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.select, 1);
        sViewsWithIds.put(R.id.rl_select, 2);
        sViewsWithIds.put(R.id.iv_sku_pic_url, 3);
        sViewsWithIds.put(R.id.tv_sku_name, 4);
        sViewsWithIds.put(R.id.tv_taste_text, 5);
        sViewsWithIds.put(R.id.tv_taste, 6);
        sViewsWithIds.put(R.id.num_editer, 7);
        sViewsWithIds.put(R.id.bn_del, 8);
        sViewsWithIds.put(R.id.tv_price, 9);
    }

    private final FrameLayout rootLayout;

    /**
     * All bits start set, then invalidateAll replaces them with the single bit 1.
     */
    private long mDirtyFlags = -1L;

    public final ImageView bnDel;

    public final ImageView ivSkuPicUrl;

    public final MyNumEditer numEditer;

    public final MyCheckView select;

    public final RelativeLayout rlSelect;

    public final TextView tvPrice;

    public final TextView tvSkuName;

    public final TextView tvTaste;

    public final TextView tvTasteText;

    public FragmentCartItemGoneBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 10, includes, sViewsWithIds);
        this.bnDel = (ImageView) bindings[8];
        this.ivSkuPicUrl = (ImageView) bindings[3];
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.numEditer = (MyNumEditer) bindings[7];
        // If the layout swapped the types at select and rl_select, these two casts would throw
        // ClassCastException.
        this.select = (MyCheckView) bindings[1];
        this.rlSelect = (RelativeLayout) bindings[2];
        this.tvPrice = (TextView) bindings[9];
        this.tvSkuName = (TextView) bindings[4];
        this.tvTaste = (TextView) bindings[6];
        // tv_taste_text is slot 5 and tv_taste is slot 6, matching the table above.
        this.tvTasteText = (TextView) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets the one dirty bit so that hasPendingBindings returns true until the next
            // rebind.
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
        // No variable ids are accepted, so this always returns false.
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

    public static FragmentCartItemGoneBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/fragment_cart_item_gone_0".equals(view.getTag())) {
            // Thrown unless the view was inflated from this layout; an untagged view also ends up
            // here.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCartItemGoneBinding(bindingComponent, view);
    }
}
