// Stand-in for com.allenliu.versionchecklib.v2.builder.DownloadBuilder (the versionchecklib
// library), written from the app's calls.
package com.allenliu.versionchecklib.v2.builder;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

/**
 * The download of one APK. There is no download service: executeMission hands the URL to the system
 * (ACTION_VIEW, normally the browser, which downloads and offers to install it). The target folder
 * and the direct-download flag are kept but the browser chooses its own folder.
 */
public class DownloadBuilder {

    private static final String TAG = "DownloadBuilder";

    private final UIData uiData;
    private String downloadAPKPath;
    private boolean directDownload;

    public DownloadBuilder(UIData uiData) {
        this.uiData = uiData;
    }

    public DownloadBuilder setDownloadAPKPath(String downloadAPKPath) {
        this.downloadAPKPath = downloadAPKPath;
        return this;
    }

    public DownloadBuilder setDirectDownload(boolean directDownload) {
        this.directDownload = directDownload;
        return this;
    }

    public void executeMission(Context context) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(uiData.getDownloadUrl()));
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(intent);
        } catch (ActivityNotFoundException e) {
            Log.e(TAG, "no app opens " + uiData.getDownloadUrl(), e);
        }
    }
}
