/*
 * Provides typed handles to the views of one item_address_list row. These are an address area with
 * name, mobile and address texts, a line view, a MyCheckView, a delete hint and a delete button.
 * mapBindings fills nine slots: the LinearLayout root at 0 and slots 1 to 8 from sViewsWithIds. No
 * variables are declared, so nothing here writes to the views, and executeBindings only clears the
 * pending flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.R;

public class ItemAddressListBinding extends android.databinding.ViewDataBinding  {

    private final android.widget.LinearLayout rootLayout;

    public final android.widget.RelativeLayout addressLayout;

    public final android.widget.ImageView deleteButton;

    public final android.view.View line;

    public final com.velsania.vpanda.widget.MyCheckView selectCheck;

    public final android.widget.TextView addressText;

    public final android.widget.TextView delHint;

    public final android.widget.TextView mobileText;

    public final android.widget.TextView nameText;

    private long dirtyFlags = -1;
    public ItemAddressListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root at 0 plus the eight ids mapped below. Adding an id means raising
        // this count.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        // Casts follow slot numbers, not field order. For example, slot 8 is R.id.bn_del and must
        // be an ImageView, and slot 6 is R.id.select and must be a MyCheckView; otherwise
        // construction throws ClassCastException.
        this.addressLayout = (android.widget.RelativeLayout) bindings[1];
        this.deleteButton = (android.widget.ImageView) bindings[8];
        this.line = (android.view.View) bindings[5];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        // Only the root's tag is reset; the other eight views are found by id.
        this.rootLayout.setTag(null);
        this.selectCheck = (com.velsania.vpanda.widget.MyCheckView) bindings[6];
        this.addressText = (android.widget.TextView) bindings[4];
        this.delHint = (android.widget.TextView) bindings[7];
        this.mobileText = (android.widget.TextView) bindings[3];
        this.nameText = (android.widget.TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Every invalidate marks bit 0x1, which is the only flag here because there are no
                // variables.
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
        // The empty switch means every variable id is refused with false.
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
    public static ItemAddressListBinding bind(View view, DataBindingComponent bindingComponent) {
        // Requires an exact tag match. A view with another tag, or with no tag, is rejected with a
        // RuntimeException.
        if (!"layout/item_address_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemAddressListBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // These slot numbers must stay in step with the bindings[...] casts in the constructor.
        sViewsWithIds.put(R.id.bn_address, 1);
        sViewsWithIds.put(R.id.tv_name, 2);
        sViewsWithIds.put(R.id.tv_mobile, 3);
        sViewsWithIds.put(R.id.tv_address, 4);
        sViewsWithIds.put(R.id.line, 5);
        sViewsWithIds.put(R.id.select, 6);
        sViewsWithIds.put(R.id.tv_del_hit, 7);
        sViewsWithIds.put(R.id.bn_del, 8);
    }
}
