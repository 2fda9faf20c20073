/*
 * Gives typed access to the two views of fragment_right, a SmartRefreshLayout and a RecyclerView,
 * and holds one MainViewModel variable. Each inflate and bind overload passes
 * R.layout.fragment_right to the data binding library. FragmentRightBindingImpl looks the two
 * views up and passes them to the protected constructor, which fixes them in final fields.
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
 * Abstract. FragmentRightBindingImpl supplies setViewModel. The view fields are fixed at
 * construction.
 */
public abstract class FragmentRightBinding extends ViewDataBinding {
  /**
   * Assigned once in the constructor from the view the subclass found at slot 1.
   */
  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightContent;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Takes the views in alphabetical order of field name, refreshLayout then rightContent.
   * _localFieldCount is 0 from the subclass.
   */
  protected FragmentRightBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SmartRefreshLayout refreshLayout, RecyclerView rightContent) {
    // The super call must come first. It records the root and component before the fields are set.
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.rightContent = rightContent;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the last stored reference, or null before any setViewModel call.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default component. With attachToRoot false, root only supplies layout params and the
   * view is not added to it.
   */
  @NonNull
  public static FragmentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends in inflateInternal with R.layout.fragment_right. The component may
   * be null.
   */
  @NonNull
  @Deprecated
  public static FragmentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentRightBinding>inflateInternal(inflater, R.layout.fragment_right, root, attachToRoot, component);
  }

  /**
   * With a null parent, the layout_ attributes on the layout's root are not applied until the view
   * is added somewhere.
   */
  @NonNull
  public static FragmentRightBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentRightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentRightBinding>inflateInternal(inflater, R.layout.fragment_right, null, false, component);
  }

  /**
   * Delegates with DataBindingUtil's default component.
   */
  public static FragmentRightBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentRightBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_right.
    return (FragmentRightBinding)bind(component, view, R.layout.fragment_right);
  }
}
