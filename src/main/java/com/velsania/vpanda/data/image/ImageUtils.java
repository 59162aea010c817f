/*
 * Static helpers that load images into views, show a price and turn a stored image path into a
 * full URL.
 */
package com.velsania.vpanda.data.image;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.velsania.vpanda.util.PriceFormatter;
import com.velsania.vpanda.data.imageloader.ImageLoadOptions;
import com.velsania.vpanda.data.imageloader.ImageLoaderManager;
import com.velsania.vpanda.data.imageloader.glide.CircleCropTransformation;

/**
 * 图片加载与价格显示相关的UI工具类。
 */

public class ImageUtils {

  /**
   * Every loadImage call shares and changes this object, overwriting its target and url each time.
   */
  public static ImageLoadOptions options = new ImageLoadOptions.Builder().build();

  public static void loadImage(ImageView view, String url){
    // The target is set even when url is empty, but in that case no load starts.
    options.setTarget(view);

    if (!TextUtils.isEmpty(url)) {
      options.setUrl(url);
      ImageLoaderManager.getInstance().load(view.getContext(), options);
    }
  }

  public static void loadImageGlide(ImageView view, String url){
    if (!TextUtils.isEmpty(url)) {
      Glide.with(view.getContext()).load(url).crossFade().transform(new CircleCropTransformation(view.getContext())).into(view);
    }
  }

  public static void setPrice(TextView view, float price){
    view.setText("￥" + PriceFormatter.format(price));
  }

  public static String toImageUrl(String url){
    String ret;
    // A null or empty url, or any url containing "NULL", gives "". A relative "a/b.jpg" gets the
    // img0 host put in front of it, and http or https urls are returned unchanged.
    if (!TextUtils.isEmpty(url) && !url.contains("NULL")) {
      if (url.startsWith("http://") || url.startsWith("https://")) {
        ret = url;
      } else {
        ret = "http://img0.shop.example/" + url;
      }
    } else {
      ret = "";
    }
    return ret;
  }

}
