// Stand-in for com.umeng.message.UmengNotificationClickHandler (the Umeng U-Push library),
// written from the app's calls.
package com.umeng.message;

import android.content.Context;

import com.umeng.message.entity.UMessage;

/**
 * What a tap on a push notification does. The defaults do nothing; the app's subclass opens its
 * pages.
 */
public class UmengNotificationClickHandler {

    public void openActivity(Context context, UMessage msg) {
    }

    public void launchApp(Context context, UMessage msg) {
    }

    public void dismissNotification(Context context, UMessage msg) {
    }
}
