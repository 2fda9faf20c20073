package com.wellarix.kitchen.view.orders.image;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.regex.Pattern;

/**
 * Money input: digits with at most one point and at most two decimals, no leading zeros before
 * other digits, and at most MAX_VALUE. A point typed into an empty field becomes "0.". Edits that
 * would break these rules are dropped; deleting is always allowed.
 */
public class CashierInputFilter implements InputFilter {
    private static final double MAX_VALUE = 99999999.99;
    private static final Pattern MONEY = Pattern.compile("^(0|[1-9]\\d*)(\\.\\d{0,2})?$");

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        if (start == end) {
            return null;
        }
        String inserted = source.subSequence(start, end).toString();
        String before = dest.subSequence(0, dstart).toString();
        String after = dest.subSequence(dend, dest.length()).toString();
        if (before.isEmpty() && inserted.startsWith(".")) {
            inserted = "0" + inserted;
        }
        String result = before + inserted + after;
        if (!MONEY.matcher(result).matches()) {
            return "";
        }
        if (Double.parseDouble(result) > MAX_VALUE) {
            return "";
        }
        return inserted;
    }
}
