/*
 * Stand-in for the Qiniu Android SDK's UploadOptions (qiniu-android-sdk 7.3.x): the app only passes
 * null for it to UploadManager.put, so only the type is here.
 */
package com.qiniu.android.storage;

public final class UploadOptions {
    private UploadOptions() {
    }
}
