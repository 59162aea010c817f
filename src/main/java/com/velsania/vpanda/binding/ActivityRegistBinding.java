/*
 * Binds a registration layout under a RelativeLayout root: a close image, EditTexts for mobile,
 * SMS code and password, a SendSmsTimerTextView, register, login and bn_pro text views, and a
 * weixin_login image. mapBindings fills a ten-slot array from the id table, and the constructor
 * casts each slot into a public field, tags the root and marks the binding dirty. With no
 * variables or observed fields, executeBindings only resets the dirty flags.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.SendSmsTimerTextView;

public class ActivityRegistBinding extends ViewDataBinding {

    private static final IncludedLayouts sIncludes = null;
    /**
     * Ids take slots 1 to 9, and slot 0 holds the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.iv_close, 1);
        sViewsWithIds.put(R.id.et_mobile, 2);
        sViewsWithIds.put(R.id.et_sms_code, 3);
        sViewsWithIds.put(R.id.tv_send_sms, 4);
        sViewsWithIds.put(R.id.et_password, 5);
        sViewsWithIds.put(R.id.bn_regist, 6);
        sViewsWithIds.put(R.id.tv_login, 7);
        sViewsWithIds.put(R.id.bn_pro, 8);
        sViewsWithIds.put(R.id.weixin_login, 9);
    }

    public final TextView bnPro;
    public final TextView bnRegist;
    public final EditText etMobile;
    public final EditText etPassword;
    public final EditText etSmsCode;
    public final ImageView ivClose;
    public final ImageView ivWeixinLogin;
    public final TextView tvLogin;
    public final SendSmsTimerTextView tvSendSms;
    private final RelativeLayout rootLayout;

    /**
     * Starts at -1, so hasPendingBindings is true from construction on.
     */
    private long dirtyFlags = -1;

    public ActivityRegistBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);

        // 10 slots: the root plus nine ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.bnPro = (TextView) bindings[8];
        this.bnRegist = (TextView) bindings[6];
        this.etMobile = (EditText) bindings[2];
        this.etPassword = (EditText) bindings[5];
        this.etSmsCode = (EditText) bindings[3];
        this.ivClose = (ImageView) bindings[1];
        this.rootLayout = (RelativeLayout) bindings[0];
        // Removes the layout tag from the root before setRootTag stores this binding there.
        this.rootLayout.setTag(null);
        this.tvLogin = (TextView) bindings[7];
        // The tv_send_sms view must be a SendSmsTimerTextView for this cast to succeed.
        this.tvSendSms = (SendSmsTimerTextView) bindings[4];
        // The view with id weixin_login, at slot 9, is exposed as ivWeixinLogin.
        this.ivWeixinLogin = (ImageView) bindings[9];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value counts, so this stays true until executeBindings runs.
            return dirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables exist, so every id returns false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and zeroing under one lock means an invalidateAll racing with this call is
            // either consumed or left pending.
            this.dirtyFlags = 0;
        }
    }

    public static ActivityRegistBinding bind(View view, DataBindingComponent bindingComponent) {
        // Throws when the tag is null or belongs to another layout.
        if (!"layout/activity_regist_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityRegistBinding(bindingComponent, view);
    }
}
