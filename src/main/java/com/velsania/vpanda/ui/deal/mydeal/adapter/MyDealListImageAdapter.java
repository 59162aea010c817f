/*
 * Shows the SKUs of one order as a row of pictures, built on CommonRcvAdapter. Every position gets
 * an ImageItemHolder that binds its view through data binding and loads the SKU picture. The
 * adapter's single ImageLoadOptions is shared by all holders and retargeted on each bind.
 */
package com.velsania.vpanda.ui.deal.mydeal.adapter;

import android.content.Context;
import android.databinding.DataBindingUtil;
import android.support.annotation.NonNull;
import android.view.View;

import com.velsania.vpanda.R;
import com.velsania.vpanda.binding.MyDealListImageItemBinding;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.entity.SkuEntity;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.recyclerview.CommonRcvAdapter;

import java.util.List;

public class MyDealListImageAdapter<T> extends CommonRcvAdapter<SkuEntity> {
    private final Context context;
    private final ImageLoadOptions imageLoader;

    public MyDealListImageAdapter(Context context, List<SkuEntity> list) {
        super(list);
        this.context = context;
        ImageLoadOptions.Builder builder = new ImageLoadOptions.Builder();
        imageLoader = builder.build();
    }

    @NonNull
    @Override
    public AdapterItemHolder<SkuEntity> createViewHolder(Object type) {
        return new ImageItemHolder();
    }

    private class ImageItemHolder implements AdapterItemHolder<SkuEntity> {
        private MyDealListImageItemBinding binding;

        @Override
        public int getLayoutId() {
            return R.layout.my_deal_list_image_item;
        }

        @Override
        public void initViews(View view) {
            // binding stays null until this runs, so bind depends on initViews having been called
            // on the holder first.
            binding = DataBindingUtil.bind(view);
        }

        @Override
        public void bind(SkuEntity entry, int position) {
            // Target and URL are overwritten on the shared options just before load, so these
            // three calls must stay together.
            imageLoader.setTarget(binding.ivSkuPicUrl);
            imageLoader.setUrl(ImageUtils.toImageUrl(entry.sku_pic_url));
            ImageLoaderManager.getInstance().load(context, imageLoader);
        }

        @Override
        public void bindListeners() {

        }
    }

}
