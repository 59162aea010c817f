/*
 * Gives typed access to the views of one order-info list row: a product image, text views for
 * name, taste, quantity, sale price and activity price, an item layout and a divider. mapBindings
 * fills a nine-slot array using the id table, and the constructor casts each slot into its field.
 * The binding has no variables, so setVariable refuses every id. executeBindings only clears the
 * pending flag that invalidateAll sets.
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

public class ActivityOrderInfoListItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Each id maps to the bindings array index that the constructor reads. Slot 0 is left for the
     * root.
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
    public final View line;
    public final RelativeLayout rlItem;
    public final TextView tvActivityPrice;
    public final TextView tvNum;
    public final TextView tvSalePrice;
    public final TextView tvSkuName;
    public final TextView tvTaste;
    private final LinearLayout rootLayout;

    /**
     * Starts with every bit set, so hasPendingBindings() is true right after construction.
     */
    private long dirtyFlags = -1;

    public ActivityOrderInfoListItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 9 slots: the root plus the eight ids, numbered up to 8.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.ivSkuPicUrl = (ImageView) bindings[2];
        // The divider is cast to plain View, so any view type with id line is accepted.
        this.line = (View) bindings[8];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the root's layout tag so that setRootTag can store this binding on the root.
        this.rootLayout.setTag(null);
        this.rlItem = (RelativeLayout) bindings[1];
        this.tvActivityPrice = (TextView) bindings[7];
        this.tvNum = (TextView) bindings[5];
        this.tvSalePrice = (TextView) bindings[6];
        this.tvSkuName = (TextView) bindings[3];
        this.tvTaste = (TextView) bindings[4];
        setRootTag(root);
        // Runs after all fields are assigned, which sets the flags to 0x1 and then calls requestRebind().
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the lock that invalidateAll and executeBindings also hold.
        synchronized(this) {
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no variables, every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Resetting to 0 under the lock makes hasPendingBindings report false until the next
            // invalidateAll.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityOrderInfoListItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // A view inflated from any other layout, or carrying no tag, makes this throw.
        if (!"layout/activity_order_info_list_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderInfoListItemBinding(bindingComponent, view);
    }
}
