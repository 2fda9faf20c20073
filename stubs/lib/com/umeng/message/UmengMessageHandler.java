// Stand-in for com.umeng.message.UmengMessageHandler (the Umeng U-Push library), written from
// the app's calls.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * What happens to an arriving message. The stand-in push service delivers none (it cannot
 * register), so the defaults do nothing and getNotification builds none.
 */
public class UmengMessageHandler {

    public void dealWithNotificationMessage(Context context, UMessage msg) {
    }

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
