/*
 * Writes log lines prefixed with the caller's file, method and line number, taken from the stack
 * trace of a new Throwable. Each public method captures the trace, getDetail copies the caller's
 * details into static fields, and createLog builds the prefix from those fields before the
 * matching android.util.Log level is called. The methods are synchronized because the static
 * fields are shared between those two steps. One-argument overloads use the fixed TAG;
 * two-argument ones take the tag from the caller.
 */
package com.wellarix.kitchen.utils;

import android.util.Log;

/**
 * Detailed information of log
 *
 */
public class L {
    private static final String TAG = "www.joy.phomel";
    /**
     * Static state written by getDetail and read by createLog; it is only consistent within a
     * synchronized call.
     */
    private static String className;
    private static String methodName;
    private static int lineNumber;

    /**
     * Enable the log
     */
    public static final boolean IS_DEBUG = true;

    private static void getDetail(StackTraceElement[] sts) {
        // Index 0 is the logging method itself, so index 1 is its caller. A file name such as
        // Foo.java is split on dots, giving Foo, which is the outer file's name even for nested
        // classes.
        className = sts[1].getFileName().split("\\.")[0];
        methodName = sts[1].getMethodName();
        lineNumber = sts[1].getLineNumber();
    }

    /**
     *
     * @return detail info
     */
    private static String createLog(String log) {

        // Example output: "[Foo.java bar() line:42] message".
        StringBuffer buffer = new StringBuffer();
        buffer.append("[");
        buffer.append(className + ".java ");
        buffer.append(methodName + "()");
        buffer.append(" line:" + lineNumber);
        buffer.append("] ");
        buffer.append(log);

        return buffer.toString();
    }

    public static synchronized void v(String log) {
        getDetail(new Throwable().getStackTrace());
        Log.v(TAG, createLog(log));
    }

    public static synchronized void i(String log) {
        getDetail(new Throwable().getStackTrace());
        Log.i(TAG, createLog(log));
    }

    public static synchronized void d(String log) {
        getDetail(new Throwable().getStackTrace());
        Log.d(TAG, createLog(log));
    }

    public static synchronized void w(String log) {
        getDetail(new Throwable().getStackTrace());
        Log.w(TAG, createLog(log));
    }

    public static synchronized void e(String log) {
        getDetail(new Throwable().getStackTrace());
        Log.e(TAG, createLog(log));
    }

    public static synchronized void v(String tag, String log) {
        getDetail(new Throwable().getStackTrace());
        Log.v(tag, createLog(log));
    }

    public static synchronized void i(String tag, String log) {
        getDetail(new Throwable().getStackTrace());
        Log.i(tag, createLog(log));
    }

    public static synchronized void d(String tag, String log) {
        getDetail(new Throwable().getStackTrace());
        Log.d(tag, createLog(log));
    }

    public static synchronized void w(String tag, String log) {
        getDetail(new Throwable().getStackTrace());
        Log.w(tag, createLog(log));
    }

    public static synchronized void e(String tag, String log) {
        getDetail(new Throwable().getStackTrace());
        Log.e(tag, createLog(log));
    }
}
