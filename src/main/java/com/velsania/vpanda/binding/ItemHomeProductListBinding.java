/*
 * Renders one SkuEntity as a product list item. The picture comes from sku_pic_url, the name from
 * sku_name and the price from sale_price, and sku.show() chooses the root's left and right
 * padding. setSku, or setVariable with id 5, stores the entity and sets dirty bit 0x1;
 * invalidateAll sets 0x2. executeBindings takes and clears the flags under the lock. When bit 0x1
 * or 0x2 is set, it evaluates the sku fields, then writes padding, image, name and price in one
 * pass.
 */
package com.velsania.vpanda.binding;

import android.databinding.DataBindingComponent;
import android.util.SparseIntArray;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.data.image.ImageUtils;

public class ItemHomeProductListBinding extends android.databinding.ViewDataBinding  {

    private final android.widget.LinearLayout topLayout;

    public final android.widget.LinearLayout llItem;

    private final android.widget.ImageView picture;

    private final android.widget.TextView nameText;

    private final android.widget.TextView priceText;

    public final android.view.View divider;

    private com.velsania.vpanda.entity.SkuEntity sku;

    private long dirtyFlags = -1;
    public ItemHomeProductListBinding(DataBindingComponent bindingComponent, View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.llItem = (android.widget.LinearLayout) bindings[5];
        this.topLayout = (android.widget.LinearLayout) bindings[0];
        this.topLayout.setTag(null);
        this.picture = (android.widget.ImageView) bindings[1];
        this.picture.setTag(null);
        this.nameText = (android.widget.TextView) bindings[2];
        this.nameText.setTag(null);
        this.priceText = (android.widget.TextView) bindings[3];
        this.priceText.setTag(null);
        this.divider = (android.view.View) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2 is the full-refresh flag and setSku uses 0x1. The 0x3 mask in
                // executeBindings tests both.
                dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            // Id 5 selects the sku variable; setSku passes the same number to
            // notifyPropertyChanged.
            case 5: {
                setSku((com.velsania.vpanda.entity.SkuEntity) variable);
                return true;
            }
        }
        return false;
    }

    public void setSku(com.velsania.vpanda.entity.SkuEntity Sku) {
        this.sku = Sku;
        synchronized(this) {
            // The OR keeps a pending 0x2 full refresh.
            dirtyFlags |= 1;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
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
        java.lang.Boolean skuShowGetBoolean = null;
        float skuSalePrice = 0;
        float skuShowDimenDp5DimenDp25 = 0;
        float skuShowDimenDp25DimenDp5 = 0;
        java.lang.String skuSkuPicUrl = null;
        java.lang.String skuSkuName = null;
        // Takes a snapshot of the field, so every value below comes from one SkuEntity.
        com.velsania.vpanda.entity.SkuEntity sku = this.sku;

        if ((dirtyFlags & 0x3L) != 0) {

                // With a null sku, the name and URL stay null, the price stays 0, and show() is
                // never called, so skuShowGetBoolean stays null.
                if (sku != null) {
                    // read sku.sku_name
                    skuSkuName = sku.sku_name;
                    // read sku.sku_pic_url
                    skuSkuPicUrl = sku.sku_pic_url;
                    // read sku.show()
                    skuShowGetBoolean = sku.show();
                    // read sku.sale_price
                    skuSalePrice = sku.sale_price;
                }


                // Inside the outer block this test always passes. The extra bits record in the
                // local copy which branch applies: 0x8 and 0x20 for true, and 0x4 and 0x10 for
                // false or null.
                if ((dirtyFlags & 0x3L) != 0) {
                    if (skuShowGetBoolean != null && skuShowGetBoolean) {
                            dirtyFlags |= 0x8L;
                            dirtyFlags |= 0x20L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                            dirtyFlags |= 0x10L;
                    }
                }
                // Example: if show() is true, the left padding is dp_5 and the right is dp_2_5. If
                // it is false, they swap to left dp_2_5 and right dp_5. A null result, or a null
                // sku, skips this step, so both paddings stay 0.
                if (skuShowGetBoolean != null) {
                        // read sku.show() ? @dimen/dp_5 : @dimen/dp_2_5
                    skuShowDimenDp5DimenDp25 = skuShowGetBoolean.booleanValue() ? getRoot().getResources().getDimension(R.dimen.dp_5) : getRoot().getResources().getDimension(R.dimen.dp_2_5);
                        // read sku.show() ? @dimen/dp_2_5 : @dimen/dp_5
                    skuShowDimenDp25DimenDp5 = skuShowGetBoolean.booleanValue() ? getRoot().getResources().getDimension(R.dimen.dp_2_5) : getRoot().getResources().getDimension(R.dimen.dp_5);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both paddings are written on every pass through this block. An entity whose show()
            // is null therefore gets zero padding, even if an earlier bind set some.
            android.databinding.adapters.ViewBindingAdapter.setPaddingLeft(this.topLayout, skuShowDimenDp5DimenDp25);
            android.databinding.adapters.ViewBindingAdapter.setPaddingRight(this.topLayout, skuShowDimenDp25DimenDp5);
            com.velsania.vpanda.data.image.ImageUtils.loadImage(this.picture, skuSkuPicUrl);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.nameText, skuSkuName);
            // The price goes out as a float, and it is 0 when sku is null.
            ImageUtils.setPrice(this.priceText, skuSalePrice);
        }
    }
    public static ItemHomeProductListBinding bind(View view, DataBindingComponent bindingComponent) {
        if (!"layout/item_home_product_list_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemHomeProductListBinding(bindingComponent, view);
    }
    // static attributes
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only two ids are mapped: R.id.top to slot 4, which feeds the divider field, and
        // R.id.ll_item to slot 5. Slots 1 to 3 are filled without ids, and the constructor clears
        // their tags.
        sViewsWithIds.put(R.id.top, 4);
        sViewsWithIds.put(R.id.ll_item, 5);
    }
}
