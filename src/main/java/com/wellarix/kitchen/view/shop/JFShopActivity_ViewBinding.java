/*
 * Connects the activity's view fields to views in its layout and clears them again. Each field is
 * looked up by id under a root view and cast to the field's type. The quoted field name labels the
 * error ButterKnife raises when a required view is missing or has another type.
 */
package com.wellarix.kitchen.view.shop;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class JFShopActivity_ViewBinding implements Unbinder {
  private JFShopActivity target;

  /**
   * The window's decor view is the root, so the whole activity layout is searched.
   */
  public JFShopActivity_ViewBinding(JFShopActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public JFShopActivity_ViewBinding(JFShopActivity target, View source) {
    // The target is stored so that unbind can find it later; every field assigned below is set
    // back to null in unbind.
    this.target = target;

    target.rl_toolbar = Utils.findRequiredViewAsType(source, R.id.rl_toolbar, "field 'rl_toolbar'", RelativeLayout.class);
    target.title_tv = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'title_tv'", TextView.class);
    target.toolbar_more = Utils.findRequiredViewAsType(source, R.id.toolbar_more, "field 'toolbar_more'", TextView.class);
    target.ll_nav_jfshop = Utils.findRequiredViewAsType(source, R.id.ll_nav_jfshop, "field 'll_nav_jfshop'", LinearLayout.class);
    target.iv_nav_jfshop = Utils.findRequiredViewAsType(source, R.id.iv_nav_jfshop, "field 'iv_nav_jfshop'", ImageView.class);
    target.tv_nav_jfshop = Utils.findRequiredViewAsType(source, R.id.tv_nav_jfshop, "field 'tv_nav_jfshop'", TextView.class);
    target.ll_nav_bottom = Utils.findRequiredViewAsType(source, R.id.ll_nav_bottom, "field 'll_nav_bottom'", LinearLayout.class);
    target.ll_nav_jfshop_order = Utils.findRequiredViewAsType(source, R.id.ll_nav_jfshop_order, "field 'll_nav_jfshop_order'", LinearLayout.class);
    target.iv_nav_jfshop_order = Utils.findRequiredViewAsType(source, R.id.iv_nav_jfshop_order, "field 'iv_nav_jfshop_order'", ImageView.class);
    target.tv_nav_jfshop_order = Utils.findRequiredViewAsType(source, R.id.tv_nav_jfshop_order, "field 'tv_nav_jfshop_order'", TextView.class);
    target.fl_content = Utils.findRequiredViewAsType(source, R.id.fl_content, "field 'fl_content'", FrameLayout.class);
  }

  @Override
  public void unbind() {
    JFShopActivity target = this.target;
    // A second unbind throws instead of doing nothing, because the first call clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears each field set in the constructor, so the activity holds no view references after
    // unbinding.
    target.rl_toolbar = null;
    target.title_tv = null;
    target.toolbar_more = null;
    target.ll_nav_jfshop = null;
    target.iv_nav_jfshop = null;
    target.tv_nav_jfshop = null;
    target.ll_nav_bottom = null;
    target.ll_nav_jfshop_order = null;
    target.iv_nav_jfshop_order = null;
    target.tv_nav_jfshop_order = null;
    target.fl_content = null;
  }
}
