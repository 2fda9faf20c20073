/*
 * Gives typed access to the eleven views of the fragment_new_cart layout and holds one
 * MainViewModel variable. Every inflate and bind overload ends in the data binding library with
 * R.layout.fragment_new_cart. The subclass FragmentNewCartBindingImpl looks each view up and hands
 * it to the protected constructor, so each view field is set once. Callers then store and read the
 * view model through setViewModel and getViewModel.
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
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

/**
 * Abstract. FragmentNewCartBindingImpl supplies setViewModel. NewCartFragment fills cartRv
 * with its own adapter, so nothing is bound to the list here.
 */
public abstract class FragmentNewCartBinding extends ViewDataBinding {
  /**
   * Every view field below is final and assigned only in the constructor, so a binding stays tied
   * to the one view tree it was built from.
   */
  @NonNull
  public final LinearLayout backLy;

  @NonNull
  public final RecyclerView cartRv;

  @NonNull
  public final RelativeLayout cartToolbarRl;

  @NonNull
  public final CheckBox cbAllCart;

  @NonNull
  public final TextView costTv;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final ImageView ivNoticeTipClose;

  @NonNull
  public final LinearLayout llNoticeTip;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final TextView tvNoticeTip;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * The subclass passes 0 for _localFieldCount because it observes no fields. The view parameters
   * come in alphabetical order of field name, not layout order, so each must be assigned to the
   * field of the same name.
   */
  protected FragmentNewCartBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout backLy, RecyclerView cartRv, RelativeLayout cartToolbarRl, CheckBox cbAllCart,
      TextView costTv, View fakeStatusBar, ImageView ivNoticeTipClose, LinearLayout llNoticeTip,
      TextView payTv, SmartRefreshLayout refreshLayout, TextView tvNoticeTip) {
    // The super call must run first. It records the component and root before any view field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.backLy = backLy;
    this.cartRv = cartRv;
    this.cartToolbarRl = cartToolbarRl;
    this.cbAllCart = cbAllCart;
    this.costTv = costTv;
    this.fakeStatusBar = fakeStatusBar;
    this.ivNoticeTipClose = ivNoticeTipClose;
    this.llNoticeTip = llNoticeTip;
    this.payTv = payTv;
    this.refreshLayout = refreshLayout;
    this.tvNoticeTip = tvNoticeTip;
  }

  /**
   * Null is accepted. The subclass stores the value without touching any view.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the same reference last passed to setViewModel, or null if it was never called.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses DataBindingUtil's default component. With attachToRoot false the view is not added to
   * root, and root only supplies layout params.
   */
  @NonNull
  public static FragmentNewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Every inflate overload ends here, in inflateInternal with R.layout.fragment_new_cart. The
   * component may be null.
   */
  @NonNull
  @Deprecated
  public static FragmentNewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCartBinding>inflateInternal(inflater, R.layout.fragment_new_cart, root, attachToRoot, component);
  }

  /**
   * With no parent, LayoutInflater ignores the layout_ attributes on the layout's root until the
   * view is added to a parent.
   */
  @NonNull
  public static FragmentNewCartBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNewCartBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentNewCartBinding>inflateInternal(inflater, R.layout.fragment_new_cart, null, false, component);
  }

  /**
   * Delegates with the default component, for a view that was inflated elsewhere.
   */
  public static FragmentNewCartBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNewCartBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from fragment_new_cart.
    return (FragmentNewCartBinding)bind(component, view, R.layout.fragment_new_cart);
  }
}
