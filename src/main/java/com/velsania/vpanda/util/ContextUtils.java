/*
 * Stores the application context given to init in a static field. getContext returns null until
 * init has been called.
 */
package com.velsania.vpanda.util;

import android.content.Context;

/**
 * Holds the application context for the static helpers.
 */
public class ContextUtils {

    private static Context context;

    public static void init(Context context) {
        ContextUtils.context = context.getApplicationContext();
    }

    public static Context getContext() {
        return context;
    }
}
