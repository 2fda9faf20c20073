/*
 * Holds typed references to the views with ids in the activity_change_order layout plus an
 * OrderViewModel variable, and offers static factories that either inflate that layout or attach
 * to a view tree that already exists. Both inflate paths and both bind paths go through
 * ViewDataBinding helpers keyed by R.layout.activity_change_order, which return a concrete
 * subclass. setViewModel is left abstract so that subclass can record the model, mark its state
 * dirty and schedule a binding pass. Callers get the binding from a factory and then set the view
 * model; the views only receive data when that pass runs.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.OrderViewModel;

/**
 * Every public view field is final and assigned once in the constructor, so these references stay
 * fixed for the binding's life. Which field receives which view depends only on the argument order
 * the subclass passes.
 */
public abstract class ActivityChangeOrderBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout addressLy;

  @NonNull
  public final TextView addressTv;

  @NonNull
  public final LinearLayout backLy;

  /**
   * This is the only view whose content this binding sets itself, from the view model's list; the
   * other fields are plain references for whoever holds the binding.
   */
  @NonNull
  public final RecyclerView changeRv;

  @NonNull
  public final TextView containFee;

  @NonNull
  public final TextView couponEt;

  @NonNull
  public final LinearLayout couponLy;

  @NonNull
  public final TextView deFee;

  /**
   * The only editable field here, but no listener in this binding copies its text back into the
   * view model.
   */
  @NonNull
  public final EditText deRemark;

  @NonNull
  public final TextView deliveryPrice;

  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final LinearLayout detailLy;

  @NonNull
  public final LinearLayout llRemark;

  @NonNull
  public final TextView merchName;

  @NonNull
  public final TextView merchPrice;

  @NonNull
  public final TextView methodEt;

  @NonNull
  public final LinearLayout methodLy;

  @NonNull
  public final TextView payTv;

  @NonNull
  public final LinearLayout priceLy;

  @NonNull
  public final ImageView remarkImg;

  @NonNull
  public final TextView savePrice;

  @NonNull
  public final TextView telTv;

  @NonNull
  public final TextView totalPrice;

  @NonNull
  public final TextView tvCouponTip;

  @NonNull
  public final TextView tvPromotionFreight;

  @NonNull
  public final TextView userName;

  /**
   * Written only by the subclass's setViewModel and read by getViewModel and the binding pass; it
   * stays null until a model is set.
   */
  @Bindable
  protected OrderViewModel mViewModel;

  /**
   * _localFieldCount sizes the observable registration slots kept by the base class, and the
   * subclass passes 1 for the one watched list. The parameter order must match the subclass's
   * casts, because each binding slot is cast to the type found at its position.
   */
  protected ActivityChangeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout addressLy, TextView addressTv, LinearLayout backLy, RecyclerView changeRv,
      TextView containFee, TextView couponEt, LinearLayout couponLy, TextView deFee,
      EditText deRemark, TextView deliveryPrice, ImageView detailImg, LinearLayout detailLy,
      LinearLayout llRemark, TextView merchName, TextView merchPrice, TextView methodEt,
      LinearLayout methodLy, TextView payTv, LinearLayout priceLy, ImageView remarkImg,
      TextView savePrice, TextView telTv, TextView totalPrice, TextView tvCouponTip,
      TextView tvPromotionFreight, TextView userName) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressLy = addressLy;
    this.addressTv = addressTv;
    this.backLy = backLy;
    this.changeRv = changeRv;
    this.containFee = containFee;
    this.couponEt = couponEt;
    this.couponLy = couponLy;
    this.deFee = deFee;
    this.deRemark = deRemark;
    this.deliveryPrice = deliveryPrice;
    this.detailImg = detailImg;
    this.detailLy = detailLy;
    this.llRemark = llRemark;
    this.merchName = merchName;
    this.merchPrice = merchPrice;
    this.methodEt = methodEt;
    this.methodLy = methodLy;
    this.payTv = payTv;
    this.priceLy = priceLy;
    this.remarkImg = remarkImg;
    this.savePrice = savePrice;
    this.telTv = telTv;
    this.totalPrice = totalPrice;
    this.tvCouponTip = tvCouponTip;
    this.tvPromotionFreight = tvPromotionFreight;
    this.userName = userName;
  }

  /**
   * Implementations store the model, flag it dirty and request a rebind; null is accepted, and the
   * list binding is then fed null.
   */
  public abstract void setViewModel(@Nullable OrderViewModel viewModel);

  /**
   * Returns the last value given to setViewModel, or null if none was set or null was set.
   */
  @Nullable
  public OrderViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Uses the default binding component; when attachToRoot is false, root only supplies layout
   * parameters and the new root view is not added to it.
   */
  @NonNull
  public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeOrderBinding>inflateInternal(inflater, R.layout.activity_change_order, root, attachToRoot, component);
  }

  /**
   * Inflates with no parent, so the root view has no layout parameters from a container until it
   * is added somewhere.
   */
  @NonNull
  public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<ActivityChangeOrderBinding>inflateInternal(inflater, R.layout.activity_change_order, null, false, component);
  }

  /**
   * Used when the layout is already inflated, for example by setContentView, instead of inflating
   * a fresh copy.
   */
  public static ActivityChangeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityChangeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    return (ActivityChangeOrderBinding)bind(component, view, R.layout.activity_change_order);
  }
}
