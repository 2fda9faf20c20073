// Stand-in for org.android.agoo.xiaomi.MiPushRegistar (the Umeng's Xiaomi push channel library),
// written from the app's calls.
package org.android.agoo.xiaomi;

import android.content.Context;

/**
 * The vendor channel is not rebuilt, so registering does nothing.
 */
public class MiPushRegistar {

    private MiPushRegistar() {
    }

    public static void register(Context context, String appId, String appKey) {
    }
}
