/*
 * Shows Android toasts: plain short or long ones, a centered plain one, and a custom-layout toast
 * inflated from view_toast_stock_quantity whose display time is stretched by timers. The custom
 * variants share one static Toast that is created on first use and gets a new view on each call.
 * showMyToast therefore compares the toast's current view with the view it started with, so timers
 * left over from an earlier call stop without touching the newer toast. The three-argument
 * showToast delegates to the four-argument form with the delete mipmap as its icon.
 */
package com.wellarix.kitchen.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.wellarix.kitchen.R;

import java.util.Timer;
import java.util.TimerTask;

public class CustomToastUtil {

    public static void showToastCenter(Context context, String text) {
        Toast toast = Toast.makeText(context, text, Toast.LENGTH_SHORT);
        // CENTER with no offset places the toast in the middle of the screen.
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.show();
    }

    public static void showToastLong(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_LONG).show();
    }

    public static void showToastShort(Context context, String text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    /**
     * Inflates the stock layout but sets neither text nor icon, so whatever the layout itself
     * defines is what appears.
     */
    public static void showToastDefalutView(Activity mActivity, int time) {
        View layout = mActivity.getLayoutInflater().inflate(R.layout.view_toast_stock_quantity, null);

        // The shared toast is created only once; later calls reuse it and just replace its
        // gravity, duration and view.
        if (toast == null) {
            toast = new Toast(mActivity);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        showMyToast(toast, time);
    }

    /**
     * 自定义布局Toast
     *
     * @param mActivity
     * @param text
     * @param leftId
     * @param time
     */
    public static void showToast(Activity mActivity, String text, int leftId, int time) {

        View layout = mActivity.getLayoutInflater().inflate(R.layout.view_toast_stock_quantity, null);

        TextView toastTextView = layout.findViewById(R.id.tv_toast_msg);
        toastTextView.setText(text);

        ImageView toastIconView = layout.findViewById(R.id.iv_toast_icon);
        // A positive leftId is treated as a drawable resource; zero or a negative value hides the
        // icon with GONE so it takes no space beside the text.
        if (leftId > 0) {
            toastIconView.setImageResource(leftId);
            toastIconView.setVisibility(View.VISIBLE);
        } else {
            toastIconView.setVisibility(View.GONE);
        }

        if (toast == null) {
            toast = new Toast(mActivity);
        }

        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(Toast.LENGTH_LONG);
        toast.setView(layout);
        showMyToast(toast, time);
    }

    /**
     * Shared by both custom-layout methods; swapping its view is what lets an older showMyToast
     * run detect it has been superseded.
     */
    private static Toast toast = null;
    public static void showToast(Activity mActivity, String text, int time) {
        showToast(mActivity, text, R.mipmap.delete, time);
    }

    /**
     * LENGTH_LONG alone caps display time, so show() is repeated every 3000 ms until the second
     * timer cancels the repeat, and the toast if it still shows this call's view, after wait_time ms.
     */
    public static void showMyToast(Toast toast, int wait_time) {
        // Captured once so both timers can tell whether a later call has since put a different
        // view on the same toast.
        final View shown = toast.getView();
        final Timer timer1 = new Timer();
        timer1.schedule(new TimerTask() {
            public void run() {
                // If another call has replaced the view, this repeating task stops itself instead
                // of re-showing someone else's message.
                if (toast.getView() == shown) {
                    toast.show();
                } else {
                    timer1.cancel();
                }
            }
        }, 0, 3000);

        final Timer timer2 = new Timer();
        timer2.schedule(new TimerTask() {
            public void run() {
                // Example: wait_time 7000 gives show() at 0, 3000 and 6000 ms and cancel at 7000;
                // wait_time 2000 gives one show() and cancel at 2000.
                if (toast.getView() == shown) {
                    toast.cancel();
                }
                timer1.cancel();
                timer2.cancel();
            }
        }, wait_time);
    }
}
