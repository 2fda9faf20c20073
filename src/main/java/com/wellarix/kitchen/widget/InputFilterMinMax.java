package com.wellarix.kitchen.widget;

import android.text.InputFilter;
import android.text.Spanned;

/**
 * Accepts an edit only if the whole text after it is an integer from min to max (inclusive).
 * Deleting is always allowed, so the field can be emptied. For example, with 0..3 typing "2"
 * into an empty field is kept and typing "5" is dropped.
 */
public class InputFilterMinMax implements InputFilter {
    private final int min;
    private final int max;

    public InputFilterMinMax(int min, int max) {
        this.min = min;
        this.max = max;
    }

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String result = dest.subSequence(0, dstart).toString()
                + source.subSequence(start, end)
                + dest.subSequence(dend, dest.length());
        if (result.isEmpty() || end == start) {
            return null;
        }
        try {
            long input = Long.parseLong(result);
            if (input >= min && input <= max) {
                return null;
            }
        } catch (NumberFormatException ignored) {
        }
        return "";
    }
}
