/*
 * Holds typed references to the four views of activity_my_track, namely backLy, refreshLayout,
 * storeHouseHeader and trackRv, plus one MeViewModel variable. The static inflate and bind
 * factories use the default binding component unless one is given, and go through ViewDataBinding
 * with R.layout.activity_my_track. setViewModel is left abstract for a subclass.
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

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

/**
 * Callers hold this abstract type; a subclass decides how the view model reaches trackRv and the
 * other views.
 */
public abstract class ActivityMyTrackBinding extends ViewDataBinding {

    public final LinearLayout backLy;
    public final SmartRefreshLayout refreshLayout;
    public final StoreHouseHeader storeHouseHeader;
    public final RecyclerView trackRv;
    /**
     * Read through getViewModel, which returns null until a subclass's setViewModel stores a
     * value.
     */
    @Bindable
    protected MeViewModel mViewModel;

    /**
     * The views are positional, so a subclass must pass them in exactly this order.
     */
    protected ActivityMyTrackBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout backLy, SmartRefreshLayout refreshLayout, StoreHouseHeader storeHouseHeader, RecyclerView trackRv) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLy = backLy;
        this.refreshLayout = refreshLayout;
        this.storeHouseHeader = storeHouseHeader;
        this.trackRv = trackRv;
    }

    /**
     * Accepts null; the effect depends on the implementing subclass.
     */
    public abstract void setViewModel(@Nullable MeViewModel viewModel);

    public MeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static ActivityMyTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // Inflates activity_my_track under an optional root; the cast is valid because that layout
        // id is passed.
        return (ActivityMyTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_track, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityMyTrackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityMyTrackBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Uses a null root and false, so the returned view has no parent.
        return (ActivityMyTrackBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_my_track, null, false, bindingComponent);
    }

    public static ActivityMyTrackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityMyTrackBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view should be the root of an activity_my_track inflation, since the lookup uses
        // that layout id.
        return (ActivityMyTrackBinding) bind(bindingComponent, view, R.layout.activity_my_track);
    }
}
