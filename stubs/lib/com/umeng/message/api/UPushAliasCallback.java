// Stand-in for com.umeng.message.api.UPushAliasCallback (the Umeng U-Push library), written from
// the app's calls.
package com.umeng.message.api;

/**
 * The outcome of an alias change.
 */
public interface UPushAliasCallback {
    void onMessage(boolean isSuccess, String message);
}
