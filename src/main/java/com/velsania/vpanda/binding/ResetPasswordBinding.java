/*
 * Binds the reset-password screen's view tree. bind() checks the root's layout tag, and the
 * constructor uses mapBindings to place the root and six id-carrying children into typed fields.
 * Each instance then tracks whether a rebind is pending with a lock-guarded dirty mask:
 * invalidateAll() sets the mask and asks for a rebind, executeBindings() clears it, and
 * hasPendingBindings() reports whether it is non-zero. No variables or observable fields are
 * bound, so callers use the views directly.
 */
package com.velsania.vpanda.binding;

import android.view.View;

import com.velsania.vpanda.R;

public class ResetPasswordBinding extends android.databinding.ViewDataBinding  {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        // Each value is the view's slot in the array mapBindings returns; slot 0 is kept for the
        // root, so the ids take 1 to 6 and the array size is 7.
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_sms_code, 3);
        sViewsWithIds.put(R.id.tv_send_sms, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.bn_reset, 6);
    }
    // views
    public final android.widget.TextView bnReset;
    public final android.widget.EditText etMobile;
    public final android.widget.EditText etPassword;
    public final android.widget.EditText etSmsCode;
    public final android.widget.ImageView ivClose;
    private final android.widget.RelativeLayout rootLayout;
    public final com.velsania.vpanda.widget.SendSmsTimerTextView tvSendSms;
    /**
     * All bits are set, so the binding counts as pending from creation until the first executeBindings().
     */
    private long mDirtyFlags = -1L;

    public ResetPasswordBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.bnReset = (android.widget.TextView) bindings[6];
        this.etMobile = (android.widget.EditText) bindings[2];
        this.etPassword = (android.widget.EditText) bindings[5];
        this.etSmsCode = (android.widget.EditText) bindings[3];
        this.ivClose = (android.widget.ImageView) bindings[1];
        this.rootLayout = (android.widget.RelativeLayout) bindings[0];
        // Clears the layout tag that bind() required, so the root no longer carries it once bound.
        this.rootLayout.setTag(null);
        this.tvSendSms = (com.velsania.vpanda.widget.SendSmsTimerTextView) bindings[4];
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

    public static ResetPasswordBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // Putting the literal first means a null tag fails the check and throws this exception
        // instead of a NullPointerException.
        if (!"layout/activity_reset_password_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ResetPasswordBinding(bindingComponent, view);
    }
}
