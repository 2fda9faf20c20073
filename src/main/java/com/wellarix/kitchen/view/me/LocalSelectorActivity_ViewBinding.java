/*
 * Binds LocalSelectorActivity's three view fields by id and clears them again on unbind. The
 * one-argument constructor searches the activity's decor view, and the two-argument constructor
 * searches whatever view it is given. Each lookup fails if the id is missing or its view has
 * another type. unbind may run only once; a second call throws IllegalStateException.
 */
package com.wellarix.kitchen.view.me;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;

public class LocalSelectorActivity_ViewBinding implements Unbinder {
  private LocalSelectorActivity target;

  public LocalSelectorActivity_ViewBinding(LocalSelectorActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LocalSelectorActivity_ViewBinding(LocalSelectorActivity target, View source) {
    this.target = target;

    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'mRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    LocalSelectorActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a second unbind finds null and throws.
    this.target = null;

    target.backLy = null;
    target.mRv = null;
    target.refreshLayout = null;
  }
}
