/*
 * Stores one cookie for a url in the process-wide CookieManager. It first enables cookie
 * acceptance, then flushes so that the store is written to persistent storage.
 */
package com.velsania.vpanda.util;

import android.content.Context;
import android.webkit.CookieManager;

public class CookieUtils {

    /**
     * Hands a cookie to the WebViews for the given url.
     */
    public static void setCookie(Context context, String url, String cookie) {
        CookieManager cookieManager = CookieManager.getInstance();
        cookieManager.setAcceptCookie(true);
        cookieManager.setCookie(url, cookie);
        cookieManager.flush();
    }
}
