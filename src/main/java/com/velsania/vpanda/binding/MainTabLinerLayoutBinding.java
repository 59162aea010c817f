/*
 * Wraps the main tab bar layout: a LinearLayout root with four tabs, all found by id. Each tab is
 * made of a RelativeLayout, a normal and a selected ImageView, a label TextView and a hit
 * TextView. Nothing is data-bound, so setVariable rejects every id, onFieldChange reports no
 * change, and executeBindings only clears the dirty bit. Callers reach the twenty views through
 * the public fields, grouped by tab.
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

public class MainTabLinerLayoutBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * The ids come in four runs of five: tab k (counting from 0) takes slots 5k+1 to 5k+5 in the
     * order container, icon, selected icon, label, hit. Example: cart is k = 2, giving slots 11 to
     * 15.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final TextView hitCart;
    public final TextView hitHome;
    public final TextView hitMe;
    public final TextView hitProduct;
    public final ImageView ivCart;
    public final ImageView ivCartSelected;
    public final ImageView ivHome;
    public final ImageView ivHomeSelected;
    public final ImageView ivMe;
    public final ImageView ivMeSelected;
    public final ImageView ivProduct;
    public final ImageView ivProductSelected;
    /**
     * Holds -1 until the constructor's invalidateAll sets it to 1.
     */
    private long mDirtyFlags = -1;
    /**
     * The root stays private; only the tab views are public.
     */
    private final LinearLayout root;
    public final RelativeLayout rlCart;
    public final RelativeLayout rlHome;
    public final RelativeLayout rlMe;
    public final RelativeLayout rlProduct;
    public final TextView tvCart;
    public final TextView tvHome;
    public final TextView tvMe;
    public final TextView tvProduct;

    static {
        sViewsWithIds.put(R.id.rl_home, 1);
        sViewsWithIds.put(R.id.iv_home, 2);
        // The id iv_hone_selected fills slot 3, which the constructor casts to ivHomeSelected.
        sViewsWithIds.put(R.id.iv_hone_selected, 3);
        sViewsWithIds.put(R.id.tv_home, 4);
        sViewsWithIds.put(R.id.hit_home, 5);
        sViewsWithIds.put(R.id.rl_product, 6);
        sViewsWithIds.put(R.id.iv_product, 7);
        sViewsWithIds.put(R.id.iv_product_selected, 8);
        sViewsWithIds.put(R.id.tv_product, 9);
        sViewsWithIds.put(R.id.hit_product, 10);
        sViewsWithIds.put(R.id.rl_cart, 11);
        sViewsWithIds.put(R.id.iv_cart, 12);
        sViewsWithIds.put(R.id.iv_cart_selected, 13);
        sViewsWithIds.put(R.id.tv_cart, 14);
        sViewsWithIds.put(R.id.hit_cart, 15);
        sViewsWithIds.put(R.id.rl_me, 16);
        sViewsWithIds.put(R.id.iv_me, 17);
        sViewsWithIds.put(R.id.iv_me_selected, 18);
        sViewsWithIds.put(R.id.tv_me, 19);
        sViewsWithIds.put(R.id.hit_me, 20);
    }

    public MainTabLinerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // 21 slots: the root at 0 plus the twenty id-mapped views.
        Object[] bindings = mapBindings(bindingComponent, root, 21, sIncludes, sViewsWithIds);
        this.hitCart = (TextView) bindings[15];
        this.hitHome = (TextView) bindings[5];
        this.hitMe = (TextView) bindings[20];
        this.hitProduct = (TextView) bindings[10];
        this.ivCart = (ImageView) bindings[12];
        this.ivCartSelected = (ImageView) bindings[13];
        this.ivHome = (ImageView) bindings[2];
        this.ivHomeSelected = (ImageView) bindings[3];
        this.ivMe = (ImageView) bindings[17];
        this.ivMeSelected = (ImageView) bindings[18];
        this.ivProduct = (ImageView) bindings[7];
        this.ivProductSelected = (ImageView) bindings[8];
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared; the tab views are left as they are.
        this.root.setTag(null);
        this.rlCart = (RelativeLayout) bindings[11];
        this.rlHome = (RelativeLayout) bindings[1];
        this.rlMe = (RelativeLayout) bindings[16];
        this.rlProduct = (RelativeLayout) bindings[6];
        this.tvCart = (TextView) bindings[14];
        this.tvHome = (TextView) bindings[4];
        this.tvMe = (TextView) bindings[19];
        this.tvProduct = (TextView) bindings[9];
        // Uses the View parameter, not the LinearLayout field.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This sets a single dirty bit, which hasPendingBindings() reports until executeBindings() clears it.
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
        // No variable ids exist, so the answer is false for all of them.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Only the flag is reset; no tab view is changed here.
        synchronized (this) {
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static MainTabLinerLayoutBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws, so the class only wraps views inflated from the tab bar layout.
        if ("layout/main_tab_linerlayout_0".equals(view.getTag())) {
            return new MainTabLinerLayoutBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
