/* Stand-in for Android-PickerView's TimePickerView: a bottom dialog with one NumberPicker per
 * picked field (year, month, day, hours, minutes, seconds as the type says), starting at the
 * given date; "确定" reports the chosen Date (unpicked fields keep the start date's values) to
 * OnTimeSelectListener, "取消" closes it. */
package com.bigkoo.pickerview.view;

import android.app.Dialog;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.NumberPicker;
import android.widget.TextView;

import com.bigkoo.pickerview.listener.OnTimeSelectListener;

import java.util.Calendar;

/**
 * The day wheel always runs 1 to 31, where the library's day wheel shrinks to the chosen month's
 * length; this stub clamps on confirm instead, so 31 with February 2023 is reported as the 28th.
 */
public class TimePickerView {

    private static final int[] FIELDS = {Calendar.YEAR, Calendar.MONTH, Calendar.DAY_OF_MONTH,
            Calendar.HOUR_OF_DAY, Calendar.MINUTE, Calendar.SECOND};

    private final Dialog dialog;
    private final Calendar calendar;
    private final NumberPicker[] pickers = new NumberPicker[6];

    public TimePickerView(Context context, final OnTimeSelectListener listener, Calendar start, boolean[] type,
                          String[] labels, boolean cyclic, int dividerColor, int textSize) {
        this.calendar = start;
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(0xFFFFFFFF);

        LinearLayout bar = new LinearLayout(context);
        bar.setOrientation(LinearLayout.HORIZONTAL);
        int pad = (int) (12 * context.getResources().getDisplayMetrics().density);
        TextView cancel = new TextView(context);
        cancel.setText("取消");
        cancel.setPadding(pad, pad, pad, pad);
        TextView submit = new TextView(context);
        submit.setText("确定");
        submit.setPadding(pad, pad, pad, pad);
        bar.addView(cancel, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        submit.setGravity(Gravity.END);
        bar.addView(submit, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        root.addView(bar);
        View divider = new View(context);
        divider.setBackgroundColor(dividerColor);
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout wheels = new LinearLayout(context);
        wheels.setOrientation(LinearLayout.HORIZONTAL);
        wheels.setGravity(Gravity.CENTER);
        for (int i = 0; i < 6; i++) {
            if (i >= type.length || !type[i]) {
                continue;
            }
            NumberPicker picker = new NumberPicker(context);
            picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
            int value = start.get(FIELDS[i]);
            switch (i) {
                case 0:
                    picker.setMinValue(1900);
                    picker.setMaxValue(2100);
                    break;
                case 1:
                    picker.setMinValue(1);
                    picker.setMaxValue(12);
                    value += 1;
                    break;
                case 2:
                    picker.setMinValue(1);
                    picker.setMaxValue(31);
                    break;
                case 3:
                    picker.setMinValue(0);
                    picker.setMaxValue(23);
                    break;
                default:
                    picker.setMinValue(0);
                    picker.setMaxValue(59);
                    break;
            }
            picker.setValue(value);
            picker.setWrapSelectorWheel(cyclic);
            pickers[i] = picker;
            wheels.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
            TextView label = new TextView(context);
            label.setText(labels[i]);
            // contentTextSize only sizes these labels here, at 0.8 times, and the wheels keep
            // NumberPicker's own text size, while the library applies it to the wheel items.
            label.setTextSize(textSize * 0.8f);
            wheels.addView(label);
        }
        root.addView(wheels);

        dialog = new Dialog(context);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setBackgroundDrawable(new ColorDrawable(0));
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        submit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                if (listener != null) {
                    listener.onTimeSelect(chosenCalendar().getTime(), v);
                }
            }
        });
    }

    private Calendar chosenCalendar() {
        Calendar chosen = (Calendar) calendar.clone();
        int day = pickers[2] != null ? pickers[2].getValue() : calendar.get(Calendar.DAY_OF_MONTH);
        chosen.set(Calendar.DAY_OF_MONTH, 1);
        for (int i = 0; i < 6; i++) {
            if (pickers[i] != null && i != 2) {
                int value = pickers[i].getValue();
                chosen.set(FIELDS[i], i == 1 ? value - 1 : value);
            }
        }
        // A day past the end of the chosen month becomes the month's last day.
        chosen.set(Calendar.DAY_OF_MONTH, Math.min(day, chosen.getActualMaximum(Calendar.DAY_OF_MONTH)));
        return chosen;
    }

    public void show() {
        dialog.show();
    }
}
