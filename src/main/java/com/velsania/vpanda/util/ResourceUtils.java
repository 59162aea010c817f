/*
 * Static helpers that look up resources through the context held by ContextUtils, hide the
 * keyboard for a view's window, and post or cancel runnables on one main-thread Handler.
 */
package com.velsania.vpanda.util;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

/**
 * Resources of the application context, the soft keyboard and delayed runs on the main thread.
 */
public class ResourceUtils {

    /**
     * Created with the main Looper, so posted runnables always run on the main thread, whichever
     * thread posts them.
     */
    private static final Handler handler = new Handler(Looper.getMainLooper());

    public static int getColor(int resId) {
        return ContextCompat.getColor(ContextUtils.getContext(), resId);
    }

    public static String getString(int resId) {
        return ContextUtils.getContext().getString(resId);
    }

    public static String[] getStringArray(int resId) {
        return ContextUtils.getContext().getResources().getStringArray(resId);
    }

    public static void hideSoftInput(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }
    }

    public static void postDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public static void removeCallbacks(Runnable runnable) {
        // Removes only pending posts of this exact Runnable instance, so callers must keep the
        // object they posted.
        handler.removeCallbacks(runnable);
    }
}
