/*
 * Connects BillDetailActivity's view fields to the views in its layout and clears them again. The
 * one-argument constructor searches the window's decor view. The two-argument constructor searches
 * any given root and assigns each field by resource id and expected type. unbind nulls every bound
 * field and drops the target. A second unbind throws IllegalStateException because the target is
 * already null.
 */
package com.wellarix.kitchen.view.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;

public class BillDetailActivity_ViewBinding implements Unbinder {
  private BillDetailActivity target;

  public BillDetailActivity_ViewBinding(BillDetailActivity target) {
    // The decor view is the window's top view, so every id in the activity's layout can be found
    // from it.
    this(target, target.getWindow().getDecorView());
  }

  public BillDetailActivity_ViewBinding(BillDetailActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has another type, naming the
    // field in its message. A layout change to any of these ids therefore fails as soon as the
    // binding is created.
    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvAddress = Utils.findRequiredViewAsType(source, R.id.tv_address, "field 'tvAddress'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.tv_sumAmount = Utils.findRequiredViewAsType(source, R.id.tv_sumAmount, "field 'tv_sumAmount'", TextView.class);
    target.tv_orderAmount = Utils.findRequiredViewAsType(source, R.id.tv_orderAmount, "field 'tv_orderAmount'", TextView.class);
    target.tv_reduceAmount = Utils.findRequiredViewAsType(source, R.id.tv_reduceAmount, "field 'tv_reduceAmount'", TextView.class);
    target.tv_debtAmount = Utils.findRequiredViewAsType(source, R.id.tv_debtAmount, "field 'tv_debtAmount'", TextView.class);
    target.tv_refundAmount = Utils.findRequiredViewAsType(source, R.id.tv_refundAmount, "field 'tv_refundAmount'", TextView.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so that any later unbind call hits the guard above.
    this.target = null;

    target.backLy = null;
    target.tvTitle = null;
    target.tvAddress = null;
    target.refreshLayout = null;
    target.tv_sumAmount = null;
    target.tv_orderAmount = null;
    target.tv_reduceAmount = null;
    target.tv_debtAmount = null;
    target.tv_refundAmount = null;
    target.rvList = null;
  }
}
