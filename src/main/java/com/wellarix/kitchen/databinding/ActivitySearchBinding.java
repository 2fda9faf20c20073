/*
 * Holds the typed views and the view model slot for the activity_search layout, and offers static
 * ways to inflate it or bind an existing view tree. The three- and one-argument inflate calls add
 * the default DataBindingComponent and reach inflateInternal with R.layout.activity_search. They
 * differ only in the parent and attach flag they pass. The subclass constructor supplies every
 * view, and getViewModel hands back the value the subclass stored.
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
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

/**
 * Abstract. ActivitySearchBindingImpl supplies setViewModel. Each view field is set once in the
 * constructor and is never null.
 */
public abstract class ActivitySearchBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout cancelTv;

  @NonNull
  public final ImageView cartToolbarIv;

  @NonNull
  public final RelativeLayout cartToolbarRl;

  @NonNull
  public final ImageView cleanImg;

  @NonNull
  public final EditText contentEt;

  @NonNull
  public final ImageView deleteImg;

  @NonNull
  public final TagFlowLayout fl;

  @NonNull
  public final TagFlowLayout fl0;

  @NonNull
  public final LinearLayout historyLy;

  @NonNull
  public final LinearLayout listLy;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final LinearLayout searchLy;

  @NonNull
  public final RecyclerView searchRv;

  @NonNull
  public final StoreHouseHeader storeHouseHeader;

  /**
   * Written only through the subclass's setViewModel, so it reads as null before that call.
   */
  @Bindable
  protected MainViewModel mViewModel;

  /**
   * Each view parameter is a slot from the subclass's array, already cast. The two TagFlowLayouts,
   * fl and fl0, are separate views and must not be swapped in this order.
   */
  protected ActivitySearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout cancelTv, ImageView cartToolbarIv, RelativeLayout cartToolbarRl,
      ImageView cleanImg, EditText contentEt, ImageView deleteImg, TagFlowLayout fl,
      TagFlowLayout fl0, LinearLayout historyLy, LinearLayout listLy,
      SmartRefreshLayout refreshLayout, LinearLayout searchLy, RecyclerView searchRv,
      StoreHouseHeader storeHouseHeader) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelTv = cancelTv;
    this.cartToolbarIv = cartToolbarIv;
    this.cartToolbarRl = cartToolbarRl;
    this.cleanImg = cleanImg;
    this.contentEt = contentEt;
    this.deleteImg = deleteImg;
    this.fl = fl;
    this.fl0 = fl0;
    this.historyLy = historyLy;
    this.listLy = listLy;
    this.refreshLayout = refreshLayout;
    this.searchLy = searchLy;
    this.searchRv = searchRv;
    this.storeHouseHeader = storeHouseHeader;
  }

  /**
   * The subclass implements this and decides whether storing the value triggers any rebind.
   */
  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Adds the default DataBindingComponent, then takes the four-argument path.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // inflateInternal inflates R.layout.activity_search under the given parent. With attachToRoot
    // false, the parent only lends layout parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, root, attachToRoot, component);
  }

  @NonNull
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attachment: the one-argument form for standalone inflation.
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivitySearchBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the root is returned detached and without parent-made
    // layout parameters.
    return ViewDataBinding.<ActivitySearchBinding>inflateInternal(inflater, R.layout.activity_search, null, false, component);
  }

  public static ActivitySearchBinding bind(@NonNull View view) {
    // Binds an already inflated activity_search tree with the default component.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivitySearchBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_search.
    return (ActivitySearchBinding)bind(component, view, R.layout.activity_search);
  }
}
