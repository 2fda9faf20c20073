/*
 * Single-method callback that reports a boolean outcome to its caller.
 */
package com.wellarix.kitchen;

public interface FeedBack {
    void feedback(boolean result);
}
