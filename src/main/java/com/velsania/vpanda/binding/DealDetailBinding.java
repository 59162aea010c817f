/*
 * Binds the deal-detail layout's views by id and holds a header binding and a footer binding for
 * two included layouts. It has no data variables of its own. The constructor maps 11 slots, stores
 * the views and then invalidates. invalidateAll, hasPendingBindings and executeBindings each also
 * reach the header and footer bindings, so the parent's pending state and its rebind pass cover
 * both children as well as itself.
 */
package com.velsania.vpanda.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.NoScrollListView;

public class DealDetailBinding extends android.databinding.ViewDataBinding {

	private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
	private static final SparseIntArray sViewsWithIds;
	// views
	public final TextView bnBlack;
	public final TextView bnRed;
	public final TextView bnText;
	public final FrameLayout container;
	public final ActivityOrderInfoFooterBinding footerBinding;
	public final ActivityOrderInfoHeaderBinding headerBinding;
	public final NoScrollListView listView;
	private final LinearLayout bottomBar;
	public final TextView tvBuyCount;
	public final TextView tvPrice;
	public final TextView tvPriceHit;

	private long dirtyFlags = -1L;

	static {
		sIncludes = new android.databinding.ViewDataBinding.IncludedLayouts(11);
		// The two includes sit inside slot 1, the bottom bar, and land in slots 2 and 3. The
		// constructor reads those same indices as headerBinding and footerBinding, so these arrays
		// and those casts must change together.
		sIncludes.setIncludes(1, new String[] {"activity_order_info_header", "activity_order_info_footer"}, new int[] {2, 3}, new int[] {R.layout.activity_order_info_header, R.layout.activity_order_info_footer});
		sViewsWithIds = new SparseIntArray();
		sViewsWithIds.put(R.id.list_view, 4);
		sViewsWithIds.put(R.id.tv_price_hit, 5);
		sViewsWithIds.put(R.id.tv_price, 6);
		sViewsWithIds.put(R.id.tv_buy_count, 7);
		sViewsWithIds.put(R.id.bn_black, 8);
		sViewsWithIds.put(R.id.bn_red, 9);
		sViewsWithIds.put(R.id.bn_text, 10);
	}

	public DealDetailBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
		super(bindingComponent, root, 2);
		// The count of 11 must cover every slot: the root at 0, the bottom bar at 1, the includes
		// at 2 and 3, and the ids at 4 through 10. A smaller count would leave bindings[10] out of
		// range.
		final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
		this.bnBlack = (TextView) bindings[8];
		this.bnRed = (TextView) bindings[9];
		this.bnText = (TextView) bindings[10];
		this.container = (FrameLayout) bindings[0];
		this.container.setTag(null);
		this.footerBinding = (ActivityOrderInfoFooterBinding) bindings[3];
		this.headerBinding = (ActivityOrderInfoHeaderBinding) bindings[2];
		this.listView = (NoScrollListView) bindings[4];
		this.bottomBar = (LinearLayout) bindings[1];
		this.bottomBar.setTag(null);
		this.tvBuyCount = (TextView) bindings[7];
		this.tvPrice = (TextView) bindings[6];
		this.tvPriceHit = (TextView) bindings[5];
		setRootTag(root);
		invalidateAll();
	}

	public void invalidateAll() {
		synchronized (this) {
			// 0x4 is this binding's own flag. The header and footer are invalidated separately
			// below, so afterwards all three report pending work.
			dirtyFlags = 0x4L;
		}
		headerBinding.invalidateAll();
		footerBinding.invalidateAll();
		requestRebind();
	}

	@Override
	public boolean hasPendingBindings() {
		synchronized (this) {
			if (dirtyFlags != 0) {
				return true;
			}
		}
		// The parent stays pending while either child has unapplied work, even after its own flags
		// have been cleared.
		if (headerBinding.hasPendingBindings()) {
			return true;
		}
		if (footerBinding.hasPendingBindings()) {
			return true;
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
		// The own flags are cleared first, and the children are flushed after that, so one full
		// pass leaves hasPendingBindings false for all three bindings.
		synchronized (this) {
			dirtyFlags = this.dirtyFlags;
			this.dirtyFlags = 0;
		}
		// batch finished
		headerBinding.executePendingBindings();
		footerBinding.executePendingBindings();
	}

	public static DealDetailBinding bind(View view, android.databinding.DataBindingComponent bindingComponent) {
		// view must have a tag
		if (!"layout/activity_deal_detail_0".equals(view.getTag())) {
			// Reached when the tag is not exactly this layout's literal. A null tag lands here
			// too, because equals is called on the literal.
			throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
		}
		return new DealDetailBinding(bindingComponent, view);
	}
}
