/*
 * Declares the typed view holder for the activity_merch_detail3 layout: one final field per view
 * with an id, each set once by the constructor, plus a bindable MarketViewModel reference. The
 * static inflate overloads create the layout and its binding in one step, while the bind overloads
 * attach a binding to a view that is already inflated. Overloads without a component argument fill
 * in DataBindingUtil's default component. The concrete subclass supplies the views from its slot
 * array and implements setViewModel.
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
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.youth.banner.Banner;

/**
 * Callers hold this type. Storing the model and running bindings are left to the generated
 * subclass.
 */
public abstract class ActivityMerchDetail3Binding extends ViewDataBinding {
  @NonNull
  public final TextView activityName;

  @NonNull
  public final TextView addToCart;

  @NonNull
  public final LinearLayout backLy;

  /**
   * Typed as the Banner widget from com.youth.banner, whereas every other field is a platform or
   * support-library view.
   */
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
  public final LinearLayout collectLy;

  @NonNull
  public final LinearLayout collectedLy;

  @NonNull
  public final LinearLayout couponLy;

  @NonNull
  public final TextView couponName;

  @NonNull
  public final TextView deletePrice;

  /**
   * The one editable view. Like each field here it is final and marked non-null, so the
   * constructor is its only writer.
   */
  @NonNull
  public final EditText etMount;

  @NonNull
  public final ImageView imageView8;

  @NonNull
  public final LinearLayout linearlayoutId;

  @NonNull
  public final LinearLayout llCartsNum;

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

  /**
   * The only RecyclerView field, so its adapter and layout manager must be set by the screen's own
   * code.
   */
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
   * The parameters mirror the fields in the same order. The shown subclass passes views cast from
   * its bindings array, and 0 as the local field count.
   */
  protected ActivityMerchDetail3Binding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityName, TextView addToCart, LinearLayout backLy, Banner banner,
      ImageView cartToolbarIv, RelativeLayout cartToolbarRl, LinearLayout certainLy,
      LinearLayout chatLy, LinearLayout collectLy, LinearLayout collectedLy, LinearLayout couponLy,
      TextView couponName, TextView deletePrice, EditText etMount, ImageView imageView8,
      LinearLayout linearlayoutId, LinearLayout llCartsNum, TextView locationName,
      TextView nameTv, TextView newPriceTv, TextView newPriceTv0, LinearLayout payLy,
      TextView payTv, LinearLayout promotionLy, LinearLayout rangeLy, TextView rangeNewPriceTv,
      RecyclerView rvSpec, ImageView shareToolbarIv, RelativeLayout shareToolbarRl,
      TextView soldNumber, LinearLayout takeOffLy, TextView tvAdd, TextView tvAddCarts,
      TextView tvCartBadge, TextView tvSubtract, WebView webView) {
    // _localFieldCount sizes the base class's set of watched observable fields, so zero means none
    // are watched.
    super(_bindingComponent, _root, _localFieldCount);
    // Assignments follow the parameter list one for one. Swapping two arguments of the same type
    // would still compile and would silently put the wrong view in a field.
    this.activityName = activityName;
    this.addToCart = addToCart;
    this.backLy = backLy;
    this.banner = banner;
    this.cartToolbarIv = cartToolbarIv;
    this.cartToolbarRl = cartToolbarRl;
    this.certainLy = certainLy;
    this.chatLy = chatLy;
    this.collectLy = collectLy;
    this.collectedLy = collectedLy;
    this.couponLy = couponLy;
    this.couponName = couponName;
    this.deletePrice = deletePrice;
    this.etMount = etMount;
    this.imageView8 = imageView8;
    this.linearlayoutId = linearlayoutId;
    this.llCartsNum = llCartsNum;
    this.locationName = locationName;
    this.nameTv = nameTv;
    this.newPriceTv = newPriceTv;
    this.newPriceTv0 = newPriceTv0;
    this.payLy = payLy;
    this.payTv = payTv;
    this.promotionLy = promotionLy;
    this.rangeLy = rangeLy;
    this.rangeNewPriceTv = rangeNewPriceTv;
    this.rvSpec = rvSpec;
    this.shareToolbarIv = shareToolbarIv;
    this.shareToolbarRl = shareToolbarRl;
    this.soldNumber = soldNumber;
    this.takeOffLy = takeOffLy;
    this.tvAdd = tvAdd;
    this.tvAddCarts = tvAddCarts;
    this.tvCartBadge = tvCartBadge;
    this.tvSubtract = tvSubtract;
    this.webView = webView;
  }

  /**
   * Left abstract so the subclass decides how a new model reaches the views.
   */
  public abstract void setViewModel(@Nullable MarketViewModel viewModel);

  @Nullable
  public MarketViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityMerchDetail3Binding inflate(@NonNull LayoutInflater inflater) {
    // getDefaultComponent returns the component last set as the application-wide default, which
    // may be null.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false yields a detached root view with no parent layout
    // parameters applied.
    return ViewDataBinding.<ActivityMerchDetail3Binding>inflateInternal(inflater, R.layout.activity_merch_detail3, null, false, component);
  }

  @NonNull
  public static ActivityMerchDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchDetail3Binding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is true the new view is added to root. Either way, root supplies the
    // layout parameters.
    return ViewDataBinding.<ActivityMerchDetail3Binding>inflateInternal(inflater, R.layout.activity_merch_detail3, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityMerchDetail3Binding bind(@NonNull View view) {
    // For a view already inflated from activity_merch_detail3, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityMerchDetail3Binding bind(@NonNull View view,
      @Nullable Object component) {
    // The layout id tells the library which generated binding to build for the view, and the cast
    // assumes that binding is this class.
    return (ActivityMerchDetail3Binding)bind(component, view, R.layout.activity_merch_detail3);
  }
}
