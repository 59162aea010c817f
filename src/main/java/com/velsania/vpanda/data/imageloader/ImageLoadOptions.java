/*
 * Holds the settings for one image load: source URL, target view, placeholder and error resources,
 * and a load mode. The Builder here only supplies defaults, so callers adjust url, placeholder and
 * target through the setters after build().
 */
package com.velsania.vpanda.data.imageloader;

import android.widget.ImageView;

public class ImageLoadOptions {

    private int loadMode;
    private String url;
    private int placeholderResId;
    private ImageView target;
    private int errorResId;

    private ImageLoadOptions(Builder builder) {
        this.loadMode = builder.loadMode;
        this.url = builder.url;
        this.placeholderResId = builder.placeholderResId;
        this.target = builder.target;
        this.errorResId = builder.errorResId;
    }

    public static class Builder {
        /**
         * These are the defaults copied by build(): an empty url, no target, and 0 for both
         * resource ids. GlideImageLoader treats a placeholder of 0 as having no placeholder.
         */
        private int loadMode = 2;
        private String url = "";
        private int placeholderResId = 0;
        private ImageView target = null;
        private int errorResId = 0;

        public ImageLoadOptions build() {
            return new ImageLoadOptions(this);
        }

    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public int getPlaceholder() {
        return placeholderResId;
    }

    public void setPlaceholder(int placeholderResId) {
        this.placeholderResId = placeholderResId;
    }

    public ImageView getTarget() {
        return target;
    }

    public void setTarget(ImageView target) {
        this.target = target;
    }

    public int getErrorResId() {
        return errorResId;
    }
}
