/*
 * Reads device facts for the app: a one-line device summary, and whether the app carries the
 * debuggable flag.
 */
package com.velsania.vpanda.util;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Build;
import android.util.DisplayMetrics;

public class DeviceUtils {

    public static String getDeviceInfo(Context context) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        // Gives brand and model, then ", Android " with the release, then width x height in pixels
        // as the current display metrics report them, for example ending "1080x1920".
        return Build.BRAND + " " + Build.MODEL + ", Android " + Build.VERSION.RELEASE
                + ", " + metrics.widthPixels + "x" + metrics.heightPixels;
    }

    /** Whether the app is built debuggable; only such builds allow remote web debugging. */
    public static boolean isDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
