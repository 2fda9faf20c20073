// Stand-in for com.blankj.utilcode.util.AppUtils (the utilcode library), written from the app's
// calls.
package com.blankj.utilcode.util;

import android.app.Application;
import android.content.pm.PackageManager;

/**
 * The app's own version from PackageManager.
 */
public final class AppUtils {

    private AppUtils() {
    }

    /** The versionName of this package, or "" when it has none. */
    public static String getAppVersionName() {
        Application app = UtilsApp.getApp();
        try {
            String name = app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
