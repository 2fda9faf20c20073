/*
 * Binds the two tab labels of JFShopOrderFragment by id under the given root and nulls them on
 * unbind. unbind clears its target first, so a second call throws IllegalStateException.
 */
package com.wellarix.kitchen.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class JFShopOrderFragment_ViewBinding implements Unbinder {
    private JFShopOrderFragment target;

    @UiThread
    public JFShopOrderFragment_ViewBinding(JFShopOrderFragment target, View source) {
        this.target = target;

        // Throws if either id is absent or is not a TextView.
        target.tab_goods = Utils.findRequiredViewAsType(source, R.id.tab_goods, "field 'tab_goods'", TextView.class);
        target.tab_coupon = Utils.findRequiredViewAsType(source, R.id.tab_coupon, "field 'tab_coupon'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        JFShopOrderFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tab_goods = null;
        target.tab_coupon = null;
    }
}
