/*
 * Exposes the single RecyclerView of the item_change_order layout as changeRv and holds one
 * bindable change-order item. Each inflate or bind overload passes R.layout.item_change_order to
 * ViewDataBinding, using the default component unless the caller supplies one, and gets back the
 * concrete subclass. The item is read through getChangeorder, while storing it is left to the
 * abstract setChangeorder.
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

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ChangeOrderEntity;

public abstract class ItemChangeOrderBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView changeRv;

  /**
   * Null until a subclass stores a value, and getChangeorder hands it back unchanged.
   */
  @Bindable
  protected ChangeOrderEntity.OrderItemsVOListBean mChangeorder;

  protected ItemChangeOrderBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView changeRv) {
    // The local field count goes straight to ViewDataBinding, and changeRv is fixed from this
    // point on.
    super(_bindingComponent, _root, _localFieldCount);
    this.changeRv = changeRv;
  }

  public abstract void setChangeorder(@Nullable ChangeOrderEntity.OrderItemsVOListBean changeorder);

  @Nullable
  public ChangeOrderEntity.OrderItemsVOListBean getChangeorder() {
    return mChangeorder;
  }

  @NonNull
  public static ItemChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Overloads without a component pass DataBindingUtil's default component and delegate to the
    // deprecated forms.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the layout is added to root at once, and with false root only
    // supplies layout parameters.
    return ViewDataBinding.<ItemChangeOrderBinding>inflateInternal(inflater, R.layout.item_change_order, root, attachToRoot, component);
  }

  @NonNull
  public static ItemChangeOrderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemChangeOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent, so no layout parameters are applied and nothing is attached.
    return ViewDataBinding.<ItemChangeOrderBinding>inflateInternal(inflater, R.layout.item_change_order, null, false, component);
  }

  public static ItemChangeOrderBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemChangeOrderBinding bind(@NonNull View view, @Nullable Object component) {
    // Succeeds only for a view inflated from item_change_order, since the result is cast to this
    // type.
    return (ItemChangeOrderBinding)bind(component, view, R.layout.item_change_order);
  }
}
