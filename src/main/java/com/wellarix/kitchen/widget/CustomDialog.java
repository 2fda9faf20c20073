package com.wellarix.kitchen.widget;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.wellarix.kitchen.R;

/**
 * A dialog showing a view the caller inflated and wired up.
 */
public class CustomDialog extends Dialog {

    /**
     * Uses the ADDialog theme.
     */
    public CustomDialog(Context context, View contentView) {
        this(context, contentView, R.style.ADDialog);
    }

    public CustomDialog(Context context, View contentView, int themeResId) {
        super(context, themeResId);
        setContentView(contentView);
    }
}
