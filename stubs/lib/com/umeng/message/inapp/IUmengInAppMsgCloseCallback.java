// Stand-in for com.umeng.message.inapp.IUmengInAppMsgCloseCallback (the Umeng U-Push in-app
// messages library), written from the app's calls.
package com.umeng.message.inapp;

/**
 * Told when a shown card message is closed.
 */
public interface IUmengInAppMsgCloseCallback {
    void onClose();
}
