/*
 * Declares the typed view fields and the view model slot for the activity_register layout, with
 * static entry points that inflate or bind that layout. Each inflate overload either adds the
 * default DataBindingComponent and delegates, or calls inflateInternal with
 * R.layout.activity_register. The bind pair works the same way through bind. The subclass
 * constructor supplies the views, and getViewModel returns whatever the subclass's setViewModel
 * last stored.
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
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

/**
 * Abstract. ActivityRegisterBindingImpl supplies setViewModel. Each view field is set once in
 * the constructor and is never null.
 */
public abstract class ActivityRegisterBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLy;

  @NonNull
  public final Button btnSubmite;

  @NonNull
  public final EditText etCode;

  @NonNull
  public final EditText etConcatName;

  @NonNull
  public final EditText etConcatPhone;

  @NonNull
  public final EditText etDetailAddress;

  @NonNull
  public final EditText etStoreName;

  @NonNull
  public final ImageView ivStoreImage;

  @NonNull
  public final LinearLayout llCode;

  @NonNull
  public final LinearLayout llFormatAddress;

  @NonNull
  public final LinearLayout llSupplierid;

  @NonNull
  public final TextView titleTv;

  @NonNull
  public final TextView tvFormatAddress;

  @NonNull
  public final TextView tvIsRegister;

  @NonNull
  public final TextView tvSendCode;

  @NonNull
  public final TextView tvSupplierid;

  /**
   * Null until the subclass's setViewModel writes it. The field is protected so that subclass can
   * reach it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's slot array, in this parameter order.
   * _localFieldCount is how many observable fields the subclass watches.
   */
  protected ActivityRegisterBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLy, Button btnSubmite, EditText etCode, EditText etConcatName,
      EditText etConcatPhone, EditText etDetailAddress, EditText etStoreName,
      ImageView ivStoreImage, LinearLayout llCode, LinearLayout llFormatAddress,
      LinearLayout llSupplierid, TextView titleTv, TextView tvFormatAddress, TextView tvIsRegister,
      TextView tvSendCode, TextView tvSupplierid) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLy = backLy;
    this.btnSubmite = btnSubmite;
    this.etCode = etCode;
    this.etConcatName = etConcatName;
    this.etConcatPhone = etConcatPhone;
    this.etDetailAddress = etDetailAddress;
    this.etStoreName = etStoreName;
    this.ivStoreImage = ivStoreImage;
    this.llCode = llCode;
    this.llFormatAddress = llFormatAddress;
    this.llSupplierid = llSupplierid;
    this.titleTv = titleTv;
    this.tvFormatAddress = tvFormatAddress;
    this.tvIsRegister = tvIsRegister;
    this.tvSendCode = tvSendCode;
    this.tvSupplierid = tvSupplierid;
  }

  /**
   * Abstract here, so the subclass decides what setting the view model does.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the app-wide default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, the parent only supplies layout parameters and the returned root
    // stays unattached, as with LayoutInflater.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater) {
    // Default component and no parent, so the layout is inflated on its own.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityRegisterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null parent, no layout parameters are made for the root here, and it is attached
    // nowhere.
    return ViewDataBinding.<ActivityRegisterBinding>inflateInternal(inflater, R.layout.activity_register, null, false, component);
  }

  public static ActivityRegisterBinding bind(@NonNull View view) {
    // For a view tree already inflated from activity_register, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityRegisterBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_register.
    return (ActivityRegisterBinding)bind(component, view, R.layout.activity_register);
  }
}
