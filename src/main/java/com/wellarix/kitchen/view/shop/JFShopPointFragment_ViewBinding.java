/*
 * Binds the refresh layout and RecyclerView of JFShopPointFragment by id under the given root and
 * nulls them on unbind. The fragment's null checks on refreshLayout exist for responses that
 * arrive after this unbind. unbind clears its target first, so a second call throws.
 */
package com.wellarix.kitchen.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;

public class JFShopPointFragment_ViewBinding implements Unbinder {
    private JFShopPointFragment target;

    @UiThread
    public JFShopPointFragment_ViewBinding(JFShopPointFragment target, View source) {
        this.target = target;

        // Throws if either id is missing or is bound to another view type.
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JFShopPointFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.refreshLayout = null;
        target.rv_list = null;
    }
}
