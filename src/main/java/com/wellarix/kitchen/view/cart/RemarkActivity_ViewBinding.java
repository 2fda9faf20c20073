/*
 * Binds RemarkActivity's back button, toolbar text and remark input to its fields, and clears them
 * on unbind. The single-argument constructor uses the activity window's decor view as the root for
 * the search. The two-argument constructor accepts any root view. unbind may be called only once.
 */
package com.wellarix.kitchen.view.cart;

import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class RemarkActivity_ViewBinding implements Unbinder {
  private RemarkActivity target;

  public RemarkActivity_ViewBinding(RemarkActivity target) {
    // The decor view holds the whole window hierarchy, so views from the activity's content layout
    // can be found under it.
    this(target, target.getWindow().getDecorView());
  }

  public RemarkActivity_ViewBinding(RemarkActivity target, View source) {
    this.target = target;

    target.backLy = Utils.findRequiredViewAsType(source, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    target.toolbarRightText = Utils.findRequiredViewAsType(source, R.id.toolbar_right_text, "field 'toolbarRightText'", TextView.class);
    target.etRemark = Utils.findRequiredViewAsType(source, R.id.et_remark, "field 'etRemark'", EditText.class);
  }

  @Override
  public void unbind() {
    RemarkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is set to null before its fields are cleared, so any later unbind call fails the
    // check above.
    this.target = null;

    target.backLy = null;
    target.toolbarRightText = null;
    target.etRemark = null;
  }
}
