/*
 * Binds the splash screen, whose layout has no id-carrying children and no includes, so both
 * lookup tables stay null and mapBindings is asked for a single slot holding the root. bind()
 * accepts only a view tagged with this layout's name. The constructor stores that root and marks
 * the binding pending, and executeBindings() only clears the lock-guarded dirty mask.
 */
package com.velsania.vpanda.binding;

import android.view.View;

public class SplashBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    public final android.widget.RelativeLayout rootLayout;
    /**
     * Non-zero means a rebind is pending; the mask starts with all bits set, and invalidateAll()
     * narrows it to bit 0.
     */
    private long mDirtyFlags = -1L;

    public SplashBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    // marks every binding dirty and schedules a rebind
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = false;
        return variableSet;
    }

    /**
     * Nothing is observed, so no field change ever marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SplashBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_splash_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SplashBinding(bindingComponent, view);
    }
}
