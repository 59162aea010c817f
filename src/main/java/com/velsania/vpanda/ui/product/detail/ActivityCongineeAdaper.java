/*
 * Displays SkuSpuInfoEntity.SkuInfo.ActivityConginee items in a CommonRcvAdapter list through data
 * binding. Each createViewHolder call returns a new holder. That holder binds the
 * item_product_detail_activity_conginee view in initViews and, on each bind, sets the item as the
 * binding variable and flushes it. initViews has to run before bind, because binding stays null
 * until then.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityCongineeItemBinding;
import com.velsania.vpanda.entity.SkuSpuInfoEntity;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.recyclerview.CommonRcvAdapter;

public class ActivityCongineeAdaper<A> extends CommonRcvAdapter<SkuSpuInfoEntity.SkuInfo.ActivityConginee>
{
    private final Context context;


    public ActivityCongineeAdaper(Context context) {
        this.context = context;
    }

    @Override
    @NonNull
    public AdapterItemHolder<SkuSpuInfoEntity.SkuInfo.ActivityConginee> createViewHolder(Object viewType)
    {
        // viewType is ignored, so every row gets this holder and layout.
        return new ActivityCongineeItemHolder();
    }

    private class ActivityCongineeItemHolder implements AdapterItemHolder<SkuSpuInfoEntity.SkuInfo.ActivityConginee>
    {
        private ActivityCongineeItemBinding binding;

        @Override
        public int getLayoutId() {
            return R.layout.item_product_detail_activity_conginee;
        }

        @Override
        public void initViews(View view) {
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void bindListeners() {
        }

        @Override
        public void bind(SkuSpuInfoEntity.SkuInfo.ActivityConginee item, int position) {
            binding.setActivityConginee(item);
            // Applies the item to the views now instead of on the next frame, so a reused row does
            // not briefly show the previous item's values.
            binding.executePendingBindings();
        }
    }
}
