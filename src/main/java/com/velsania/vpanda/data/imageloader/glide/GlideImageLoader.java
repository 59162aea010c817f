/*
 * Glide-backed ImageLoader. load() fetches the options' URL into the target view with a cross-fade
 * and caches both source and transformed images on disk. A second path plugs a custom string model
 * loader into Glide in place of its default fetching.
 */
package com.velsania.vpanda.data.imageloader.glide;

import android.content.Context;

import com.bumptech.glide.Glide;
import com.bumptech.glide.Priority;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.stream.StreamModelLoader;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoader;

import java.io.IOException;
import java.io.InputStream;

public class GlideImageLoader implements ImageLoader {

    @Override
    public void load(Context context, ImageLoadOptions options) {
        loadImage(context, options);
    }

    /**
     * 使用Glide默认加载加载图片。
     */
    private void loadImage(Context context, ImageLoadOptions options) {
        // A placeholder id of 0 is the builder default and means there is no placeholder resource,
        // so this branch omits placeholder() rather than passing 0.
        if (options.getPlaceholder() == 0) {
            Glide.with(context).load(options.getUrl()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).into(options.getTarget());
        } else {
            Glide.with(context).load(options.getUrl()).crossFade().diskCacheStrategy(DiskCacheStrategy.ALL).placeholder(options.getPlaceholder()).into(options.getTarget());
        }
    }

    /**
     * 使用自定义的图片下载方式。
     */
    private void loadFromCustomFetcher(Context context, ImageLoadOptions options) {
        // The anonymous StreamModelLoader hands Glide one fetcher per URL. Its getId returns the
        // URL itself, so Glide caches results under that string.
        Glide.with(context).using(new StreamModelLoader<String>() {
            @Override
            public DataFetcher<InputStream> getResourceFetcher(final String model, int width, int height) {
                return new DataFetcher<InputStream>() {
                    @Override
                    public void cleanup() {
                    }

                    @Override
                    public void cancel() {
                    }

                    @Override
                    public InputStream loadData(Priority priority) throws Exception {
                        throw new IOException();
                    }

                    @Override
                    public String getId() {
                        return model;
                    }
                };
            }
        }).load(options.getUrl()).placeholder(options.getPlaceholder()).diskCacheStrategy(DiskCacheStrategy.ALL).into(options.getTarget());
    }

}
