/*
 * Holds references to the views of the fragment_market_new layout as final, non-null fields, plus
 * a bindable MainViewModel slot, on top of ViewDataBinding. The static inflate and bind methods
 * are the entry points. Each one ends in ViewDataBinding.inflateInternal or bind with that layout
 * resource. The runtime then picks the binding class registered for the layout and returns it cast
 * to this type. A subclass implements setViewModel and passes every view into the protected
 * constructor in one fixed order, after which the view fields never change.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.sunfusheng.marqueeview.MarqueeView;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.youth.banner.Banner;

/**
 * Abstract so that callers depend only on the view fields and the model accessors, while the
 * concrete subclass supplies how model data reaches the views.
 */
public abstract class FragmentMarketNewBinding extends ViewDataBinding {
  /**
   * Views that come in pairs, such as banner and banner2 or llToolbar and llToolbar2, are distinct
   * view instances passed in separately, not aliases of one view.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final CardView cvBanner2;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final View fakeStatusBar2;

  @NonNull
  public final RecyclerView gview;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgPhone2;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final ImageView imgService2;

  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final LinearLayout itemLy2;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final TextView itemTv2;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llCoupon;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSupplieridLunbo;

  @NonNull
  public final LinearLayout llSupplieridLunboMain;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llToolbar2;

  @NonNull
  public final LinearLayout llToutiao;

  @NonNull
  public final RecyclerView marketRv;

  @NonNull
  public final MarqueeView mqView;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final RecyclerView recommendRv;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RecyclerView rvCoupon;

  @NonNull
  public final RecyclerView rvSeckill;

  @NonNull
  public final LinearLayout searchLy;

  @NonNull
  public final LinearLayout searchLy2;

  @NonNull
  public final StoreHouseHeader storeHouseHeader;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * _localFieldCount is the number of observable slots the base class reserves for watching model
   * fields; each view argument is stored as-is in the field of the same name, so the argument
   * order must match the field list exactly.
   */
  protected FragmentMarketNewBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Banner banner2, CardView cvBanner, CardView cvBanner2, View fakeStatusBar,
      View fakeStatusBar2, RecyclerView gview, ImageView imgPhone, ImageView imgPhone2,
      ImageView imgService, ImageView imgService2, LinearLayout itemLy, LinearLayout itemLy2,
      TextView itemTv, TextView itemTv2, ImageView ivTopBg, LinearLayout llCoupon,
      LinearLayout llRecommend, LinearLayout llSupplieridLunbo, LinearLayout llSupplieridLunboMain,
      LinearLayout llToolbar, LinearLayout llToolbar2, LinearLayout llToutiao,
      RecyclerView marketRv, MarqueeView mqView, NestedScrollView nestedScrollView,
      RecyclerView recommendRv, SmartRefreshLayout refreshLayout, RecyclerView rvCoupon,
      RecyclerView rvSeckill, LinearLayout searchLy, LinearLayout searchLy2,
      StoreHouseHeader storeHouseHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner2 = banner2;
    this.cvBanner = cvBanner;
    this.cvBanner2 = cvBanner2;
    this.fakeStatusBar = fakeStatusBar;
    this.fakeStatusBar2 = fakeStatusBar2;
    this.gview = gview;
    this.imgPhone = imgPhone;
    this.imgPhone2 = imgPhone2;
    this.imgService = imgService;
    this.imgService2 = imgService2;
    this.itemLy = itemLy;
    this.itemLy2 = itemLy2;
    this.itemTv = itemTv;
    this.itemTv2 = itemTv2;
    this.ivTopBg = ivTopBg;
    this.llCoupon = llCoupon;
    this.llRecommend = llRecommend;
    this.llSupplieridLunbo = llSupplieridLunbo;
    this.llSupplieridLunboMain = llSupplieridLunboMain;
    this.llToolbar = llToolbar;
    this.llToolbar2 = llToolbar2;
    this.llToutiao = llToutiao;
    this.marketRv = marketRv;
    this.mqView = mqView;
    this.nestedScrollView = nestedScrollView;
    this.recommendRv = recommendRv;
    this.refreshLayout = refreshLayout;
    this.rvCoupon = rvCoupon;
    this.rvSeckill = rvSeckill;
    this.searchLy = searchLy;
    this.searchLy2 = searchLy2;
    this.storeHouseHeader = storeHouseHeader;
  }

  /**
   * The subclass in this package stores the model, marks it dirty and schedules a rebind rather
   * than binding at once; null is accepted.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the last model stored by setViewModel, or null if none has been set yet.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the runtime's default component; with attachToRoot true the inflated hierarchy is added
   * to root, otherwise root only supplies layout parameters.
   */
  @NonNull
  public static FragmentMarketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form that lets the caller choose the DataBindingComponent handed to binding
   * adapters; inflateInternal inflates the layout and binds it in one step.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketNewBinding>inflateInternal(inflater, com.wellarix.kitchen.R.layout.fragment_market_new, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the layout parameters of the layout's root element are not applied
   * and the view is attached nowhere.
   */
  @NonNull
  public static FragmentMarketNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMarketNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMarketNewBinding>inflateInternal(inflater, com.wellarix.kitchen.R.layout.fragment_market_new, null, false, component);
  }

  /**
   * For a view that is already inflated, which must be the root of a fragment_market_new
   * hierarchy.
   */
  public static FragmentMarketNewBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMarketNewBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class from the layout id given here, and the result is cast
    // to this type.
    return (FragmentMarketNewBinding)bind(component, view, com.wellarix.kitchen.R.layout.fragment_market_new);
  }
}
