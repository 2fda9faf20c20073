/*
 * Declares the eight view references of item_my_coupon, the mycoupon variable field and the
 * factories that inflate or bind that layout. The variable is written through the abstract
 * setMycoupon, which ItemMyCouponBindingImpl implements as a plain store into mMycoupon, and read
 * back through getMycoupon. Each factory hands R.layout.item_my_coupon to a ViewDataBinding
 * helper, using the default component when none is given.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MyCouponBean;

/**
 * Binds item_my_coupon: one coupon card, plus one mycoupon variable. MyCouponAdapter fills the
 * views itself through its view holder.
 */
public abstract class ItemMyCouponBinding extends ViewDataBinding {
  /**
   * Final and set once in the constructor, so a binding's views never change after creation.
   */
  @NonNull
  public final ImageView bgLine;

  @NonNull
  public final LinearLayout bgLy;

  @NonNull
  public final TextView dateTv;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView rangeTv;

  @NonNull
  public final TextView tvRange;

  @NonNull
  public final TextView valueTv;

  @Bindable
  protected MyCouponBean mMycoupon;

  protected ItemMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView bgLine, LinearLayout bgLy, TextView dateTv, TextView itemTv, TextView nameTv,
      TextView rangeTv, TextView tvRange, TextView valueTv) {
    // The local field count from the subclass sizes the observable-field tracking in
    // ViewDataBinding, and the subclass passes 0.
    super(_bindingComponent, _root, _localFieldCount);
    this.bgLine = bgLine;
    this.bgLy = bgLy;
    this.dateTv = dateTv;
    this.itemTv = itemTv;
    this.nameTv = nameTv;
    this.rangeTv = rangeTv;
    this.tvRange = tvRange;
    this.valueTv = valueTv;
  }

  /**
   * Callers can also reach this setter through setVariable(BR.mycoupon, value).
   */
  public abstract void setMycoupon(@Nullable MyCouponBean mycoupon);

  @Nullable
  public MyCouponBean getMycoupon() {
    // Returns whatever was last set, or null if nothing was.
    return mMycoupon;
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemMyCouponBinding>inflateInternal(inflater, R.layout.item_my_coupon, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMyCouponBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent and unattached, so the root's layout_ attributes have no parent to
    // apply against.
    return ViewDataBinding.<ItemMyCouponBinding>inflateInternal(inflater, R.layout.item_my_coupon, null, false, component);
  }

  public static ItemMyCouponBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMyCouponBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_my_coupon.
    return (ItemMyCouponBinding)bind(component, view, R.layout.item_my_coupon);
  }
}
