/*
 * Binds SkuEntity items into item_home_product_list rows through BaseQuickAdapter, with data
 * binding for the row content. convert registers ll_item as a child-click target, which
 * ProductFragment listens to in order to open the product detail. It also stores the adapter
 * position on the item and shows the top view only on the first two rows.
 */
package com.velsania.vpanda.ui.product;

import android.content.Context;
import android.databinding.DataBindingUtil;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ItemHomeProductListBinding;
import com.velsania.vpanda.entity.SkuEntity;

public class ProductAdaper extends BaseQuickAdapter<SkuEntity, BaseViewHolder> {
    private final Context context;

    public ProductAdaper(Context context) {
        // Starts with no data; ProductFragment fills it through setNewData and addData.
        super(R.layout.item_home_product_list, null);
        this.context = context;
    }

    @Override
    protected void convert(BaseViewHolder helper, SkuEntity item) {
        helper.addOnClickListener(R.id.ll_item);
        ItemHomeProductListBinding binding = DataBindingUtil.bind(helper.getConvertView());
        item.position = helper.getAdapterPosition();
        if(helper.getAdapterPosition() == 0 || helper.getAdapterPosition() == 1 ){
            helper.setVisible(R.id.top,true);
        }else {
            helper.setVisible(R.id.top,false);
        }
        binding.setSku(item);
        // Applies the new sku right away rather than on the next frame.
        binding.executePendingBindings();
    }
}
