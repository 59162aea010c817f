/*
 * Binds an address header layout whose FrameLayout root holds an address row and the name, mobile
 * and address text views with their labels. The constructor fills a seven-slot array through
 * mapBindings, casts each slot to its field, moves the binding tag onto the root and calls
 * invalidateAll. There are no variables or observed fields, so each executeBindings call only
 * resets the dirty flags.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class ActivityOrderInfoHeaderBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 6. Slot 0 is reserved for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.bn_address, 1);
        sViewsWithIds.put(R.id.tv_name_hit, 2);
        sViewsWithIds.put(R.id.tv_name, 3);
        sViewsWithIds.put(R.id.tv_mobile, 4);
        sViewsWithIds.put(R.id.tv_address_hit, 5);
        sViewsWithIds.put(R.id.tv_address, 6);
    }

    public final RelativeLayout bnAddress;
    public final TextView tvAddress;
    public final TextView tvAddressHit;
    public final TextView tvMobile;
    public final TextView tvName;
    public final TextView tvNameHit;
    private final FrameLayout rootLayout;

    /**
     * Starts nonzero so that a binding counts as pending from the moment it is created.
     */
    private long dirtyFlags = -1;

    public ActivityOrderInfoHeaderBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 7 is the root plus the six ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bnAddress = (RelativeLayout) bindings[1];
        this.rootLayout = (FrameLayout) bindings[0];
        // The root's layout tag is cleared here, and setRootTag then ties this binding to the root
        // view.
        this.rootLayout.setTag(null);
        this.tvAddress = (TextView) bindings[6];
        this.tvAddressHit = (TextView) bindings[5];
        this.tvMobile = (TextView) bindings[4];
        this.tvName = (TextView) bindings[3];
        this.tvNameHit = (TextView) bindings[2];
        setRootTag(root);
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
        synchronized(this) {
            // Reports pending until executeBindings zeroes the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * Nothing is observed, since the constructor passes 0 local fields to super, so no field
     * change ever triggers a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }

    public static ActivityOrderInfoHeaderBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null tag or the tag of any other layout.
        if (!"layout/activity_order_info_header_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityOrderInfoHeaderBinding(bindingComponent, view);
    }
}
