/*
 * Screen for editing an order remark. It fills the text box from the "Remark" intent extra.
 * Confirming posts the trimmed text through the default EventBus as a "change_remark" MessageEvent
 * and closes the screen. Going back closes it without posting anything.
 */
package com.wellarix.kitchen.view.cart;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.widget.MessageEvent;

import org.greenrobot.eventbus.EventBus;

public class RemarkActivity extends BaseActivity {

    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.toolbar_right_text)
    TextView toolbarRightText;
    @BindView(R.id.et_remark)
    EditText etRemark;

    public RemarkActivity() {
        super(R.layout.activity_remark);
    }

    @Override
    protected void initView() {
        super.initView();
        backLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        toolbarRightText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Any subscriber on the default bus that checks for "change_remark" gets the new
                // text, which may be empty after trimming. The event is posted before finish, so
                // it goes out even though the screen is closing.
                EventBus.getDefault().post(new MessageEvent<String>("change_remark",etRemark.getText().toString().trim()));
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        Intent intent = getIntent();
        // If the extra is missing, getStringExtra returns null.
        String remark = intent.getStringExtra("Remark");
        etRemark.setText(remark);
    }
}
