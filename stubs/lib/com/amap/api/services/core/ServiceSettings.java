// Stand-in for com.amap.api.services.core.ServiceSettings (the AMap search SDK library), written
// from the app's calls.
package com.amap.api.services.core;

import android.content.Context;

/**
 * The privacy calls are accepted; the stand-in sends nothing anywhere.
 */
public final class ServiceSettings {

    private ServiceSettings() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }
}
