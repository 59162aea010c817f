/*
 * Exposes the guide layout's ViewPager by id and keeps its FrameLayout root private. There are no
 * variables, so the binding's only state is a single dirty flag: invalidateAll sets it and
 * executeBindings clears it.
 */
package com.velsania.vpanda.binding;

import android.support.v4.view.ViewPager;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import com.velsania.vpanda.R;

public class GuideBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	// views
	private final FrameLayout root;
	public final ViewPager viewPager;

	/**
	 * -1 marks every bit dirty until the constructor's invalidateAll narrows it to the single flag
	 * 0x1.
	 */
	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		// view_pager takes slot 1 and slot 0 is the root, so the constructor asks mapBindings for
		// 2 slots.
		sViewsWithIds.put(R.id.view_pager, 1);
	}

	public GuideBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
		this.root = (FrameLayout) bindings[0];
		this.root.setTag(null);
		this.viewPager = (ViewPager) bindings[1];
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

	public static GuideBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_guide_0".equals(view.getTag())) {
			// A tag that differs from the literal fails, and so does a null tag, because equals is
			// called on the string.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new GuideBinding(bindingComponent, view);
	}
}
