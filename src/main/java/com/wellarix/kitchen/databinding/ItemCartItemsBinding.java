/*
 * Gives typed access to the views of the item_cart_items layout and holds one bindable cart item.
 * All six static inflate and bind methods end in ViewDataBinding.inflateInternal or
 * ViewDataBinding.bind with R.layout.item_cart_items, and the concrete subclass instance they
 * return is cast to this type. The protected constructor sets the public final view fields once,
 * and they never change after that. The cart item is read from the protected field through
 * getCartitem, while storing it is left to a subclass through the abstract setCartitem.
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

import com.android.library.YLCircleImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartEntity;

public abstract class ItemCartItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView checkImg1;

  @NonNull
  public final LinearLayout detailLy;

  @NonNull
  public final RecyclerView innerRv;

  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final YLCircleImageView pic;

  @NonNull
  public final TextView tvStockQuantity;

  @NonNull
  public final TextView tvStockTitle;

  @NonNull
  public final ImageView uncheckImg1;

  /**
   * Stays null until a subclass setter stores a value, and getCartitem returns it unchanged, so
   * callers must handle null.
   */
  @Bindable
  protected CartEntity.ProductSaleVOListBean mCartitem;

  /**
   * The views arrive in this parameter order, which differs from the order of the layout's view
   * ids, so a subclass must cast each slot of its mapped array into the matching parameter.
   */
  protected ItemCartItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView checkImg1, LinearLayout detailLy, RecyclerView innerRv, LinearLayout itemLy,
      TextView nameTv, YLCircleImageView pic, TextView tvStockQuantity, TextView tvStockTitle,
      ImageView uncheckImg1) {
    super(_bindingComponent, _root, _localFieldCount);
    this.checkImg1 = checkImg1;
    this.detailLy = detailLy;
    this.innerRv = innerRv;
    this.itemLy = itemLy;
    this.nameTv = nameTv;
    this.pic = pic;
    this.tvStockQuantity = tvStockQuantity;
    this.tvStockTitle = tvStockTitle;
    this.uncheckImg1 = uncheckImg1;
  }

  public abstract void setCartitem(@Nullable CartEntity.ProductSaleVOListBean cartitem);

  @Nullable
  public CartEntity.ProductSaleVOListBean getCartitem() {
    return mCartitem;
  }

  @NonNull
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Both overloads that take no component pass DataBindingUtil's default component, so the
    // deprecated overloads do the actual inflating.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the caller must add the
    // returned root view itself, following the usual LayoutInflater rule.
    return ViewDataBinding.<ItemCartItemsBinding>inflateInternal(inflater, R.layout.item_cart_items, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCartItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent, the inflated root gets no layout parameters from a container and is attached
    // nowhere.
    return ViewDataBinding.<ItemCartItemsBinding>inflateInternal(inflater, R.layout.item_cart_items, null, false, component);
  }

  public static ItemCartItemsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCartItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only when the view was inflated from item_cart_items.
    return (ItemCartItemsBinding)bind(component, view, R.layout.item_cart_items);
  }
}
