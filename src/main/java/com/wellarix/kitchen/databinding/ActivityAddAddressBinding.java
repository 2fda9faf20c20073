/*
 * Abstract data-binding class for the activity_add_address layout. It keeps final references to
 * that layout's edit texts, containers, images and text views, and it stores a MeViewModel that a
 * concrete subclass supplies through setViewModel. Its static inflate and bind methods all route
 * through ViewDataBinding with R.layout.activity_add_address. They use the default binding
 * component unless one of the deprecated overloads passes a component explicitly.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

public abstract class ActivityAddAddressBinding extends ViewDataBinding {
  @NonNull
  public final EditText addressEt;
  @NonNull
  public final LinearLayout addressLy;
  @NonNull
  public final EditText addressNumEt;
  @NonNull
  public final LinearLayout backLy;
  @NonNull
  public final ImageView checkImg;
  @NonNull
  public final ImageView ivToolbarDelete;
  @NonNull
  public final EditText nameEt;
  @NonNull
  public final TextView saveTv;
  @NonNull
  public final EditText telEt;
  @NonNull
  public final TextView titleTv;
  @NonNull
  public final ImageView uncheckImg;
  /**
   * Protected so the concrete subclass's setViewModel can store into it. getViewModel returns
   * whatever was stored, or null before the first set.
   */
  @Bindable
  protected MeViewModel mViewModel;

  protected ActivityAddAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText addressEt, LinearLayout addressLy, EditText addressNumEt, LinearLayout backLy,
      ImageView checkImg, ImageView ivToolbarDelete, EditText nameEt, TextView saveTv,
      EditText telEt, TextView titleTv, ImageView uncheckImg) {
    // The superclass receives the root view and the count of observable local fields. The view
    // arguments that follow are each assigned once to their final field.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressEt = addressEt;
    this.addressLy = addressLy;
    this.addressNumEt = addressNumEt;
    this.backLy = backLy;
    this.checkImg = checkImg;
    this.ivToolbarDelete = ivToolbarDelete;
    this.nameEt = nameEt;
    this.saveTv = saveTv;
    this.telEt = telEt;
    this.titleTv = titleTv;
    this.uncheckImg = uncheckImg;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Convenience form that uses DataBindingUtil.getDefaultComponent(); root and attachToRoot behave
   * as they do in LayoutInflater.inflate.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and does not attach, so the caller must add the root view to a
   * hierarchy itself.
   */
  @NonNull
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityAddAddressBinding>inflateInternal(inflater, R.layout.activity_add_address, null, false, component);
  }

  /**
   * Binds an already-inflated view instead of inflating a new one. It passes activity_add_address
   * as the layout id and casts the result to this type.
   */
  public static ActivityAddAddressBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddAddressBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityAddAddressBinding)bind(component, view, R.layout.activity_add_address);
  }
}
