// Stand-in for com.blankj.utilcode.util.ToastUtils (the utilcode library), written from the
// app's calls.
package com.blankj.utilcode.util;

import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

/**
 * Shows a Toast with the Application's context, on the main thread.
 */
public final class ToastUtils {

    private ToastUtils() {
    }

    public static void showShort(CharSequence text) {
        show(text, Toast.LENGTH_SHORT);
    }

    public static void showLong(CharSequence text) {
        show(text, Toast.LENGTH_LONG);
    }

    private static void show(CharSequence text, final int duration) {
        final CharSequence shown = text == null ? "null" : text;
        Runnable toast = new Runnable() {
            @Override
            public void run() {
                Toast.makeText(UtilsApp.getApp(), shown, duration).show();
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            toast.run();
        } else {
            new Handler(Looper.getMainLooper()).post(toast);
        }
    }
}
