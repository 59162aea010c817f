/*
 * Gives a list item layout typed access to its sixteen views, all found by id under a LinearLayout
 * root. The views fall into a few groups: the tv_insert_time and tv_deal_tip texts, a
 * single-product block and a multi-product block with its own RecyclerView. After those come two
 * totals texts, a line view, and the bn_black and bn_red TextViews. No data is bound: setVariable
 * rejects every id and executeBindings only resets the dirty flag that the constructor's
 * invalidateAll set.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class MyDealFragmentAdapterItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots follow the order below: 1-2 the time and tip texts, 3-9 the block headed by
     * rl_single_product, 10-13 the block headed by rl_multi_product, 14 the line, 15-16 the two bn
     * views.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView bnBlack;
    public final TextView bnRed;
    public final ImageView ivSkuPicUrl;
    public final View line;
    /**
     * Holds -1 until the constructor's invalidateAll writes 1.
     */
    private long mDirtyFlags = -1;
    private final LinearLayout root;
    public final RecyclerView recyclerView;
    public final RelativeLayout rlMultiProduct;
    public final RelativeLayout rlSingleProduct;
    public final TextView tvActivityPrice;
    public final TextView tvDealTip;
    public final TextView tvInsertTime;
    public final TextView tvNum;
    public final TextView tvProductSum;
    public final TextView tvSalePrice;
    public final TextView tvSkuName;
    public final TextView tvSumPrice;
    public final TextView tvTaste;

    static {
        sViewsWithIds.put(R.id.tv_insert_time, 1);
        sViewsWithIds.put(R.id.tv_deal_tip, 2);
        sViewsWithIds.put(R.id.rl_single_product, 3);
        sViewsWithIds.put(R.id.iv_sku_pic_url, 4);
        sViewsWithIds.put(R.id.tv_sku_name, 5);
        sViewsWithIds.put(R.id.tv_taste, 6);
        sViewsWithIds.put(R.id.tv_num, 7);
        sViewsWithIds.put(R.id.tv_sale_price, 8);
        sViewsWithIds.put(R.id.tv_activity_price, 9);
        sViewsWithIds.put(R.id.rl_multi_product, 10);
        sViewsWithIds.put(R.id.recycler_view, 11);
        sViewsWithIds.put(R.id.tv_product_sum, 12);
        sViewsWithIds.put(R.id.tv_sum_price, 13);
        sViewsWithIds.put(R.id.line, 14);
        sViewsWithIds.put(R.id.bn_black, 15);
        sViewsWithIds.put(R.id.bn_red, 16);
    }

    public MyDealFragmentAdapterItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 17 slots: the root at 0 plus sixteen ids.
        Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.bnBlack = (TextView) bindings[15];
        this.bnRed = (TextView) bindings[16];
        this.ivSkuPicUrl = (ImageView) bindings[4];
        this.line = (View) bindings[14];
        this.root = (LinearLayout) bindings[0];
        // Only the root has its tag cleared; the id-mapped views are untouched.
        this.root.setTag(null);
        this.recyclerView = (RecyclerView) bindings[11];
        this.rlMultiProduct = (RelativeLayout) bindings[10];
        this.rlSingleProduct = (RelativeLayout) bindings[3];
        this.tvActivityPrice = (TextView) bindings[9];
        this.tvDealTip = (TextView) bindings[2];
        this.tvInsertTime = (TextView) bindings[1];
        this.tvNum = (TextView) bindings[7];
        this.tvProductSum = (TextView) bindings[12];
        this.tvSalePrice = (TextView) bindings[8];
        this.tvSkuName = (TextView) bindings[5];
        this.tvSumPrice = (TextView) bindings[13];
        this.tvTaste = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There is a single bit because no variables exist; hasPendingBindings() stays true until executeBindings() runs.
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
        // No variables, so false for any id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Clears the flag without writing any view.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MyDealFragmentAdapterItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws instead of wrapping the view.
        if ("layout/my_deal_fragment_adapter_item_0".equals(view.getTag())) {
            return new MyDealFragmentAdapterItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
