// Stand-in for com.umeng.message.api.UPushRegisterCallback (the Umeng U-Push library), written
// from the app's calls.
package com.umeng.message.api;

/**
 * The outcome of PushAgent.register.
 */
public interface UPushRegisterCallback {
    void onSuccess(String deviceToken);

    void onFailure(String code, String desc);
}
