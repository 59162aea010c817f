/*
 * Binds a payment-result layout with a result line, success and failure parts, two text buttons,
 * an address block with name, mobile and address, and pay-type and payment text views with their
 * labels. mapBindings fills a 14-slot array from the id table, and the constructor casts each slot
 * into the matching public field. It then moves the binding tag onto the root and marks the
 * binding dirty. With no variables or observed fields, executeBindings only clears the flags.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class ActivityPayResultBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids fill slots 1 to 13 of the bindings array. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_result, 1);
        sViewsWithIds.put(R.id.tv_success, 2);
        sViewsWithIds.put(R.id.tv_fail, 3);
        sViewsWithIds.put(R.id.bn_left, 4);
        sViewsWithIds.put(R.id.bn_right, 5);
        sViewsWithIds.put(R.id.address_info, 6);
        sViewsWithIds.put(R.id.tv_name, 7);
        sViewsWithIds.put(R.id.tv_mobile, 8);
        sViewsWithIds.put(R.id.tv_address, 9);
        sViewsWithIds.put(R.id.tv_pay_type_hit, 10);
        sViewsWithIds.put(R.id.tv_pay_type, 11);
        sViewsWithIds.put(R.id.tv_pay_hit, 12);
        sViewsWithIds.put(R.id.tv_pay, 13);
    }

    public final RelativeLayout addressInfo;
    public final TextView bnLeft;
    public final TextView bnRight;
    public final TextView tvAddress;
    public final LinearLayout llFail;
    public final TextView tvMobile;
    public final TextView tvName;
    public final TextView tvPay;
    public final TextView tvPayHit;
    public final TextView tvPayType;
    public final TextView tvPayTypeHit;
    public final TextView tvResult;
    public final TextView tvSuccess;
    private final LinearLayout rootLayout;

    /**
     * Initialized to -1 so that the binding counts as pending before invalidateAll sets 0x1.
     */
    private long dirtyFlags = -1;

    public ActivityPayResultBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 14 is the root plus thirteen ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.addressInfo = (RelativeLayout) bindings[6];
        this.bnLeft = (TextView) bindings[4];
        this.bnRight = (TextView) bindings[5];
        this.rootLayout = (LinearLayout) bindings[0];
        // Drops the layout tag on the root so that setRootTag can attach this binding.
        this.rootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[9];
        // llFail takes slot 3, the view with id tv_fail, cast to LinearLayout. That view must
        // therefore be a LinearLayout.
        this.llFail = (LinearLayout) bindings[3];
        this.tvMobile = (TextView) bindings[8];
        this.tvName = (TextView) bindings[7];
        this.tvPay = (TextView) bindings[13];
        this.tvPayHit = (TextView) bindings[12];
        this.tvPayType = (TextView) bindings[11];
        this.tvPayTypeHit = (TextView) bindings[10];
        this.tvResult = (TextView) bindings[1];
        this.tvSuccess = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Replaces any earlier flags with 0x1 before requesting a rebind.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true until executeBindings has zeroed the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused, because none are declared.
        return false;
    }

    /**
     * The constructor registers 0 local fields, so nothing can report a change here.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing happen together under the lock, so a concurrent invalidateAll is
            // either consumed or left pending.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityPayResultBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is null or names another layout.
        if (!"layout/activity_pay_result_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayResultBinding(bindingComponent, view);
    }
}
