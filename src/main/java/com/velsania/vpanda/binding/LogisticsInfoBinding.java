/*
 * Binds the logistics screen, made of shipper-name and code text, three parallel groups and a
 * NoScrollListView. Each group, left, center and right, has a layout, two text views and a plain
 * point view. mapBindings fills 16 slots: the ScrollView root in slot 0 and the 15 ids in slots 1
 * to 15. With no variables, invalidateAll only sets one flag that executeBindings clears, so every
 * view's content must be set through the public fields.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.NoScrollListView;

public class LogisticsInfoBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	// views
	public final ScrollView scrollRoot;
	public final TextView hitCenter;
	public final TextView hitLeft;
	public final TextView hitRight;
	public final NoScrollListView listView;
	public final LinearLayout llCenter;
	public final LinearLayout llLeft;
	public final LinearLayout llRight;
	public final View pointCenter;
	public final View pointLeft;
	public final View pointRight;
	public final TextView redCenter;
	public final TextView redLeft;
	public final TextView redRight;
	public final TextView tvLogisticsCode;
	public final TextView tvShipperName;

	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.tv_shipper_name, 1);
		sViewsWithIds.put(R.id.tv_logistics_code, 2);
		// Each group takes four consecutive slots in the order layout, red text, hit text, point:
		// left uses 3 to 6, center 7 to 10 and right 11 to 14.
		sViewsWithIds.put(R.id.ll_left, 3);
		sViewsWithIds.put(R.id.red_left, 4);
		sViewsWithIds.put(R.id.hit_left, 5);
		sViewsWithIds.put(R.id.point_left, 6);
		sViewsWithIds.put(R.id.ll_center, 7);
		sViewsWithIds.put(R.id.red_center, 8);
		sViewsWithIds.put(R.id.hit_center, 9);
		sViewsWithIds.put(R.id.point_center, 10);
		sViewsWithIds.put(R.id.ll_right, 11);
		sViewsWithIds.put(R.id.red_right, 12);
		sViewsWithIds.put(R.id.hit_right, 13);
		sViewsWithIds.put(R.id.point_right, 14);
		sViewsWithIds.put(R.id.list_view, 15);
	}

	public LogisticsInfoBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Asks for 16 slots because list_view at index 15 is the highest; a lower count would put
		// bindings[15] out of range.
		final Object[] bindings = mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds);
		this.scrollRoot = (ScrollView) bindings[0];
		// Clears the layout tag from the root once mapping has found it.
		this.scrollRoot.setTag(null);
		this.hitCenter = (TextView) bindings[9];
		this.hitLeft = (TextView) bindings[5];
		this.hitRight = (TextView) bindings[13];
		this.listView = (NoScrollListView) bindings[15];
		this.llCenter = (LinearLayout) bindings[7];
		this.llLeft = (LinearLayout) bindings[3];
		this.llRight = (LinearLayout) bindings[11];
		// The point views are cast only to View, so the layout may use any view type for these
		// three ids.
		this.pointCenter = (View) bindings[10];
		this.pointLeft = (View) bindings[6];
		this.pointRight = (View) bindings[14];
		this.redCenter = (TextView) bindings[8];
		this.redLeft = (TextView) bindings[4];
		this.redRight = (TextView) bindings[12];
		this.tvLogisticsCode = (TextView) bindings[2];
		this.tvShipperName = (TextView) bindings[1];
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

	public static LogisticsInfoBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_logistics_info_0".equals(view.getTag())) {
			// Reached for a null tag or any tag that is not exactly this literal.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new LogisticsInfoBinding(bindingComponent, view);
	}
}
