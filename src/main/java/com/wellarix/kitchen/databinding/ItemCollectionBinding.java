/*
 * Gives typed access to the views of the item_collection layout and holds one bindable collection
 * result. The views are an add-to-cart image, a content label, the item container, a picture and a
 * price label. All inflate overloads reach ViewDataBinding.inflateInternal with
 * R.layout.item_collection, and both bind overloads reach ViewDataBinding.bind. Overloads without
 * a component fall back to DataBindingUtil's default. The item is read through getCollection,
 * while setting it is left to the abstract setCollection.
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
import com.wellarix.kitchen.data.entity.CollectionEntity;

public abstract class ItemCollectionBinding extends ViewDataBinding {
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
   * Null until a subclass stores one, and getCollection returns it without change.
   */
  @Bindable
  protected CollectionEntity.ResultsBean mCollection;

  /**
   * Fields are set once from these parameters, whose order a subclass must follow when casting its
   * mapped views.
   */
  protected ItemCollectionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addcartsIv, TextView contentTv, LinearLayout itemLy, YLCircleImageView pic,
      TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcartsIv = addcartsIv;
    this.contentTv = contentTv;
    this.itemLy = itemLy;
    this.pic = pic;
    this.priceTv = priceTv;
  }

  public abstract void setCollection(@Nullable CollectionEntity.ResultsBean collection);

  @Nullable
  public CollectionEntity.ResultsBean getCollection() {
    return mCollection;
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Delegates with DataBindingUtil's default component, so the deprecated overload performs the
    // inflation.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters, and the caller adds the
    // returned view to a parent.
    return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, root, attachToRoot, component);
  }

  @NonNull
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and no attachment, leaving layout parameters unset.
    return ViewDataBinding.<ItemCollectionBinding>inflateInternal(inflater, R.layout.item_collection, null, false, component);
  }

  public static ItemCollectionBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemCollectionBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast is valid only when the view was inflated from item_collection.
    return (ItemCollectionBinding)bind(component, view, R.layout.item_collection);
  }
}
