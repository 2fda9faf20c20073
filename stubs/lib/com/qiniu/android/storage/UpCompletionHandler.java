/*
 * Stand-in for the Qiniu Android SDK's UpCompletionHandler (qiniu-android-sdk 7.3.x), written from
 * the app's calls.
 */
package com.qiniu.android.storage;

import com.qiniu.android.http.ResponseInfo;

import org.json.JSONObject;

/** Called on the main thread when an upload ends: the key given to put, the status, the host's JSON answer (or null). */
public interface UpCompletionHandler {
    void complete(String key, ResponseInfo info, JSONObject response);
}
