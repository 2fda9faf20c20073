/*
 * Stand-in for the Qiniu Android SDK's ResponseInfo (qiniu-android-sdk 7.3.x), written from the
 * app's calls: the upload's status and error, as UploadManager hands them to the handler.
 */
package com.qiniu.android.http;

public final class ResponseInfo {

    /** The host's HTTP status, or the SDK's own negative code (-1 network, -5 token). */
    public final int statusCode;
    /** Null on success; else the host's "error" text or the SDK's reason. */
    public final String error;

    public ResponseInfo(int statusCode, String error) {
        this.statusCode = statusCode;
        this.error = error;
    }

    public boolean isOK() {
        return statusCode == 200 && error == null;
    }
}
