/*
 * Binds one ExtAddInfo entry to a LinearLayout holding an icon image and a title text.
 * Construction maps the three tagged views, records the binding on the root and calls
 * invalidateAll. setExtAddInfo, also reachable through setVariable with id 2, stores the entry and
 * raises bit 0. executeBindings, run later by the data binding framework, swaps the pending bits
 * for zero under the lock. When bit 0 or bit 1 was pending, it copies the entry's icon and title
 * to the views.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;

public class ExtAddInfoItemBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Null because no view is located by id; mapBindings finds all three through their binding
     * tags.
     */
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    private SkuSpuInfoEntity.SkuInfo.ExtAddInfo item;
    // bit 0: item changed, bit 1: full invalidation
    private long mDirtyFlags = -1;
    private final LinearLayout root;
    public final TextView title;

    public ExtAddInfoItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: 0 for the root, 1 for the icon, 2 for the title.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        this.icon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // Overwrites any pending bit 0 with bit 1. The mask of 3 in executeBindings() still catches it, so
            // nothing is skipped.
            this.mDirtyFlags = 2;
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
        boolean variableSet = true;
        switch (variableId) {
            // Variable id 2 is the only one this binding takes; every other id yields false.
            case 2:
                setExtAddInfo((SkuSpuInfoEntity.SkuInfo.ExtAddInfo) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    public void setExtAddInfo(SkuSpuInfoEntity.SkuInfo.ExtAddInfo item2) {
        // The entry is stored before the dirty bit is set, so the rebind that follows reads the
        // new entry.
        this.item = item2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        // Property listeners on this binding hear about id 2, then requestRebind schedules
        // executeBindings.
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        String itemTitle = null;
        String itemIcon = null;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SkuSpuInfoEntity.SkuInfo.ExtAddInfo extAddInfo = this.item;
        // Example: flags of 1 after a later set give 1 & 3 = 1, so the block runs; with a null
        // entry, icon and title stay null.
        if ((dirtyFlags & 3) != 0 && extAddInfo != null) {
            itemIcon = extAddInfo.icon;
            itemTitle = extAddInfo.title;
        }
        if ((dirtyFlags & 3) != 0) {
            // Both views are written together, with null when no entry is set.
            ImageUtils.loadImage(this.icon, itemIcon);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    public static ExtAddInfoItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws, so a view inflated from a different layout is never wrapped.
        if ("layout/item_product_detail_extadd_info_0".equals(view.getTag())) {
            return new ExtAddInfoItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
