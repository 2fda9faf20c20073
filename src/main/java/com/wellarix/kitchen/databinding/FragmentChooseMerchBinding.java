/*
 * Typed handle for the fragment_choose_merch layout. Its final fields hold the back area, a
 * RecyclerView for merch entries, the refresh layout with its StoreHouseHeader and an add-supplier
 * TextView, and it keeps a MarketViewModel slot. A subclass fills the fields in its constructor
 * and implements setViewModel. The static inflate and bind overloads create the binding from
 * R.layout.fragment_choose_merch or attach it to views that already exist.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

public abstract class FragmentChooseMerchBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLy;
    @NonNull
    public final RecyclerView merchGuyRv;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StoreHouseHeader storeHouseHeader;
    @NonNull
    public final TextView tvAddSupplier;

    @Bindable
    protected MarketViewModel mViewModel;

    /**
     * The views are set once here, and the subclass passes them from its own bindings array in
     * this parameter order.
     */
    protected FragmentChooseMerchBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLy
        , RecyclerView merchGuyRv
        , SmartRefreshLayout refreshLayout
        , StoreHouseHeader storeHouseHeader
        , TextView tvAddSupplier
        ) {
        // _localFieldCount sizes the table of observable fields that the subclass can register.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLy = backLy;
        this.merchGuyRv = merchGuyRv;
        this.refreshLayout = refreshLayout;
        this.storeHouseHeader = storeHouseHeader;
        this.tvAddSupplier = tvAddSupplier;
    }
    public abstract void setViewModel(@Nullable MarketViewModel viewModel);

    @Nullable
    public MarketViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentChooseMerchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; root is the parent only when
        // attachToRoot is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseMerchBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentChooseMerchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_merch, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentChooseMerchBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentChooseMerchBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Builds an unattached tree, so the caller adds the returned root.
        return (FragmentChooseMerchBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_choose_merch, null, false, bindingComponent);
    }
    public static FragmentChooseMerchBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentChooseMerchBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The cast holds only for a view inflated from fragment_choose_merch.
        return (FragmentChooseMerchBinding)bind(bindingComponent, view, R.layout.fragment_choose_merch);
    }
}
