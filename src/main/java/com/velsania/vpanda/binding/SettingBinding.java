/*
 * Binds the settings screen: bind() accepts only a root tagged with this layout's name, and the
 * constructor copies the root and four id-carrying views (two SettingBar rows and two text views)
 * from the mapBindings array into fields. A single dirty mask, written under the instance lock,
 * links the calls. The constructor ends with invalidateAll(), which sets the mask and asks for a
 * rebind, and executeBindings() later clears it. No variables are bound, so the fields are the
 * whole use of the class.
 */
package com.velsania.vpanda.binding;

import android.view.View;

import com.velsania.vpanda.R;

public class SettingBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Slots 1 to 4 follow slot 0 for the root, which is why mapBindings is asked for 5
        // entries.
        sViewsWithIds.put(R.id.sb_feed_back, 1);
        sViewsWithIds.put(R.id.sb_ping, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.tv_version, 4);
    }
    // views
    private final android.widget.LinearLayout rootLayout;
    public final com.velsania.vpanda.widget.SettingBar sbFeedBack;
    public final com.velsania.vpanda.widget.SettingBar sbPing;
    public final android.widget.TextView title;
    public final android.widget.TextView tvVersion;
    /**
     * Starts with every bit set, so hasPendingBindings() reports true until executeBindings() clears it.
     */
    private long mDirtyFlags = -1L;

    public SettingBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.sbFeedBack = (com.velsania.vpanda.widget.SettingBar) bindings[1];
        this.sbPing = (com.velsania.vpanda.widget.SettingBar) bindings[2];
        this.title = (android.widget.TextView) bindings[3];
        this.tvVersion = (android.widget.TextView) bindings[4];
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
            // Read under the lock that invalidateAll() and executeBindings() use to write the flags.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for any id, because this layout declares no variable; nothing is stored.
        boolean variableSet = false;
        return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            long dirtyFlags = mDirtyFlags;
            // Reading and clearing the mask in one locked step means a concurrent invalidateAll()
            // either lands before and is consumed here, or lands after and stays pending.
            mDirtyFlags = 0;
        }
        // batch finished
    }

    public static SettingBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/activity_setting_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new SettingBinding(bindingComponent, view);
    }
}
