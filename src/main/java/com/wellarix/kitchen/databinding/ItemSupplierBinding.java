/*
 * Binds the item_supplier layout, with a content text view and a RoundImageView, to a supplier
 * variable of type MerchGuyEntity. Instances come from the static inflate and bind factories keyed
 * to R.layout.item_supplier; the value is set through the subclass's setSupplier and read back
 * through getSupplier.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.widget.RoundImageView;

public abstract class ItemSupplierBinding extends ViewDataBinding {
  public final TextView contentTv;

  public final RoundImageView itemImg;

  /**
   * Null until a value is set through setSupplier.
   */
  @Bindable
  protected MerchGuyEntity mSupplier;

  protected ItemSupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, RoundImageView itemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.itemImg = itemImg;
  }

  public abstract void setSupplier(MerchGuyEntity supplier);

  public MerchGuyEntity getSupplier() {
    return mSupplier;
  }

  public static ItemSupplierBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupplierBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // Passes the given component through; the three-argument overload supplies the default one.
    return ViewDataBinding.<ItemSupplierBinding>inflateInternal(inflater, R.layout.item_supplier, root, attachToRoot, component);
  }

  public static ItemSupplierBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupplierBinding inflate(LayoutInflater inflater,
      Object component) {
    // root is null and attachToRoot false, so the returned root view has no parent.
    return ViewDataBinding.<ItemSupplierBinding>inflateInternal(inflater, R.layout.item_supplier, null, false, component);
  }

  public static ItemSupplierBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSupplierBinding bind(View view, Object component) {
    // The binding is resolved by layout id, so the view must come from item_supplier.
    return (ItemSupplierBinding)bind(component, view, R.layout.item_supplier);
  }
}
