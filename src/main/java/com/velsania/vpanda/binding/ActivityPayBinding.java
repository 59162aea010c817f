/*
 * Binds a payment layout with an order-id line, top and bottom price text, two selectable payment
 * rows that each carry an image and a MyCheckView, a buy-count line and a pay button. The id table
 * assigns slots 1 to 13, and mapBindings returns a 14-slot array. The constructor casts each slot
 * into its public field before it tags the root and marks the binding dirty. Rebinding only resets
 * the dirty flags, because no variables or observed fields are declared.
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

public class ActivityPayBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Slot numbers 1 to 13 must line up with the indexes cast in the constructor. Slot 0 is the
     * root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.textView, 1);
        sViewsWithIds.put(R.id.tv_deal_id, 2);
        sViewsWithIds.put(R.id.tv_price_top, 3);
        sViewsWithIds.put(R.id.bn_alipay, 4);
        sViewsWithIds.put(R.id.iv_alipay, 5);
        sViewsWithIds.put(R.id.ali_select, 6);
        sViewsWithIds.put(R.id.bn_wxpay, 7);
        sViewsWithIds.put(R.id.iv_wxpay, 8);
        sViewsWithIds.put(R.id.wx_select, 9);
        sViewsWithIds.put(R.id.tv_price_hit, 10);
        sViewsWithIds.put(R.id.tv_price, 11);
        sViewsWithIds.put(R.id.tv_buy_count, 12);
        sViewsWithIds.put(R.id.bn_pay, 13);
    }

    public final MyCheckView aliSelect;
    public final RelativeLayout bnAlipay;
    public final TextView bnPay;
    public final RelativeLayout bnWxpay;
    public final ImageView ivAlipay;
    public final ImageView ivWxpay;
    public final TextView tvBuyCount;
    public final TextView tvDealId;
    public final TextView tvPrice;
    public final TextView tvPriceHit;
    public final TextView tvPriceTop;
    public final TextView tvTitle;
    public final MyCheckView wxSelect;
    private final FrameLayout rootLayout;

    /**
     * Nonzero means pending, and -1 keeps it nonzero until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityPayBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 14 slots: the root plus thirteen ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        // aliSelect and wxSelect are cast to MyCheckView, so the views at slots 6 and 9 must be of
        // that type or the cast throws.
        this.aliSelect = (MyCheckView) bindings[6];
        this.bnAlipay = (RelativeLayout) bindings[4];
        // bnPay is a TextView, so the view with id bn_pay must be a TextView.
        this.bnPay = (TextView) bindings[13];
        this.bnWxpay = (RelativeLayout) bindings[7];
        this.ivAlipay = (ImageView) bindings[5];
        this.ivWxpay = (ImageView) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag attaches this binding to it.
        this.rootLayout.setTag(null);
        // The view with id textView, at slot 1, is exposed under the field name tvTitle.
        this.tvTitle = (TextView) bindings[1];
        this.tvBuyCount = (TextView) bindings[12];
        this.tvDealId = (TextView) bindings[2];
        this.tvPrice = (TextView) bindings[11];
        this.tvPriceHit = (TextView) bindings[10];
        this.tvPriceTop = (TextView) bindings[3];
        this.wxSelect = (MyCheckView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Any earlier dirty bits are replaced by 0x1 before requestRebind() is called.
     */
    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true from construction until executeBindings clears the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Taking and clearing the flags under the lock keeps a concurrent invalidateAll from
            // being lost after the reset.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityPayBinding bind(View view, DataBindingComponent bindingComponent) {
        // Rejects a view whose tag is null or belongs to another layout, and the message shows the
        // tag it found.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}
