/*
 * Binds the order-submission screen, which nests a header layout and a footer layout inside the
 * LinearLayout at slot 1 and exposes their bindings as fields. bind() checks the root's layout
 * tag. The constructor maps nine slots, assigns the views and both child bindings, then calls
 * invalidateAll(), which marks this binding and both children dirty. hasPendingBindings() and
 * executeBindings() follow the same order: this binding's own lock-guarded mask first, then the
 * header, then the footer.
 */
package com.velsania.vpanda.binding;

import android.view.View;

import com.velsania.vpanda.R;

public class SubmitOrderBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Sized for the nine slots; setIncludes(1, ...) records that the view in slot 1 holds the
        // two included layouts, whose bindings take slots 2 and 3 in the listed order.
        sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(9);
        sIncludes.setIncludes(1,
            new String[] {"activity_submit_order_header", "activity_submit_order_footer"},
            new int[] {2, 3},
            new int[] {com.velsania.vpanda.R.layout.activity_submit_order_header,
                com.velsania.vpanda.R.layout.activity_submit_order_footer});
        sViewsWithIds = new android.util.SparseIntArray();
        // Plain ids start at slot 4, after the root, the container and the two included bindings,
        // so the five ids fill slots 4 to 8.
        sViewsWithIds.put(R.id.list_view, 4);
        sViewsWithIds.put(R.id.tv_price_hit, 5);
        sViewsWithIds.put(R.id.tv_price, 6);
        sViewsWithIds.put(R.id.tv_buy_count, 7);
        sViewsWithIds.put(R.id.bn_pay, 8);
    }
    // views
    public final android.widget.TextView bnPay;
    public final ActivitySubmitOrderFooterBinding footerBinding;
    public final ActivitySubmitOrderHeaderBinding headerBinding;
    public final com.velsania.vpanda.widget.NoScrollListView listView;
    private final android.widget.LinearLayout mboundView1;
    public final android.widget.TextView tvBuyCount;
    public final android.widget.TextView tvPrice;
    public final android.widget.TextView tvPriceHint;
    public final android.widget.FrameLayout rootFrame;
    private long mDirtyFlags = -1L;

    public SubmitOrderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Two local fields take flag bits 0 and 1, so invalidateAll() uses bit 2 (0x4).
        super(bindingComponent, root, 2);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.bnPay = (android.widget.TextView) bindings[8];
        this.rootFrame = (android.widget.FrameLayout) bindings[0];
        this.rootFrame.setTag(null);
        // These slots hold binding objects rather than views, because sIncludes marked slots 2 and
        // 3 as includes.
        this.footerBinding = (ActivitySubmitOrderFooterBinding) bindings[3];
        this.headerBinding = (ActivitySubmitOrderHeaderBinding) bindings[2];
        this.listView = (com.velsania.vpanda.widget.NoScrollListView) bindings[4];
        this.mboundView1 = (android.widget.LinearLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.tvBuyCount = (android.widget.TextView) bindings[7];
        this.tvPrice = (android.widget.TextView) bindings[6];
        this.tvPriceHint = (android.widget.TextView) bindings[5];
        setRootTag(root);
        // Must run after headerBinding and footerBinding are assigned, because invalidateAll() calls into
        // both.
        invalidateAll();
    }

    // marks this and the included bindings dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x4L;
        }
        headerBinding.invalidateAll();
        footerBinding.invalidateAll();
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // The children are checked outside this object's lock, so only the read of the own mask is
        // atomic; the first child with pending work ends the check early.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        if (footerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Running each child's pending bindings from here keeps the header and footer in step with
        // this binding whenever the parent's batch runs.
        headerBinding.executePendingBindings();
        footerBinding.executePendingBindings();
        // batch finished
    }

    public static SubmitOrderBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_submit_order_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SubmitOrderBinding(bindingComponent, view);
    }
}
