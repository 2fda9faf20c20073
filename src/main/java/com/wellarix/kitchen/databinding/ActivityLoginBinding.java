/*
 * Exposes the login screen's controls as final view fields and holds a MainViewModel variable for
 * the concrete subclass. The controls are a checkbox, phone and code inputs, a content row, login
 * and send-code labels, a title and two further text labels. Instances come only from the static
 * inflate and bind methods, each of which ends up resolving R.layout.activity_login.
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
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

/**
 * Abstract. ActivityLoginBindingImpl supplies setViewModel and the two-way binding of telEt and
 * codeEt to viewModel.mPhone and viewModel.mCode. The root is a ConstraintLayout.
 */
public abstract class ActivityLoginBinding extends ViewDataBinding {
  /**
   * cbIdo is a CheckBox; nothing in this class reads its checked state.
   */
  @NonNull
  public final CheckBox cbIdo;

  @NonNull
  public final EditText codeEt;

  @NonNull
  public final LinearLayout contentLy;

  @NonNull
  public final TextView loginTv;

  @NonNull
  public final TextView sendCode;

  @NonNull
  public final EditText telEt;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView web1;

  @NonNull
  public final TextView web2;

  /**
   * Null until the concrete setViewModel stores a value; getViewModel simply returns it.
   */
  @Bindable
  protected MainViewModel mViewModel;

  protected ActivityLoginBinding(Object _bindingComponent, View _root, int _localFieldCount,
      CheckBox cbIdo, EditText codeEt, LinearLayout contentLy, TextView loginTv, TextView sendCode,
      EditText telEt, TextView title, TextView web1, TextView web2) {
    // The nine views arrive in alphabetical order of their field names. The subclass must pass
    // them in exactly this order, since views of the same type would otherwise land in the wrong
    // fields without a compile error.
    super(_bindingComponent, _root, _localFieldCount);
    this.cbIdo = cbIdo;
    this.codeEt = codeEt;
    this.contentLy = contentLy;
    this.loginTv = loginTv;
    this.sendCode = sendCode;
    this.telEt = telEt;
    this.title = title;
    this.web1 = web1;
    this.web2 = web2;
  }

  public abstract void setViewModel(@Nullable MainViewModel viewModel);

  @Nullable
  public MainViewModel getViewModel() {
    return mViewModel;
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Fills in the default component and delegates to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the new tree is added under root; with false, root only shapes its
    // layout parameters.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, root, attachToRoot, component);
  }

  @NonNull
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ActivityLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates detached, passing null for the parent.
    return ViewDataBinding.<ActivityLoginBinding>inflateInternal(inflater, R.layout.activity_login, null, false, component);
  }

  public static ActivityLoginBinding bind(@NonNull View view) {
    // Wraps a view already inflated; no new views are created.
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ActivityLoginBinding bind(@NonNull View view, @Nullable Object component) {
    // The view must be the root inflated from activity_login.
    return (ActivityLoginBinding)bind(component, view, R.layout.activity_login);
  }
}
