/*
 * Binds the views of JFShopPaymentActivity's layout to the activity's fields and clears them again
 * on unbind. The one-argument constructor uses the window's decor view as the search root, so it
 * must run after the activity's content view is set. It delegates to the two-argument constructor,
 * which does every lookup. unbind nulls the same fields and may run only once.
 */
package com.wellarix.kitchen.view.shop;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.android.library.YLCircleImageView;
import com.wellarix.kitchen.R;

public class JFShopPaymentActivity_ViewBinding implements Unbinder {
  /**
   * Held until unbind, which nulls it to mark the bindings as cleared.
   */
  private JFShopPaymentActivity target;

  @UiThread
  public JFShopPaymentActivity_ViewBinding(JFShopPaymentActivity target) {
    // The decor view is the top of the activity's view tree, so every id in the content layout is
    // found under it.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public JFShopPaymentActivity_ViewBinding(JFShopPaymentActivity target, View source) {
    this.target = target;

    // Each lookup throws if its id is absent or the view has another type, so the layout must
    // contain every one of these ids.
    target.shop_name = Utils.findRequiredViewAsType(source, R.id.shop_name, "field 'shop_name'", TextView.class);
    target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", YLCircleImageView.class);
    target.content_tv = Utils.findRequiredViewAsType(source, R.id.content_tv, "field 'content_tv'", TextView.class);
    target.tv_price = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tv_price'", TextView.class);
    target.count_tv = Utils.findRequiredViewAsType(source, R.id.count_tv, "field 'count_tv'", TextView.class);
    target.have_ly = Utils.findRequiredViewAsType(source, R.id.have_ly, "field 'have_ly'", LinearLayout.class);
    target.user_name = Utils.findRequiredViewAsType(source, R.id.user_name, "field 'user_name'", TextView.class);
    target.tel_tv = Utils.findRequiredViewAsType(source, R.id.tel_tv, "field 'tel_tv'", TextView.class);
    target.address_tv = Utils.findRequiredViewAsType(source, R.id.address_tv, "field 'address_tv'", TextView.class);
    target.method_et = Utils.findRequiredViewAsType(source, R.id.method_et, "field 'method_et'", TextView.class);
    target.order_price_tv = Utils.findRequiredViewAsType(source, R.id.order_price_tv, "field 'order_price_tv'", TextView.class);
    target.order_price_tv_bottom = Utils.findRequiredViewAsType(source, R.id.order_price_tv_bottom, "field 'order_price_tv_bottom'", TextView.class);
    target.contain_fee = Utils.findRequiredViewAsType(source, R.id.contain_fee, "field 'contain_fee'", TextView.class);
    target.de_fee = Utils.findRequiredViewAsType(source, R.id.de_fee, "field 'de_fee'", TextView.class);
    // Field names need not match ids: tvPay is bound to R.id.pay_tv, so renaming that id means
    // changing this line as well as the layout.
    target.tvPay = Utils.findRequiredViewAsType(source, R.id.pay_tv, "field 'tvPay'", TextView.class);

    target.tvPromotionFreight = Utils.findRequiredViewAsType(source, R.id.tv_promotion_freight, "field 'tvPromotionFreight'", TextView.class);

    target.method_ly = Utils.findRequiredViewAsType(source, R.id.method_ly, "field 'method_ly'", LinearLayout.class);
    target.detail_img = Utils.findRequiredViewAsType(source, R.id.detail_img, "field 'detail_img'", ImageView.class);
    target.address_ly = Utils.findRequiredViewAsType(source, R.id.address_ly, "field 'address_ly'", LinearLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    JFShopPaymentActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing the target before nulling the fields makes a second unbind fail at the check above.
    this.target = null;

    target.shop_name = null;
    target.pic = null;
    target.content_tv = null;
    target.tv_price = null;
    target.count_tv = null;
    target.have_ly = null;
    target.user_name = null;
    target.tel_tv = null;
    target.address_tv = null;
    target.method_et = null;
    target.order_price_tv = null;
    target.order_price_tv_bottom = null;
    target.contain_fee = null;
    target.de_fee = null;
    target.tvPay = null;
    target.tvPromotionFreight = null;

    target.method_ly = null;
    target.detail_img = null;
    target.address_ly = null;
  }
}
