/*
 * Declares the typed handle for the activity_ui layout, with final fields for its refresh layout,
 * its StoreHouseHeader and its RecyclerView, plus a MainViewModel slot. The static inflate
 * overloads build the views from R.layout.activity_ui, and bind wraps a view tree already inflated
 * from it. Each one casts the library's result to this type, and subclasses supply setViewModel.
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

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public abstract class ActivityUiBinding extends ViewDataBinding {
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final RecyclerView rvList;
    @NonNull
    public final StoreHouseHeader storeHouseHeader;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The views come in already resolved by the subclass, which passes its bindings slots 1, 3 and
     * 2 in this parameter order.
     */
    protected ActivityUiBinding(Object _bindingComponent, View _root, int _localFieldCount
        , SmartRefreshLayout refreshLayout
        , RecyclerView rvList
        , StoreHouseHeader storeHouseHeader
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.refreshLayout = refreshLayout;
        this.rvList = rvList;
        this.storeHouseHeader = storeHouseHeader;
    }
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with DataBindingUtil's default component; attachToRoot decides whether the
        // inflated tree is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityUiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ui, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityUiBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller must place the returned
        // root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static ActivityUiBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityUiBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_ui, null, false, bindingComponent);
    }
    public static ActivityUiBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityUiBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Wraps a view already inflated from activity_ui; the cast holds only if the view came
        // from that layout.
        return (ActivityUiBinding)bind(bindingComponent, view, R.layout.activity_ui);
    }
}
