/*
 * Every public method goes through write, which drops the message unless init turned logging on,
 * and otherwise hands level, tag and text to ChunkedLogger. d, both debug overloads and trace pass
 * level 2, and the rest pass 3. Methods without a tag use the tag from init, or "LogUtils" before
 * init is called.
 */
package com.velsania.vpanda.util.log;

import android.util.Log;

import com.velsania.vpanda.logging.ChunkedLogger;

import java.util.Arrays;

/**
 * The app's log: off unless init turns it on; long messages go out in chunks.
 */
public class LogUtils {

    public static final String LINE_SEPARATOR = System.getProperty("line.separator");

    private static boolean enabled;
    private static String defaultTag = "LogUtils";

    public static void init(boolean enabled, String tag) {
        LogUtils.enabled = enabled;
        LogUtils.defaultTag = tag;
    }

    public static void d(String tag, Object... args) {
        // A single argument is logged as its String.valueOf. Several arguments become a bracketed
        // list, so d(t, 1, "a") logs "[1, a]".
        write(2, tag, args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args));
    }

    public static void debug(String tag, String msg) {
        write(2, tag, msg);
    }

    public static void debug(String msg) {
        write(2, defaultTag, msg);
    }

    public static void log(String msg) {
        write(3, defaultTag, msg);
    }

    public static void log(String tag, String msg) {
        write(3, tag, msg);
    }

    public static void logValues(String tag, String msg) {
        write(3, tag, msg);
    }

    public static void info(String tag, Object... args) {
        write(3, tag, args.length == 1 ? String.valueOf(args[0]) : Arrays.toString(args));
    }

    public static void logFormat(String format, Object... args) {
        write(3, defaultTag, String.format(format, args));
    }

    /**
     * Logs the method that called trace.
     */
    public static void trace() {
        StackTraceElement[] stack = Thread.currentThread().getStackTrace();
        // A stack shorter than four frames logs an empty line instead of failing.
        write(2, defaultTag, stack.length > 3 ? stack[3].toString() : "");
    }

    private static void write(int level, String tag, String msg) {
        if (enabled) {
            // String.valueOf turns a null message into "null".
            ChunkedLogger.logChunked(level, tag, String.valueOf(msg));
        }
    }
}
