/*
 * Exposes a content label and an image view from the item_merch_guy layout and holds one bindable
 * MerchGuyEntity. Every inflate overload ends in ViewDataBinding.inflateInternal with
 * R.layout.item_merch_guy, and every bind overload ends in ViewDataBinding.bind. Overloads without
 * a component fall back to DataBindingUtil's default component. getMerchguy reads the protected
 * field, while storing it is left to the abstract setMerchguy.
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
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.widget.RoundImageView;

public abstract class ItemMerchGuyBinding extends ViewDataBinding {
  @NonNull
  public final TextView contentTv;

  @NonNull
  public final RoundImageView itemImg;

  /**
   * Null until a subclass stores a value, and getMerchguy returns it unchanged.
   */
  @Bindable
  protected MerchGuyEntity mMerchguy;

  /**
   * Sets both view fields once, and the local field count is handed directly to ViewDataBinding.
   */
  protected ItemMerchGuyBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView contentTv, RoundImageView itemImg) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentTv = contentTv;
    this.itemImg = itemImg;
  }

  public abstract void setMerchguy(@Nullable MerchGuyEntity merchguy);

  @Nullable
  public MerchGuyEntity getMerchguy() {
    return mMerchguy;
  }

  @NonNull
  public static ItemMerchGuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Supplies DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchGuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view.
    return ViewDataBinding.<ItemMerchGuyBinding>inflateInternal(inflater, R.layout.item_merch_guy, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMerchGuyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMerchGuyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates without a parent, so nothing is attached and no container layout parameters apply.
    return ViewDataBinding.<ItemMerchGuyBinding>inflateInternal(inflater, R.layout.item_merch_guy, null, false, component);
  }

  public static ItemMerchGuyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMerchGuyBinding bind(@NonNull View view, @Nullable Object component) {
    // Valid only for a view inflated from item_merch_guy, because the result is cast to this type.
    return (ItemMerchGuyBinding)bind(component, view, R.layout.item_merch_guy);
  }
}
