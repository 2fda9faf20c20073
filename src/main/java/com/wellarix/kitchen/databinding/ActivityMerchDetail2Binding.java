/*
 * Declares the typed view holder for the activity_merch_detail2 layout, keeping each exposed view
 * as a final field alongside the bindable MarketViewModel slot. The views include a
 * CollapsingToolbarLayout, a Banner, three RecyclerViews, a WebView and an EditText, plus text and
 * container views, all fixed at construction. Instances come from the static inflate overloads or
 * from bind on an existing view. The overloads without a component fill in DataBindingUtil's
 * default component and forward to the deprecated forms. Storing the view model is left to a
 * subclass.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.youth.banner.Banner;

public abstract class ActivityMerchDetail2Binding extends ViewDataBinding {
  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final LinearLayout backLy;

  @NonNull
  public final Banner banner;

  @NonNull
  public final ImageView cartToolbarIv;

  @NonNull
  public final RelativeLayout cartToolbarRl;

  @NonNull
  public final LinearLayout certainLy;

  @NonNull
  public final LinearLayout chatLy;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final LinearLayout collectLy;

  @NonNull
  public final LinearLayout collectedLy;

  @NonNull
  public final LinearLayout couponLy;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView deletePrice;

  @NonNull
  public final EditText etMount;

  @NonNull
  public final LinearLayout linearlayoutId;

  @NonNull
  public final LinearLayout llAttrs;

  @NonNull
  public final LinearLayout llCartsNum;

  @NonNull
  public final LinearLayout llIntroduceDesc;

  @NonNull
  public final LinearLayout llRecommend;

  @NonNull
  public final TextView locationName;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView newPriceTv;

  @NonNull
  public final TextView newPriceTv0;

  @NonNull
  public final LinearLayout payLy;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final LinearLayout promotionLy;

  @NonNull
  public final LinearLayout rangeLy;

  @NonNull
  public final TextView rangeNewPriceTv;

  @NonNull
  public final RecyclerView rvListAttrs;

  @NonNull
  public final RecyclerView rvListRecommed;

  @NonNull
  public final RecyclerView rvSpec;

  @NonNull
  public final ImageView shareToolbarIv;

  @NonNull
  public final RelativeLayout shareToolbarRl;

  @NonNull
  public final TextView soldNumber;

  @NonNull
  public final LinearLayout takeOffLy;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView tvAdd;

  @NonNull
  public final TextView tvAddCarts;

  @NonNull
  public final TextView tvCartBadge;

  @NonNull
  public final TextView tvSubtract;

  @NonNull
  public final WebView webView;

  @Bindable
  protected MarketViewModel mViewModel;

  /**
   * The views are taken by position, in the same order as the field declarations. Many parameters
   * share a type (TextView, LinearLayout, RecyclerView), so swapping two arguments compiles but
   * leaves fields pointing at the wrong views.
   */
  protected ActivityMerchDetail2Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityName, TextView addToCart, LinearLayout backLy, Banner banner,
      ImageView cartToolbarIv, RelativeLayout cartToolbarRl, LinearLayout certainLy,
      LinearLayout chatLy, CollapsingToolbarLayout collapsingToolbar, LinearLayout collectLy,
      LinearLayout collectedLy, LinearLayout couponLy, TextView couponName, TextView deletePrice,
      EditText etMount, LinearLayout linearlayoutId, LinearLayout llAttrs,
      LinearLayout llCartsNum, LinearLayout llIntroduceDesc, LinearLayout llRecommend,
      TextView locationName, TextView nameTv, TextView newPriceTv, TextView newPriceTv0,
      LinearLayout payLy, TextView payTv, LinearLayout promotionLy, LinearLayout rangeLy,
      TextView rangeNewPriceTv, RecyclerView rvListAttrs, RecyclerView rvListRecommed,
      RecyclerView rvSpec, ImageView shareToolbarIv, RelativeLayout shareToolbarRl,
      TextView soldNumber, LinearLayout takeOffLy, Toolbar toolbar, TextView tvAdd,
      TextView tvAddCarts, TextView tvCartBadge, TextView tvSubtract, WebView webView) {
    // _localFieldCount tells ViewDataBinding how many observable slots the subclass will register.
    super(_bindingComponent, _root, _localFieldCount);
    this.activityName = activityName;
    this.addToCart = addToCart;
    this.backLy = backLy;
    this.banner = banner;
    this.cartToolbarIv = cartToolbarIv;
    this.cartToolbarRl = cartToolbarRl;
    this.certainLy = certainLy;
    this.chatLy = chatLy;
    this.collapsingToolbar = collapsingToolbar;
    this.collectLy = collectLy;
    this.collectedLy = collectedLy;
    this.couponLy = couponLy;
    this.couponName = couponName;
    this.deletePrice = deletePrice;
    this.etMount = etMount;
    this.linearlayoutId = linearlayoutId;
    this.llAttrs = llAttrs;
    this.llCartsNum = llCartsNum;
    this.llIntroduceDesc = llIntroduceDesc;
    this.llRecommend = llRecommend;
    this.locationName = locationName;
    this.nameTv = nameTv;
    this.newPriceTv = newPriceTv;
    this.newPriceTv0 = newPriceTv0;
    this.payLy = payLy;
    this.payTv = payTv;
    this.promotionLy = promotionLy;
    this.rangeLy = rangeLy;
    this.rangeNewPriceTv = rangeNewPriceTv;
    this.rvListAttrs = rvListAttrs;
    this.rvListRecommed = rvListRecommed;
    this.rvSpec = rvSpec;
    this.shareToolbarIv = shareToolbarIv;
    this.shareToolbarRl = shareToolbarRl;
    this.soldNumber = soldNumber;
    this.takeOffLy = takeOffLy;
    this.toolbar = toolbar;
    this.tvAdd = tvAdd;
    this.tvAddCarts = tvAddCarts;
    this.tvCartBadge = tvCartBadge;
    this.tvSubtract = tvSubtract;
    this.webView = webView;
  }

  /**
   * Implementations store the model in mViewModel, which getViewModel returns.
   */
  public abstract void setViewModel(@Nullable MarketViewModel viewModel);

  @Nullable
  public MarketViewModel getViewModel() {
    // Null until a setViewModel implementation stores a value.
    return mViewModel;
  }

  @NonNull
  public static ActivityMerchDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies the default component and forwards to the overload that does the inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMerchDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Inflates R.layout.activity_merch_detail2 through inflateInternal. When attachToRoot is
    // false, root only lends layout parameters, as with LayoutInflater.
    return ViewDataBinding.<ActivityMerchDetail2Binding>inflateInternal(inflater, R.layout.activity_merch_detail2, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchDetail2Binding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null root and attachToRoot false.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @NonNull
  @Deprecated
  public static ActivityMerchDetail2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // With a null root the returned view has no parent and no parent layout parameters; the caller
    // must add it to a container or set it as content.
    return ViewDataBinding.<ActivityMerchDetail2Binding>inflateInternal(inflater, R.layout.activity_merch_detail2, null, false, component);
  }

  public static ActivityMerchDetail2Binding bind(@NonNull View view) {
    // Uses the default component; the view must already be inflated from this layout.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  /**
   * This method receives DataBindingComponent instance as type Object instead of
   * type DataBindingComponent.
   */
  @Deprecated
  public static ActivityMerchDetail2Binding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects which binding wraps the view, so the cast holds only when view is the
    // root of an activity_merch_detail2 layout.
    return (ActivityMerchDetail2Binding)bind(component, view, R.layout.activity_merch_detail2);
  }
}
