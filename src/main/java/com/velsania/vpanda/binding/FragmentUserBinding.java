/*
 * Exposes typed references to the 32 views of the fragment_user layout. These are a FrameLayout
 * root, a coordinator with app bar and collapsing toolbar, order-status buttons with icons and
 * counters, a discount row and three setting bars. mapBindings fills a 32-slot array, with the
 * root at slot 0 and each id listed in sViewsWithIds at its mapped slot. The constructor casts
 * each slot into its field. The layout has no binding variables, so the dirty flag only records
 * that a rebind is pending, and executeBindings just clears it.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.R;

public class FragmentUserBinding extends android.databinding.ViewDataBinding  {

    public final android.support.design.widget.AppBarLayout appBar;

    public final android.widget.ImageView avatar;

    public final android.widget.RelativeLayout deliverButton;

    public final com.velsania.vpanda.widget.IconSettingBar aboutBar;

    public final com.velsania.vpanda.widget.IconSettingBar addressBar;

    public final android.widget.RelativeLayout discountButton;

    public final android.widget.RelativeLayout myOrderButton;

    public final android.widget.RelativeLayout paymentButton;

    public final android.widget.RelativeLayout receiptButton;

    public final android.widget.RelativeLayout signButton;

    public final android.support.design.widget.CollapsingToolbarLayout collapsingToolbar;

    public final com.velsania.vpanda.widget.IconSettingBar onlineServiceBar;

    public final android.widget.ImageView deliverIcon;

    public final android.widget.ImageView discountIcon;

    public final android.widget.ImageView discountInIcon;

    public final android.widget.ImageView orderInIcon;

    public final android.widget.ImageView paymentIcon;

    public final android.widget.ImageView receiptIcon;

    public final android.widget.ImageView settingIcon;

    public final android.widget.ImageView signIcon;

    public final android.support.design.widget.CoordinatorLayout coordinator;

    /**
     * Kept private because it is the root view; callers can reach it through getRoot().
     */
    private final android.widget.FrameLayout rootLayout;

    public final android.support.v7.widget.Toolbar toolbar;

    public final android.widget.TextView deliverNum;

    public final android.widget.TextView discountNum;

    public final android.widget.TextView discountText;

    public final android.widget.TextView loginRegister;

    public final android.widget.TextView nickname;

    public final android.widget.TextView paymentNum;

    public final android.widget.TextView receiptNum;

    public final android.widget.TextView signNum;

    public final android.widget.TextView topbarTitle;

    /**
     * Bit 0x1 is the only flag this binding uses. The starting value -1 makes hasPendingBindings
     * true until executeBindings runs.
     */
    private long dirtyFlags = -1;
    public FragmentUserBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is for the root and slots 1 to 31 come from sViewsWithIds. If an id is added to
        // that map, this count of 32 must grow to cover the new slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 32, sIncludes, sViewsWithIds);
        // Each cast assumes the layout declares that id on a view of this exact type or a
        // subclass. A different widget type throws ClassCastException here. For example, slot 2
        // comes from R.id.appbar and must be an AppBarLayout.
        this.appBar = (android.support.design.widget.AppBarLayout) bindings[2];
        this.avatar = (android.widget.ImageView) bindings[4];
        this.deliverButton = (android.widget.RelativeLayout) bindings[15];
        this.discountButton = (android.widget.RelativeLayout) bindings[24];
        this.myOrderButton = (android.widget.RelativeLayout) bindings[10];
        this.paymentButton = (android.widget.RelativeLayout) bindings[12];
        this.receiptButton = (android.widget.RelativeLayout) bindings[18];
        this.signButton = (android.widget.RelativeLayout) bindings[21];
        this.collapsingToolbar = (android.support.design.widget.CollapsingToolbarLayout) bindings[3];
        // The setting bars come from R.id.is_address (slot 29), R.id.is_online_service (slot 30)
        // and R.id.is_about (slot 31). The field order differs from the slot order, so match
        // fields by slot number, not by position.
        this.aboutBar = (com.velsania.vpanda.widget.IconSettingBar) bindings[31];
        this.addressBar = (com.velsania.vpanda.widget.IconSettingBar) bindings[29];
        this.onlineServiceBar = (com.velsania.vpanda.widget.IconSettingBar) bindings[30];
        this.deliverIcon = (android.widget.ImageView) bindings[16];
        this.discountIcon = (android.widget.ImageView) bindings[25];
        this.discountInIcon = (android.widget.ImageView) bindings[26];
        this.orderInIcon = (android.widget.ImageView) bindings[11];
        this.paymentIcon = (android.widget.ImageView) bindings[13];
        this.receiptIcon = (android.widget.ImageView) bindings[19];
        this.settingIcon = (android.widget.ImageView) bindings[9];
        this.signIcon = (android.widget.ImageView) bindings[22];
        this.coordinator = (android.support.design.widget.CoordinatorLayout) bindings[1];
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        // Only the root's tag is reset here. The other 31 views are located through sViewsWithIds
        // and keep their tags.
        this.rootLayout.setTag(null);
        this.toolbar = (android.support.v7.widget.Toolbar) bindings[7];
        this.deliverNum = (android.widget.TextView) bindings[17];
        this.discountNum = (android.widget.TextView) bindings[28];
        this.discountText = (android.widget.TextView) bindings[27];
        this.loginRegister = (android.widget.TextView) bindings[5];
        this.nickname = (android.widget.TextView) bindings[6];
        this.paymentNum = (android.widget.TextView) bindings[14];
        this.receiptNum = (android.widget.TextView) bindings[20];
        this.signNum = (android.widget.TextView) bindings[23];
        this.topbarTitle = (android.widget.TextView) bindings[8];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, because there are no other bits to keep.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no declared variables, every id falls through to false, which tells the caller this
        // layout has no such variable.
        switch(variableId) {
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock. A rebind requested afterwards
        // therefore sets a fresh bit that hasPendingBindings still sees.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
    public static FragmentUserBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects any view whose tag is not exactly this layout's tag, including a null tag. The
        // RuntimeException names the tag that was found.
        if (!"layout/fragment_user_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentUserBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each layout id to its slot in the array built by mapBindings, leaving slot 0 for
        // the root. If a slot number changes here, the matching bindings[...] cast in the
        // constructor must change too, or a field receives the wrong view.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.llContent, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsing_toolbar_layout, 3);
        sViewsWithIds.put(R.id.avatar, 4);
        sViewsWithIds.put(R.id.tv_login_regist, 5);
        sViewsWithIds.put(R.id.tv_nickname, 6);
        sViewsWithIds.put(R.id.toolbar, 7);
        sViewsWithIds.put(R.id.tv_topbar_title, 8);
        sViewsWithIds.put(R.id.iv_setting, 9);
        sViewsWithIds.put(R.id.bn_my_order, 10);
        sViewsWithIds.put(R.id.iv_order_in, 11);
        sViewsWithIds.put(R.id.bn_payment, 12);
        sViewsWithIds.put(R.id.iv_payment, 13);
        sViewsWithIds.put(R.id.tv_payment__num, 14);
        sViewsWithIds.put(R.id.bn_deliver, 15);
        sViewsWithIds.put(R.id.iv_deliver, 16);
        sViewsWithIds.put(R.id.tv_deliver_num, 17);
        sViewsWithIds.put(R.id.bn_receipt, 18);
        sViewsWithIds.put(R.id.iv_receipt, 19);
        sViewsWithIds.put(R.id.tv_receipt_num, 20);
        sViewsWithIds.put(R.id.bn_sign, 21);
        sViewsWithIds.put(R.id.iv_sign, 22);
        sViewsWithIds.put(R.id.tv_sign_num, 23);
        sViewsWithIds.put(R.id.bn_my_discount, 24);
        sViewsWithIds.put(R.id.iv_discount, 25);
        sViewsWithIds.put(R.id.iv_discount_in, 26);
        sViewsWithIds.put(R.id.tv_discount_text, 27);
        sViewsWithIds.put(R.id.tv_discount_num, 28);
        sViewsWithIds.put(R.id.is_address, 29);
        sViewsWithIds.put(R.id.is_online_service, 30);
        sViewsWithIds.put(R.id.is_about, 31);
    }
}
