/*
 * Gives typed access to the four views of item_address: three TextViews and one ImageView. It also
 * holds one AddressEntity.ResultsBean variable. Every inflate and bind overload passes
 * R.layout.item_address to the data binding library. ItemAddressBindingImpl finds the views by id
 * and hands them to the protected constructor, which keeps them in final fields. The address is
 * stored and read through setAddress and getAddress.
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
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.AddressEntity;

/**
 * Binds item_address: name, phone and address texts and the edit image, plus one address
 * variable. AddressAdapter fills the views itself through its view holder.
 */
public abstract class ItemAddressBinding extends ViewDataBinding {
  /**
   * Filled once in the constructor from slot 3 of the subclass's binding array.
   */
  @NonNull
  public final TextView addressTv;

  @NonNull
  public final ImageView editImg;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView telTv;

  @Bindable
  protected AddressEntity.ResultsBean mAddress;

  /**
   * Views come in alphabetical order of field name, not in slot order. For example, addressTv is
   * slot 3 but comes first.
   */
  protected ItemAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView addressTv, ImageView editImg, TextView nameTv, TextView telTv) {
    // The super call must come first, before any field is assigned.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTv = addressTv;
    this.editImg = editImg;
    this.nameTv = nameTv;
    this.telTv = telTv;
  }

  public abstract void setAddress(@Nullable AddressEntity.ResultsBean address);

  /**
   * Returns the reference last passed to setAddress, or null.
   */
  @Nullable
  public AddressEntity.ResultsBean getAddress() {
    return mAddress;
  }

  /**
   * Uses the default component. With attachToRoot false, root gives layout params but does not
   * receive the view, which suits list item views.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.item_address. The component may
   * be null.
   */
  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root are ignored until the view is
   * added somewhere.
   */
  @NonNull
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ItemAddressBinding>inflateInternal(inflater, R.layout.item_address, null, false, component);
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static ItemAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from item_address.
    return (ItemAddressBinding)bind(component, view, R.layout.item_address);
  }
}
