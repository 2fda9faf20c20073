/*
 * Typed handle for the fragment_cart layout. Its final fields hold the back area, the cart
 * RecyclerView, the toolbar, the select-all CheckBox, the cost and pay TextViews, the refresh
 * layout and its header, and it also keeps a MainViewModel slot. FragmentCartBindingImpl fills the
 * view fields once from its mapped bindings array, while mViewModel changes later through
 * setViewModel. The static inflate and bind methods create the binding for R.layout.fragment_cart
 * or attach it to existing views, then cast to this type.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public abstract class FragmentCartBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout backLy;
    @NonNull
    public final RecyclerView cartRv;
    @NonNull
    public final RelativeLayout cartToolbarRl;
    @NonNull
    public final CheckBox cbAllCart;
    @NonNull
    public final TextView costTv;
    @NonNull
    public final TextView payTv;
    @NonNull
    public final SmartRefreshLayout refreshLayout;
    @NonNull
    public final StoreHouseHeader storeHouseHeader;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The subclass passes bindings slots 2, 1, 3, 6, 7, 8, 4 and 5 in this parameter order, so
     * reordering here would swap views.
     */
    protected FragmentCartBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLy
        , RecyclerView cartRv
        , RelativeLayout cartToolbarRl
        , CheckBox cbAllCart
        , TextView costTv
        , TextView payTv
        , SmartRefreshLayout refreshLayout
        , StoreHouseHeader storeHouseHeader
        ) {
        // The local field count sizes the table of observed fields; the subclass passes 1, for the
        // cart list.
        super(_bindingComponent, _root, _localFieldCount);
        this.backLy = backLy;
        this.cartRv = cartRv;
        this.cartToolbarRl = cartToolbarRl;
        this.cbAllCart = cbAllCart;
        this.costTv = costTv;
        this.payTv = payTv;
        this.refreshLayout = refreshLayout;
        this.storeHouseHeader = storeHouseHeader;
    }
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates with the default component; attachToRoot controls whether the tree is added to
        // root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCartBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // No parent and no attach: the caller must add the returned root.
        return (FragmentCartBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_cart, null, false, bindingComponent);
    }
    public static FragmentCartBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCartBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // Valid only for a view inflated from fragment_cart, or the cast fails.
        return (FragmentCartBinding)bind(bindingComponent, view, R.layout.fragment_cart);
    }
}
