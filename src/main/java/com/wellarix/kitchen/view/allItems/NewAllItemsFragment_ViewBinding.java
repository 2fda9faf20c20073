/*
 * Attaches views to NewAllItemsFragment: for each annotated field it finds the view with the
 * matching id under the given root view, checks its type and assigns it. unbind nulls every one of
 * those fields and drops the fragment reference. A second unbind call throws.
 */
package com.wellarix.kitchen.view.allItems;

import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;

public class NewAllItemsFragment_ViewBinding implements Unbinder {
  private NewAllItemsFragment target;

  /**
   * Any missing id or wrong view type fails here, before the fragment uses its views; the field
   * name in each message identifies the view that failed.
   */
  public NewAllItemsFragment_ViewBinding(NewAllItemsFragment target, View source) {
    this.target = target;

    target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'mLeftRv'", RecyclerView.class);
    target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'mRightRv'", RecyclerView.class);
    target.empty_ly = Utils.findRequiredViewAsType(source, R.id.empty_ly, "field 'empty_ly'", LinearLayout.class);
    target.content_ly = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'content_ly'", LinearLayout.class);
    target.rlSearchBox = Utils.findRequiredViewAsType(source, R.id.rl_search_box, "field 'rlSearchBox'", LinearLayout.class);
    target.tablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tablayout'", TabLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imageBackId = Utils.findRequiredViewAsType(source, R.id.image_back_id, "field 'imageBackId'", LinearLayout.class);
    target.cartToolbarIv = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_iv, "field 'cartToolbarIv'", ImageView.class);
    target.cartToolbarRl = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_rl, "field 'cartToolbarRl'", RelativeLayout.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    // fakeStatusBar is declared as a plain View, so it is looked up without a type check.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
  }

  @Override
  public void unbind() {
    NewAllItemsFragment target = this.target;
    // target is cleared after the first unbind, so a second call fails with IllegalStateException
    // instead of clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLeftRv = null;
    target.mRightRv = null;
    target.empty_ly = null;
    target.content_ly = null;
    target.rlSearchBox = null;
    target.tablayout = null;
    target.refreshLayout = null;
    target.imageBackId = null;
    target.cartToolbarIv = null;
    target.cartToolbarRl = null;
    target.tvCartBadge = null;
    target.fakeStatusBar = null;
  }
}
