// Stand-in for org.android.agoo.vivo.VivoRegister (the Umeng's vivo push channel library),
// written from the app's calls.
package org.android.agoo.vivo;

import android.content.Context;

/**
 * The vendor channel is not rebuilt, so registering does nothing.
 */
public class VivoRegister {

    private VivoRegister() {
    }

    public static void register(Context context) {
    }
}
