/*
 * Renders SkuSpuInfoEntity.SkuInfo.ExtAddInfo entries in a CommonRcvAdapter list using the
 * ExtAddInfoItemBinding data binding. createViewHolder hands out a fresh holder. Its initViews
 * binds the item_product_detail_extadd_info view, and its bind pushes the entry into the binding.
 * bind depends on initViews having run first, since that is the only place binding is assigned.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ExtAddInfoItemBinding;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.recyclerview.CommonRcvAdapter;

public class ExtAddInfoAdaper<A> extends CommonRcvAdapter<SkuSpuInfoEntity.SkuInfo.ExtAddInfo>
{
    private final Context context;


    public ExtAddInfoAdaper(Context context) {
        this.context = context;

    }

    @Override
    @NonNull
    public AdapterItemHolder<SkuSpuInfoEntity.SkuInfo.ExtAddInfo> createViewHolder(Object viewType)
    {
        // Every view type maps to the same holder class, since viewType is not read.
        return new ExtAddInfoItemHolder();
    }

    private class ExtAddInfoItemHolder implements AdapterItemHolder<SkuSpuInfoEntity.SkuInfo.ExtAddInfo>
    {
        private ExtAddInfoItemBinding binding;

        @Override
        public int getLayoutId() {
            return R.layout.item_product_detail_extadd_info;
        }

        @Override
        public void initViews(View view) {
            binding = DataBindingUtil.bind(view);

        }

        @Override
        public void bindListeners() {
        }

        @Override
        public void bind(SkuSpuInfoEntity.SkuInfo.ExtAddInfo item, int position) {
            binding.setExtAddInfo(item);
            // Forces the binding to update the views immediately, so a recycled row reflects this
            // entry at once.
            binding.executePendingBindings();
        }
    }
}
