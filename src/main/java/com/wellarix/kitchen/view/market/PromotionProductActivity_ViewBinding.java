/*
 * Connects PromotionProductActivity to its layout. The constructors find each annotated view by id
 * under a root view and assign it to the matching activity field, and unbind clears those fields
 * again. Lookups go through findRequiredViewAsType, which takes the expected class for each id and
 * a field description for its error text.
 */
package com.wellarix.kitchen.view.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class PromotionProductActivity_ViewBinding implements Unbinder {
  private PromotionProductActivity target;

  /**
   * Uses the window's decor view as the root, so the content layout must already be set when this
   * runs.
   */
  public PromotionProductActivity_ViewBinding(PromotionProductActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each id must resolve to a view of the given class under source; the target is kept so that
   * unbind can clear the same fields.
   */
  public PromotionProductActivity_ViewBinding(PromotionProductActivity target, View source) {
    this.target = target;

    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvPromotionName = Utils.findRequiredViewAsType(source, R.id.tv_promotion_name, "field 'tvPromotionName'", TextView.class);
    target.tvTimeHours = Utils.findRequiredViewAsType(source, R.id.tv_time_hours, "field 'tvTimeHours'", TextView.class);
    target.tvTimeMinutes = Utils.findRequiredViewAsType(source, R.id.tv_time_minutes, "field 'tvTimeMinutes'", TextView.class);
    target.tvTimeSeconds = Utils.findRequiredViewAsType(source, R.id.tv_time_seconds, "field 'tvTimeSeconds'", TextView.class);
    target.llTimeStarting = Utils.findRequiredViewAsType(source, R.id.ll_time_starting, "field 'llTimeStarting'", LinearLayout.class);
    target.llTimeEnding = Utils.findRequiredViewAsType(source, R.id.ll_time_ending, "field 'llTimeEnding'", LinearLayout.class);
    target.tvTimeTitleWaiting = Utils.findRequiredViewAsType(source, R.id.tv_time_title_waiting, "field 'tvTimeTitleWaiting'", TextView.class);
    target.tvTimeHoursWaiting = Utils.findRequiredViewAsType(source, R.id.tv_time_hours_waiting, "field 'tvTimeHoursWaiting'", TextView.class);
    target.tvTimeMinutesWaiting = Utils.findRequiredViewAsType(source, R.id.tv_time_minutes_waiting, "field 'tvTimeMinutesWaiting'", TextView.class);
    target.llTimeWaiting = Utils.findRequiredViewAsType(source, R.id.ll_time_waiting, "field 'llTimeWaiting'", LinearLayout.class);
    target.llPromotionTime = Utils.findRequiredViewAsType(source, R.id.ll_promotion_time, "field 'llPromotionTime'", LinearLayout.class);
    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
    target.tvCartBadge = Utils.findRequiredViewAsType(source, R.id.tv_cart_badge, "field 'tvCartBadge'", TextView.class);
    target.cartToolbarRl = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_rl, "field 'cartToolbarRl'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    PromotionProductActivity target = this.target;
    // A second unbind throws, because the first call cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field drops the activity's references to its views; later code that reads them,
    // such as setCartNum's null check, sees null.
    target.backLy = null;
    target.tvTitle = null;
    target.ivImage = null;
    target.tvPromotionName = null;
    target.tvTimeHours = null;
    target.tvTimeMinutes = null;
    target.tvTimeSeconds = null;
    target.llTimeStarting = null;
    target.llTimeEnding = null;
    target.tvTimeTitleWaiting = null;
    target.tvTimeHoursWaiting = null;
    target.tvTimeMinutesWaiting = null;
    target.llTimeWaiting = null;
    target.llPromotionTime = null;
    target.rvList = null;
    target.tvCartBadge = null;
    target.cartToolbarRl = null;
  }
}
