/*
 * The coupon layout's root is itself the RecyclerView, held in slot 0 as the only mapped view.
 * With no includes, ids or variables, the binding only exposes that list and keeps one dirty flag.
 */
package com.velsania.vpanda.binding;

import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;

public class MyCouponBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	public final RecyclerView recyclerView;

	private long dirtyFlags = -1L;

	public MyCouponBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// One slot: the root, which mapBindings returns at index 0.
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.recyclerView = (RecyclerView) bindings[0];
		// The layout tag checked by bind() is cleared on the list.
		this.recyclerView.setTag(null);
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

	public static MyCouponBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_my_coupon_0".equals(view.getTag())) {
			// A null tag or a different string is thrown on here.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MyCouponBinding(bindingComponent, view);
	}
}
