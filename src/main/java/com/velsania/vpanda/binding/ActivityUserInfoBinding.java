/*
 * Gives typed fields for the fourteen id-bearing views of the user-info screen: the avatar row and
 * image, five SettingBar rows, a divider, a logout text, and an avatar-change panel with three
 * buttons. The constructor fills them all from one mapBindings call, drops the root's layout tag
 * and links the binding to the root. It then sets the dirty flag and requests a rebind; with no
 * variables and no observed fields, the rebind only clears that flag. bind requires the root to
 * still carry the user-info layout tag.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.SettingBar;

public class ActivityUserInfoBinding extends ViewDataBinding {

    /**
     * No included layouts, so null.
     */
    private static final IncludedLayouts sIncludes = null;

    /**
     * Fourteen ids mapped to slots 1 to 14; slot 0 is left for the root.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.rl_avatar, 1);
        sViewsWithIds.put(R.id.iv_avatar_in, 2);
        sViewsWithIds.put(R.id.iv_avatar, 3);
        sViewsWithIds.put(R.id.sb_user_name, 4);
        sViewsWithIds.put(R.id.sb_gender, 5);
        sViewsWithIds.put(R.id.sb_birthday, 6);
        sViewsWithIds.put(R.id.sb_mobile, 7);
        sViewsWithIds.put(R.id.line, 8);
        sViewsWithIds.put(R.id.sb_rest_password, 9);
        sViewsWithIds.put(R.id.bn_logout, 10);
        sViewsWithIds.put(R.id.avatar_change_layout, 11);
        sViewsWithIds.put(R.id.select, 12);
        sViewsWithIds.put(R.id.take_picture, 13);
        sViewsWithIds.put(R.id.cancel_select, 14);
    }

    public final RelativeLayout avatarChangeLayout;
    /**
     * Declared as TextView, so the view at that id must be a TextView or a subclass.
     */
    public final TextView bnLogout;
    public final Button cancelSelect;
    public final ImageView ivAvatar;
    public final ImageView ivAvatarIn;
    /**
     * Plain View, so any divider widget fits.
     */
    public final View line;
    public final RelativeLayout rlAvatar;
    public final SettingBar sbBirthday;
    public final SettingBar sbGender;
    public final SettingBar sbMobile;
    public final SettingBar sbRestPassword;
    public final SettingBar sbUserName;
    public final Button select;
    public final Button takePicture;

    /**
     * FrameLayout, so the root cast fails if the root element type changes.
     */
    private final FrameLayout rootLayout;

    /**
     * Starts with every bit set, so a binding is pending from creation.
     */
    private long mDirtyFlags = -1L;

    public ActivityUserInfoBinding(DataBindingComponent bindingComponent, View root) {

        // The 0 means no fields are observed for changes.
        super(bindingComponent, root, 0);
        // 15 = root + fourteen views. Example: sb_rest_password sits at slot 9 in the table, so
        // bindings[9] becomes sbRestPassword.
        final Object[] bindings = mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds);
        this.avatarChangeLayout = (RelativeLayout) bindings[11];
        this.bnLogout = (TextView) bindings[10];
        this.cancelSelect = (Button) bindings[14];
        this.ivAvatar = (ImageView) bindings[3];
        this.ivAvatarIn = (ImageView) bindings[2];
        this.line = (View) bindings[8];
        this.rootLayout = (FrameLayout) bindings[0];
        // Layout tag cleared once the views are mapped.
        this.rootLayout.setTag(null);
        this.rlAvatar = (RelativeLayout) bindings[1];
        this.sbBirthday = (SettingBar) bindings[6];
        this.sbGender = (SettingBar) bindings[5];
        this.sbMobile = (SettingBar) bindings[7];
        this.sbRestPassword = (SettingBar) bindings[9];
        this.sbUserName = (SettingBar) bindings[4];
        this.select = (Button) bindings[12];
        // Every slot from 1 to 14 is assigned above, one field each.
        this.takePicture = (Button) bindings[13];

        setRootTag(root);
        // The first rebind is scheduled only after every field is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites the flags with the single bit value 1.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Locked read, paired with the locked reset in executeBindings.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Returns false for every id; this binding stores no variables.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        // Clears the flags under the lock; there is nothing else to bind.
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static ActivityUserInfoBinding bind(View view, DataBindingComponent bindingComponent) {
        // Fails fast with the found tag in the message when the view is not from this layout.
        if (!"layout/activity_user_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityUserInfoBinding(bindingComponent, view);
    }
}
