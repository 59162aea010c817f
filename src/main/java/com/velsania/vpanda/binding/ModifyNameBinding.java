/*
 * Exposes the name-editing layout's LinearLayout root and one EditText, both mapped from 2 slots.
 * Unlike some other bindings in this package, the root field here is public. There are no
 * variables, so a rebind only clears the dirty flag.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;

import com.velsania.vpanda.R;

public class ModifyNameBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	// views
	public final EditText etName;
	public final LinearLayout root;

	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.et_name, 1);
	}

	public ModifyNameBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Slot 0 is the root and slot 1 is et_name, as the static table assigns.
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
		this.etName = (EditText) bindings[1];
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

	public static ModifyNameBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_modify_name_0".equals(view.getTag())) {
			// A missing tag or a different string ends up here.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new ModifyNameBinding(bindingComponent, view);
	}
}
