/*
 * Connects SearchActivity's annotated fields and handlers to the views of a layout, and removes
 * those links again in unbind. The constructor looks up each view by id, stores it in the matching
 * target field, and installs listeners: a text watcher that calls onValueChanged on every edit,
 * and debounced click listeners that send four ids to onViewClicked. It keeps its own references
 * to the views that carry listeners, so unbind can detach them after the target's fields have been
 * cleared.
 */
package com.wellarix.kitchen.view.market;

import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellarix.kitchen.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class SearchActivity_ViewBinding implements Unbinder {
  private SearchActivity target;

  private View viewContentEt;

  private TextWatcher viewContentEtTextWatcher;

  private View viewDeleteImg;

  private View viewCartToolbarRl;

  private View viewCancelTv;

  private View viewCleanImg;

  public SearchActivity_ViewBinding(SearchActivity target) {
    // Uses the window's decor view as the search root, so the activity's content must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public SearchActivity_ViewBinding(final SearchActivity target, View source) {
    this.target = target;

    View view;
    // The quoted description names the field or method in the error raised when a required view is
    // missing or has the wrong type.
    target.mfl = Utils.findRequiredViewAsType(source, R.id.fl, "field 'mfl'", TagFlowLayout.class);
    target.mfl_hot = Utils.findRequiredViewAsType(source, R.id.fl0, "field 'mfl_hot'", TagFlowLayout.class);
    view = Utils.findRequiredView(source, R.id.content_et, "field 'mContentEt' and method 'onValueChanged'");
    target.mContentEt = Utils.castView(view, R.id.content_et, "field 'mContentEt'", EditText.class);
    viewContentEt = view;
    // Only onTextChanged forwards the change; the other two callbacks do nothing.
    viewContentEtTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onValueChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence p0, int p1, int p2, int p3) {
      }

      @Override
      public void afterTextChanged(Editable p0) {
      }
    };
    ((TextView) view).addTextChangedListener(viewContentEtTextWatcher);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.search_rv, "field 'mRv'", RecyclerView.class);
    target.mHistoryLy = Utils.findRequiredViewAsType(source, R.id.history_ly, "field 'mHistoryLy'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.delete_img, "field 'mDelete' and method 'onViewClicked'");
    target.mDelete = Utils.castView(view, R.id.delete_img, "field 'mDelete'", ImageView.class);
    viewDeleteImg = view;
    // DebouncingOnClickListener drops a click that follows too quickly after another, which guards
    // against double taps.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
    target.list_ly = Utils.findRequiredViewAsType(source, R.id.list_ly, "field 'list_ly'", LinearLayout.class);
    target.search_ly = Utils.findRequiredViewAsType(source, R.id.search_ly, "field 'search_ly'", LinearLayout.class);
    target.cartToolbarIv = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_iv, "field 'cartToolbarIv'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.cart_toolbar_rl, "field 'cartToolbarRl' and method 'onViewClicked'");
    target.cartToolbarRl = Utils.castView(view, R.id.cart_toolbar_rl, "field 'cartToolbarRl'", RelativeLayout.class);
    viewCartToolbarRl = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // cancel_tv and clean_img get click handling only; no target field holds them.
    view = Utils.findRequiredView(source, R.id.cancel_tv, "method 'onViewClicked'");
    viewCancelTv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.clean_img, "method 'onViewClicked'");
    viewCleanImg = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    SearchActivity target = this.target;
    // A second unbind call fails here, because the first call sets target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mfl = null;
    target.mfl_hot = null;
    target.mContentEt = null;
    target.mRv = null;
    target.mHistoryLy = null;
    target.mDelete = null;
    target.mRefreshLayout = null;
    target.list_ly = null;
    target.search_ly = null;
    target.cartToolbarIv = null;
    target.cartToolbarRl = null;

    ((TextView) viewContentEt).removeTextChangedListener(viewContentEtTextWatcher);
    viewContentEtTextWatcher = null;
    viewContentEt = null;
    viewDeleteImg.setOnClickListener(null);
    viewDeleteImg = null;
    viewCartToolbarRl.setOnClickListener(null);
    viewCartToolbarRl = null;
    viewCancelTv.setOnClickListener(null);
    viewCancelTv = null;
    viewCleanImg.setOnClickListener(null);
    viewCleanImg = null;
  }
}
