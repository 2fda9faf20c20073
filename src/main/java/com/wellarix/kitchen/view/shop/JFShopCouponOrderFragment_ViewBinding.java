/*
 * Connects the fragment's refresh layout and list fields to views found by id under the given root
 * view, and sets both back to null on unbind.
 */
package com.wellarix.kitchen.view.shop;

import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;

public class JFShopCouponOrderFragment_ViewBinding implements Unbinder {
  private JFShopCouponOrderFragment target;

  public JFShopCouponOrderFragment_ViewBinding(JFShopCouponOrderFragment target, View source) {
    this.target = target;

    // Both views are required; ButterKnife raises an error naming the field if either is missing
    // or has another type.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rv_list = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rv_list'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    JFShopCouponOrderFragment target = this.target;
    // Unbinding twice throws, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.refreshLayout = null;
    target.rv_list = null;
  }
}
