/*
 * Binds BillRecordListActivity's back button, refresh layout and list to their views by id and
 * expected type, searching either the decor view or a given root. unbind nulls those three fields
 * and drops the target, and unbinding twice throws IllegalStateException.
 */
package com.wellarix.kitchen.view.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;

public class BillRecordListActivity_ViewBinding implements Unbinder {
  private BillRecordListActivity target;

  public BillRecordListActivity_ViewBinding(BillRecordListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BillRecordListActivity_ViewBinding(BillRecordListActivity target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the layout lacks the id or holds another view type
    // there.
    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    BillRecordListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLy = null;
    target.refreshLayout = null;
    target.rvList = null;
  }
}
