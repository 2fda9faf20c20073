/*
 * Exposes the RecyclerView and the picture view of the item_market layout and holds one bindable
 * market result. The inflate overloads pass R.layout.item_market to
 * ViewDataBinding.inflateInternal, and the bind overloads pass it to ViewDataBinding.bind. Calls
 * without a component use DataBindingUtil's default. The market value is read through getMarket
 * and stored by a subclass through the abstract setMarket.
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

import com.android.library.YLCircleImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.RecommendEntity;

public abstract class ItemMarketBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView marketRv;

  @NonNull
  public final YLCircleImageView recommendPic;

  /**
   * Null until setMarket stores a value, and getMarket returns that same reference.
   */
  @Bindable
  protected RecommendEntity.ResultsBeanX mMarket;

  /**
   * Both views are fixed here, and the local field count goes unchanged to ViewDataBinding.
   */
  protected ItemMarketBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView marketRv, YLCircleImageView recommendPic) {
    super(_bindingComponent, _root, _localFieldCount);
    this.marketRv = marketRv;
    this.recommendPic = recommendPic;
  }

  public abstract void setMarket(@Nullable RecommendEntity.ResultsBeanX market);

  @Nullable
  public RecommendEntity.ResultsBeanX getMarket() {
    return mMarket;
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component from DataBindingUtil and defers to the deprecated overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // When attachToRoot is false, root only supplies layout parameters and the caller must add the
    // view.
    return ViewDataBinding.<ItemMarketBinding>inflateInternal(inflater, R.layout.item_market, root, attachToRoot, component);
  }

  @NonNull
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemMarketBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and no attachment, so the returned root has no container layout parameters.
    return ViewDataBinding.<ItemMarketBinding>inflateInternal(inflater, R.layout.item_market, null, false, component);
  }

  public static ItemMarketBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemMarketBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_market.
    return (ItemMarketBinding)bind(component, view, R.layout.item_market);
  }
}
