/*
 * Writes a top or bottom box border line at debug level, so log output placed between two calls
 * appears framed.
 */
package com.velsania.vpanda.util.log;

import android.util.Log;

public class LogGuard {

    public static void printBorder(String tag, boolean top) {
        Log.d(tag, top ? "╔═══════════════════════════════════════════════════════"
                : "╚═══════════════════════════════════════════════════════");
    }
}
