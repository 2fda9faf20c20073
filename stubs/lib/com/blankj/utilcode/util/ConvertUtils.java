// Stand-in for com.blankj.utilcode.util.ConvertUtils (the utilcode library), written from the
// app's calls.
package com.blankj.utilcode.util;

import android.content.res.Resources;

/**
 * Unit conversion with the display metrics.
 */
public final class ConvertUtils {

    private ConvertUtils() {
    }

    public static int dp2px(float dpValue) {
        float density = Resources.getSystem().getDisplayMetrics().density;
        return (int) (dpValue * density + 0.5f);
    }
}
