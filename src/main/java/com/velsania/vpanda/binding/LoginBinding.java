/*
 * Holds the login screen's eight id'd views as public fields: two input fields, several text views
 * and two image views. The RelativeLayout root stays private. Construction maps 9 slots, clears
 * the root's layout tag and schedules one rebind that changes no view. setVariable accepts
 * nothing, so all screen behaviour must work through the fields directly.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;

public class LoginBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	// views
	public final TextView bnLogin;
	public final TextView bnPro;
	public final EditText etMobile;
	public final EditText etPassword;
	public final ImageView ivClose;
	private final RelativeLayout root;
	public final TextView tvForgetPwd;
	public final TextView tvRegist;
	public final ImageView weixinLogin;

	private long dirtyFlags = -1L;

	static {
		// Each id is paired with a slot index, and the constructor reads slot N into the matching
		// field. Reordering entries here means updating those casts as well.
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.iv_close, 1);
		sViewsWithIds.put(R.id.et_mobile, 2);
		sViewsWithIds.put(R.id.et_password, 3);
		sViewsWithIds.put(R.id.tv_forgetpwd, 4);
		sViewsWithIds.put(R.id.bn_login, 5);
		sViewsWithIds.put(R.id.tv_regist, 6);
		sViewsWithIds.put(R.id.bn_pro, 7);
		sViewsWithIds.put(R.id.weixin_login, 8);
	}

	public LoginBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// 9 slots: the root at slot 0 plus the eight ids.
		final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
		this.bnLogin = (TextView) bindings[5];
		this.bnPro = (TextView) bindings[7];
		this.etMobile = (EditText) bindings[2];
		this.etPassword = (EditText) bindings[3];
		this.ivClose = (ImageView) bindings[1];
		// The root field is private, so callers reach this view through getRoot().
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.tvForgetPwd = (TextView) bindings[4];
		this.tvRegist = (TextView) bindings[6];
		this.weixinLogin = (ImageView) bindings[8];
		setRootTag(root);
		invalidateAll();
	}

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

	public static LoginBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_login_0".equals(view.getTag())) {
			// Thrown when the tag is missing or differs from this literal.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LoginBinding(bindingComponent, view);
	}
}
