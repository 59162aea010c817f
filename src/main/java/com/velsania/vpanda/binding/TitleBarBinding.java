/*
 * Exposes the title bar layout: a LinearLayout root with a back image, a title text, a right-hand
 * text and two right-hand images, all found by id. The binding holds no data: setVariable returns
 * false for every id, onFieldChange reports no change, and executeBindings only clears the dirty
 * bit.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class TitleBarBinding extends ViewDataBinding {
    private static final IncludedLayouts sIncludes = null;
    /**
     * Slots 1 to 5 follow the order listed below; slot 0 is the root, so the array size is 6.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    public final ImageView ivBack;
    public final ImageView ivRight;
    public final ImageView ivRightBig;
    /**
     * Holds -1 until the constructor's invalidateAll replaces it.
     */
    private long mDirtyFlags = -1;
    public final LinearLayout root;
    public final TextView title;
    public final TextView tvRight;

    static {
        sViewsWithIds.put(R.id.iv_back, 1);
        sViewsWithIds.put(R.id.title, 2);
        sViewsWithIds.put(R.id.tv_right, 3);
        sViewsWithIds.put(R.id.iv_right, 4);
        sViewsWithIds.put(R.id.iv_right_big, 5);
    }

    public TitleBarBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.ivBack = (ImageView) bindings[1];
        this.ivRight = (ImageView) bindings[4];
        this.ivRightBig = (ImageView) bindings[5];
        this.root = (LinearLayout) bindings[0];
        // Only the root's tag is cleared.
        this.root.setTag(null);
        this.title = (TextView) bindings[2];
        this.tvRight = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized (this) {
            // There is a single dirty bit, which hasPendingBindings() reports until executeBindings() resets it.
            this.mDirtyFlags = 1;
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
        // No variables, so false for every id.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Clears the flag; no view is changed.
            long dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
    }

    public static TitleBarBinding bind(View view, DataBindingComponent bindingComponent) {
        // Any other tag throws instead of binding.
        if ("layout/title_bar_0".equals(view.getTag())) {
            return new TitleBarBinding(bindingComponent, view);
        }
        throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
}
