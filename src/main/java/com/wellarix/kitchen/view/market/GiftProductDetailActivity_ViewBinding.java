/*
 * Binds the activity's annotated view fields: each constructor looks up every id in a source view
 * and assigns it to the matching field, and unbind sets every bound field back to null. Unbinding
 * is allowed once, since the target reference is cleared on the first call.
 */
package com.wellarix.kitchen.view.market;

import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;
import com.youth.banner.Banner;

public class GiftProductDetailActivity_ViewBinding implements Unbinder {
  private GiftProductDetailActivity target;

  public GiftProductDetailActivity_ViewBinding(GiftProductDetailActivity target) {
    // Uses the window's decor view as the search root, so every id can be found anywhere in the
    // activity's layout.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A lookup that finds no view or a view of the wrong type fails, and the quoted field name is
   * included in the error to identify it.
   */
  public GiftProductDetailActivity_ViewBinding(GiftProductDetailActivity target, View source) {
    this.target = target;

    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.cartToolbarIv = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_iv, "field 'cartToolbarIv'", ImageView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.cartToolbarRl = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_rl, "field 'cartToolbarRl'", RelativeLayout.class);
    target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.rangeNewPriceTv = Utils.findRequiredViewAsType(source, R.id.range_new_price_tv, "field 'rangeNewPriceTv'", TextView.class);
    target.newPriceTv0 = Utils.findRequiredViewAsType(source, R.id.new_price_tv0, "field 'newPriceTv0'", TextView.class);
    target.rangeLy = Utils.findRequiredViewAsType(source, R.id.range_ly, "field 'rangeLy'", LinearLayout.class);
    target.newPriceTv = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'newPriceTv'", TextView.class);
    target.certainLy = Utils.findRequiredViewAsType(source, R.id.certain_ly, "field 'certainLy'", LinearLayout.class);
    target.locationName = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'locationName'", TextView.class);
    target.soldNumber = Utils.findRequiredViewAsType(source, R.id.sold_number, "field 'soldNumber'", TextView.class);
    target.rvSpec = Utils.findRequiredViewAsType(source, R.id.rv_spec, "field 'rvSpec'", RecyclerView.class);
    target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
    target.rvListAttrs = Utils.findRequiredViewAsType(source, R.id.rv_list_attrs, "field 'rvListAttrs'", RecyclerView.class);
    target.llAttrs = Utils.findRequiredViewAsType(source, R.id.ll_attrs, "field 'llAttrs'", LinearLayout.class);
    target.llIntroduceDesc = Utils.findRequiredViewAsType(source, R.id.ll_introduce_desc, "field 'llIntroduceDesc'", LinearLayout.class);
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.collapsingToolbar = Utils.findRequiredViewAsType(source, R.id.collapsingToolbar, "field 'collapsingToolbar'", CollapsingToolbarLayout.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.ivBack = Utils.findRequiredViewAsType(source, R.id.iv_back, "field 'ivBack'", ImageView.class);
  }

  @Override
  public void unbind() {
    GiftProductDetailActivity target = this.target;
    // A second unbind finds target already null and throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is dropped before the fields are nulled, so the binding no longer holds the
    // activity.
    this.target = null;

    target.backLy = null;
    target.cartToolbarIv = null;
    target.tvCartBadge = null;
    target.cartToolbarRl = null;
    target.banner = null;
    target.nameTv = null;
    target.rangeNewPriceTv = null;
    target.newPriceTv0 = null;
    target.rangeLy = null;
    target.newPriceTv = null;
    target.certainLy = null;
    target.locationName = null;
    target.soldNumber = null;
    target.rvSpec = null;
    target.mWebView = null;
    target.rvListAttrs = null;
    target.llAttrs = null;
    target.llIntroduceDesc = null;
    target.toolbarTitle = null;
    target.toolbar = null;
    target.collapsingToolbar = null;
    target.appbar = null;
    target.ivBack = null;
  }
}
