package com.wellarix.kitchen.widget;

import android.content.Context;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import com.wellarix.kitchen.R;

/**
 * Input field helpers.
 */
public class EditTextUtil {

    /**
     * Takes the focus off editText and hides the soft keyboard it opened.
     */
    public static void losePoint(Context context, EditText editText) {
        editText.clearFocus();
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            imm.hideSoftInputFromWindow(editText.getWindowToken(), 0);
        }
    }

    /**
     * Takes off the text watcher that keepWatcher left on editText at an earlier bind of its
     * reused row, so that it does not fire for the item bound now.
     */
    public static void removeKeptWatcher(EditText editText) {
        Object watcher = editText.getTag(R.id.et_mount);
        if (watcher instanceof TextWatcher) {
            editText.removeTextChangedListener((TextWatcher) watcher);
        }
    }

    /**
     * Adds watcher to editText and keeps it there for removeKeptWatcher.
     */
    public static void keepWatcher(EditText editText, TextWatcher watcher) {
        editText.addTextChangedListener(watcher);
        editText.setTag(R.id.et_mount, watcher);
    }
}
