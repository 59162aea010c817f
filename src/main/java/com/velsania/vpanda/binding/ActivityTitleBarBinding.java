/*
 * Binds a layout whose root LinearLayout holds an included title bar above a content FrameLayout.
 * IncludedLayouts tells mapBindings to inflate-bind the include as a TitleBarBinding in slot 1,
 * while the content container is found by id in slot 2. Invalidation, pending checks and execution
 * all pass through to that child binding, so the title bar rebinds together with this binding.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import com.velsania.vpanda.R;

public class ActivityTitleBarBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;

    static {
        // 3 = size of the bindings array: root, the include and the container.
        sIncludes = new IncludedLayouts(3);
        // Inside slot 0, the include tagged "title_bar" goes to slot 1 and is bound with
        // R.layout.title_bar, so bindings[1] is a binding object, not a View.
        sIncludes.setIncludes(0, new String[]{"title_bar"}, new int[]{1}, new int[]{R.layout.title_bar});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.content_container, 2);
    }

    public final FrameLayout contentContainer;
    public final TitleBarBinding titleBar;

    private final LinearLayout rootLayout;

    private long mDirtyFlags = -1L;

    public ActivityTitleBarBinding(DataBindingComponent bindingComponent, View root) {

        // 1 observed local field, unlike the other bindings that pass 0.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.contentContainer = (FrameLayout) bindings[2];
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        // The cast works only because the includes table made mapBindings put a TitleBarBinding
        // here.
        this.titleBar = (TitleBarBinding) bindings[1];

        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Uses the value 2 rather than the 1 used by bindings with no observed field.
            mDirtyFlags = 2L;
        }
        // Invalidating the child as well keeps it from staying bound to stale state.
        titleBar.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Checked outside the lock, so only this binding's own flags are read atomically.
        if (titleBar.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Runs the title bar's pending bindings now, so after executePendingBindings on this
        // binding the child is up to date too.
        titleBar.executePendingBindings();
    }

    public static ActivityTitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null or foreign tag throws before anything is inflated or mapped.
        if (!"layout/activity_title_bar_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTitleBarBinding(bindingComponent, view);
    }
}
