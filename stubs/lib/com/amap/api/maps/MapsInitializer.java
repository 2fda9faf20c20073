// Stand-in for com.amap.api.maps.MapsInitializer (the AMap 3D map SDK library), written from the
// app's calls.
package com.amap.api.maps;

import android.content.Context;

/**
 * Keeps the privacy-policy flags the app reports; the stand-in map sends nothing anywhere either
 * way.
 */
public final class MapsInitializer {

    private static boolean privacyShown;
    private static boolean privacyContained;
    private static boolean privacyAgreed;

    private MapsInitializer() {
    }

    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
        privacyContained = isContains;
        privacyShown = isShow;
    }

    public static void updatePrivacyAgree(Context context, boolean isAgree) {
        privacyAgreed = isAgree;
    }
}
