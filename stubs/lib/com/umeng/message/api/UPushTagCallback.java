// Stand-in for com.umeng.message.api.UPushTagCallback (the Umeng U-Push library), written from
// the app's calls.
package com.umeng.message.api;

/**
 * The outcome of a tag call.
 */
public interface UPushTagCallback<T> {
    void onMessage(boolean isSuccess, T result);
}
