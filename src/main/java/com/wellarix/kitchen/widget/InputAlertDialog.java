/*
 * Builds its whole view tree in the constructor, so setDefaultValue and setListener can be called
 * before show(). onCreate then sizes the window and focuses the field. Both buttons hand the
 * dialog to the listener; when no listener is set, either button just dismisses. The typed text
 * reaches onOKListener trimmed and parsed, without leading zeros.
 */
package com.wellarix.kitchen.widget;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Quantity input dialog: a number field with 取消 and 确定. 确定 with an empty field shows a toast
 * and stays; otherwise it hands the typed whole number (up to 6 digits, so it always parses as an
 * int) to onOKListener. The dialog never closes itself on 确定 or 取消: the listener decides,
 * e.g. dismisses only after the cart sync succeeded. The views are built in code.
 */
public class InputAlertDialog extends Dialog {

    public interface InputAlertDialogView {
        void onOKListener(Dialog dialog, String value);

        void onCancelListener(Dialog dialog);
    }

    /**
     * Created in the constructor and never replaced, so every method works on the same field.
     */
    private final EditText mInput;
    private InputAlertDialogView mListener;

    public InputAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        int pad = dp(context, 16);

        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.WHITE);
        bg.setCornerRadius(dp(context, 8));
        root.setBackground(bg);

        TextView title = new TextView(context);
        title.setText("请输入数量");
        title.setTextColor(Color.parseColor("#333333"));
        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        title.setGravity(Gravity.CENTER);
        title.setPadding(pad, pad, pad, pad / 2);
        root.addView(title, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        mInput = new EditText(context);
        mInput.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Input filters also run on setText, so a value passed to setDefaultValue is cut to its
        // first six characters.
        mInput.setFilters(new InputFilter[]{new InputFilter.LengthFilter(6)});
        mInput.setSingleLine(true);
        mInput.setGravity(Gravity.CENTER);
        mInput.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        LinearLayout.LayoutParams inputParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        inputParams.setMargins(pad, 0, pad, pad);
        root.addView(mInput, inputParams);

        View divider = new View(context);
        divider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // This divider is 1 raw pixel high, not 1 dp.
        root.addView(divider, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 1));

        LinearLayout buttons = new LinearLayout(context);
        buttons.setOrientation(LinearLayout.HORIZONTAL);
        TextView cancel = button(context, "取消", Color.parseColor("#666666"));
        TextView ok = button(context, "确定", Color.parseColor("#FF6600"));
        View buttonDivider = new View(context);
        buttonDivider.setBackgroundColor(Color.parseColor("#EEEEEE"));
        // Width 0 with weight 1 on both sides splits the row evenly around the 1 px divider
        // between the buttons.
        buttons.addView(cancel, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        buttons.addView(buttonDivider, new LinearLayout.LayoutParams(1, ViewGroup.LayoutParams.MATCH_PARENT));
        buttons.addView(ok, new LinearLayout.LayoutParams(0, dp(context, 48), 1));
        root.addView(buttons, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mListener != null) {
                    // The dialog itself is passed so the listener can choose when to dismiss it.
                    mListener.onCancelListener(InputAlertDialog.this);
                } else {
                    dismiss();
                }
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimming makes a field that holds only spaces count as empty.
                String value = mInput.getText().toString().trim();
                if (TextUtils.isEmpty(value)) {
                    Toast.makeText(getContext(), "请输入数量", Toast.LENGTH_SHORT).show();
                    return;
                }
                // Leading zeros are dropped, so "007" is handed on as "7".
                value = String.valueOf(Integer.parseInt(value));
                // An all-zero entry such as "000" reaches the listener as "0".
                if (mListener != null) {
                    mListener.onOKListener(InputAlertDialog.this, value);
                } else {
                    dismiss();
                }
            }
        });

        // The content is set in the constructor, before onCreate runs, so mInput already exists
        // when the window is set up.
        setContentView(root);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Four fifths of the screen width, centred; the keyboard opens with the dialog.
        Window window = getWindow();
        if (window != null) {
            DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
            WindowManager.LayoutParams lp = window.getAttributes();
            // Integer arithmetic: a 1080 px wide screen gives 1080 * 4 / 5 = 864 px.
            lp.width = dm.widthPixels * 4 / 5;
            lp.gravity = Gravity.CENTER;
            window.setAttributes(lp);
            window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_VISIBLE);
        }
        // The field takes focus so the keyboard shown with the dialog types into it.
        mInput.requestFocus();
    }

    /**
     * Fills the field with value, all selected, so typing replaces it.
     */
    public void setDefaultValue(String value) {
        mInput.setText(value);
        // With all text selected, the first key typed replaces the old value instead of adding to
        // it.
        mInput.selectAll();
    }

    public void setListener(InputAlertDialogView listener) {
        mListener = listener;
    }

    private static TextView button(Context context, String text, int color) {
        TextView tv = new TextView(context);
        tv.setText(text);
        tv.setTextColor(color);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16);
        tv.setGravity(Gravity.CENTER);
        return tv;
    }

    private static int dp(Context context, float dp) {
        // Same dp-to-pixel rounding as elsewhere: 8 dp at density 2 gives 16.5, so 16 px.
        return (int) (dp * context.getResources().getDisplayMetrics().density + 0.5f);
    }
}
