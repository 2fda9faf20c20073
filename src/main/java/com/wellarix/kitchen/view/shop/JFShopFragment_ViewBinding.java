/*
 * Binds the views of JFShopFragment's layout into the fragment's fields and clears them again,
 * following ButterKnife's Unbinder contract. The constructor looks up each view by id under the
 * given root and assigns it. unbind nulls the same fields, so the fragment holds no views once its
 * layout is gone. The calls must come in that order, and unbind may run only once.
 */
package com.wellarix.kitchen.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;

public class JFShopFragment_ViewBinding implements Unbinder {
    /**
     * Non-null only between construction and the first unbind; unbind uses it to detect a repeated
     * call.
     */
    private JFShopFragment target;

    @UiThread
    public JFShopFragment_ViewBinding(JFShopFragment target, View source) {
        this.target = target;

        // Each lookup searches the subtree under source and throws if the id is missing or the
        // view is not of the requested class, with the quoted field name in the message. Fields
        // after a failing line stay unassigned.
        target.tv_jifen = Utils.findRequiredViewAsType(source, R.id.tv_jifen, "field 'tv_jifen'", TextView.class);
        target.tv_jf_gz = Utils.findRequiredViewAsType(source, R.id.tv_jf_gz, "field 'tv_jf_gz'", TextView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
        target.ll_tab_1 = Utils.findRequiredViewAsType(source, R.id.ll_tab_1, "field 'll_tab_1'", LinearLayout.class);
        target.tv_tab_1 = Utils.findRequiredViewAsType(source, R.id.tv_tab_1, "field 'tv_tab_1'", TextView.class);
        target.tv_tab_1_line = Utils.findRequiredViewAsType(source, R.id.tv_tab_1_line, "field 'tv_tab_1_line'", TextView.class);
        target.ll_tab_2 = Utils.findRequiredViewAsType(source, R.id.ll_tab_2, "field 'll_tab_2'", LinearLayout.class);
        target.tv_tab_2 = Utils.findRequiredViewAsType(source, R.id.tv_tab_2, "field 'tv_tab_2'", TextView.class);
        target.tv_tab_2_line = Utils.findRequiredViewAsType(source, R.id.tv_tab_2_line, "field 'tv_tab_2_line'", TextView.class);

        target.tv_point_rate = Utils.findRequiredViewAsType(source, R.id.tv_point_rate, "field 'tv_point_rate'", TextView.class);

    }

    @Override
    @CallSuper
    public void unbind() {
        JFShopFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields are nulled, so a second unbind fails at the check above
        // instead of running again.
        this.target = null;

        target.tv_jifen = null;
        target.tv_jf_gz = null;
        target.refreshLayout = null;
        target.rv_list = null;
        target.ll_tab_1 = null;
        target.tv_tab_1 = null;
        target.tv_tab_1_line = null;
        target.ll_tab_2 = null;
        target.tv_tab_2 = null;
        target.tv_tab_2_line = null;
        target.tv_point_rate = null;

    }
}
