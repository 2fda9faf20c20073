// Stand-in for com.blankj.utilcode.util.ActivityUtils (the utilcode library), written from the
// app's calls.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import java.util.List;

/**
 * The live activity stack kept by UtilsApp, and starting an activity from the top one.
 */
public final class ActivityUtils {

    private ActivityUtils() {
    }

    /** The activity on top, or null when none is alive. */
    public static Activity getTopActivity() {
        List<Activity> activities = UtilsApp.getActivities();
        return activities.isEmpty() ? null : activities.get(activities.size() - 1);
    }

    public static boolean isActivityExistsInStack(Class<? extends Activity> clz) {
        for (Activity activity : UtilsApp.getActivities()) {
            if (activity.getClass().equals(clz)) {
                return true;
            }
        }
        return false;
    }

    /** Starts from the top activity, or from the Application in a new task when none is alive. */
    public static void startActivity(Intent intent) {
        Context context = getTopActivity();
        if (context == null) {
            context = UtilsApp.getApp();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
