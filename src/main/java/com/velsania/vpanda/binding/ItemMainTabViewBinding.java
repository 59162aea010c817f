/*
 * Gives typed access to a tab view from item_main_tab_view. It contains an icon, a selected icon,
 * a text label and a hit TextView inside a RelativeLayout root. mapBindings fills five slots: the
 * root at 0 and the four id-mapped views at 1 to 4. With no binding variables, nothing here writes
 * to the views, and executeBindings only clears the flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.R;

public class ItemMainTabViewBinding extends android.databinding.ViewDataBinding  {

    public final android.widget.TextView hit;

    public final android.widget.ImageView icon;

    public final android.widget.ImageView selectedIcon;

    private final android.widget.RelativeLayout rootLayout;

    public final android.widget.TextView text;

    private long dirtyFlags = -1;
    public ItemMainTabViewBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Five slots cover the root and the four ids mapped below.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        // Slot 4 is R.id.hit and slot 3 is R.id.tv_text. Both must be TextViews in the layout, or
        // the cast throws.
        this.hit = (android.widget.TextView) bindings[4];
        this.icon = (android.widget.ImageView) bindings[1];
        this.selectedIcon = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.text = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Single flag bit 0x1, which executeBindings clears.
                dirtyFlags = 1;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
        }
        return false;
    }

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
    public static ItemMainTabViewBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any tag other than exactly this layout's tag, including null, throws.
        if (!"layout/item_main_tab_view_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMainTabViewBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.iv_selected_icon, 2);
        sViewsWithIds.put(R.id.tv_text, 3);
        sViewsWithIds.put(R.id.hit, 4);
    }
}
