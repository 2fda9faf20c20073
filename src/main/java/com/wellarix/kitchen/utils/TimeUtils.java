package com.wellarix.kitchen.utils;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedHashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Formatting of millisecond timestamps and countdowns.
 */
public class TimeUtils {
    private static final String DEFAULT_PATTERN = "yyyy-MM-dd HH:mm:ss";

    private static final long SEC = 1000L;
    private static final long MIN = 60 * SEC;
    private static final long HOUR = 60 * MIN;
    private static final long DAY = 24 * HOUR;

    public static String millis2String(long millis, SimpleDateFormat format) {
        return format.format(new Date(millis));
    }

    /**
     * millis in the default pattern yyyy-MM-dd HH:mm:ss.
     */
    public static String millis2String(long millis) {
        return millis2String(millis, new SimpleDateFormat(DEFAULT_PATTERN, Locale.getDefault()));
    }

    /**
     * Takes whole seconds (not milliseconds) and formats them as yyyy-MM-dd HH:mm:ss.
     */
    public static String millis2Stringdata(long seconds) {
        return millis2String(seconds * 1000L);
    }

    /**
     * The time left from now until millis, split into "DD" days, "HH" hours, "MM" minutes and "SS"
     * seconds (values as text without padding). Leading zero units are left out, and at most
     * precision units are given from the first non-zero one; the rest are dropped. The map is
     * empty once less than a second is left, so an empty map means the time has passed.
     * For example, with precision 4, 1 day 0 hours 5 minutes 9 seconds gives
     * {DD=1, HH=0, MM=5, SS=9}, and 3 minutes 7 seconds gives {MM=3, SS=7}.
     */
    public static Map<String, String> getFitTimeSpanByNowMap(long millis, int precision) {
        Map<String, String> map = new LinkedHashMap<>();
        long span = millis - System.currentTimeMillis();
        if (span < SEC || precision <= 0) return map;
        String[] keys = {"DD", "HH", "MM", "SS"};
        long[] units = {DAY, HOUR, MIN, SEC};
        for (int i = 0; i < units.length && precision > 0; i++) {
            long value = span / units[i];
            span -= value * units[i];
            if (value == 0 && map.isEmpty()) continue;
            map.put(keys[i], String.valueOf(value));
            precision--;
        }
        return map;
    }

    /**
     * A reader-friendly age of millis, as on article lists: "刚刚" under a minute (or in the
     * future), "n分钟前" under an hour, "n小时前" earlier today, "昨天 HH:mm" yesterday, and
     * format's text for anything older.
     */
    public static String getFriendlyTimeArticleByNow(long millis, SimpleDateFormat format) {
        long now = System.currentTimeMillis();
        long span = now - millis;
        if (span < MIN) {
            return "刚刚";
        }
        if (span < HOUR) {
            return (span / MIN) + "分钟前";
        }
        Calendar cal = Calendar.getInstance();
        cal.setTimeInMillis(now);
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        long todayStart = cal.getTimeInMillis();
        if (millis >= todayStart) {
            return (span / HOUR) + "小时前";
        }
        cal.add(Calendar.DAY_OF_MONTH, -1);
        if (millis >= cal.getTimeInMillis()) {
            return "昨天 " + new SimpleDateFormat("HH:mm", Locale.getDefault()).format(new Date(millis));
        }
        return format.format(new Date(millis));
    }
}
