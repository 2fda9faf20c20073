// Stand-in for com.umeng.message.PushAgent (the Umeng U-Push library), written from the app's
// calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.api.UPushAliasCallback;
import com.umeng.message.api.UPushRegisterCallback;
import com.umeng.message.tag.TagManager;

/**
 * The push service is not rebuilt: registration issues a device token made on the device, and the
 * alias and tags are kept here on the device (no push server holds them). Settings and handlers are
 * kept; no message ever arrives for them.
 */
public class PushAgent {

    static final String NOT_REGISTERED = "device not registered";

    private static PushAgent sInstance;
    private static String sAppKey;
    private static String sMessageSecret;

    private final TagManager tagManager = new TagManager();
    private String registrationId = "";
    private String resourcePackageName;
    private int displayNotificationNumber;
    private final java.util.Map<String, String> aliases = new java.util.HashMap<>();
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

    /** Issues the device token (the same one on every call) and reports it. */
    public void register(UPushRegisterCallback callback) {
        if (registrationId.isEmpty()) {
            registrationId = java.util.UUID.randomUUID().toString().replace("-", "");
            tagManager.registered = true;
        }
        callback.onSuccess(registrationId);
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

    /** Binds the alias of the type to this device; fails before registration. */
    public void addAlias(String alias, String type, UPushAliasCallback callback) {
        if (registrationId.isEmpty()) {
            callback.onMessage(false, NOT_REGISTERED);
            return;
        }
        aliases.put(type, alias);
        callback.onMessage(true, "alias " + type + ":" + alias);
    }

    public void deleteAlias(String alias, String type, UPushAliasCallback callback) {
        boolean bound = alias != null && alias.equals(aliases.get(type));
        if (bound) aliases.remove(type);
        callback.onMessage(bound, bound ? "alias removed" : "alias not bound");
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
