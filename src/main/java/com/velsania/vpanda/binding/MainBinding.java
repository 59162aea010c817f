/*
 * Binds the main screen's tab bar, divider line and NoScrollViewPager, which sit inside a private
 * RelativeLayout root. Construction maps 4 slots, stores the three id'd views, tags the root and
 * requests one rebind. There are no variables, so executeBindings only clears the flag, and the
 * tabs and the pager must be driven through the public fields.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import com.velsania.vpanda.R;
import com.velsania.vpanda.ui.main.widget.MainTabLinerLayout;
import com.velsania.vpanda.widget.NoScrollViewPager;

public class MainBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	// views
	public final View line;
	public final MainTabLinerLayout mainTabView;
	private final RelativeLayout root;
	public final NoScrollViewPager viewPager;

	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.main_tab_view, 1);
		sViewsWithIds.put(R.id.line, 2);
		// The slots follow this table: main_tab_view at 1, line at 2 and view_pager at 3, so the
		// constructor asks for 4.
		sViewsWithIds.put(R.id.view_pager, 3);
	}

	public MainBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
		// line is kept as a plain View, so no particular widget type is assumed for it.
		this.line = (View) bindings[2];
		this.mainTabView = (MainTabLinerLayout) bindings[1];
		this.root = (RelativeLayout) bindings[0];
		this.root.setTag(null);
		this.viewPager = (NoScrollViewPager) bindings[3];
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// The only flag; executeBindings() clears it without applying anything.
			dirtyFlags = 0x1L;
		}
		// Schedules executeBindings, which here only resets the flag to 0.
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

	public static MainBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_main_0".equals(view.getTag())) {
			// Reached when the tag is null or is not this exact literal.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new MainBinding(bindingComponent, view);
	}
}
