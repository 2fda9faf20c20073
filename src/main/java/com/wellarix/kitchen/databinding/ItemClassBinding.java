/*
 * Gives typed access to the five views of the item_class layout, namely an add-to-cart image, a
 * content label, the item container, a picture and a price label, and holds one bindable class
 * result. Every inflate overload ends in ViewDataBinding.inflateInternal with R.layout.item_class,
 * and every bind overload ends in ViewDataBinding.bind, each falling back to the default
 * component. The item is read through getItemclass, and the abstract setItemclass lets a subclass
 * decide how it is stored.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ItemClassEntity;

public abstract class ItemClassBinding extends ViewDataBinding {
  @NonNull
  public final ImageView addcartsIv;

  @NonNull
  public final TextView contentTv;

  @NonNull
  public final LinearLayout itemLy;

  @NonNull
  public final YLCircleImageView pic;

  @NonNull
  public final TextView priceTv;

  /**
   * Null until setItemclass stores a value, and getItemclass returns the same reference.
   */
  @Bindable
  protected ItemClassEntity.ResultsBean mItemclass;

  /**
   * The parameter order is alphabetical by field rather than by the view ids, so a subclass must
   * match each cast slot to the right parameter.
   */
  protected ItemClassBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addcartsIv, TextView contentTv, LinearLayout itemLy, YLCircleImageView pic,
      TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcartsIv = addcartsIv;
    this.contentTv = contentTv;
    this.itemLy = itemLy;
    this.pic = pic;
    this.priceTv = priceTv;
  }

  public abstract void setItemclass(@Nullable ItemClassEntity.ResultsBean itemclass);

  @Nullable
  public ItemClassEntity.ResultsBean getItemclass() {
    return mItemclass;
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses DataBindingUtil's default component and delegates to the deprecated four-argument
    // overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Only when attachToRoot is true is the inflated layout added to root, and otherwise root just
    // supplies layout parameters.
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, root, attachToRoot, component);
  }

  @NonNull
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemClassBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Passes a null parent and false, so the caller attaches the returned root itself.
    return ViewDataBinding.<ItemClassBinding>inflateInternal(inflater, R.layout.item_class, null, false, component);
  }

  public static ItemClassBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemClassBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast to ItemClassBinding holds only when the view came from item_class.
    return (ItemClassBinding)bind(component, view, R.layout.item_class);
  }
}
