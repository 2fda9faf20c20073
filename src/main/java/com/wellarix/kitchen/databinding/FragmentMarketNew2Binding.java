/*
 * Declares the typed view holder for the fragment_market_new2 layout. It exposes twenty-three
 * id-bearing views, among them two banners in card views, three RecyclerViews and a nested scroll
 * area inside a refresh layout, plus a bindable MainViewModel. A subclass builds the views, passes
 * them to the constructor in parameter order and implements setViewModel. The static factories
 * inflate that layout or bind an existing view of it and return this abstract type. Callers own
 * attaching the result when they inflate without a parent or with attachToRoot false.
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
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.youth.banner.Banner;

public abstract class FragmentMarketNew2Binding extends ViewDataBinding {
  /**
   * Views are public and final, so fragment code may use them directly but cannot replace them.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final Banner banner2;

  @NonNull
  public final CardView cvBanner;

  @NonNull
  public final CardView cvBanner2;

  /**
   * Typed as a plain View because nothing in this class needs a more specific type for it.
   */
  @NonNull
  public final View fakeStatusBar;

  /**
   * A RecyclerView in this layout, whereas the gview of FragmentMarketBinding is a
   * NoScrollGridView.
   */
  @NonNull
  public final RecyclerView gview;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final ImageView ivTopBg;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final LinearLayout llSupplieridLunbo;

  @NonNull
  public final LinearLayout llSupplieridLunboMain;

  @NonNull
  public final LinearLayout llToolbar;

  @NonNull
  public final LinearLayout llToutiao;

  /**
   * One of three RecyclerViews here. The subclass binds marketRv from data; gview and recommendRv
   * are only stored.
   */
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
  public final LinearLayout searchLy;

  @NonNull
  public final StoreHouseHeader storeHouseHeader;

  /**
   * Null until a subclass's setViewModel runs, and also whenever null is passed to it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Twenty-three views follow _localFieldCount, stored in the same order. A reordering in the
   * caller that keeps types compatible would compile but swap fields.
   */
  protected FragmentMarketNew2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, Banner banner2, CardView cvBanner, CardView cvBanner2, View fakeStatusBar,
      RecyclerView gview, ImageView imgPhone, ImageView imgService, LinearLayout itemLy,
      TextView itemTv, ImageView ivTopBg, LinearLayout llRecommend, LinearLayout llSupplieridLunbo,
      LinearLayout llSupplieridLunboMain, LinearLayout llToolbar, LinearLayout llToutiao,
      RecyclerView marketRv, MarqueeView mqView, NestedScrollView nestedScrollView,
      RecyclerView recommendRv, SmartRefreshLayout refreshLayout, LinearLayout searchLy,
      StoreHouseHeader storeHouseHeader) {
    // Hands the component, root and observable slot count to ViewDataBinding before any field is
    // set.
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.banner2 = banner2;
    this.cvBanner = cvBanner;
    this.cvBanner2 = cvBanner2;
    this.fakeStatusBar = fakeStatusBar;
    this.gview = gview;
    this.imgPhone = imgPhone;
    this.imgService = imgService;
    this.itemLy = itemLy;
    this.itemTv = itemTv;
    this.ivTopBg = ivTopBg;
    this.llRecommend = llRecommend;
    this.llSupplieridLunbo = llSupplieridLunbo;
    this.llSupplieridLunboMain = llSupplieridLunboMain;
    this.llToolbar = llToolbar;
    this.llToutiao = llToutiao;
    this.marketRv = marketRv;
    this.mqView = mqView;
    this.nestedScrollView = nestedScrollView;
    this.recommendRv = recommendRv;
    this.refreshLayout = refreshLayout;
    this.searchLy = searchLy;
    this.storeHouseHeader = storeHouseHeader;
  }

  /**
   * Subclasses must store the model in mViewModel and schedule a rebind for it.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // May return null, either before the model is set or after null is set.
    return mViewModel;
  }

  @NonNull
  public static FragmentMarketNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Same as the four-argument form, using the default component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates fragment_market_new2 under root. The view is attached only if attachToRoot is true.
    return ViewDataBinding.<FragmentMarketNew2Binding>inflateInternal(inflater, R.layout.fragment_market_new2, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketNew2Binding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut with no parent and the default component.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketNew2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With no parent the new view is never attached, and it gets no layout params from a
    // container.
    return ViewDataBinding.<FragmentMarketNew2Binding>inflateInternal(inflater, R.layout.fragment_market_new2, null, false, component);
  }

  public static FragmentMarketNew2Binding bind(@NonNull View view) {
    // Wraps an existing view rather than inflating a new one.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMarketNew2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id tells the base class which layout the view must come from for the cast to fit.
    return (FragmentMarketNew2Binding)bind(component, view, R.layout.fragment_market_new2);
  }
}
