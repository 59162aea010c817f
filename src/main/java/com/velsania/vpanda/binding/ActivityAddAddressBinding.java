/*
 * Holds typed references to the seven id-bearing views of the add-address layout, so callers use
 * fields instead of findViewById. The constructor resolves the views once through mapBindings with
 * the id-to-slot table, then marks everything dirty and schedules a rebind. No variable is
 * accepted, so a rebind only clears the dirty flag. bind attaches to an already-inflated root that
 * carries the expected layout tag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.MyCheckView;

public class ActivityAddAddressBinding extends ViewDataBinding {

    /**
     * No included layouts, so mapBindings receives null here.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root, so numbering starts
     * at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.et_consignee_name, 1);
        sViewsWithIds.put(R.id.et_consignee_tel, 2);
        sViewsWithIds.put(R.id.iv_in, 3);
        sViewsWithIds.put(R.id.et_province, 4);
        sViewsWithIds.put(R.id.et_address_info, 5);
        sViewsWithIds.put(R.id.ll_select, 6);
        sViewsWithIds.put(R.id.select, 7);
    }

    public final EditText etAddressInfo;
    public final EditText etConsigneeName;
    public final EditText etConsigneeTel;
    public final TextView etProvince;
    public final ImageView ivIn;
    public final LinearLayout llSelect;
    public final MyCheckView select;

    private final LinearLayout rootLayout;

    /**
     * -1 sets every bit, so the binding counts as pending from creation until the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;

    public ActivityAddAddressBinding(DataBindingComponent bindingComponent, View root) {

        // 0 is the number of observed fields; nothing here is observed.
        super(bindingComponent, root, 0);
        // 8 slots = root plus seven mapped views; each slot is cast to its field type below, so a
        // view whose class changes in the layout throws ClassCastException here.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.etAddressInfo = (EditText) bindings[5];
        this.etConsigneeName = (EditText) bindings[1];
        this.etConsigneeTel = (EditText) bindings[2];
        this.etProvince = (TextView) bindings[4];
        this.ivIn = (ImageView) bindings[3];
        this.llSelect = (LinearLayout) bindings[6];
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag from the root after mapping; setRootTag then links this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.select = (MyCheckView) bindings[7];

        setRootTag(root);
        // Marks the binding dirty and requests a rebind, which runs on a later frame or on
        // executePendingBindings.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit value 1 is the only flag this binding uses; there are no per-variable bits.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until the next executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variable id is recognised, so every call returns false and nothing is stored.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Swaps the flags to zero under the same lock used by invalidateAll and
        // hasPendingBindings; with no variables no view changes, so hasPendingBindings simply
        // turns false.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityAddAddressBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or one from another layout throws here, before any view is looked up.
        if (!"layout/activity_add_address_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddAddressBinding(bindingComponent, view);
    }
}
