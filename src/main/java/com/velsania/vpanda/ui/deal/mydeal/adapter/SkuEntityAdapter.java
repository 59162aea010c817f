/*
 * Lists the SKUs of one deal through a BaseListAdapter, with one SkuItemHolder per row. Each
 * holder binds its view through data binding and fills in the picture, name, flavour, quantity and
 * price. It also keeps the bound SKU, so a row click, wired once through RxView and
 * SkuItemClickAction, opens the product detail page for that SKU.
 */
package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivityOrderInfoListItemBinding;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.adapter.BaseListAdapter;

public class SkuEntityAdapter<T> extends BaseListAdapter<SkuEntity> {
    private final Context context;
    /**
     * Shared by every holder; bind resets its target and URL before each load.
     */
    private final ImageLoadOptions imageLoader;

    public SkuEntityAdapter(Context context) {
        this.context = context;
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        imageLoader = builder.build();
    }

    @Override
    public AdapterItemHolder<SkuEntity> createViewHolder(Object type) {
        return new SkuItemHolder();
    }

    class SkuItemHolder implements AdapterItemHolder<SkuEntity> {
        private ActivityOrderInfoListItemBinding binding;
        /**
         * The SKU last passed to bind; the click handler reads it, so a reused row opens whichever
         * SKU it currently shows.
         */
        private SkuEntity entity;

        private SkuItemHolder() {}

        @Override
        public int getLayoutId() {
            return R.layout.activity_order_info_list_item;
        }

        @Override
        public void initViews(View view) {
            binding = DataBindingUtil.bind(view);
        }

        /**
         * Opens the sku detail page.
         */
        void openSkuDetail(Void aVoid) {
            ActivityNavigator.startProductDetailActivity(context, entity.sku_id);
        }

        @Override
        public void bindListeners() {
            // Subscribed once per holder, not once per bind, so each click acts on the current
            // entity field rather than on a captured SKU.
            RxView.clicks(binding.getRoot()).subscribe(SkuItemClickAction.create(this));
        }

        @Override
        public void bind(SkuEntity entry, int position) {
            this.entity = entry;

            imageLoader.setTarget(binding.ivSkuPicUrl);
            imageLoader.setUrl(ImageUtils.toImageUrl(entry.sku_pic_url));
            ImageLoaderManager.getInstance().load(context, imageLoader);

            binding.tvSkuName.setText(entry.sku_name);
            binding.tvTaste.setText(String.format("%s %s", entry.taste, entry.specification));
            binding.tvNum.setText("数量：" + entry.num);
            // A nonzero activity_id shows activity_price as the main price and sale_price struck
            // through; activity_id 0 shows sale_price alone.
            if (entry.activity_id != 0) {
                binding.tvSalePrice.setText("￥" + PriceFormatter.format(entry.activity_price));
                binding.tvActivityPrice.setText("￥" + PriceFormatter.format(entry.sale_price));
                binding.tvActivityPrice.getPaint().setFlags(binding.tvActivityPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvActivityPrice.setVisibility(View.VISIBLE);
            } else {
                binding.tvSalePrice.setText("￥" + PriceFormatter.format(entry.sale_price));
                binding.tvActivityPrice.setVisibility(View.GONE);
            }

            // Only the last row hides its divider. With three SKUs, position 2 equals getCount() -
            // 1 and loses the line, while positions 0 and 1 keep it. Both branches set it because
            // views are reused.
            if (position == getCount() - 1) {
                binding.line.setVisibility(View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }

        }

    }

}
