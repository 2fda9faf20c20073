// Stand-in for com.umeng.socialize.UMShareAPI (the Umeng U-Share library), written from the
// app's calls.
package com.umeng.socialize;

import android.content.Context;
import android.content.Intent;

/**
 * The share service. Shares never leave the app (see ShareAction), so there is no result from
 * another app to take in and nothing to release.
 */
public class UMShareAPI {

    private static UMShareAPI sInstance;

    private UMShareAPI() {
    }

    public static synchronized UMShareAPI get(Context context) {
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
