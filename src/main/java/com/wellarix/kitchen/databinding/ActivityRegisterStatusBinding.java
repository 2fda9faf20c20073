/*
 * Declares the public face of the register-status screen binding: one final field per view with an
 * id, a MainViewModel slot, and static factories that inflate R.layout.activity_register_status or
 * bind an existing view. A subclass that has mapped the layout sets the view fields once through
 * the constructor and implements setViewModel.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public abstract class ActivityRegisterStatusBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MainViewModel mViewModel;
    // views
    public final LinearLayout backLy;
    public final Button btnOk;
    public final ImageView imgPhone;
    public final ImageView imgService;
    public final ImageView ivStatus;
    public final TextView titleTv;
    public final TextView tvStatusTip;

    /**
     * _localFieldCount goes to ViewDataBinding, which sizes its table of observable registrations
     * from it. The views must arrive already cast to their widget types.
     */
    protected ActivityRegisterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLy
        , Button btnOk
        , ImageView imgPhone
        , ImageView imgService
        , ImageView ivStatus
        , TextView titleTv
        , TextView tvStatusTip
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLy = backLy;
        this.btnOk = btnOk;
        this.imgPhone = imgPhone;
        this.imgService = imgService;
        this.ivStatus = ivStatus;
        this.titleTv = titleTv;
        this.tvStatusTip = tvStatusTip;
    }

    //getters and setters
    public abstract void setViewModel(MainViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, or null before the first call.
     */
    public MainViewModel getViewModel() {
        return mViewModel;
    }

    //static methods
    public static ActivityRegisterStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Supplies the default DataBindingComponent; root and attachToRoot mean the same as in
        // LayoutInflater.inflate.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterStatusBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityRegisterStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_status, root, attachToRoot, bindingComponent);
    }
    public static ActivityRegisterStatusBinding inflate(LayoutInflater inflater) {
        // Inflates with no parent and without attaching, so the caller adds the root view itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterStatusBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (ActivityRegisterStatusBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_register_status, null, false, bindingComponent);
    }
    public static ActivityRegisterStatusBinding bind(View view) {
        // Wraps a view already inflated from activity_register_status instead of inflating a new
        // one, using the default component.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityRegisterStatusBinding bind(View view, Object bindingComponent) {
        return (ActivityRegisterStatusBinding)bind(bindingComponent, view, R.layout.activity_register_status);
    }
}
