/*
 * Wraps a layout whose only mapped view is its LinearLayout root. There are no includes and no
 * ids, so mapBindings fills a single slot. The binding has no variables, and its only state is the
 * dirty flag that invalidateAll sets and executeBindings clears.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

public class LogisticsInfoHeaderBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	private final LinearLayout root;

	private long dirtyFlags = -1L;

	public LogisticsInfoHeaderBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// One slot, index 0, holding the root. Both lookup tables are null because no other view
		// is looked up.
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.root = (LinearLayout) bindings[0];
		this.root.setTag(null);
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

	public static LogisticsInfoHeaderBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_logistics_info_header_0".equals(view.getTag())) {
			// Thrown unless the tag equals this literal exactly; a null tag is thrown on as well.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LogisticsInfoHeaderBinding(bindingComponent, view);
	}
}
