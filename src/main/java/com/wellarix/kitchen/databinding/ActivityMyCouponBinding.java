/*
 * Holds typed references to the five views of activity_my_coupon plus one MeViewModel variable. It
 * offers inflate and bind factories that resolve the default binding component and go through
 * ViewDataBinding with R.layout.activity_my_coupon. The concrete subclass implements setViewModel.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

/**
 * Callers work with this abstract type; ActivityMyCouponBindingImpl provides the data flow from
 * the view model into couponRv.
 */
public abstract class ActivityMyCouponBinding extends ViewDataBinding {

    public final LinearLayout backLy;
    public final RecyclerView couponRv;
    public final SmartRefreshLayout refreshLayout;
    public final StoreHouseHeader storeHouseHeader;
    public final TabLayout tablayout;
    /**
     * Variable id 14 in the Impl's setVariable and notifyPropertyChanged refers to this property.
     */
    @Bindable
    protected MeViewModel mViewModel;

    /**
     * The Impl passes views positionally in this exact order; the local field count it passes is
     * 1, for the observed coupon list.
     */
    protected ActivityMyCouponBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLy, RecyclerView couponRv, SmartRefreshLayout refreshLayout, StoreHouseHeader storeHouseHeader, TabLayout tablayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLy = backLy;
        this.couponRv = couponRv;
        this.refreshLayout = refreshLayout;
        this.storeHouseHeader = storeHouseHeader;
        this.tablayout = tablayout;
    }

    /**
     * The Impl marks the binding dirty and schedules a rebind on each call, including when the
     * value is null.
     */
    public abstract void setViewModel(@Nullable MeViewModel viewModel);

    public MeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_my_coupon under an optional root; the cast holds only because this
        // layout id is passed.
        return (ActivityMyCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_coupon, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyCouponBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null root and false, so the inflated view is not attached to any parent.
        return (ActivityMyCouponBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_coupon, null, false, bindingComponent);
    }

    public static ActivityMyCouponBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyCouponBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an activity_my_coupon inflation, since the lookup uses
        // that layout id.
        return (ActivityMyCouponBinding) bind(bindingComponent, view, R.layout.activity_my_coupon);
    }
}
