/*
 * Gives typed access to the LinearLayout root, the TabLayout and the ViewPager of the
 * home_classify_fragment layout. mapBindings fills three slots: the root at 0, then tabLayout and
 * viewPager at 1 and 2 through sViewsWithIds. The constructor casts these slots into fields. No
 * binding variables exist, so rebinding only clears the pending flag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.R;

public class HomeClassifyFragmentBinding extends android.databinding.ViewDataBinding  {

    private final android.widget.LinearLayout rootLayout;

    public final android.support.design.widget.TabLayout tabLayout;

    public final android.support.v4.view.ViewPager viewPager;

    private long dirtyFlags = -1;
    public HomeClassifyFragmentBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        // Three slots: index 0 for the root plus the two ids in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tabLayout = (android.support.design.widget.TabLayout) bindings[1];
        this.viewPager = (android.support.v4.view.ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks the layout as stale; executeBindings resets it to 0.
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
            // Zeroing the flags here makes hasPendingBindings return false until the next
            // invalidateAll. There are no expressions to evaluate.
            this.dirtyFlags = 0;
        }
    }
    public static HomeClassifyFragmentBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag must match exactly. Any other tag, or a null tag, throws before a binding is
        // built.
        if (!"layout/home_classify_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new HomeClassifyFragmentBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // These slot numbers must match the bindings[1] and bindings[2] casts in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }
}
