/*
 * Binds the ten views of the submit-order header layout, whose root is a FrameLayout, to public
 * typed fields: the address button, icon, the info block with name, mobile and address texts, and
 * the no-info text. One mapBindings pass in the constructor resolves them all, after which
 * invalidateAll marks the binding dirty and requests a rebind. With no variables, the rebind only
 * clears the dirty flag, so the fields are the whole use of the class. bind checks the root tag
 * before building.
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

public class ActivitySubmitOrderHeaderBinding extends ViewDataBinding {

    /**
     * No include tags in this layout.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Nine ids mapped to slots 1 to 9 of the bindings array.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bn_address, 1);
        sViewsWithIds.put(R.id.icon, 2);
        sViewsWithIds.put(R.id.has_info, 3);
        sViewsWithIds.put(R.id.tv_name_hit, 4);
        sViewsWithIds.put(R.id.tv_name, 5);
        sViewsWithIds.put(R.id.tv_mobile, 6);
        sViewsWithIds.put(R.id.tv_address_hit, 7);
        sViewsWithIds.put(R.id.tv_address, 8);
        sViewsWithIds.put(R.id.tv_no_info, 9);
    }

    public final RelativeLayout bnAddress;
    public final RelativeLayout hasInfo;
    public final ImageView icon;
    public final TextView tvAddress;
    public final TextView tvAddressHit;
    public final TextView tvMobile;
    public final TextView tvName;
    public final TextView tvNameHit;
    public final TextView tvNoInfo;

    /**
     * FrameLayout here, so the root cast below fails if the layout's root type changes.
     */
    private final FrameLayout rootLayout;

    /**
     * All ones at start, read by hasPendingBindings as pending.
     */
    private long mDirtyFlags = -1L;

    public ActivitySubmitOrderHeaderBinding(DataBindingComponent bindingComponent, View root) {

        super(bindingComponent, root, 0);
        // 10 = root plus nine mapped views; unmatched slots stay null, and the casts below then
        // assign null without error.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bnAddress = (RelativeLayout) bindings[1];
        this.hasInfo = (RelativeLayout) bindings[3];
        this.icon = (ImageView) bindings[2];
        this.rootLayout = (FrameLayout) bindings[0];
        // Removes the layout tag so the root no longer matches bind's check; the binding is linked
        // through setRootTag instead.
        this.rootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[8];
        this.tvAddressHit = (TextView) bindings[7];
        this.tvMobile = (TextView) bindings[6];
        this.tvName = (TextView) bindings[5];
        this.tvNameHit = (TextView) bindings[4];
        this.tvNoInfo = (TextView) bindings[9];

        setRootTag(root);
        // Leaves the binding pending until the scheduled rebind runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Single dirty bit; all earlier bits are discarded.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Non-zero flags mean a rebind is still owed.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable ids, so callers always get false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there is no view update to perform.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivitySubmitOrderHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // The root must still carry this exact tag, so a view already bound, whose tag was
        // cleared, fails this check.
        if (!"layout/activity_submit_order_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivitySubmitOrderHeaderBinding(bindingComponent, view);
    }
}
