/*
 * Binds the address screen layout to its views and to a MeViewModel variable. Every static inflate
 * and bind method ends in ViewDataBinding.inflateInternal or bind with R.layout.activity_address,
 * which builds the concrete binding; its constructor then hands the found views to this class.
 * Overloads without a component argument fill in DataBindingUtil.getDefaultComponent() and
 * delegate to the deprecated overloads that take one.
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

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

/**
 * Abstract. ActivityAddressBindingImpl supplies setViewModel and binds viewModel.mAddress to
 * addressRv. Each view field is set once in the constructor and is never null.
 */
public abstract class ActivityAddressBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView addressRv;

  @NonNull
  public final LinearLayout backLy;

  @NonNull
  public final ImageView plusImg;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StoreHouseHeader storeHouseHeader;

  /**
   * Set only through the concrete setViewModel; getViewModel returns null before that call.
   */
  @Bindable
  protected MeViewModel mViewModel;

  protected ActivityAddressBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView addressRv, LinearLayout backLy, ImageView plusImg,
      SmartRefreshLayout refreshLayout, StoreHouseHeader storeHouseHeader) {
    // _localFieldCount tells ViewDataBinding how many observable fields it may listen to for this
    // layout.
    super(_bindingComponent, _root, _localFieldCount);
    this.addressRv = addressRv;
    this.backLy = backLy;
    this.plusImg = plusImg;
    this.refreshLayout = refreshLayout;
    this.storeHouseHeader = storeHouseHeader;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component registered with DataBindingUtil, which is null when none was set.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the returned binding's
    // root is not added to it.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so the root view gets no layout parameters from a container until
    // it is added somewhere.
    return ViewDataBinding.<ActivityAddressBinding>inflateInternal(inflater, R.layout.activity_address, null, false, component);
  }

  public static ActivityAddressBinding bind(@NonNull View view) {
    // Delegates with the default component, the same one the no-component inflate overloads use.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityAddressBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_address.
    return (ActivityAddressBinding)bind(component, view, R.layout.activity_address);
  }
}
