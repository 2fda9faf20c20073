/*
 * Binds the item_search layout, exposing its row container, picture, content and price text views
 * and an image view named addcartsIv, to a search variable of type SearchEntity.ResultsBean. The
 * static inflate and bind factories build instances against R.layout.item_search, and the concrete
 * subclass supplies setSearch.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SearchEntity;

public abstract class ItemSearchBinding extends ViewDataBinding {
  public final ImageView addcartsIv;

  public final TextView contentTv;

  public final LinearLayout itemLy;

  public final YLCircleImageView pic;

  public final TextView priceTv;

  /**
   * Holds the last value given to setSearch; getSearch returns it unchanged.
   */
  @Bindable
  protected SearchEntity.ResultsBean mSearch;

  /**
   * Each view argument is stored in its matching public final field, so the view references are
   * fixed for the life of the binding.
   */
  protected ItemSearchBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addcartsIv, TextView contentTv, LinearLayout itemLy, YLCircleImageView pic,
      TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcartsIv = addcartsIv;
    this.contentTv = contentTv;
    this.itemLy = itemLy;
    this.pic = pic;
    this.priceTv = priceTv;
  }

  public abstract void setSearch(SearchEntity.ResultsBean search);

  public SearchEntity.ResultsBean getSearch() {
    return mSearch;
  }

  public static ItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Delegates with the default binding component.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot true the inflated view is added to root; with false root only supplies
    // layout params.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, root, attachToRoot, component);
  }

  public static ItemSearchBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding inflate(LayoutInflater inflater,
      Object component) {
    // Inflates with no parent and without attaching.
    return ViewDataBinding.<ItemSearchBinding>inflateInternal(inflater, R.layout.item_search, null, false, component);
  }

  public static ItemSearchBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemSearchBinding bind(View view, Object component) {
    // Wraps an already inflated item_search view instead of inflating a new one.
    return (ItemSearchBinding)bind(component, view, R.layout.item_search);
  }
}
