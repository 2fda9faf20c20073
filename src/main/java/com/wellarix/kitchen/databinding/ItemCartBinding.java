/*
 * Gives typed access to the twelve views of item_cart: two nested RecyclerViews, four ImageViews,
 * three LinearLayouts, three TextViews and one RoundImageView. It also holds one CartEntity
 * variable. Every inflate and bind overload routes through the data binding library with
 * R.layout.item_cart. A subclass that implements setCart looks the views up and passes them to the
 * protected constructor, which fixes them in final fields. The cart value is stored and read back
 * through setCart and getCart.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartEntity;
import com.wellarix.kitchen.widget.RoundImageView;

/**
 * Binds item_cart: one supplier block of the cart with its product list, plus one cart
 * variable. CardAdapter fills the views itself through its view holder.
 */
public abstract class ItemCartBinding extends ViewDataBinding {
  /**
   * cartItemRv and rvExpandGift are separate RecyclerViews inside one item, so each needs its own
   * adapter and layout manager.
   */
  @NonNull
  public final RecyclerView cartItemRv;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final ImageView ivGiftArrow;

  @NonNull
  public final LinearLayout llGift;

  @NonNull
  public final LinearLayout llGiftInfo;

  @NonNull
  public final LinearLayout llPromotionFreight;

  /**
   * RoundImageView is the app's own widget type. The view at this id must be of that type for the
   * subclass's cast to succeed.
   */
  @NonNull
  public final RoundImageView logoImg;

  @NonNull
  public final RecyclerView rvExpandGift;

  @NonNull
  public final TextView shopName;

  @NonNull
  public final TextView tvGiftInfo;

  @NonNull
  public final TextView tvPromotionFreight;

  @NonNull
  public final ImageView uncheckImg;

  @Bindable
  protected CartEntity mCart;

  /**
   * The twelve views arrive in alphabetical order of field name, which need not match their order
   * in the layout. Each must be assigned to the field of the same name.
   */
  protected ItemCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView cartItemRv, ImageView checkImg, ImageView ivGiftArrow, LinearLayout llGift,
      LinearLayout llGiftInfo, LinearLayout llPromotionFreight, RoundImageView logoImg,
      RecyclerView rvExpandGift, TextView shopName, TextView tvGiftInfo,
      TextView tvPromotionFreight, ImageView uncheckImg) {
    // The super call must run first. The local field count comes from the subclass.
    super(_bindingComponent, _root, _localFieldCount);
    this.cartItemRv = cartItemRv;
    this.checkImg = checkImg;
    this.ivGiftArrow = ivGiftArrow;
    this.llGift = llGift;
    this.llGiftInfo = llGiftInfo;
    this.llPromotionFreight = llPromotionFreight;
    this.logoImg = logoImg;
    this.rvExpandGift = rvExpandGift;
    this.shopName = shopName;
    this.tvGiftInfo = tvGiftInfo;
    this.tvPromotionFreight = tvPromotionFreight;
    this.uncheckImg = uncheckImg;
  }

  /**
   * Null is accepted. Whether views change is up to the subclass.
   */
  public abstract void setCart(@Nullable CartEntity cart);

  /**
   * Returns the reference last passed to setCart, or null if it was never called.
   */
  @Nullable
  public CartEntity getCart() {
    return mCart;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false, root only supplies layout
   * params, which suits adapter item views.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.item_cart. The component may be
   * null.
   */
  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are not applied until the view is
   * added to a parent.
   */
  @NonNull
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemCartBinding>inflateInternal(inflater, R.layout.item_cart, null, false, component);
  }

  /**
   * Delegates with the default component, for an item_cart view that was inflated elsewhere.
   */
  public static ItemCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_cart.
    return (ItemCartBinding)bind(component, view, R.layout.item_cart);
  }
}
