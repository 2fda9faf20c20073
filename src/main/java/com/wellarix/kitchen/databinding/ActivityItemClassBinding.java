/*
 * Declares the typed view holder for the activity_item_class layout. Each view the layout exposes
 * is kept as a final field, and the screen's MarketViewModel sits in the bindable mViewModel slot.
 * Callers get an instance in one of two ways: inflating the layout through a static inflate
 * overload, or wrapping an already inflated view with bind. The overloads without a component
 * argument fill in DataBindingUtil's default component and forward to the deprecated forms, which
 * do the work. Storing the view model is left to a subclass through the abstract setViewModel.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

public abstract class ActivityItemClassBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLy;

  @NonNull
  public final ImageView cartToolbarIv;

  @NonNull
  public final RelativeLayout cartToolbarRl;

  @NonNull
  public final RecyclerView classRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StoreHouseHeader storeHouseHeader;

  @NonNull
  public final TextView titleTv;

  @Bindable
  protected MarketViewModel mViewModel;

  /**
   * The views are taken by position, in the same order as the field declarations. Two same-typed
   * arguments swapped by a caller would still compile but leave fields pointing at the wrong
   * views. _localFieldCount is handed to ViewDataBinding as the number of observable slots the
   * subclass may register.
   */
  protected ActivityItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLy, ImageView cartToolbarIv, RelativeLayout cartToolbarRl,
      RecyclerView classRv, SmartRefreshLayout refreshLayout, StoreHouseHeader storeHouseHeader,
      TextView titleTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLy = backLy;
    this.cartToolbarIv = cartToolbarIv;
    this.cartToolbarRl = cartToolbarRl;
    this.classRv = classRv;
    this.refreshLayout = refreshLayout;
    this.storeHouseHeader = storeHouseHeader;
    this.titleTv = titleTv;
  }

  public abstract void setViewModel(@Nullable MarketViewModel viewModel);

  @Nullable
  public MarketViewModel getViewModel() {
    // Null until a setViewModel implementation stores a value.
    return mViewModel;
  }

  @NonNull
  public static ActivityItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_item_class and returns the binding typed by the
    // generic argument. As with LayoutInflater, when attachToRoot is false the root only supplies
    // layout parameters and the new view is not added to it.
    return ViewDataBinding.<ActivityItemClassBinding>inflateInternal(inflater, R.layout.activity_item_class, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false, so the returned root view has no
    // parent and no parent layout parameters.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityItemClassBinding>inflateInternal(inflater, R.layout.activity_item_class, null, false, component);
  }

  public static ActivityItemClassBinding bind(@NonNull View view) {
    // Uses the default component; the view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityItemClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding wraps the view, so the cast holds only when view is the
    // root of an activity_item_class layout.
    return (ActivityItemClassBinding)bind(component, view, R.layout.activity_item_class);
  }
}
