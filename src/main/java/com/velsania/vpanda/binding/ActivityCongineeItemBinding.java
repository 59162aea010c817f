/*
 * Binds one ActivityConginee entry to a small item layout: an image and a title inside a
 * LinearLayout. The constructor resolves the three views from the layout's binding tags, stores
 * itself on the root and marks everything dirty. setActivityConginee, or setVariable with id 1,
 * stores the entry and sets bit 0 of mDirtyFlags. The data binding framework then calls
 * executeBindings, which takes and clears the bits under the lock and pushes the entry's icon and
 * title into the views.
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

public class ActivityCongineeItemBinding extends ViewDataBinding {
    /**
     * No view is located by id, so sViewsWithIds is null and mapBindings finds all three views
     * through their binding tags.
     */
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    public final ImageView icon;
    private SkuSpuInfoEntity.SkuInfo.ActivityConginee item;
    // bit 0: item changed, bit 1: full invalidation
    private long mDirtyFlags = -1;
    private final LinearLayout root;
    public final TextView title;

    public ActivityCongineeItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Slot 0 is the root, slot 1 the icon and slot 2 the title; the count of 3 must match the
        // casts below.
        Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.icon = (ImageView) bindings[1];
        // Clearing the tag removes the marker mapBindings matched on.
        this.icon.setTag(null);
        this.root = (LinearLayout) bindings[0];
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        this.title.setTag(null);
        // Uses the constructor parameter, not the field, to record this binding on the root view.
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // This assigns the flags rather than ORing them, so a pending bit 0 is dropped. Bit 1
            // alone still passes the mask of 3 in executeBindings(), so both views are rebound.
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
            case 1:
                setActivityConginee((SkuSpuInfoEntity.SkuInfo.ActivityConginee) variable);
                break;
            default:
                variableSet = false;
                break;
        }
        return variableSet;
    }

    /**
     * Example: a fresh binding holds 2; calling this before the first rebind ORs in 1 for 3, and 3
     * & 3 is non-zero, so both views are bound.
     */
    public void setActivityConginee(SkuSpuInfoEntity.SkuInfo.ActivityConginee item2) {
        this.item = item2;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(1);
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
            // Reading and resetting in one locked step means a setter that runs during the rebind
            // leaves a new bit and a new rebind request rather than being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        SkuSpuInfoEntity.SkuInfo.ActivityConginee activityConginee = this.item;
        // With a null entry both strings stay null and the views below are still written.
        if ((dirtyFlags & 3) != 0 && activityConginee != null) {
            itemIcon = activityConginee.icon;
            itemTitle = activityConginee.title;
        }
        if ((dirtyFlags & 3) != 0) {
            ImageUtils.loadImage(this.icon, itemIcon);
            TextViewBindingAdapter.setText(this.title, itemTitle);
        }
    }

    public static ActivityCongineeItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is wrapped; any other tag throws.
        if ("layout/item_product_detail_activity_conginee_0".equals(view.getTag())) {
            return new ActivityCongineeItemBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
