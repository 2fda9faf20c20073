// Stand-in for com.umeng.socialize.PlatformConfig (the Umeng U-Share library), written from the
// app's calls.
package com.umeng.socialize;

/**
 * The WeChat app id, secret and file provider authority, kept.
 */
public final class PlatformConfig {

    private static String weixinAppId;
    private static String weixinAppSecret;
    private static String wxFileProvider;

    private PlatformConfig() {
    }

    public static void setWeixin(String appId, String appSecret) {
        weixinAppId = appId;
        weixinAppSecret = appSecret;
    }

    public static void setWXFileProvider(String authority) {
        wxFileProvider = authority;
    }
}
