/*
 * Process-wide entry point for image loading that forwards every request to a GlideImageLoader, so
 * callers depend only on the ImageLoader interface.
 */
package com.velsania.vpanda.data.imageloader;

import android.content.Context;

import com.velsania.vpanda.data.imageloader.glide.GlideImageLoader;

/**
 * 解耦图片加载接口
 */
public class ImageLoaderManager {

    private static ImageLoaderManager instance;

    private ImageLoader imageLoader = new GlideImageLoader();

    /**
     * Creates the single instance lazily and rechecks inside the class lock, so concurrent first
     * calls build only one.
     */
    public static ImageLoaderManager getInstance() {
        if (instance == null) {
            synchronized (ImageLoaderManager.class) {
                if (instance == null) {
                    instance = new ImageLoaderManager();
                }
            }
        }
        return instance;
    }

    public void load(Context context, ImageLoadOptions options) {
        imageLoader.load(context, options);
    }

}
