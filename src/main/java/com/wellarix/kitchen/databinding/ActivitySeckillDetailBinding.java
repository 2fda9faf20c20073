/*
 * Declares the binding for the activity_seckill_detail layout: one public final field per view
 * with an id, plus the bindable MarketViewModel variable. A concrete subclass maps views from the
 * inflated layout and passes them to the protected constructor in fixed parameter order. Callers
 * get instances through the static inflate and bind factories, which route through ViewDataBinding
 * with the layout resource. The non-deprecated factories supply DataBindingUtil's default
 * component, while the deprecated ones take the component as a plain Object.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.youth.banner.Banner;

public abstract class ActivitySeckillDetailBinding extends ViewDataBinding {
  /**
   * Each view field is final and set once in the constructor, so a field is null only if the
   * subclass passes null for it.
   */
  public final TextView activityName;

  public final LinearLayout backLy;

  public final Banner banner;

  public final LinearLayout certainLy;

  public final LinearLayout chatLy;

  public final LinearLayout collectLy;

  public final LinearLayout collectedLy;

  public final LinearLayout couponLy;

  public final TextView couponName;

  public final TextView deletePrice;

  public final ImageView imageView8;

  public final LinearLayout llSeckillTime;

  public final TextView locationName;

  public final TextView nameTv;

  public final TextView newPriceTv;

  public final LinearLayout payLy;

  public final TextView payTv;

  public final LinearLayout promotionLy;

  public final ImageView shareToolbarIv;

  public final RelativeLayout shareToolbarRl;

  public final TextView soldNumber;

  public final LinearLayout takeOffLy;

  public final TextView takeOffTv;

  public final TextView tvSeckillStatusTip;

  public final TextView tvSeckillTimeHours;

  public final TextView tvSeckillTimeMinutes;

  public final TextView tvSeckillTimeSeconds;

  public final TextView tvSeckillTitle;

  public final WebView webView;

  @Bindable
  protected MarketViewModel mViewModel;

  /**
   * _localFieldCount tells the base class how many observable fields the subclass will register.
   * Many views share a type, so swapping two arguments would still compile but wire the wrong view
   * to a field.
   */
  protected ActivitySeckillDetailBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView activityName, LinearLayout backLy, Banner banner, LinearLayout certainLy,
      LinearLayout chatLy, LinearLayout collectLy, LinearLayout collectedLy, LinearLayout couponLy,
      TextView couponName, TextView deletePrice, ImageView imageView8, LinearLayout llSeckillTime,
      TextView locationName, TextView nameTv, TextView newPriceTv, LinearLayout payLy,
      TextView payTv, LinearLayout promotionLy, ImageView shareToolbarIv,
      RelativeLayout shareToolbarRl, TextView soldNumber, LinearLayout takeOffLy,
      TextView takeOffTv, TextView tvSeckillStatusTip, TextView tvSeckillTimeHours,
      TextView tvSeckillTimeMinutes, TextView tvSeckillTimeSeconds, TextView tvSeckillTitle,
      WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.activityName = activityName;
    this.backLy = backLy;
    this.banner = banner;
    this.certainLy = certainLy;
    this.chatLy = chatLy;
    this.collectLy = collectLy;
    this.collectedLy = collectedLy;
    this.couponLy = couponLy;
    this.couponName = couponName;
    this.deletePrice = deletePrice;
    this.imageView8 = imageView8;
    this.llSeckillTime = llSeckillTime;
    this.locationName = locationName;
    this.nameTv = nameTv;
    this.newPriceTv = newPriceTv;
    this.payLy = payLy;
    this.payTv = payTv;
    this.promotionLy = promotionLy;
    this.shareToolbarIv = shareToolbarIv;
    this.shareToolbarRl = shareToolbarRl;
    this.soldNumber = soldNumber;
    this.takeOffLy = takeOffLy;
    this.takeOffTv = takeOffTv;
    this.tvSeckillStatusTip = tvSeckillStatusTip;
    this.tvSeckillTimeHours = tvSeckillTimeHours;
    this.tvSeckillTimeMinutes = tvSeckillTimeMinutes;
    this.tvSeckillTimeSeconds = tvSeckillTimeSeconds;
    this.tvSeckillTitle = tvSeckillTitle;
    this.webView = webView;
  }

  /**
   * Abstract, so each subclass decides whether setting the model also marks the binding dirty or
   * requests a rebind.
   */
  public abstract void setViewModel(MarketViewModel viewModel);

  public MarketViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * attachToRoot true adds the inflated layout to root; false uses root only for layout
   * parameters, as with LayoutInflater.
   */
  public static ActivitySeckillDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeckillDetailBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // inflateInternal inflates R.layout.activity_seckill_detail and returns the binding created
    // for that layout, typed to this class.
    return ViewDataBinding.<ActivitySeckillDetailBinding>inflateInternal(inflater, R.layout.activity_seckill_detail, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent and without attaching, so the caller must add getRoot() to a view
   * hierarchy.
   */
  public static ActivitySeckillDetailBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeckillDetailBinding inflate(LayoutInflater inflater,
      Object component) {
    // Same as the four-argument form with a null root and attachToRoot false.
    return ViewDataBinding.<ActivitySeckillDetailBinding>inflateInternal(inflater, R.layout.activity_seckill_detail, null, false, component);
  }

  /**
   * view is expected to be the root of an already inflated activity_seckill_detail layout.
   */
  public static ActivitySeckillDetailBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySeckillDetailBinding bind(View view, Object component) {
    // Casts the result of the base bind lookup made with this layout id.
    return (ActivitySeckillDetailBinding)bind(component, view, R.layout.activity_seckill_detail);
  }
}
