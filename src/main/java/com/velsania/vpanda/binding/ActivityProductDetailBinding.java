/*
 * Binds a product detail layout that embeds two included layouts, a top and a bottom detail
 * binding, inside a ScrollViewContainer. It also binds the top bars, a cart-and-buy bottom bar and
 * a SKU selection panel with a list and a number editor. The include table makes mapBindings put
 * the two child bindings at slots 2 and 3, under the view at slot 1, and the id table fills slots
 * 4 to 28. invalidateAll also invalidates the children, hasPendingBindings also asks them, and
 * executeBindings runs their pending bindings after clearing its own flags. The constructor must
 * assign both child fields before its final invalidateAll, which dereferences them.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.widget.MyNumEditer;
import com.velsania.vpanda.widget.NoScrollListView;
import com.velsania.vpanda.widget.ScrollViewContainer;

public class ActivityProductDetailBinding extends ViewDataBinding {

    /**
     * 29 matches the bindings array size passed to mapBindings() in the constructor.
     */
    private static final IncludedLayouts sIncludes = new IncludedLayouts(29);
    private static final SparseIntArray sViewsWithIds;

    static {
        // Declares that the view at slot 1 contains two includes, named layout_detail_top and
        // layout_detail_bottom. mapBindings turns them into child bindings of the listed layout
        // resources, stored at slots 2 and 3.
        sIncludes.setIncludes(1,
            new String[] {"layout_detail_top","layout_detail_bottom"},
            new int[] {2,3},
            new int[] {R.layout.layout_detail_top,R.layout.layout_detail_bottom});
        // The id table fills slots 4 to 28. Slots 1 to 3 are already taken by the scroll container
        // and the two includes.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.contaner, 4);
        sViewsWithIds.put(R.id.top_bar, 5);
        sViewsWithIds.put(R.id.iv_back_gray, 6);
        sViewsWithIds.put(R.id.iv_share_gray, 7);
        sViewsWithIds.put(R.id.change_top_bar, 8);
        sViewsWithIds.put(R.id.iv_back_white, 9);
        sViewsWithIds.put(R.id.tv_title, 10);
        sViewsWithIds.put(R.id.iv_share_white, 11);
        sViewsWithIds.put(R.id.bottom_bar, 12);
        sViewsWithIds.put(R.id.bn_go_cart, 13);
        sViewsWithIds.put(R.id.iv_cart, 14);
        sViewsWithIds.put(R.id.cart_num, 15);
        sViewsWithIds.put(R.id.bn_add_cart, 16);
        sViewsWithIds.put(R.id.bn_buy, 17);
        sViewsWithIds.put(R.id.bn_offline, 18);
        sViewsWithIds.put(R.id.rl_panel, 19);
        sViewsWithIds.put(R.id.sv_bg, 20);
        sViewsWithIds.put(R.id.panel, 21);
        sViewsWithIds.put(R.id.tv_sku_price, 22);
        sViewsWithIds.put(R.id.tv_stock_left, 23);
        sViewsWithIds.put(R.id.iv_close, 24);
        sViewsWithIds.put(R.id.sku_list_view, 25);
        sViewsWithIds.put(R.id.my_ed_num, 26);
        sViewsWithIds.put(R.id.bn_sure, 27);
        sViewsWithIds.put(R.id.iv_sku, 28);
    }

    public final TextView bnAddCart;
    public final TextView bnBuy;
    public final RelativeLayout bnGoCart;
    public final TextView bnOffline;
    public final TextView bnSure;
    public final LayoutDetailBottomBinding detailBottom;
    public final LayoutDetailTopBinding detailTop;
    public final LinearLayout bottomBar;
    public final TextView cartNum;
    public final FrameLayout changeTopBar;
    public final FrameLayout container;
    public final FrameLayout topBar;
    public final FrameLayout rootLayout;
    public final ImageView ivBackGray;
    public final ImageView ivBackWhite;
    public final ImageView ivCart;
    public final ImageView ivClose;
    public final ImageView ivShareGray;
    public final ImageView ivShareWhite;
    public final ImageView ivSku;
    public final MyNumEditer myEdNum;
    public final LinearLayout panel;
    public final LinearLayout rlPanel;
    public final ScrollViewContainer scrollContainer;
    public final NoScrollListView skuListView;
    public final LinearLayout svBg;
    public final TextView tvSkuPrice;
    public final TextView tvStockLeft;
    public final TextView tvTitle;
    /**
     * Starts at -1 with every bit set, so hasPendingBindings() is true before invalidateAll runs.
     */
    private long dirtyFlags = -1;

    public ActivityProductDetailBinding(DataBindingComponent bindingComponent, View root) {
        // Reserves two local field slots in the base class, the same count as the included
        // bindings. onFieldChange still returns false for all of them.
        super(bindingComponent, root, 2);

        // 29 slots: the root, the scroll container, the two included bindings and the 25 ids.
        final Object[] bindings = mapBindings(bindingComponent, root, 29, sIncludes, sViewsWithIds);
        this.bnAddCart = (TextView) bindings[16];
        this.bnBuy = (TextView) bindings[17];
        this.bnGoCart = (RelativeLayout) bindings[13];
        this.bnOffline = (TextView) bindings[18];
        this.bnSure = (TextView) bindings[27];
        // The child bindings come from the array that mapBindings built and are cast to their
        // binding classes, not to views.
        this.detailBottom = (LayoutDetailBottomBinding) bindings[3];
        this.bottomBar = (LinearLayout) bindings[12];
        this.cartNum = (TextView) bindings[15];
        this.changeTopBar = (FrameLayout) bindings[8];
        this.container = (FrameLayout) bindings[4];
        this.rootLayout = (FrameLayout) bindings[0];
        // Clears the root's layout tag before setRootTag ties this binding to the root.
        this.rootLayout.setTag(null);
        this.ivBackGray = (ImageView) bindings[6];
        this.ivBackWhite = (ImageView) bindings[9];
        this.ivCart = (ImageView) bindings[14];
        this.ivClose = (ImageView) bindings[24];
        this.ivShareGray = (ImageView) bindings[7];
        this.ivShareWhite = (ImageView) bindings[11];
        this.ivSku = (ImageView) bindings[28];
        this.myEdNum = (MyNumEditer) bindings[26];
        this.panel = (LinearLayout) bindings[21];
        this.rlPanel = (LinearLayout) bindings[19];
        this.scrollContainer = (ScrollViewContainer) bindings[1];
        // The scroll container that holds the includes also had its tag cleared, just like the
        // root.
        this.scrollContainer.setTag(null);
        this.skuListView = (NoScrollListView) bindings[25];
        this.svBg = (LinearLayout) bindings[20];
        this.detailTop = (LayoutDetailTopBinding) bindings[2];
        this.topBar = (FrameLayout) bindings[5];
        this.tvSkuPrice = (TextView) bindings[22];
        this.tvStockLeft = (TextView) bindings[23];
        this.tvTitle = (TextView) bindings[10];
        setRootTag(root);
        invalidateAll();
    }

    public void invalidateAll() {
        synchronized(this) {
            // 0x4 sets only the third bit and leaves the two lower bits clear. hasPendingBindings
            // tests only for nonzero, so this still marks the binding pending.
            dirtyFlags = 0x4L;
        }
        // The children are invalidated outside this binding's lock, after its own flag is set, and
        // a single requestRebind on this binding follows.
        detailTop.invalidateAll();
        detailBottom.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // The binding's own flags are checked first, and a nonzero value returns without
            // asking the children.
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // The included bindings are checked outside this object's lock, each through its own hasPendingBindings().
        if (detailTop.hasPendingBindings()) {
            return true;
        }
        if (detailBottom.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // No variables are declared, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) { return false; }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        // Runs after this binding's own flags are zeroed, so the top child binding is executed
        // before the bottom one.
        detailTop.executePendingBindings();
        detailBottom.executePendingBindings();
    }

    public static ActivityProductDetailBinding bind(View view, DataBindingComponent bindingComponent) {
        // A null tag or a tag from any other layout throws here.
        if (!"layout/activity_product_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityProductDetailBinding(bindingComponent, view);
    }
}
