package com.wellarix.kitchen.utils;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The app's own stack of open activities, oldest first. BaseActivity adds each activity in
 * onCreate and removes it in onDestroy.
 */
public class ActivityManager {

    public static List<Activity> activityList = new ArrayList<>();

    public static void addActivity(Activity activity) {
        if (!activityList.contains(activity)) {
            activityList.add(activity);
        }
    }

    public static void removeActivity(Activity activity) {
        activityList.remove(activity);
    }

    /**
     * The most recently added activity still in the list, or null when the list is empty.
     */
    public static Activity getCurrentActivity() {
        if (activityList.isEmpty()) return null;
        return activityList.get(activityList.size() - 1);
    }

    /**
     * Finishes and removes every listed activity that is not of class cls.
     */
    public static void finishExcept(Class<?> cls) {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            Activity activity = activityList.get(i);
            if (activity.getClass() != cls) {
                activity.finish();
                activityList.remove(i);
            }
        }
    }

    /**
     * Finishes every listed activity, newest first, and empties the list.
     */
    public static void exitApp() {
        for (int i = activityList.size() - 1; i >= 0; i--) {
            activityList.get(i).finish();
        }
        activityList.clear();
    }
}
