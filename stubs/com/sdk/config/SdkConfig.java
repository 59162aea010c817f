package com.sdk.config;

/** Stand-in for com.sdk.config.SdkConfig: holds the debug and log switches the app sets at start. */
public class SdkConfig {
    private static boolean debugMode;
    private static boolean logEnabled;

    public static void setDebugMode(boolean debug) {
        debugMode = debug;
    }

    public static void setLogEnabled(boolean enabled) {
        logEnabled = enabled;
    }
}
