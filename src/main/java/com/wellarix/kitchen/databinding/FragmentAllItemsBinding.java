/*
 * Typed handle for the fragment_all_items layout, exposing two LinearLayouts and two RecyclerViews
 * as final fields and a MainViewModel slot that a subclass fills through setViewModel. Instances
 * come from the static inflate overloads, which build the views from R.layout.fragment_all_items,
 * or from bind for a view tree that already exists. Every public path ends in one of the
 * deprecated overloads that take a component, and that overload casts the result to this type.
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

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public abstract class FragmentAllItemsBinding extends ViewDataBinding {
    @NonNull
    public final LinearLayout contentLy;
    @NonNull
    public final LinearLayout emptyLy;
    @NonNull
    public final RecyclerView leftContent;
    @NonNull
    public final RecyclerView rightContent;

    @Bindable
    protected MainViewModel mViewModel;

    /**
     * The fields are set once here from views the subclass has already located; _localFieldCount
     * is the number of observable fields that subclass watches.
     */
    protected FragmentAllItemsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout contentLy
        , LinearLayout emptyLy
        , RecyclerView leftContent
        , RecyclerView rightContent
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLy = contentLy;
        this.emptyLy = emptyLy;
        this.leftContent = leftContent;
        this.rightContent = rightContent;
    }
    /**
     * Each implementation decides whether a new model flags a rebind.
     */
    public abstract void setViewModel(@Nullable MainViewModel viewModel);

    @Nullable
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component; root becomes the parent only when attachToRoot
        // is true.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (FragmentAllItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_items, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentAllItemsBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // Passes no parent and does not attach, so the caller adds the returned root.
        return (FragmentAllItemsBinding)ViewDataBinding.inflateInternal(inflater, R.layout.fragment_all_items, null, false, bindingComponent);
    }
    public static FragmentAllItemsBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentAllItemsBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The view must come from fragment_all_items for the cast to hold.
        return (FragmentAllItemsBinding)bind(bindingComponent, view, R.layout.fragment_all_items);
    }
}
