/*
 * Shows the brand detail layout and closes the screen when the back area is tapped.
 */
package com.wellarix.kitchen.view.market;

import android.view.View;

import butterknife.OnClick;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.base.BaseActivity;

public class BrandDetailActivity extends BaseActivity {

    public BrandDetailActivity() {
        super(R.layout.activity_brand_detail);
    }

    /**
     * Bound to back_ly only, so the switch has a single case, and it finishes the activity.
     */
    @OnClick(R.id.back_ly)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
        }
    }
}
