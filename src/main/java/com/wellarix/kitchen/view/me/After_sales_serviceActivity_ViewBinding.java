/*
 * Links the three view fields of After_sales_serviceActivity to views found by id, either under
 * the window's decor view or under a supplied root, and releases them again on unbind. Each lookup
 * requires the view to be present and of the expected type. A second unbind throws
 * IllegalStateException because the target reference has already been cleared.
 */
package com.wellarix.kitchen.view.me;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class After_sales_serviceActivity_ViewBinding implements Unbinder {
  private After_sales_serviceActivity target;

  public After_sales_serviceActivity_ViewBinding(After_sales_serviceActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public After_sales_serviceActivity_ViewBinding(After_sales_serviceActivity target, View source) {
    this.target = target;

    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.mTab = Utils.findRequiredViewAsType(source, R.id.tl_tab, "field 'mTab'", MagicIndicator.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    After_sales_serviceActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.backLy = null;
    target.mTab = null;
    target.mVp = null;
  }
}
