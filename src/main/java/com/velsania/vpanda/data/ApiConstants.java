package com.velsania.vpanda.data;

import android.net.Uri;

import okhttp3.CacheControl;

/**
 * Constants for the API host and cache headers.
 */
public interface ApiConstants {
  /**
   * Only the host name, e.g. api.shop.example, is kept, without scheme or path.
   */
  String HOST = Uri.parse("https://api.shop.example/").getHost();

  // Cache-Control settings
  String CACHE_FORCE =
      "Cache-Control: " + CacheControl.FORCE_CACHE.toString();
  String CACHE_NETWORK =
      "Cache-Control: " + CacheControl.FORCE_NETWORK.toString();
}
