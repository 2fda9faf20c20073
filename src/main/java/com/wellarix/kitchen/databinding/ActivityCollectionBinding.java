/*
 * Exposes the four views with ids in the activity_collection layout plus a MeViewModel variable.
 * Static factories inflate that layout, or bind a tree that already exists, through
 * ViewDataBinding helpers keyed by R.layout.activity_collection. setViewModel is abstract; a
 * subclass records the model and schedules the pass that feeds collectionRv.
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
import android.widget.LinearLayout;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

public abstract class ActivityCollectionBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout backLy;

  @NonNull
  public final RecyclerView collectionRv;

  /**
   * Held only as a reference. This binding never sets data on it, so refresh handling rests with
   * whoever holds the binding.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final StoreHouseHeader storeHouseHeader;

  /**
   * Null until setViewModel is called; the subclass reads it on every binding pass.
   */
  @Bindable
  protected MeViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots, and the subclass passes 1. The view
   * parameters must stay in the order the subclass casts its slots.
   */
  protected ActivityCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLy, RecyclerView collectionRv, SmartRefreshLayout refreshLayout,
      StoreHouseHeader storeHouseHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLy = backLy;
    this.collectionRv = collectionRv;
    this.refreshLayout = refreshLayout;
    this.storeHouseHeader = storeHouseHeader;
  }

  public abstract void setViewModel(@Nullable MeViewModel viewModel);

  @Nullable
  public MeViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * When attachToRoot is false, root only lends layout parameters and the inflated root is not
   * added to it.
   */
  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This deprecated form takes an explicit binding component, while the other overloads pass
   * DataBindingUtil's default one.
   */
  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityCollectionBinding>inflateInternal(inflater, R.layout.activity_collection, null, false, component);
  }

  /**
   * For a view tree already inflated from activity_collection, such as the content set by an
   * activity.
   */
  public static ActivityCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityCollectionBinding)bind(component, view, R.layout.activity_collection);
  }
}
