// Stand-in for com.umeng.message.inapp.InAppMessageManager (the Umeng U-Push in-app messages
// library), written from the app's calls.
package com.umeng.message.inapp;

import android.app.Activity;
import android.content.Context;

/**
 * Card messages come from the push server; there is none to reach, so there is never a card to
 * show, and the close callback is not called (nothing was opened).
 */
public class InAppMessageManager {

    private static InAppMessageManager sInstance;

    private InAppMessageManager() {
    }

    public static synchronized InAppMessageManager getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new InAppMessageManager();
        }
        return sInstance;
    }

    public void showCardMessage(Activity activity, String label, IUmengInAppMsgCloseCallback callback) {
    }
}
