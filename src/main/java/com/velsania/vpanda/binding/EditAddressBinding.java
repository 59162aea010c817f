/*
 * Maps the address form's seven id'd views and its LinearLayout root into fields, using the slot
 * indices set in the static table. The static block must fill sViewsWithIds before any constructor
 * runs. The constructor then tags the root and schedules a first rebind, which changes no view.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.MyCheckView;

/**
 * Address form binding: views are only looked up by id. There are no variables, so executeBindings() applies
 * nothing.
 */
public class EditAddressBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
	private static final SparseIntArray sViewsWithIds;
	// views
	public final EditText etAddressInfo;
	public final EditText etConsigneeName;
	public final EditText etConsigneeTel;
	public final TextView tvProvince;
	public final ImageView ivIn;
	public final LinearLayout llSelect;
	private final LinearLayout root;
	public final MyCheckView selectView;

	private long dirtyFlags = -1L;

	static {
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.et_consignee_name, 1);
		sViewsWithIds.put(R.id.et_consignee_tel, 2);
		sViewsWithIds.put(R.id.iv_in, 3);
		// The id et_province goes to slot 4, and the constructor casts that slot to TextView as
		// tvProvince. The view behind that id must therefore be a TextView or a subclass of it.
		sViewsWithIds.put(R.id.et_province, 4);
		sViewsWithIds.put(R.id.et_address_info, 5);
		sViewsWithIds.put(R.id.ll_select, 6);
		sViewsWithIds.put(R.id.select, 7);
	}

	public EditAddressBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 0);
		// Asks for 8 slots: the root at 0 plus the ids at 1 through 7. Each cast below depends on
		// the index that the table above gives its id.
		final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
		this.etAddressInfo = (EditText) bindings[5];
		this.etConsigneeName = (EditText) bindings[1];
		this.etConsigneeTel = (EditText) bindings[2];
		this.tvProvince = (TextView) bindings[4];
		this.ivIn = (ImageView) bindings[3];
		this.llSelect = (LinearLayout) bindings[6];
		this.root = (LinearLayout) bindings[0];
		// The layout tag that bind() checked is cleared once the root has been mapped.
		this.root.setTag(null);
		// selectView comes from the id select, which the table places in slot 7.
		this.selectView = (MyCheckView) bindings[7];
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

	public static EditAddressBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_edit_address_0".equals(view.getTag())) {
			// Thrown for any tag other than this literal, a null tag included, because equals is
			// called on the string.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new EditAddressBinding(bindingComponent, view);
	}
}
