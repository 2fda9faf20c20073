/*
 * Holds the views of the fragment_me layout as final, non-null fields, plus a bindable
 * MainViewModel. Its static inflate and bind entry points each end in
 * ViewDataBinding.inflateInternal or bind with R.layout.fragment_me. A concrete subclass must
 * implement setViewModel and pass every view into the protected constructor in the same order as
 * the fields. After that, the references stay fixed for the life of the binding, so callers reach
 * views by field instead of looking them up by id.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.RoundImageView;

/**
 * Abstract so callers depend on the view fields and model accessors, while a subclass supplies the
 * logic that pushes model data into the views.
 */
public abstract class FragmentMeBinding extends ViewDataBinding {
  /**
   * Fields sharing a prefix, such as the llOrder*, llTools* and tvOrder*Count groups, are separate
   * views; nothing here links, say, llOrderWaitPay to tvOrderWaitPayCount.
   */
  @NonNull
  public final ImageView detailImg;

  @NonNull
  public final View fakeStatusBar;

  @NonNull
  public final LinearLayout infoLy;

  @NonNull
  public final TextView integralTv;

  @NonNull
  public final ImageView ivInviterBanner;

  @NonNull
  public final LinearLayout llDebt;

  @NonNull
  public final LinearLayout llEditUserInfo;

  @NonNull
  public final LinearLayout llInviterBanner;

  @NonNull
  public final LinearLayout llOrderRefund;

  @NonNull
  public final LinearLayout llOrderWaitPay;

  @NonNull
  public final LinearLayout llOrderWaitReceive;

  @NonNull
  public final LinearLayout llOrderWaitSend;

  @NonNull
  public final LinearLayout llToolsAddress;

  @NonNull
  public final LinearLayout llToolsBill;

  @NonNull
  public final LinearLayout llToolsCoupon;

  @NonNull
  public final LinearLayout llToolsFav;

  @NonNull
  public final LinearLayout llToolsJfshop;

  @NonNull
  public final LinearLayout llToolsService;

  @NonNull
  public final LinearLayout llToolsSetting;

  @NonNull
  public final LinearLayout llToolsSupplier;

  @NonNull
  public final LinearLayout llToolsTarck;

  @NonNull
  public final LinearLayout llWallet;

  @NonNull
  public final TextView nameTv;

  @NonNull
  public final TextView tvAllOrder;

  @NonNull
  public final TextView tvBalanceamount;

  @NonNull
  public final TextView tvDebtamount;

  @NonNull
  public final TextView tvOrderRefundCount;

  @NonNull
  public final TextView tvOrderWaitPayCount;

  @NonNull
  public final TextView tvOrderWaitReceiveCount;

  @NonNull
  public final TextView tvOrderWaitSendCount;

  @NonNull
  public final TextView tvRefundList;

  @NonNull
  public final TextView tvRefundList2;

  @NonNull
  public final TextView tvUserIntegralDh;

  @NonNull
  public final TextView tvWallet;

  /**
   * Declared as the app's RoundImageView type, so code using it can call that class's own methods
   * without a cast.
   */
  @NonNull
  public final RoundImageView userImg;

  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Each argument is assigned to the field of the same name; _localFieldCount tells the base class
   * how many observable slots to reserve for watching model fields.
   */
  protected FragmentMeBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView detailImg, View fakeStatusBar, LinearLayout infoLy, TextView integralTv,
      ImageView ivInviterBanner, LinearLayout llDebt, LinearLayout llEditUserInfo,
      LinearLayout llInviterBanner, LinearLayout llOrderRefund, LinearLayout llOrderWaitPay,
      LinearLayout llOrderWaitReceive, LinearLayout llOrderWaitSend, LinearLayout llToolsAddress,
      LinearLayout llToolsBill, LinearLayout llToolsCoupon, LinearLayout llToolsFav,
      LinearLayout llToolsJfshop, LinearLayout llToolsService, LinearLayout llToolsSetting,
      LinearLayout llToolsSupplier, LinearLayout llToolsTarck, LinearLayout llWallet,
      TextView nameTv, TextView tvAllOrder, TextView tvBalanceamount, TextView tvDebtamount,
      TextView tvOrderRefundCount, TextView tvOrderWaitPayCount, TextView tvOrderWaitReceiveCount,
      TextView tvOrderWaitSendCount, TextView tvRefundList, TextView tvRefundList2,
      TextView tvUserIntegralDh, TextView tvWallet, RoundImageView userImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.detailImg = detailImg;
    this.fakeStatusBar = fakeStatusBar;
    this.infoLy = infoLy;
    this.integralTv = integralTv;
    this.ivInviterBanner = ivInviterBanner;
    this.llDebt = llDebt;
    this.llEditUserInfo = llEditUserInfo;
    this.llInviterBanner = llInviterBanner;
    this.llOrderRefund = llOrderRefund;
    this.llOrderWaitPay = llOrderWaitPay;
    this.llOrderWaitReceive = llOrderWaitReceive;
    this.llOrderWaitSend = llOrderWaitSend;
    this.llToolsAddress = llToolsAddress;
    this.llToolsBill = llToolsBill;
    this.llToolsCoupon = llToolsCoupon;
    this.llToolsFav = llToolsFav;
    this.llToolsJfshop = llToolsJfshop;
    this.llToolsService = llToolsService;
    this.llToolsSetting = llToolsSetting;
    this.llToolsSupplier = llToolsSupplier;
    this.llToolsTarck = llToolsTarck;
    this.llWallet = llWallet;
    this.nameTv = nameTv;
    this.tvAllOrder = tvAllOrder;
    this.tvBalanceamount = tvBalanceamount;
    this.tvDebtamount = tvDebtamount;
    this.tvOrderRefundCount = tvOrderRefundCount;
    this.tvOrderWaitPayCount = tvOrderWaitPayCount;
    this.tvOrderWaitReceiveCount = tvOrderWaitReceiveCount;
    this.tvOrderWaitSendCount = tvOrderWaitSendCount;
    this.tvRefundList = tvRefundList;
    this.tvRefundList2 = tvRefundList2;
    this.tvUserIntegralDh = tvUserIntegralDh;
    this.tvWallet = tvWallet;
    this.userImg = userImg;
  }

  /**
   * Each concrete binding decides how storing the model updates its views; the annotation allows
   * null.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  /**
   * Returns the model most recently stored by the subclass, or null before any has been set.
   */
  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  /**
   * Delegates with the default DataBindingComponent; root and attachToRoot behave as in
   * LayoutInflater.inflate.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  /**
   * Deprecated form taking an explicit component for binding adapters; it passes the fragment_me
   * layout id so the runtime builds the matching binding.
   */
  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, com.wellarix.kitchen.R.layout.fragment_me, root, attachToRoot, component);
  }

  /**
   * No parent is given, so the root element's layout parameters are not applied and the view is
   * attached nowhere.
   */
  @NonNull
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentMeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    return ViewDataBinding.<FragmentMeBinding>inflateInternal(inflater, com.wellarix.kitchen.R.layout.fragment_me, null, false, component);
  }

  /**
   * For a fragment_me hierarchy that is already inflated; binds it with the default component.
   */
  public static FragmentMeBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentMeBinding bind(@NonNull View view, @Nullable Object component) {
    // The runtime chooses the binding class from the layout id passed here, and the result is cast
    // to this type.
    return (FragmentMeBinding)bind(component, view, com.wellarix.kitchen.R.layout.fragment_me);
  }
}
