/*
 * Declares the abstract binding for the activity_seckill_bak layout, with final references to
 * twelve views and a nullable MarketViewModel slot. Its static inflate and bind factories all pass
 * R.layout.activity_seckill_bak to ViewDataBinding, which yields the matching implementation. That
 * implementation supplies the views to the protected constructor and implements setViewModel.
 * Unlike the bak2 and activity_seckill bindings, it has no app bar, toolbar or top bar fields.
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
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

@SuppressWarnings("unchecked")
public abstract class ActivitySeckillBakBinding extends ViewDataBinding {

    /**
     * View references are set once by the constructor and never reassigned. They point into the
     * inflated activity_seckill_bak tree.
     */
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
    public final RecyclerView rvList;
    @NonNull
    public final StoreHouseHeader storeHouseHeader;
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
     * Null until setViewModel runs; the implementation stores into it and getViewModel reads it
     * back.
     */
    @Bindable
    protected MarketViewModel mViewModel;

    /**
     * Parameters follow the field order. _localFieldCount tells the base class how many observable
     * fields the implementation will watch.
     */
    protected ActivitySeckillBakBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView ivBack, ImageView ivBanner, ImageView ivShare, LinearLayout llSeckillTime
            , SmartRefreshLayout refreshLayout, RecyclerView rvList, StoreHouseHeader storeHouseHeader
            , TextView tvSeckillStatusTip, TextView tvSeckillTimeHours, TextView tvSeckillTimeMinutes
            , TextView tvSeckillTimeSeconds, TextView tvSeckillTitle) {
        super(_bindingComponent, _root, _localFieldCount);
        this.ivBack = ivBack;
        this.ivBanner = ivBanner;
        this.ivShare = ivShare;
        this.llSeckillTime = llSeckillTime;
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.storeHouseHeader = storeHouseHeader;
        this.tvSeckillStatusTip = tvSeckillStatusTip;
        this.tvSeckillTimeHours = tvSeckillTimeHours;
        this.tvSeckillTimeMinutes = tvSeckillTimeMinutes;
        this.tvSeckillTimeSeconds = tvSeckillTimeSeconds;
        this.tvSeckillTitle = tvSeckillTitle;
    }

    /**
     * Implementations store the value and schedule a rebind; passing null clears the view model.
     */
    public abstract void setViewModel(@Nullable MarketViewModel viewModel);

    @Nullable
    public MarketViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivitySeckillBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component so callers need not supply one.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeckillBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // When attachToRoot is false, root may still be given so the layout's parameters are
        // resolved against it.
        return ViewDataBinding.<ActivitySeckillBakBinding>inflateInternal(inflater, R.layout.activity_seckill_bak, root, attachToRoot, component);
    }

    @NonNull
    public static ActivitySeckillBakBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivitySeckillBakBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Passes a null parent and false, so the returned root view is detached.
        return ViewDataBinding.<ActivitySeckillBakBinding>inflateInternal(inflater, R.layout.activity_seckill_bak, null, false, component);
    }

    public static ActivitySeckillBakBinding bind(@NonNull View view) {
        // The view must be the root of an inflated activity_seckill_bak layout.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivitySeckillBakBinding bind(@NonNull View view, @Nullable Object component) {
        // The cast narrows the base ViewDataBinding that the library returns.
        return (ActivitySeckillBakBinding)bind(component, view, R.layout.activity_seckill_bak);
    }
}
