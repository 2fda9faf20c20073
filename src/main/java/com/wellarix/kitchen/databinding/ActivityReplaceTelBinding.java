/*
 * Declares the public binding type for the replace-phone layout: final fields for its five views,
 * a MeViewModel slot, and static factories that inflate R.layout.activity_replace_tel or bind an
 * already inflated view. A subclass supplies the mapped views through the constructor and
 * implements setViewModel.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

public abstract class ActivityReplaceTelBinding extends ViewDataBinding {
    // variables
    @Bindable
    protected MeViewModel mViewModel;
    // views
    public final LinearLayout backLy;
    public final EditText codeEt;
    public final TextView finishTv;
    public final TextView sendCode;
    public final EditText telEt;

    /**
     * The subclass passes its count of observed fields and the views already taken from its
     * bindings array. The fields below are assigned once here and cannot change afterward.
     */
    protected ActivityReplaceTelBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout backLy
        , EditText codeEt
        , TextView finishTv
        , TextView sendCode
        , EditText telEt
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.backLy = backLy;
        this.codeEt = codeEt;
        this.finishTv = finishTv;
        this.sendCode = sendCode;
        this.telEt = telEt;
    }

    //getters and setters
    public abstract void setViewModel(MeViewModel viewModel);

    /**
     * Returns the last MeViewModel handed to setViewModel, or null if none was.
     */
    public MeViewModel getViewModel() {
        return mViewModel;
    }

    //static methods
    public static ActivityReplaceTelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent and otherwise behaves like
        // LayoutInflater.inflate with the same root and attachToRoot.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReplaceTelBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (ActivityReplaceTelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_tel, root, attachToRoot, bindingComponent);
    }
    public static ActivityReplaceTelBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReplaceTelBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // Passing null and false inflates the layout with no parent, which leaves attaching it to
        // the caller.
        return (ActivityReplaceTelBinding)ViewDataBinding.inflateInternal(inflater, R.layout.activity_replace_tel, null, false, bindingComponent);
    }
    public static ActivityReplaceTelBinding bind(View view) {
        // Wraps an existing view from activity_replace_tel rather than inflating one.
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityReplaceTelBinding bind(View view, Object bindingComponent) {
        return (ActivityReplaceTelBinding)bind(bindingComponent, view, R.layout.activity_replace_tel);
    }
}
