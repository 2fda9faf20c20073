/*
 * ButterKnife binding that finds iv_big in the activity's view tree and assigns it to mBigImage,
 * then sets that field back to null on unbind.
 */
package com.wellarix.kitchen;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

public class ImageActivity_ViewBinding implements Unbinder {
  private ImageActivity target;

  public ImageActivity_ViewBinding(ImageActivity target) {
    // With no explicit source, the window's decor view is searched, so the layout must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public ImageActivity_ViewBinding(ImageActivity target, View source) {
    this.target = target;

    target.mBigImage = Utils.findRequiredViewAsType(source, R.id.iv_big, "field 'mBigImage'", ImageView.class);
  }

  @Override
  public void unbind() {
    ImageActivity target = this.target;
    // unbind may run only once, because target is nulled here and a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mBigImage = null;
  }
}
