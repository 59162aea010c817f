/*
 * Shows the SKU rows of an order, one SkuViewHolder per row, each made new by createViewHolder. A
 * holder binds its row view through data binding and keeps the SKU it last bound, so a row click
 * opens that product's detail screen. bind fills in the picture, name, taste and specification,
 * quantity, prices and divider. All holders share one ImageLoadOptions object and retarget it on
 * each bind.
 */
package com.velsania.vpanda.ui.deal.submit;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.view.View;

import com.jakewharton.rxbinding.view.RxView;
import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.ActivitySubmitOrderListItemBinding;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.ui.ActivityNavigator;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.adapter.BaseListAdapter;

public class SkuListAdapter<A> extends BaseListAdapter<SkuEntity> {

    private final Context context;
    /**
     * Shared by every row, so bind must set the target and URL and start the load right away,
     * before another row changes them.
     */
    private final ImageLoadOptions imageOptions;

    public SkuListAdapter(Context context) {
        this.context = context;
        imageOptions = new ImageLoadOptions.Builder().build();
    }

    @Override
    public AdapterItemHolder<SkuEntity> createViewHolder(Object entity) {
        return new SkuViewHolder();
    }

    class SkuViewHolder implements AdapterItemHolder<SkuEntity> {

        /**
         * Set only in bind and read by onItemClick, so a click is only handled correctly after the
         * row has been bound once.
         */
        private SkuEntity sku;
        private ActivitySubmitOrderListItemBinding binding;

        private SkuViewHolder() {
        }

        @Override
        public int getLayoutId() {
            return R.layout.activity_submit_order_list_item;
        }

        @Override
        public void initViews(View view) {
            binding = DataBindingUtil.bind(view);
        }

        private void onItemClick(Void aVoid) {
            // Uses the SKU most recently bound to this holder, so a reused row opens the product
            // it now shows.
            ActivityNavigator.startProductDetailActivity(context, sku.sku_id);
        }

        @Override
        public void bindListeners() {
            RxView.clicks(binding.rlItem).subscribe(this::onItemClick);
        }

        @Override
        public void bind(SkuEntity skuEntity, int index) {
            sku = skuEntity;
            imageOptions.setTarget(binding.ivSkuPicUrl);
            imageOptions.setUrl(ImageUtils.toImageUrl(sku.sku_pic_url));
            ImageLoaderManager.getInstance().load(context, imageOptions);
            binding.tvSkuName.setText(sku.sku_name);
            binding.tvTaste.setText(String.format("%s %s", sku.taste, sku.specification));
            binding.tvNum.setText("数量：" + sku.num);
            // A nonzero activity_id marks an activity SKU. With activity_price 8 and sale_price
            // 10, the main price reads "￥8" and the second view shows "￥10" with a strike-through.
            if (sku.activity_id != 0) {
                binding.tvSalePrice.setText("￥" + PriceFormatter.format(sku.activity_price));
                binding.tvActivityPrice.setText("￥" + PriceFormatter.format(sku.sale_price));
                // The strike flag is only ever added; in the else branch the view is hidden
                // instead.
                binding.tvActivityPrice.getPaint().setFlags(binding.tvActivityPrice.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                binding.tvActivityPrice.setVisibility(View.VISIBLE);
            } else {
                binding.tvSalePrice.setText("￥" + PriceFormatter.format(sku.sale_price));
                binding.tvActivityPrice.setVisibility(View.GONE);
            }
            // Hides the divider under the last row; with 3 items, only index 2 loses its line.
            if (index == getCount() - 1) {
                binding.line.setVisibility(View.GONE);
            } else {
                binding.line.setVisibility(View.VISIBLE);
            }
        }
    }

}
