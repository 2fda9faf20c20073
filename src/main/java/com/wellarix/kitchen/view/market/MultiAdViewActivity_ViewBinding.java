/*
 * Looks up by id the four views that MultiAdViewActivity uses and assigns them to its fields;
 * unbind sets those fields to null again.
 */
package com.wellarix.kitchen.view.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class MultiAdViewActivity_ViewBinding implements Unbinder {
  private MultiAdViewActivity target;

  /**
   * Searches the activity window's decor view.
   */
  public MultiAdViewActivity_ViewBinding(MultiAdViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MultiAdViewActivity_ViewBinding(MultiAdViewActivity target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the message names
    // the field.
    target.iv_close = Utils.findRequiredViewAsType(source, R.id.iv_close, "field 'iv_close'", ImageView.class);
    target.rv_ad_view = Utils.findRequiredViewAsType(source, R.id.rv_ad_view, "field 'rv_ad_view'", RecyclerView.class);
    target.indicatorView = Utils.findRequiredViewAsType(source, R.id.indicatorView, "field 'indicatorView'", LinearLayout.class);
    target.tvZoomImage = Utils.findRequiredViewAsType(source, R.id.tv_zoom_image, "field 'tvZoomImage'", TextView.class);
  }

  @Override
  public void unbind() {
    MultiAdViewActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iv_close = null;
    target.rv_ad_view = null;
    target.indicatorView = null;
    target.tvZoomImage = null;
  }
}
