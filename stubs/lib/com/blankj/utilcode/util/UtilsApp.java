// Part of the stand-in for the utilcode library (com.blankj.utilcode.util): a helper of its own,
// no library class.
package com.blankj.utilcode.util;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * Finds the running Application and keeps the stack of live activities for the stand-in
 * ActivityUtils, AppUtils and ToastUtils. The app never calls this class.
 */
final class UtilsApp {

    private static Application sApp;
    /** Live activities, the one on top last. */
    private static final LinkedList<Activity> sActivities = new LinkedList<>();

    private UtilsApp() {
    }

    /** The process's Application; the first call for an Application starts tracking activities. */
    static synchronized Application getApp() {
        Application app;
        try {
            app = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
        } catch (Exception e) {
            throw new IllegalStateException("no Application in this process", e);
        }
        if (app != sApp) {
            sApp = app;
            sActivities.clear();
            // Activities alive before the first call come from ActivityThread's records.
            sActivities.addAll(runningActivities());
            app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
                @Override
                public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityStarted(Activity activity) {
                }

                @Override
                public void onActivityResumed(Activity activity) {
                    moveToTop(activity);
                }

                @Override
                public void onActivityPaused(Activity activity) {
                }

                @Override
                public void onActivityStopped(Activity activity) {
                }

                @Override
                public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
                }

                @Override
                public void onActivityDestroyed(Activity activity) {
                    synchronized (UtilsApp.class) {
                        sActivities.remove(activity);
                    }
                }
            });
        }
        return app;
    }

    private static synchronized void moveToTop(Activity activity) {
        sActivities.remove(activity);
        sActivities.addLast(activity);
    }

    /** Live activities that are not finishing, the one on top last. */
    static synchronized List<Activity> getActivities() {
        getApp();
        List<Activity> list = new ArrayList<>();
        for (Activity activity : sActivities) {
            if (!activity.isFinishing() && !activity.isDestroyed()) {
                list.add(activity);
            }
        }
        return list;
    }

    /** The activities in ActivityThread's records, resumed ones last. */
    private static List<Activity> runningActivities() {
        List<Activity> paused = new ArrayList<>();
        List<Activity> resumed = new ArrayList<>();
        try {
            Class<?> threadClass = Class.forName("android.app.ActivityThread");
            Object thread = threadClass.getMethod("currentActivityThread").invoke(null);
            Field recordsField = threadClass.getDeclaredField("mActivities");
            recordsField.setAccessible(true);
            for (Object record : ((Map<?, ?>) recordsField.get(thread)).values()) {
                Field activityField = record.getClass().getDeclaredField("activity");
                Field pausedField = record.getClass().getDeclaredField("paused");
                activityField.setAccessible(true);
                pausedField.setAccessible(true);
                Activity activity = (Activity) activityField.get(record);
                if (activity != null) {
                    (pausedField.getBoolean(record) ? paused : resumed).add(activity);
                }
            }
        } catch (Exception e) {
            // Records not readable: the lifecycle callbacks fill the stack from now on.
        }
        paused.addAll(resumed);
        return paused;
    }
}
