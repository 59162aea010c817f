/*
 * Static holder for the app id and secret. getAppId returns null until setConfig runs.
 */
package com.velsania.vpanda.wxapi;

public class WxConfig {

    private static String appId;
    private static String appSecret;

    public static void setConfig(String id, String secret){
        appId = id;
        appSecret = secret;
    }

    public static String getAppId() {
        return appId;
    }
}
