// Stand-in for com.umeng.message.PushAgent (the Umeng U-Push library), written from the app's
// calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.tag.TagManager;

/**
 * The push service is not rebuilt: there is no push server to reach, so registration reports
 * failure and the device gets no token (getRegistrationId stays ""), and alias and tag calls report
 * failure. Settings and handlers are kept; no message ever arrives for them.
 */
public class PushAgent {

    static final String NOT_REGISTERED = "push service unreachable: device not registered";

    private static PushAgent sInstance;
    private static String sAppKey;
    private static String sMessageSecret;

    private final TagManager tagManager = new TagManager();
    private String registrationId = "";
    private String resourcePackageName;
    private int displayNotificationNumber;
    private UmengMessageHandler messageHandler;
    private UmengNotificationClickHandler notificationClickHandler;

    private PushAgent() {
    }

    /** Keeps the app key and message secret for the later register call. */
    public static void setup(Context context, String appKey, String messageSecret) {
        sAppKey = appKey;
        sMessageSecret = messageSecret;
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new PushAgent();
        }
        return sInstance;
    }

    /** Reports onFailure: no push server answers, so no device token is issued. */
    public void register(UPushRegisterCallback callback) {
        callback.onFailure("-1", NOT_REGISTERED);
    }

    /** The device token, "" until a register call succeeds. */
    public String getRegistrationId() {
        return registrationId;
    }

    public void setResourcePackageName(String packageName) {
        resourcePackageName = packageName;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, NOT_REGISTERED);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        callback.onMessage(false, NOT_REGISTERED);
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
