package com.wellarix.kitchen.widget;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that ignores repeat clicks: a click within MIN_CLICK_DELAY_TIME ms of the last
 * one it passed on is dropped, so a double tap cannot, say, submit an order twice. The first click
 * always goes through.
 */
public abstract class OnSingleClickListener implements View.OnClickListener {
    private static final long MIN_CLICK_DELAY_TIME = 1000;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onSingleClick(v);
        }
    }

    protected abstract void onSingleClick(View v);
}
