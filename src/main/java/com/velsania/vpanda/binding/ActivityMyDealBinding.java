/*
 * Binds a layout whose LinearLayout root holds a TabLayout and a ViewPager, and exposes the two as
 * public fields. The static id table tells mapBindings which array slot each view lands in. The
 * constructor casts the slots into fields, moves the binding tag onto the root and marks the
 * binding dirty. There are no variables or observed fields, so a rebind only clears the dirty
 * flags.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.design.widget.TabLayout;
import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.velsania.vpanda.R;

public class ActivityMyDealBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Maps each view id to its slot in the array that mapBindings returns. Slot 0 is the root, so
     * the ids start at 1.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    private final LinearLayout rootLayout;

    /**
     * -1 has every bit set, so hasPendingBindings() reports dirty from construction on, even before invalidateAll
     * runs.
     */
    private long dirtyFlags = -1;

    public ActivityMyDealBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 3 is the array length: the root in slot 0 plus the two ids in the table.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.rootLayout = (LinearLayout) bindings[0];
        // Clears the layout tag the root carried; setRootTag below then attaches this binding to
        // the root view.
        this.rootLayout.setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // Overwrites any earlier flags with the single bit 0x1, so repeated calls leave the
            // same value.
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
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
            this.dirtyFlags = 0;
        }
    }

    public static ActivityMyDealBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag also fails equals, so an untagged view throws here instead of being bound.
        if (!"layout/activity_my_deal_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyDealBinding(bindingComponent, view);
    }
}
