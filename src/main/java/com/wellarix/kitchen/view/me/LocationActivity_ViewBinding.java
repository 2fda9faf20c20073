/*
 * Attaches LocationActivity to its layout. It finds the content_et EditText and the place_rv
 * RecyclerView under a root view and stores them in the activity's fields, adds a TextWatcher that
 * calls onValueChanged on every text change, and sends back_ly clicks to onViewClicked through a
 * debouncing listener. unbind undoes each of these steps.
 */
package com.wellarix.kitchen.view.me;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class LocationActivity_ViewBinding implements Unbinder {
  private LocationActivity target;

  private View view2131230905;

  private TextWatcher view2131230905TextWatcher;

  private View view2131230802;

  public LocationActivity_ViewBinding(LocationActivity target) {
    // Uses the window's decor view as the root, so the activity's content view must already be
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public LocationActivity_ViewBinding(final LocationActivity target, View source) {
    this.target = target;

    View view;
    // If the view is missing, findRequiredView throws, and the message names this field and
    // method.
    view = Utils.findRequiredView(source, R.id.content_et, "field 'mContentEt' and method 'onValueChanged'");
    target.mContentEt = Utils.castView(view, R.id.content_et, "field 'mContentEt'", EditText.class);
    view2131230905 = view;
    view2131230905TextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        // Only onTextChanged forwards; this watcher runs alongside the one the activity adds in
        // initView.
        target.onValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(view2131230905TextWatcher);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.place_rv, "field 'mRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.back_ly, "method 'onViewClicked'");
    view2131230802 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LocationActivity target = this.target;
    // A second unbind throws, because target was already nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mContentEt = null;
    target.mRv = null;

    ((TextView) view2131230905).removeTextChangedListener(view2131230905TextWatcher);
    view2131230905TextWatcher = null;
    view2131230905 = null;

    view2131230802.setOnClickListener(null);
    view2131230802 = null;
  }
}
