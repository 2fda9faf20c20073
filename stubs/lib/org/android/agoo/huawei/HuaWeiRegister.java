// Stand-in for org.android.agoo.huawei.HuaWeiRegister (the Umeng's Huawei push channel library),
// written from the app's calls.
package org.android.agoo.huawei;

import android.app.Application;

/**
 * The vendor channel is not rebuilt, so registering does nothing.
 */
public class HuaWeiRegister {

    private HuaWeiRegister() {
    }

    public static void register(Application application) {
    }
}
