/*
 * Declares the abstract binding for the activity_seckill layout. It holds eighteen final view
 * references, from the app bar and collapsing toolbar to the seckill time text views and rvList,
 * plus a nullable MarketViewModel. The static inflate and bind factories all resolve through
 * ViewDataBinding with R.layout.activity_seckill. The result supplies the views to the protected
 * constructor and implements setViewModel. Its members match those of the bak2 binding; only the
 * layout id differs.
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
public abstract class ActivitySeckillBinding extends ViewDataBinding {

    /**
     * Each view field is assigned exactly once in the constructor, so code holding this binding
     * can use the views without a lookup.
     */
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
     * Stays null until setViewModel is called; implementations write it and getViewModel returns
     * it.
     */
    @Bindable
    protected MarketViewModel mViewModel;

    /**
     * Arguments must arrive in field order. After passing the component, root and observed-field
     * count to ViewDataBinding, the constructor stores them without checks.
     */
    protected ActivitySeckillBinding(Object _bindingComponent, View _root, int _localFieldCount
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
     * Abstract so each layout's implementation can also flag its bindings dirty; null is accepted.
     */
    public abstract void setViewModel(@Nullable MarketViewModel viewModel);

    @Nullable
    public MarketViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses DataBindingUtil's default component. When attachToRoot is true, the inflated view is
     * added to root.
     */
    @NonNull
    public static ActivitySeckillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeckillBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The explicit generic argument types the result, and the layout id fixes which binding
        // the library creates.
        return ViewDataBinding.<ActivitySeckillBinding>inflateInternal(inflater, R.layout.activity_seckill, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySeckillBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent is given, so the caller must attach the returned root view.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeckillBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<ActivitySeckillBinding>inflateInternal(inflater, R.layout.activity_seckill, null, false, component);
    }

    /**
     * Wraps a view already inflated from activity_seckill, using the default component.
     */
    public static ActivitySeckillBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeckillBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base type returned by ViewDataBinding.bind.
        return (ActivitySeckillBinding)bind(component, view, R.layout.activity_seckill);
    }
}
