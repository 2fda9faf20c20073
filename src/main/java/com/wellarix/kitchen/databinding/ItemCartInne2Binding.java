/*
 * Declares the fourteen view references of the item_cart_inne2 layout and the static factories
 * that inflate that layout or attach to an already inflated one. Every factory ends in a
 * ViewDataBinding helper given R.layout.item_cart_inne2. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() through. The views are set once by the constructor, which
 * ItemCartInne2BindingImpl calls with views taken from its slot array.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.wellarix.kitchen.R;

/**
 * Binds item_cart_inne2: one spec line of a cart product. The layout declares no variable;
 * CartInner2Adapter fills the views through its view holder.
 */
public abstract class ItemCartInne2Binding extends ViewDataBinding {
  /**
   * The fields are final and public, so callers read the views straight from them. They keep the
   * constructor's order, which is alphabetical by name.
   */
  @NonNull
  public final LinearLayout amountLy;

  @NonNull
  public final ImageView checkImg2;

  @NonNull
  public final LinearLayout etLy;

  @NonNull
  public final EditText etMount;

  @NonNull
  public final TextView itemNameTv;

  /**
   * pic is a YLCircleImageView from com.android.library, so the layout's pic view must be of that
   * class for the cast in the subclass to succeed.
   */
  @NonNull
  public final YLCircleImageView pic;

  @NonNull
  public final TextView priceTv;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvPromotionCatchLimit;

  @NonNull
  public final TextView tvPromotionTip;

  @NonNull
  public final TextView tvStockNum;

  @NonNull
  public final TextView tvSubtract;

  @NonNull
  public final TextView tvUnit;

  @NonNull
  public final ImageView uncheckImg2;

  /**
   * _localFieldCount tells ViewDataBinding how many observable fields to track, and
   * ItemCartInne2BindingImpl passes 0.
   */
  protected ItemCartInne2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout amountLy, ImageView checkImg2, LinearLayout etLy, EditText etMount,
      TextView itemNameTv, YLCircleImageView pic, TextView priceTv, TextView tvAdd,
      TextView tvPromotionCatchLimit, TextView tvPromotionTip, TextView tvStockNum,
      TextView tvSubtract, TextView tvUnit, ImageView uncheckImg2) {
    super(_bindingComponent, _root, _localFieldCount);
    this.amountLy = amountLy;
    this.checkImg2 = checkImg2;
    this.etLy = etLy;
    this.etMount = etMount;
    this.itemNameTv = itemNameTv;
    this.pic = pic;
    this.priceTv = priceTv;
    this.tvAdd = tvAdd;
    this.tvPromotionCatchLimit = tvPromotionCatchLimit;
    this.tvPromotionTip = tvPromotionTip;
    this.tvStockNum = tvStockNum;
    this.tvSubtract = tvSubtract;
    this.tvUnit = tvUnit;
    this.uncheckImg2 = uncheckImg2;
  }

  @NonNull
  public static ItemCartInne2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Inflates with the given parent. With attachToRoot false, the parent only supplies layout
    // parameters, the usual choice for list rows.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartInne2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartInne2Binding>inflateInternal(inflater, R.layout.item_cart_inne2, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartInne2Binding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root's layout_ attributes have no parent to resolve
    // against.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartInne2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartInne2Binding>inflateInternal(inflater, R.layout.item_cart_inne2, null, false, component);
  }

  public static ItemCartInne2Binding bind(@NonNull View view) {
    // Wraps a view inflated elsewhere, for example by a plain LayoutInflater, in a binding with
    // the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartInne2Binding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_cart_inne2.
    return (ItemCartInne2Binding)bind(component, view, R.layout.item_cart_inne2);
  }
}
