/*
 * Gives typed, public access to every id-bearing view of the fragment_market layout, plus a
 * bindable MainViewModel. The static inflate and bind methods create or attach the binding for
 * that layout and return this abstract type. Which concrete instance is returned depends on the
 * binding library's lookup. Subclasses supply the views to the constructor in one fixed order and
 * must implement setViewModel; this class only stores the model for getViewModel to return.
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
import com.sunfusheng.marqueeview.MarqueeView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.NoScrollGridView;
import com.youth.banner.Banner;

public abstract class FragmentMarketBinding extends ViewDataBinding {
  /**
   * Every view field is final and assigned once in the constructor. Each stays bound to the same
   * view for the life of the binding.
   */
  @NonNull
  public final Banner banner;

  @NonNull
  public final LinearLayout brandsLy;

  @NonNull
  public final ImageView checkImg;

  @NonNull
  public final NoScrollGridView gview;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final ImageView imgPhone;

  @NonNull
  public final ImageView imgService;

  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final TextView itemTv;

  @NonNull
  public final LinearLayout llToutiao;

  @NonNull
  public final LinearLayout marketPart;

  /**
   * The only view here that a subclass drives from data; the others are held for the fragment's
   * own code.
   */
  @NonNull
  public final RecyclerView marketRv;

  @NonNull
  public final MarqueeView mqView;

  @NonNull
  public final LinearLayout newsLy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final RelativeLayout rlSearchBox;

  @NonNull
  public final LinearLayout searchLy;

  @NonNull
  public final StoreHouseHeader storeHouseHeader;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Views are matched to fields by position, so a subclass must pass them in exactly this order.
   * Two views of the same type passed in the wrong order would still compile and land in the wrong
   * fields. _localFieldCount sets how many observable slots the base class keeps.
   */
  protected FragmentMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      Banner banner, LinearLayout brandsLy, ImageView checkImg, NoScrollGridView gview,
      ImageView imageView, ImageView imgPhone, ImageView imgService, LinearLayout itemLy,
      TextView itemTv, LinearLayout llToutiao, LinearLayout marketPart, RecyclerView marketRv,
      MarqueeView mqView, LinearLayout newsLy, SmartRefreshLayout refreshLayout,
      RelativeLayout rlSearchBox, LinearLayout searchLy, StoreHouseHeader storeHouseHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.banner = banner;
    this.brandsLy = brandsLy;
    this.checkImg = checkImg;
    this.gview = gview;
    this.imageView = imageView;
    this.imgPhone = imgPhone;
    this.imgService = imgService;
    this.itemLy = itemLy;
    this.itemTv = itemTv;
    this.llToutiao = llToutiao;
    this.marketPart = marketPart;
    this.marketRv = marketRv;
    this.mqView = mqView;
    this.newsLy = newsLy;
    this.refreshLayout = refreshLayout;
    this.rlSearchBox = rlSearchBox;
    this.searchLy = searchLy;
    this.storeHouseHeader = storeHouseHeader;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    // Returns whatever setViewModel last stored, which may be null.
    return mViewModel;
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the process-wide default binding component when the caller has none to give.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // A null root or a false attachToRoot leaves the new view detached; the caller must add it to
    // the hierarchy.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent, so the view gets no layout params from a container.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static FragmentMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the view is created but never attached.
    return ViewDataBinding.<FragmentMarketBinding>inflateInternal(inflater, R.layout.fragment_market, null, false, component);
  }

  public static FragmentMarketBinding bind(@NonNull View view) {
    // Attaches to a view that is already inflated, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static FragmentMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast matches the layout id passed in, so the view should come from fragment_market.
    return (FragmentMarketBinding)bind(component, view, R.layout.fragment_market);
  }
}
