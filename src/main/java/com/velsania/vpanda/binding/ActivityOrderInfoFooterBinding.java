/*
 * Holds typed references to the ten identified views of an order-info footer layout, from price
 * and remark text views to a server row with its image. The constructor asks mapBindings for an
 * 11-slot array, casts each slot to the field the id table assigns it, detaches the root's layout
 * tag and marks the binding dirty. executeBindings only resets the dirty flags, since the binding
 * has no variables and watches no fields. bind() is the checked entry point for a view that is
 * already inflated.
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

public class ActivityOrderInfoFooterBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * The slot numbers here must match the array indexes the constructor casts. Swapping two ids
     * would hand a field the wrong view or throw ClassCastException.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_sum_price, 1);
        sViewsWithIds.put(R.id.tv_reduce_price, 2);
        sViewsWithIds.put(R.id.tv_freight_price, 3);
        sViewsWithIds.put(R.id.tv_remark_hit, 4);
        sViewsWithIds.put(R.id.tv_remark, 5);
        sViewsWithIds.put(R.id.textView, 6);
        sViewsWithIds.put(R.id.tv_deal_id, 7);
        sViewsWithIds.put(R.id.tv_insert_time, 8);
        sViewsWithIds.put(R.id.rl_server, 9);
        sViewsWithIds.put(R.id.iv_server_in, 10);
    }

    public final ImageView ivServerIn;
    public final RelativeLayout rlServer;
    public final TextView textView;
    public final TextView tvDealId;
    public final TextView tvFreightPrice;
    public final TextView tvInsertTime;
    public final TextView tvReducePrice;
    public final TextView tvRemark;
    public final TextView tvRemarkHit;
    public final TextView tvSumPrice;
    private final LinearLayout rootLayout;

    /**
     * Any nonzero value means a rebind is pending. -1 keeps that true until executeBindings resets
     * the flags to 0.
     */
    private long dirtyFlags = -1;

    public ActivityOrderInfoFooterBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 11 slots: index 0 for the root plus ten ids, the highest of which is 10.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.ivServerIn = (ImageView) bindings[10];
        this.rootLayout = (LinearLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding on it.
        this.rootLayout.setTag(null);
        this.rlServer = (RelativeLayout) bindings[9];
        this.textView = (TextView) bindings[6];
        this.tvDealId = (TextView) bindings[7];
        this.tvFreightPrice = (TextView) bindings[3];
        this.tvInsertTime = (TextView) bindings[8];
        this.tvReducePrice = (TextView) bindings[2];
        this.tvRemark = (TextView) bindings[5];
        this.tvRemarkHit = (TextView) bindings[4];
        this.tvSumPrice = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the flags with the single bit 0x1, dropping any other bits, then calls requestRebind().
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
            // True from construction until executeBindings runs, because invalidateAll leaves 0x1.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every variable id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are read and zeroed under the same lock that invalidateAll takes. An
        // invalidate that lands before the reset is consumed. One that lands after it leaves the
        // flags at 0x1, so it stays pending.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityOrderInfoFooterBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a view whose tag equals this layout string is accepted. A null or different tag
        // throws, and the message includes the tag it found.
        if (!"layout/activity_order_info_footer_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderInfoFooterBinding(bindingComponent, view);
    }
}
