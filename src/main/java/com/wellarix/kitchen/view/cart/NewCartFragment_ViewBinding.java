/*
 * Connects NewCartFragment's view fields to views in a given root and later clears them. The
 * constructor finds each view by its resource id and assigns it to the matching field. A view that
 * is absent or of another type makes the lookup fail, and the field name string is used in that
 * error. unbind sets every field back to null and drops the target, so the object can be unbound
 * once only.
 */
package com.wellarix.kitchen.view.cart;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellarix.kitchen.R;

public class NewCartFragment_ViewBinding implements Unbinder {
  private NewCartFragment target;

  public NewCartFragment_ViewBinding(NewCartFragment target, View source) {
    this.target = target;

    target.mRv = Utils.findRequiredViewAsType(source, R.id.cart_rv, "field 'mRv'", RecyclerView.class);
    target.mCostTv = Utils.findRequiredViewAsType(source, R.id.cost_tv, "field 'mCostTv'", TextView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.cartToolbarRl = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_rl, "field 'cartToolbarRl'", RelativeLayout.class);
    target.cbAllCart = Utils.findRequiredViewAsType(source, R.id.cb_all_cart, "field 'cbAllCart'", CheckBox.class);
    target.payTv = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'payTv'", TextView.class);
    // This field is declared as a plain View, so the lookup uses findRequiredView and does no type
    // cast.
    target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
    target.ivNoticeTipClose = Utils.findRequiredViewAsType(source, R.id.iv_notice_tip_close, "field 'ivNoticeTipClose'", ImageView.class);
    target.tvNoticeTip = Utils.findRequiredViewAsType(source, R.id.tv_notice_tip, "field 'tvNoticeTip'", TextView.class);
    target.llNoticeTip = Utils.findRequiredViewAsType(source, R.id.ll_notice_tip, "field 'llNoticeTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    NewCartFragment target = this.target;
    // A second unbind call throws, because the target has already been set to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRv = null;
    target.mCostTv = null;
    target.mRefreshLayout = null;
    target.backLy = null;
    target.cartToolbarRl = null;
    target.cbAllCart = null;
    target.payTv = null;
    target.fakeStatusBar = null;
    target.ivNoticeTipClose = null;
    target.tvNoticeTip = null;
    target.llNoticeTip = null;
  }
}
