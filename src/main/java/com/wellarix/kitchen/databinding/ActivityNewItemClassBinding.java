/*
 * Gives typed access to every view carrying an ID in the activity_new_item_class layout, plus a
 * bindable MainViewModel reference. The constructor receives the views from a subclass, which
 * locates them in the inflated tree, and stores each in a final public field for screen code to
 * use directly. The static inflate and bind helpers build an instance through ViewDataBinding,
 * either with the default component from DataBindingUtil or with one passed in. Storing the view
 * model is left to the subclass's setViewModel, and getViewModel reads the shared protected field.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellarix.kitchen.viewmodel.MainViewModel;

public abstract class ActivityNewItemClassBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.ImageView cartToolbarIv;
    @NonNull
    public final android.widget.RelativeLayout cartToolbarRl;
    @NonNull
    public final android.widget.LinearLayout contentLy;
    @NonNull
    public final android.widget.LinearLayout emptyLy;
    @NonNull
    public final android.widget.LinearLayout imageBackId;
    /**
     * leftContent and rightContent are both RecyclerViews; calling code must give each its own
     * layout manager and adapter, since this class sets neither.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView leftContent;
    @NonNull
    public final com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout;
    @NonNull
    public final android.support.v7.widget.RecyclerView rightContent;
    @NonNull
    public final android.widget.LinearLayout rlSearchBox;
    @NonNull
    public final com.scwang.smartrefresh.header.StoreHouseHeader storeHouseHeader;
    @NonNull
    public final android.support.design.widget.TabLayout tablayout;
    @NonNull
    public final android.widget.TextView tvCartBadge;
    /**
     * Written by the subclass's setViewModel; getViewModel returns null until a model has been
     * set.
     */
    @Bindable
    protected MainViewModel mViewModel;

    /**
     * _localFieldCount is the number of observable slots the subclass watches, passed unchanged to
     * ViewDataBinding; the view arguments are positional, so their order must match the subclass
     * call.
     */
    protected ActivityNewItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView cartToolbarIv
        , android.widget.RelativeLayout cartToolbarRl
        , android.widget.LinearLayout contentLy
        , android.widget.LinearLayout emptyLy
        , android.widget.LinearLayout imageBackId
        , android.support.v7.widget.RecyclerView leftContent
        , com.scwang.smartrefresh.layout.SmartRefreshLayout refreshLayout
        , android.support.v7.widget.RecyclerView rightContent
        , android.widget.LinearLayout rlSearchBox
        , com.scwang.smartrefresh.header.StoreHouseHeader storeHouseHeader
        , android.support.design.widget.TabLayout tablayout
        , android.widget.TextView tvCartBadge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.cartToolbarIv = cartToolbarIv;
        this.cartToolbarRl = cartToolbarRl;
        this.contentLy = contentLy;
        this.emptyLy = emptyLy;
        this.imageBackId = imageBackId;
        this.leftContent = leftContent;
        this.refreshLayout = refreshLayout;
        this.rightContent = rightContent;
        this.rlSearchBox = rlSearchBox;
        this.storeHouseHeader = storeHouseHeader;
        this.tablayout = tablayout;
        this.tvCartBadge = tvCartBadge;
    }
    public abstract void setViewModel(@Nullable MainViewModel viewModel);
    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityNewItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Delegates to the four-argument overload with the default component, so callers need not
        // pass one.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // With attachToRoot true, the inflated layout is added to root; with false, root only
        // supplies layout params.
        return (ActivityNewItemClassBinding)ViewDataBinding.inflateInternal(inflater, com.wellarix.kitchen.R.layout.activity_new_item_class, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityNewItemClassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityNewItemClassBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the inflated view is not attached and gets no parent layout
        // params.
        return (ActivityNewItemClassBinding)ViewDataBinding.inflateInternal(inflater, com.wellarix.kitchen.R.layout.activity_new_item_class, null, false, bindingComponent);
    }
    public static ActivityNewItemClassBinding bind(@NonNull View view) {
        // The view must be the root of a layout inflated from activity_new_item_class, because the
        // lookup is keyed on that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityNewItemClassBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityNewItemClassBinding)bind(bindingComponent, view, com.wellarix.kitchen.R.layout.activity_new_item_class);
    }
}
