/*
 * Gives typed access to the two views of fragment_single_order, a RecyclerView and a
 * SmartRefreshLayout, and holds one MainViewModel variable. Every static inflate and bind overload
 * routes through the data binding library with R.layout.fragment_single_order. The subclass
 * FragmentSingleOrderBindingImpl finds the views by id and passes them to the protected
 * constructor, which fixes them in final fields.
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

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

/**
 * Abstract. FragmentSingleOrderBindingImpl supplies setViewModel. The view fields are fixed at
 * construction.
 */
public abstract class FragmentSingleOrderBinding extends ViewDataBinding {
  /**
   * Set once in the constructor from slot 2 of the subclass's binding array.
   */
  @NonNull
  public final RecyclerView orderRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Views arrive in alphabetical order of field name, orderRv then refreshLayout. That is the
   * reverse of their slot numbers in the subclass.
   */
  protected FragmentSingleOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView orderRv, SmartRefreshLayout refreshLayout) {
    // The super call runs before the fields are assigned, as Java requires.
    super(_bindingComponent, _root, _localFieldCount);
    this.orderRv = orderRv;
    this.refreshLayout = refreshLayout;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the reference last stored by setViewModel, or null if none was stored.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Passes DataBindingUtil's default component. With attachToRoot false, the view is not added to
   * root.
   */
  @NonNull
  public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * The inflate overloads end in inflateInternal with R.layout.fragment_single_order. The
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleOrderBinding>inflateInternal(inflater, R.layout.fragment_single_order, root, attachToRoot, component);
  }

  /**
   * With no parent, the layout_ attributes on the layout's root stay unapplied until the view is
   * added somewhere.
   */
  @NonNull
  public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentSingleOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentSingleOrderBinding>inflateInternal(inflater, R.layout.fragment_single_order, null, false, component);
  }

  /**
   * Delegates with the default component.
   */
  public static FragmentSingleOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentSingleOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_single_order.
    return (FragmentSingleOrderBinding)bind(component, view, R.layout.fragment_single_order);
  }
}
