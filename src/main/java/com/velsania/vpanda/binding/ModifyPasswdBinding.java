/*
 * Binds the password-change form: three EditTexts for the old, new and confirmed password and a
 * TextView used as the button, under a public LinearLayout root. Views are found by id into 5
 * slots. There are no variables, so reading and comparing the entered passwords is left to the
 * code that uses these fields.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class ModifyPasswdBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	// views
	public final TextView bnModify;
	public final LinearLayout root;
	public final EditText etNewPassword;
	public final EditText etOldPassword;
	public final EditText etSurePassword;

	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// Slots 1 to 3 are the three password fields in form order and slot 4 is the button. The
		// constructor's casts rely on these indices.
		sViewsWithIds.put(R.id.et_old_password, 1);
		sViewsWithIds.put(R.id.et_new_password, 2);
		sViewsWithIds.put(R.id.et_sure_password, 3);
		sViewsWithIds.put(R.id.bn_modify, 4);
	}

	public ModifyPasswdBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 5 slots: the root plus the four ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
		this.bnModify = (TextView) bindings[4];
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.etNewPassword = (EditText) bindings[2];
		this.etOldPassword = (EditText) bindings[1];
		this.etSurePassword = (EditText) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	/**
	 * Sets only 0x1 and requests a rebind. executeBindings then clears the flag, so
	 * hasPendingBindings turns false after one pass.
	 */
	public void invalidateAll() {
		synchronized (this) {
			// The only flag; executeBindings() clears it without applying anything.
			dirtyFlags = 0x1L;
		}
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		return false;
	}

	@Override
	public boolean setVariable(int variableId, Object variable) {
		boolean variableSet = true;
		switch (variableId) {
		default:
			variableSet = false;
		}
		return variableSet;
	}

	@Override
	protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

	@Override
	protected void executeBindings() {
		long dirtyFlags = 0;
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
	}
	// flag mapping
	//   flag 0 (0x1L): null
	// flag mapping end

	public static ModifyPasswdBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_modify_passwd_0".equals(view.getTag())) {
			// Thrown for a null tag or any tag other than this literal.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ModifyPasswdBinding(bindingComponent, view);
	}
}
