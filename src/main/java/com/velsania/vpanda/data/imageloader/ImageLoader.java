/*
 * Contract for loading an image described by ImageLoadOptions into its view.
 */
package com.velsania.vpanda.data.imageloader;

import android.content.Context;

public interface ImageLoader {

    void load(Context context, ImageLoadOptions options);

}
