/*
 * Declares the binding for the activity_supplier layout, exposing backLy, refreshLayout with its
 * storeHouseHeader, supplierRv and tvAddSupplier as final fields, along with a bindable
 * MeViewModel. Instances come from the static inflate and bind factories, which pass
 * R.layout.activity_supplier to ViewDataBinding. The concrete subclass supplies the views through
 * the protected constructor and implements setViewModel.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

public abstract class ActivitySupplierBinding extends ViewDataBinding {
  public final LinearLayout backLy;

  public final SmartRefreshLayout refreshLayout;

  public final StoreHouseHeader storeHouseHeader;

  public final RecyclerView supplierRv;

  public final TextView tvAddSupplier;

  @Bindable
  protected MeViewModel mViewModel;

  /**
   * Views must come in this parameter order. The constructor only stores them and does no lookup,
   * so a null argument leaves that field null.
   */
  protected ActivitySupplierBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLy, SmartRefreshLayout refreshLayout, StoreHouseHeader storeHouseHeader,
      RecyclerView supplierRv, TextView tvAddSupplier) {
    super(_bindingComponent, _root, _localFieldCount);
    this.backLy = backLy;
    this.refreshLayout = refreshLayout;
    this.storeHouseHeader = storeHouseHeader;
    this.supplierRv = supplierRv;
    this.tvAddSupplier = tvAddSupplier;
  }

  public abstract void setViewModel(MeViewModel viewModel);

  public MeViewModel getViewModel() {
    return mViewModel;
  }

  public static ActivitySupplierBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component. attachToRoot follows LayoutInflater rules, adding
    // the layout to root only when true.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplierBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.<ActivitySupplierBinding>inflateInternal(inflater, R.layout.activity_supplier, root, attachToRoot, component);
  }

  /**
   * Inflates without a parent, so the caller must attach getRoot() itself.
   */
  public static ActivitySupplierBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplierBinding inflate(LayoutInflater inflater,
      Object component) {
    return ViewDataBinding.<ActivitySupplierBinding>inflateInternal(inflater, R.layout.activity_supplier, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated activity_supplier layout.
   */
  public static ActivitySupplierBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySupplierBinding bind(View view, Object component) {
    return (ActivitySupplierBinding)bind(component, view, R.layout.activity_supplier);
  }
}
