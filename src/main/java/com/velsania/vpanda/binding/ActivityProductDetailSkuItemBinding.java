/*
 * Binds an SKU row made of a title TextView and a TagFlowLayout inside a LinearLayout root.
 * mapBindings fills three slots from the id table, and the constructor casts them into fields,
 * moves the tag to the root and marks the binding dirty. No variables or observed fields exist, so
 * rebinding only resets the flags.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.tagflowlayout.TagFlowLayout;

public class ActivityProductDetailSkuItemBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps tv_title to slot 1 and tag_flow_layout to slot 2. Slot 0 is the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.tag_flow_layout, 2);
    }

    public final TagFlowLayout tagFlowLayout;
    public final TextView tvTitle;
    private final LinearLayout rootLayout;

    /**
     * Nonzero means pending, and -1 holds that until the first executeBindings.
     */
    private long dirtyFlags = -1;

    public ActivityProductDetailSkuItemBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 3 is the root plus the two ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The view with id tag_flow_layout must be a TagFlowLayout, or this cast throws.
        this.tagFlowLayout = (TagFlowLayout) bindings[2];
        this.tvTitle = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Sets the flags to 0x1 and calls requestRebind(). Repeated calls leave the same value.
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
            // Goes false only after executeBindings zeroes the flags.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Clearing under the lock pairs with invalidateAll, so an invalidate made after this
            // reset stays pending.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityProductDetailSkuItemBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws for a null tag or a tag from another layout, and the message shows the tag it
        // found.
        if (!"layout/activity_product_detail_sku_item_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailSkuItemBinding(bindingComponent, view);
    }
}
