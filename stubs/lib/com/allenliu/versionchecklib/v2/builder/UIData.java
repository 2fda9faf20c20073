// Stand-in for com.allenliu.versionchecklib.v2.builder.UIData (the versionchecklib library),
// written from the app's calls.
package com.allenliu.versionchecklib.v2.builder;

/**
 * What the update offers; here only the APK's download URL.
 */
public class UIData {

    private String downloadUrl;

    private UIData() {
    }

    public static UIData create() {
        return new UIData();
    }

    public UIData setDownloadUrl(String downloadUrl) {
        this.downloadUrl = downloadUrl;
        return this;
    }

    String getDownloadUrl() {
        return downloadUrl;
    }
}
