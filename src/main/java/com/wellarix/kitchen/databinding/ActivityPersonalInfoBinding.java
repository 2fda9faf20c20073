/*
 * Typed handle for the personal-info layout, with four final view fields filled once by the
 * constructor and a bindable MeViewModel slot whose setter a subclass supplies. Static factories
 * inflate or wrap R.layout.activity_personal_info, using the default binding component unless one
 * is given.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;
import com.wellarix.kitchen.widget.RoundImageView;

public abstract class ActivityPersonalInfoBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout backLy;

    @NonNull
    public final EditText nameEt;

    @NonNull
    public final TextView submitTv;

    @NonNull
    public final RoundImageView userImg;

    @Bindable
    protected MeViewModel mViewModel;

    /**
     * Views arrive in field-name order and are stored as given; the local field count goes to the
     * base class to size its observer slots.
     */
    protected ActivityPersonalInfoBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLy
        , EditText nameEt
        , TextView submitTv
        , RoundImageView userImg
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLy = backLy;
        this.nameEt = nameEt;
        this.submitTv = submitTv;
        this.userImg = userImg;
    }

    public abstract void setViewModel(@Nullable MeViewModel viewModel);

    @Nullable
    public MeViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * With attachToRoot true the inflated views join root; otherwise root only supplies layout
     * parameters.
     */
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent and returns detached views.
     */
    @NonNull
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPersonalInfoBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPersonalInfoBinding>inflateInternal(inflater, R.layout.activity_personal_info, null, false, component);
    }

    /**
     * Wraps views already inflated from this layout instead of inflating new ones.
     */
    public static ActivityPersonalInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPersonalInfoBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id selects which binding the lookup creates; the result is cast to this type.
        return (ActivityPersonalInfoBinding)bind(component, view, R.layout.activity_personal_info);
    }
}
