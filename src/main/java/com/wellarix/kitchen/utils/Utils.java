package com.wellarix.kitchen.utils;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;

import com.wellarix.kitchen.view.MainActivity;

import java.util.Calendar;
import java.util.Date;
import java.util.regex.Pattern;

/**
 * App-wide helpers. init must run first (in the Application), since ToastUtils shows its toasts
 * with the context stored here.
 */
public class Utils {
    private static Context sContext;

    /**
     * Stores the application context.
     */
    public static void init(Context context) {
        sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    static Context getContext() {
        return sContext;
    }

    /**
     * A mainland mobile number: 11 digits starting with 1 and a second digit from 3 to 9.
     */
    public static boolean isMobileNO(String mobiles) {
        if (TextUtils.isEmpty(mobiles)) return false;
        return Pattern.matches("^1[3-9]\\d{9}$", mobiles);
    }

    /**
     * True when newVersion is higher than localVersion. Both are compared part by part as numbers
     * separated by dots, a missing part counting as 0, so "1.2.10" is higher than "1.2.9" and "1.2"
     * equals "1.2.0". Non-digit characters in a part are ignored. A null or empty version gives
     * false.
     */
    public static boolean checkVersionName(String newVersion, String localVersion) {
        if (TextUtils.isEmpty(newVersion) || TextUtils.isEmpty(localVersion)) return false;
        String[] newParts = newVersion.trim().split("\\.");
        String[] localParts = localVersion.trim().split("\\.");
        int n = Math.max(newParts.length, localParts.length);
        for (int i = 0; i < n; i++) {
            long a = i < newParts.length ? versionPart(newParts[i]) : 0;
            long b = i < localParts.length ? versionPart(localParts[i]) : 0;
            if (a != b) return a > b;
        }
        return false;
    }

    private static long versionPart(String part) {
        String digits = part.replaceAll("\\D", "");
        if (digits.isEmpty()) return 0;
        if (digits.length() > 18) digits = digits.substring(0, 18);
        return Long.parseLong(digits);
    }

    /**
     * 00:00:00.000 on the first day of the month; month is 1 to 12.
     */
    public static Date getSupportBeginDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1, 0, 0, 0);
        return cal.getTime();
    }

    /**
     * 23:59:59.999 on the last day of the month; month is 1 to 12.
     */
    public static Date getSupportEndDayofMonth(int year, int month) {
        Calendar cal = Calendar.getInstance();
        cal.clear();
        cal.set(year, month - 1, 1, 23, 59, 59);
        cal.set(Calendar.DAY_OF_MONTH, cal.getActualMaximum(Calendar.DAY_OF_MONTH));
        cal.set(Calendar.MILLISECOND, 999);
        return cal.getTime();
    }

    /**
     * Makes rich-text HTML fit a phone-wide WebView: a style rule holds every image and table to
     * the page width, with images keeping their aspect ratio. The rule goes before </head>, or in
     * front of the content when there is no head.
     */
    public static String getNewContent(String htmltext) {
        if (htmltext == null) return null;
        String style = "<style>img{max-width:100% !important;height:auto !important;}"
                + "table{max-width:100% !important;}</style>";
        int head = htmltext.indexOf("</head>");
        if (head >= 0) {
            return htmltext.substring(0, head) + style + htmltext.substring(head);
        }
        return style + htmltext;
    }

    public static int dip2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    /**
     * The system status bar height in pixels, or 0 if the system does not say.
     */
    public static int getStatusBarHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return resourceId > 0 ? context.getResources().getDimensionPixelSize(resourceId) : 0;
    }

    /**
     * True when adding is refused for lack of stock: the product does not allow overselling
     * (oversold 0) and count, the base units wanted in the cart, is more than stockQuantity.
     * With oversold 1 the stock never runs out.
     */
    public static boolean checkEmptyStock(int oversold, int stockQuantity, int count) {
        return oversold == 0 && count > stockQuantity;
    }

    /**
     * Flies a dot from location (window coordinates of the tapped view) to the cart tab, when the
     * home screen MainActivity is the activity in front. On any other screen nothing is drawn.
     */
    public static void addCartAnim(int[] location) {
        Activity current = ActivityManager.getCurrentActivity();
        if (current instanceof MainActivity && !current.isFinishing()) {
            ((MainActivity) current).addCart(location);
        }
    }
}
