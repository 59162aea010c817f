/*
 * Shows a list of image strings. Each holder looks up iv_detail in activity_product_detail_item.
 * On bind it converts the string with ImageUtils.toImageUrl and asks the ImageLoaderManager
 * singleton to load it into that view. A single ImageLoadOptions object is built in the
 * constructor, shared by every holder and rewritten on each bind.
 */
package com.velsania.vpanda.ui.product.detail;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.velsania.vpanda.R;
import com.velsania.vpanda.data.image.ImageUtils;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.widget.adapter.AdapterItemHolder;
import com.velsania.vpanda.widget.adapter.BaseListAdapter;

public class ProductImageAdapter<A> extends BaseListAdapter<String>
{
    private final Context context;
    /**
     * Shared and mutable across holders. bind sets the target, url and placeholder immediately
     * before each load call, so at that call it holds the values of the bind that issued it.
     */
    private final ImageLoadOptions imageLoader;

    public ProductImageAdapter(Context context) {
        this.context = context;
        imageLoader = new ImageLoadOptions.Builder()
                .build();
    }

    @Override
    public AdapterItemHolder<String> createViewHolder(Object viewType) {
        return new ProductImageHolder();
    }

    private class ProductImageHolder implements AdapterItemHolder<String>
    {
        private ImageView imageView;

        @Override
        public int getLayoutId() {
            return R.layout.activity_product_detail_item;
        }

        @Override
        public void initViews(View view) {
            // bind writes this view into the shared options, so initViews has to run before bind.
            imageView = (ImageView) view.findViewById(R.id.iv_detail);
        }

        @Override
        public void bindListeners() {
        }

        @Override
        public void bind(String item, int position)
        {
            imageLoader.setTarget(imageView);
            imageLoader.setUrl(ImageUtils.toImageUrl(item));
            // The placeholder is set to 0 on every bind.
            imageLoader.setPlaceholder(0);

            ImageLoaderManager.getInstance().load(context, imageLoader);
        }
    }
}
