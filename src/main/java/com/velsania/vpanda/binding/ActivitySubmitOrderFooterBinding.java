/*
 * Gives typed access to the ten id-bearing views of the order-submission footer: the price and
 * coupon texts, the coupon row, the remark field, the checkbox and the terms text. The constructor
 * fills every field from one mapBindings pass over the root, then flags the binding dirty and
 * schedules a rebind. No variables or observed fields exist, so executeBindings only resets the
 * flag. bind refuses a root whose tag is not the footer layout's tag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.MyCheckView;

public class ActivitySubmitOrderFooterBinding extends ViewDataBinding {

    /**
     * Null because the footer includes no other layout.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Slot numbers 1 to 10 for the ten views; slot 0 is always the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_sum_price, 1);
        sViewsWithIds.put(R.id.rl_coupon, 2);
        sViewsWithIds.put(R.id.iv_in, 3);
        sViewsWithIds.put(R.id.tv_coupon_name, 4);
        sViewsWithIds.put(R.id.tv_reduce_price, 5);
        sViewsWithIds.put(R.id.tv_freight_price, 6);
        sViewsWithIds.put(R.id.tv_remark_hit, 7);
        sViewsWithIds.put(R.id.et_remark, 8);
        sViewsWithIds.put(R.id.select, 9);
        sViewsWithIds.put(R.id.pay_pro, 10);
    }

    public final EditText etRemark;
    public final ImageView ivIn;
    public final TextView payPro;
    public final RelativeLayout rlCoupon;
    public final MyCheckView select;
    public final TextView tvCouponName;
    public final TextView tvFreightPrice;
    public final TextView tvReducePrice;
    public final TextView tvRemarkHit;
    public final TextView tvSumPrice;

    private final LinearLayout rootLayout;

    /**
     * Starts with all bits set so the binding is pending before its first rebind.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubmitOrderFooterBinding(DataBindingComponent bindingComponent, View root) {

        // The 0 tells the base class there are no observed fields to track.
        super(bindingComponent, root, 0);
        // 11 = root + ten views. Example: tvSumPrice maps to slot 1 and payPro to slot 10,
        // matching the table above.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.etRemark = (EditText) bindings[8];
        this.ivIn = (ImageView) bindings[3];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag that bind and mapBindings relied on; after this the root carries
        // the binding, not the tag.
        this.rootLayout.setTag(null);
        this.payPro = (TextView) bindings[10];
        this.rlCoupon = (RelativeLayout) bindings[2];
        this.select = (MyCheckView) bindings[9];
        this.tvCouponName = (TextView) bindings[4];
        this.tvFreightPrice = (TextView) bindings[6];
        this.tvReducePrice = (TextView) bindings[5];
        this.tvRemarkHit = (TextView) bindings[7];
        this.tvSumPrice = (TextView) bindings[1];

        setRootTag(root);
        // Called last so the first rebind sees every field already assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces any earlier flags with the single bit value 1, under the lock shared with
            // executeBindings.
            mDirtyFlags = 1L;
        }
        // Schedules executePendingBindings rather than running it now.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Reads the flag under the lock so a concurrent executeBindings is seen consistently.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Always false: the footer has no variable to set.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Takes and zeroes the flags atomically; nothing is bound afterwards because no view
        // depends on a variable.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySubmitOrderFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Checks the exact layout tag; the message includes the tag found, or "null" when the view
        // has none.
        if (!"layout/activity_submit_order_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitOrderFooterBinding(bindingComponent, view);
    }
}
