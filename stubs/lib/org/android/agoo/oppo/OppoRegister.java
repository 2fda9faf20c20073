// Stand-in for org.android.agoo.oppo.OppoRegister (the Umeng's OPPO push channel library),
// written from the app's calls.
package org.android.agoo.oppo;

import android.content.Context;

/**
 * The vendor channel is not rebuilt, so registering does nothing.
 */
public class OppoRegister {

    private OppoRegister() {
    }

    public static void register(Context context, String appKey, String appSecret) {
    }
}
