/*
 * Gives typed access to the cart screen layout: a FrameLayout root holding a container, a list
 * view, a custom check view, a product-count text, a sum row with a price text, and a pay text
 * view. No variables are bound. The constructor maps all seven children in a single tree walk,
 * attaches the binding to the root and marks it dirty, and rebinding only clears that mark.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.MyCheckView;

public class FragmentCartBinding extends ViewDataBinding {

    private static final IncludedLayouts includes = null;

    /**
     * Seven ids map to slots 1 to 7. The constructor reads each field from the slot given here, so
     * changing a number in this table requires changing the matching cast.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.rl_contaner, 1);
        sViewsWithIds.put(R.id.list_view, 2);
        sViewsWithIds.put(R.id.select, 3);
        sViewsWithIds.put(R.id.tv_product_num, 4);
        sViewsWithIds.put(R.id.ll_sum, 5);
        sViewsWithIds.put(R.id.tv_sum_price, 6);
        sViewsWithIds.put(R.id.bn_pay, 7);
    }

    private final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public final TextView bnPay;

    public final ListView listView;

    public final LinearLayout llSum;

    public final RelativeLayout rlContainer;

    public final MyCheckView select;

    public final TextView tvProductNum;

    public final TextView tvSumPrice;

    public FragmentCartBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings =
                mapBindings(bindingComponent, root, 8, includes, sViewsWithIds);
        this.bnPay = (TextView) bindings[7];
        this.listView = (ListView) bindings[2];
        this.llSum = (LinearLayout) bindings[5];
        // The root must be a FrameLayout, otherwise this cast throws.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.rlContainer = (RelativeLayout) bindings[1];
        // The view with id select must be a MyCheckView in the layout, or this cast fails with
        // ClassCastException.
        this.select = (MyCheckView) bindings[3];
        this.tvProductNum = (TextView) bindings[4];
        this.tvSumPrice = (TextView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // This is the only dirty bit the class uses, and setting it makes the next rebind
            // clear it.
            mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The cart layout declares no variables, so every id is rejected with false.
        switch (variableId) {
            default:
                return false;
        }
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            long dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    public static FragmentCartBinding bind(View view, DataBindingComponent bindingComponent) {
        // The tag is a ViewDataBinding layout tag.
        if (!"layout/fragment_cart_0".equals(view.getTag())) {
            // Raised for a view that lacks the cart layout tag.
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FragmentCartBinding(bindingComponent, view);
    }
}
