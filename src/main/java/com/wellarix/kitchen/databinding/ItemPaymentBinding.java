/*
 * Binds the item_payment layout, whose one exposed child is a RecyclerView, to a payment variable
 * of type CartSettleEntity.ProductSaleVOListBean. Callers create an instance through the static
 * inflate or bind factories, then pass it a value through setPayment, which a concrete subclass
 * implements.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.CartSettleEntity;

public abstract class ItemPaymentBinding extends ViewDataBinding {
  public final RecyclerView payRv;

  /**
   * Backing field for the payment variable; getPayment returns it as last stored, or null before
   * any value is set.
   */
  @Bindable
  protected CartSettleEntity.ProductSaleVOListBean mPayment;

  protected ItemPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView payRv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.payRv = payRv;
  }

  public abstract void setPayment(CartSettleEntity.ProductSaleVOListBean payment);

  public CartSettleEntity.ProductSaleVOListBean getPayment() {
    return mPayment;
  }

  public static ItemPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses the default binding component, so callers with no custom component need not touch the
    // deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, root, attachToRoot, component);
  }

  public static ItemPaymentBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent is given, so the view is inflated detached and no layout params from a parent are
    // applied.
    return ViewDataBinding.<ItemPaymentBinding>inflateInternal(inflater, R.layout.item_payment, null, false, component);
  }

  public static ItemPaymentBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemPaymentBinding bind(View view, Object component) {
    // Expects a view inflated from item_payment; the cast ties the result to this binding type.
    return (ItemPaymentBinding)bind(component, view, R.layout.item_payment);
  }
}
