/*
 * Declares the typed views and the SetViewModel slot for the activity_setting layout, plus static
 * helpers that inflate that layout or bind a tree already inflated from it. The short inflate and
 * bind forms add DataBindingUtil's default component and delegate to the longer forms. Those
 * longer forms pass R.layout.activity_setting to inflateInternal or bind. Views come from the
 * subclass constructor, and the view model goes in through the subclass's setViewModel and out
 * through getViewModel.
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
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.SetViewModel;

/**
 * Abstract. ActivitySettingBindingImpl supplies setViewModel. Each view field is set once in the
 * constructor and is never null.
 */
public abstract class ActivitySettingBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout aboutLy;

  @NonNull
  public final LinearLayout backLy;

  @NonNull
  public final LinearLayout changeTelLy;

  @NonNull
  public final LinearLayout deviceTokenLy;

  @NonNull
  public final LinearLayout feedbackLy;

  @NonNull
  public final LinearLayout llAppNotice;

  @NonNull
  public final LinearLayout llGsmNotice;

  @NonNull
  public final LinearLayout llNoticeTime;

  @NonNull
  public final LinearLayout llSystemNoticeSetting;

  @NonNull
  public final LinearLayout llUnsubscribe;

  @NonNull
  public final LinearLayout llVersion;

  @NonNull
  public final TextView logoutTv;

  /**
   * switchApp and switchGsm are the only Switch fields. Their checked state is read from the
   * views, since this class binds nothing to them.
   */
  @NonNull
  public final Switch switchApp;

  @NonNull
  public final Switch switchGsm;

  @NonNull
  public final TextView tvNoticeTime;

  @NonNull
  public final TextView tvSystemNoticeSetting;

  @NonNull
  public final TextView versionTv;

  /**
   * Typed as SetViewModel, unlike the MainViewModel used by the register and search bindings, so
   * setVariable casts there must match this type.
   */
  @Bindable
  protected SetViewModel mViewModel;

  /**
   * The seventeen views arrive cast by the subclass in this exact parameter order.
   * _localFieldCount tells the superclass how many observable fields are watched.
   */
  protected ActivitySettingBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout aboutLy, LinearLayout backLy, LinearLayout changeTelLy,
      LinearLayout deviceTokenLy, LinearLayout feedbackLy, LinearLayout llAppNotice,
      LinearLayout llGsmNotice, LinearLayout llNoticeTime, LinearLayout llSystemNoticeSetting,
      LinearLayout llUnsubscribe, LinearLayout llVersion, TextView logoutTv, Switch switchApp,
      Switch switchGsm, TextView tvNoticeTime, TextView tvSystemNoticeSetting, TextView versionTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.aboutLy = aboutLy;
    this.backLy = backLy;
    this.changeTelLy = changeTelLy;
    this.deviceTokenLy = deviceTokenLy;
    this.feedbackLy = feedbackLy;
    this.llAppNotice = llAppNotice;
    this.llGsmNotice = llGsmNotice;
    this.llNoticeTime = llNoticeTime;
    this.llSystemNoticeSetting = llSystemNoticeSetting;
    this.llUnsubscribe = llUnsubscribe;
    this.llVersion = llVersion;
    this.logoutTv = logoutTv;
    this.switchApp = switchApp;
    this.switchGsm = switchGsm;
    this.tvNoticeTime = tvNoticeTime;
    this.tvSystemNoticeSetting = tvSystemNoticeSetting;
    this.versionTv = versionTv;
  }

  /**
   * The subclass supplies the storing behaviour for this abstract setter.
   */
  public abstract void setViewModel(@Nullable SetViewModel viewModel);

  @Nullable
  public SetViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default DataBindingComponent and delegates to the four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_setting. With attachToRoot false, the parent only
    // supplies layout parameters.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater) {
    // Standalone inflation: default component, no parent.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Null parent and false: the root comes back unattached.
    return ViewDataBinding.<ActivitySettingBinding>inflateInternal(inflater, R.layout.activity_setting, null, false, component);
  }

  public static ActivitySettingBinding bind(@NonNull View view) {
    // Same as the two-argument bind, using the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySettingBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_setting.
    return (ActivitySettingBinding)bind(component, view, R.layout.activity_setting);
  }
}
