/*
 * Declares the typed views and the MainViewModel slot for the fragment_new_all_items layout, plus
 * static helpers to inflate or bind it. The short inflate and bind overloads add DataBindingUtil's
 * default component and call the long forms. The long forms pass R.layout.fragment_new_all_items
 * to inflateInternal or bind. The subclass constructor supplies all twelve views, and getViewModel
 * returns what the subclass's setViewModel stored.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

/**
 * Abstract. FragmentNewAllItemsBindingImpl supplies setViewModel. The view fields are fixed at
 * construction; NewAllItemsFragment fills the two lists itself.
 */
public abstract class FragmentNewAllItemsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView cartToolbarIv;

  @NonNull
  public final RelativeLayout cartToolbarRl;

  @NonNull
  public final LinearLayout contentLy;

  @NonNull
  public final LinearLayout emptyLy;

  /**
   * Typed as plain View, so the layout may use any view class at this id.
   */
  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LinearLayout imageBackId;

  /**
   * leftContent and rightContent are separate RecyclerViews, and they must not be swapped in the
   * constructor.
   */
  @NonNull
  public final RecyclerView leftContent;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rightContent;

  @NonNull
  public final LinearLayout rlSearchBox;

  /**
   * TabLayout comes from the support design library, so that dependency must stay on the classpath
   * for this class to load.
   */
  @NonNull
  public final TabLayout tablayout;

  @NonNull
  public final TextView tvCartBadge;

  /**
   * Null until the subclass's setViewModel stores a value.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The views arrive already cast from the subclass's slot array, in exactly this parameter order.
   * _localFieldCount is the number of watched observable fields.
   */
  protected FragmentNewAllItemsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView cartToolbarIv, RelativeLayout cartToolbarRl, LinearLayout contentLy,
      LinearLayout emptyLy, View fakeStatusBar, LinearLayout imageBackId, RecyclerView leftContent,
      SmartRefreshLayout refreshLayout, RecyclerView rightContent, LinearLayout rlSearchBox,
      TabLayout tablayout, TextView tvCartBadge) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cartToolbarIv = cartToolbarIv;
    this.cartToolbarRl = cartToolbarRl;
    this.contentLy = contentLy;
    this.emptyLy = emptyLy;
    this.fakeStatusBar = fakeStatusBar;
    this.imageBackId = imageBackId;
    this.leftContent = leftContent;
    this.refreshLayout = refreshLayout;
    this.rightContent = rightContent;
    this.rlSearchBox = rlSearchBox;
    this.tablayout = tablayout;
    this.tvCartBadge = tvCartBadge;
  }

  /**
   * Abstract, so the subclass decides what storing the view model triggers.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static FragmentNewAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent and defers to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, the parent only supplies layout parameters and the root is returned
    // detached.
    return ViewDataBinding.<FragmentNewAllItemsBinding>inflateInternal(inflater, R.layout.fragment_new_all_items, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNewAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation with the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewAllItemsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent and false: the root gets no parent-made layout parameters.
    return ViewDataBinding.<FragmentNewAllItemsBinding>inflateInternal(inflater, R.layout.fragment_new_all_items, null, false, component);
  }

  public static FragmentNewAllItemsBinding bind(@NonNull View view) {
    // Uses the default component for an already inflated fragment_new_all_items tree.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewAllItemsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_new_all_items.
    return (FragmentNewAllItemsBinding)bind(component, view, R.layout.fragment_new_all_items);
  }
}
