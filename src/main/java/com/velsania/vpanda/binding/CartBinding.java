package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

/**
 * Binding with no variables: setVariable() rejects every id and executeBindings() only clears the flags.
 */
public class CartBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds = null;
	// views
	public final FrameLayout cartContainer;

	/**
	 * Stays -1 until the constructor's invalidateAll sets 0x1, so hasPendingBindings() reports pending work until
	 * the first executeBindings().
	 */
	private long dirtyFlags = -1L;

	public CartBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 1, sIncludes, sViewsWithIds);
		this.cartContainer = (FrameLayout) bindings[0];
		this.cartContainer.setTag(null);
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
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

	public static CartBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_cart_0".equals(view.getTag())) {
			// A null tag also ends here, because equals is called on the literal.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new CartBinding(bindingComponent, view);
	}
}
