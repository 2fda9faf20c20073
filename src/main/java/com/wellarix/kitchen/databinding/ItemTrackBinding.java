/*
 * Binds the item_track layout's picture, content text, price text and addcartsIv image views to a
 * track variable of type TrackEntity.ResultsBean. It has the same shape as the search row binding
 * but no row container field; instances are made through the static factories and filled through
 * setTrack.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.android.library.YLCircleImageView;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.TrackEntity;

public abstract class ItemTrackBinding extends ViewDataBinding {
  public final ImageView addcartsIv;

  public final TextView contentTv;

  public final YLCircleImageView pic;

  public final TextView priceTv;

  /**
   * Set only through the subclass's setTrack; getTrack returns the stored reference.
   */
  @Bindable
  protected TrackEntity.ResultsBean mTrack;

  protected ItemTrackBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView addcartsIv, TextView contentTv, YLCircleImageView pic, TextView priceTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addcartsIv = addcartsIv;
    this.contentTv = contentTv;
    this.pic = pic;
    this.priceTv = priceTv;
  }

  public abstract void setTrack(TrackEntity.ResultsBean track);

  public TrackEntity.ResultsBean getTrack() {
    return mTrack;
  }

  public static ItemTrackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    // Default-component shortcut for the deprecated four-argument overload.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    // With attachToRoot false, root only supplies layout params and the inflated view is returned
    // unattached.
    return ViewDataBinding.<ItemTrackBinding>inflateInternal(inflater, R.layout.item_track, root, attachToRoot, component);
  }

  public static ItemTrackBinding inflate(LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackBinding inflate(LayoutInflater inflater,
      Object component) {
    // No parent and no attachment.
    return ViewDataBinding.<ItemTrackBinding>inflateInternal(inflater, R.layout.item_track, null, false, component);
  }

  public static ItemTrackBinding bind(View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemTrackBinding bind(View view, Object component) {
    // For a view inflated from item_track; the generic result is cast to this type.
    return (ItemTrackBinding)bind(component, view, R.layout.item_track);
  }
}
