/*
 * Declares the abstract binding for the activity_seckill_bak2 layout. It holds final references to
 * the layout's eighteen views and a nullable MarketViewModel, and offers static inflate and bind
 * factories. Every factory ends in ViewDataBinding.inflateInternal or bind with
 * R.layout.activity_seckill_bak2, so the instance comes from the library's lookup for that layout
 * id. That instance supplies the views to the protected constructor. Callers get a binding from a
 * factory, then call setViewModel, and the implementation decides how that value reaches the
 * views.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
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
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivitySeckillBak2Binding extends ViewDataBinding {

    @NonNull
    public final AppBarLayout appbar;
    @NonNull
    public final LinearLayout backLy;
    @NonNull
    public final ImageView ivBack;
    @NonNull
    public final ImageView ivBanner;
    @NonNull
    public final ImageView ivShare;
    @NonNull
    public final LinearLayout llSeckillTime;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RelativeLayout rlTopBar;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final ImageView shareToolbarIv;
    @NonNull
    public final RelativeLayout shareToolbarRl;
    @NonNull
    public final StoreHouseHeader storeHouseHeader;
    @NonNull
    public final CollapsingToolbarLayout toolbarLayout;
    @NonNull
    public final TextView tvSeckillStatusTip;
    @NonNull
    public final TextView tvSeckillTimeHours;
    @NonNull
    public final TextView tvSeckillTimeMinutes;
    @NonNull
    public final TextView tvSeckillTimeSeconds;
    @NonNull
    public final TextView tvSeckillTitle;
    /**
     * Holds the last value given to setViewModel. It stays null until then, and getViewModel
     * returns it unchanged.
     */
    @Bindable
    protected MarketViewModel mViewModel;

    /**
     * Only a subclass can call this, passing the binding component, the root view, the count of
     * observed fields and each view in declaration order. The constructor only stores them.
     */
    protected ActivitySeckillBak2Binding(Object _bindingComponent, View _root, int _localFieldCount
            , AppBarLayout appbar, LinearLayout backLy, ImageView ivBack, ImageView ivBanner, ImageView ivShare
            , LinearLayout llSeckillTime, SmartRefreshLayout refreshLayout, RelativeLayout rlTopBar
            , RecyclerView rvList, ImageView shareToolbarIv, RelativeLayout shareToolbarRl
            , StoreHouseHeader storeHouseHeader, CollapsingToolbarLayout toolbarLayout, TextView tvSeckillStatusTip
            , TextView tvSeckillTimeHours, TextView tvSeckillTimeMinutes, TextView tvSeckillTimeSeconds
            , TextView tvSeckillTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.appbar = appbar;
        this.backLy = backLy;
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivShare = ivShare;
        this.llSeckillTime = llSeckillTime;
        this.refreshLayout = refreshLayout;
        this.rlTopBar = rlTopBar;
        this.rvList = rvList;
        this.shareToolbarIv = shareToolbarIv;
        this.shareToolbarRl = shareToolbarRl;
        this.storeHouseHeader = storeHouseHeader;
        this.toolbarLayout = toolbarLayout;
        this.tvSeckillStatusTip = tvSeckillStatusTip;
        this.tvSeckillTimeHours = tvSeckillTimeHours;
        this.tvSeckillTimeMinutes = tvSeckillTimeMinutes;
        this.tvSeckillTimeSeconds = tvSeckillTimeSeconds;
        this.tvSeckillTitle = tvSeckillTitle;
    }

    /**
     * Abstract so the implementation can both store the view model and mark its bindings dirty. A
     * null argument is allowed.
     */
    public abstract void setViewModel(@Nullable MarketViewModel viewModel);

    @Nullable
    public MarketViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default component held by DataBindingUtil. With attachToRoot true the inflated
     * layout is added to root; otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivitySeckillBak2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeckillBak2Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The layout id is fixed to activity_seckill_bak2, and the explicit generic argument gives
        // the result its type without a cast at the call site.
        return ViewDataBinding.<ActivitySeckillBak2Binding>inflateInternal(inflater, R.layout.activity_seckill_bak2, root, attachToRoot, component);
    }

    /**
     * Inflates without a parent, so the result is not attached anywhere and the caller must add
     * its root view itself.
     */
    @NonNull
    public static ActivitySeckillBak2Binding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeckillBak2Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeckillBak2Binding>inflateInternal(inflater, R.layout.activity_seckill_bak2, null, false, component);
    }

    /**
     * Wraps an already inflated view, which must come from activity_seckill_bak2 for the lookup by
     * layout id to yield this type.
     */
    public static ActivitySeckillBak2Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeckillBak2Binding bind(@NonNull View view, @Nullable Object component) {
        // The cast is needed because the library's bind returns the base ViewDataBinding type.
        return (ActivitySeckillBak2Binding)bind(component, view, R.layout.activity_seckill_bak2);
    }
}
