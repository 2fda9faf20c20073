/*
 * Looks up the views of RefundActivity's layout by resource id, stores each one in a field of the
 * activity, and wires five of them to the activity's single onViewClicked(View) handler through
 * debouncing click listeners. The constructor does every lookup at once and fails fast: a missing
 * id or a view of the wrong class throws IllegalStateException. The binding keeps its own
 * references to the five clickable views, so unbind() can detach their listeners after it has
 * cleared the activity's fields. The calls must go in order: construct once, then call unbind() at
 * most once.
 */
package com.wellarix.kitchen.view.orders;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class RefundActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind(); a null here is how a second unbind() call is detected.
   */
  private RefundActivity target;

  /**
   * Kept apart from target.backLy because unbind() clears that field but still needs the view to
   * remove its listener; the same holds for the four View fields below.
   */
  private View backLyView;

  private View submitButtonIdView;

  private View layout03IdView;

  private View layout04IdView;

  private View layout06IdView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set; otherwise the first required lookup throws IllegalStateException.
   */
  public RefundActivity_ViewBinding(RefundActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * The source can be any ancestor that holds all the bound ids; each description string appears
   * only in the exception message when its lookup fails.
   */
  public RefundActivity_ViewBinding(final RefundActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is found first as a plain View and then cast into the
    // typed field, so the listener goes on that same object.
    View view;
    target.recyclerviewId = Utils.findRequiredViewAsType(source, R.id.recyclerview_id, "field 'recyclerviewId'", RecyclerView.class);
    target.textNumId = Utils.findRequiredViewAsType(source, R.id.text_num_id, "field 'textNumId'", TextView.class);
    target.textRight = Utils.findRequiredViewAsType(source, R.id.text_right, "field 'textRight'", TextView.class);
    target.edittextId = Utils.findRequiredViewAsType(source, R.id.edittext_id, "field 'edittextId'", EditText.class);
    // findRequiredView throws if no view has this id; castView then throws, naming the field, if
    // the view is not a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_ly, "field 'backLy' and method 'onViewClicked'");
    target.backLy = Utils.castView(view, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    backLyView = view;
    // DebouncingOnClickListener keeps one static enabled flag shared by every instance. After a
    // tap on this view, taps on any other debounced view are ignored until the main thread
    // re-enables the flag, so a double tap cannot run onViewClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All five listeners call the same method and pass the clicked view, so onViewClicked can
        // tell the sources apart only by that view.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.submit_button_id, "field 'submitButtonId' and method 'onViewClicked'");
    target.submitButtonId = Utils.castView(view, R.id.submit_button_id, "field 'submitButtonId'", Button.class);
    submitButtonIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.layout03_id, "field 'layout03Id' and method 'onViewClicked'");
    target.layout03Id = Utils.castView(view, R.id.layout03_id, "field 'layout03Id'", LinearLayout.class);
    layout03IdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.contentLy = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'contentLy'", NestedScrollView.class);
    target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    target.text2Id = Utils.findRequiredViewAsType(source, R.id.text2_id, "field 'text2Id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout04_id, "field 'layout04Id' and method 'onViewClicked'");
    target.layout04Id = Utils.castView(view, R.id.layout04_id, "field 'layout04Id'", LinearLayout.class);
    layout04IdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text3Id = Utils.findRequiredViewAsType(source, R.id.text3_id, "field 'text3Id'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout06_id, "field 'layout06Id' and method 'onViewClicked'");
    target.layout06Id = Utils.castView(view, R.id.layout06_id, "field 'layout06Id'", LinearLayout.class);
    layout06IdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvSubtract = Utils.findRequiredViewAsType(source, R.id.tv_subtract, "field 'tvSubtract'", TextView.class);
    // etMount and textMoneyId below are bound as EditText; if the layout declares a plain TextView
    // for either id, this cast throws.
    target.etMount = Utils.findRequiredViewAsType(source, R.id.et_mount, "field 'etMount'", EditText.class);
    target.tvAdd = Utils.findRequiredViewAsType(source, R.id.tv_add, "field 'tvAdd'", TextView.class);
    target.llCartsNum = Utils.findRequiredViewAsType(source, R.id.ll_carts_num, "field 'llCartsNum'", LinearLayout.class);
    target.relatelayout01Id = Utils.findRequiredViewAsType(source, R.id.relatelayout01_id, "field 'relatelayout01Id'", RelativeLayout.class);
    target.relatelayout02Id = Utils.findRequiredViewAsType(source, R.id.relatelayout02_id, "field 'relatelayout02Id'", RelativeLayout.class);
    target.relatelayout03Id = Utils.findRequiredViewAsType(source, R.id.relatelayout03_id, "field 'relatelayout03Id'", RelativeLayout.class);
    target.relatelayout04Id = Utils.findRequiredViewAsType(source, R.id.relatelayout04_id, "field 'relatelayout04Id'", RelativeLayout.class);
    target.recyId = Utils.findRequiredViewAsType(source, R.id.recy_id, "field 'recyId'", RecyclerView.class);
    target.titleTextId = Utils.findRequiredViewAsType(source, R.id.title_text_id, "field 'titleTextId'", TextView.class);
    target.textMoneyId = Utils.findRequiredViewAsType(source, R.id.text_money_id, "field 'textMoneyId'", EditText.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSingleQuantity = Utils.findRequiredViewAsType(source, R.id.tv_single_quantity, "field 'tvSingleQuantity'", TextView.class);
    target.layoutId = Utils.findRequiredViewAsType(source, R.id.layout_id, "field 'layoutId'", LinearLayout.class);
    target.text20Id = Utils.findRequiredViewAsType(source, R.id.text20_id, "field 'text20Id'", TextView.class);
    target.text30Id = Utils.findRequiredViewAsType(source, R.id.text30_id, "field 'text30Id'", TextView.class);
  }

  @Override
  public void unbind() {
    // Copies the target to a local and nulls the field before clearing anything, so any later call
    // fails the null check at once.
    RefundActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every view reference so the activity no longer holds views after unbinding; code that
    // reads these fields later gets null.
    target.recyclerviewId = null;
    target.textNumId = null;
    target.textRight = null;
    target.edittextId = null;
    target.backLy = null;
    target.submitButtonId = null;
    target.layout03Id = null;
    target.contentLy = null;
    target.textId = null;
    target.text2Id = null;
    target.layout04Id = null;
    target.text3Id = null;
    target.layout06Id = null;
    target.tvSubtract = null;
    target.etMount = null;
    target.tvAdd = null;
    target.llCartsNum = null;
    target.relatelayout01Id = null;
    target.relatelayout02Id = null;
    target.relatelayout03Id = null;
    target.relatelayout04Id = null;
    target.recyId = null;
    target.titleTextId = null;
    target.textMoneyId = null;
    target.ivImage = null;
    target.tvProductName = null;
    target.tvSingleQuantity = null;
    target.layoutId = null;
    target.text20Id = null;
    target.text30Id = null;

    // Each listener captures the activity, so removing it drops that link from the view; this runs
    // after the fields above are cleared and uses the binding's own View references.
    backLyView.setOnClickListener(null);
    backLyView = null;
    submitButtonIdView.setOnClickListener(null);
    submitButtonIdView = null;
    layout03IdView.setOnClickListener(null);
    layout03IdView = null;
    layout04IdView.setOnClickListener(null);
    layout04IdView = null;
    layout06IdView.setOnClickListener(null);
    layout06IdView = null;
  }
}
