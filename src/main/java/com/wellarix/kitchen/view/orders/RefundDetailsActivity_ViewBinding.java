/*
 * Finds each view RefundDetailsActivity uses by resource id, assigns it to a field on the
 * activity, and attaches debounced click listeners to five of them, all forwarding to the
 * activity's onViewClicked(View). The constructor throws IllegalStateException at the first
 * missing id or wrong view class, so a layout that lacks a listed id fails when the activity is
 * created rather than later as a null field. unbind() reverses the work: it clears each field on
 * the activity, then removes the listeners through the View references the binding kept for the
 * five clickable views. It refuses to run a second time.
 */
package com.wellarix.kitchen.view.orders;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.widget.RoundImageView;

public class RefundDetailsActivity_ViewBinding implements Unbinder {
  /**
   * Non-null only between construction and the first unbind(); unbind() relies on this to reject a
   * repeat call.
   */
  private RefundDetailsActivity target;

  /**
   * These five fields hold the clickable views. unbind() clears the typed fields on the activity
   * first, so the binding needs its own handles to detach the listeners afterwards.
   */
  private View backLyView;

  private View textModifyIdView;

  private View layout01IdView;

  private View layout02IdView;

  private View revokeIdView;

  /**
   * Searches the window's decor view, which contains the layout only after the activity has set
   * its content view; calling this earlier throws on the first required id, back_ly.
   */
  public RefundDetailsActivity_ViewBinding(RefundDetailsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Lookups run in the order written against source. The first id missing from the layout stops
   * the rest, so fields bound before it stay set on the activity and later ones keep their
   * previous values.
   */
  public RefundDetailsActivity_ViewBinding(final RefundDetailsActivity target, View source) {
    this.target = target;

    View view;
    // back_ly is fetched as a plain View first so the same object can take the listener; castView
    // then throws, naming 'backLy', unless the view is a LinearLayout.
    view = Utils.findRequiredView(source, R.id.back_ly, "field 'backLy' and method 'onViewClicked'");
    target.backLy = Utils.castView(view, R.id.back_ly, "field 'backLy'", LinearLayout.class);
    backLyView = view;
    // DebouncingOnClickListener shares one static flag across all instances, so a tap here blocks
    // taps on the other four clickable views until the main thread resets the flag.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes the tapped view to one handler, so the handler can tell the five
        // sources apart only by the view it receives.
        target.onViewClicked(p0);
      }
    });
    target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
    target.recyclerviewRefundDetailsId = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund_details_id, "field 'recyclerviewRefundDetailsId'", RecyclerView.class);
    target.contentLy = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'contentLy'", NestedScrollView.class);
    view = Utils.findRequiredView(source, R.id.text_modify_id, "field 'textModifyId' and method 'onViewClicked'");
    target.textModifyId = Utils.castView(view, R.id.text_modify_id, "field 'textModifyId'", TextView.class);
    textModifyIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text1Id = Utils.findRequiredViewAsType(source, R.id.text1_id, "field 'text1Id'", TextView.class);
    target.text2Id = Utils.findRequiredViewAsType(source, R.id.text2_id, "field 'text2Id'", TextView.class);
    target.text3Id = Utils.findRequiredViewAsType(source, R.id.text3_id, "field 'text3Id'", TextView.class);
    target.text4Id = Utils.findRequiredViewAsType(source, R.id.text4_id, "field 'text4Id'", TextView.class);
    // layout03_id to layout05_id are bound here as plain LinearLayouts with no listener.
    target.layout03Id = Utils.findRequiredViewAsType(source, R.id.layout03_id, "field 'layout03Id'", LinearLayout.class);
    target.layout04Id = Utils.findRequiredViewAsType(source, R.id.layout04_id, "field 'layout04Id'", LinearLayout.class);
    target.layout05Id = Utils.findRequiredViewAsType(source, R.id.layout05_id, "field 'layout05Id'", LinearLayout.class);
    target.imageId = Utils.findRequiredViewAsType(source, R.id.image_id, "field 'imageId'", ImageView.class);
    // text01Id (id text01_id) and text01id (id text_01id, bound further down) differ only in
    // letter case and point at different views; the same holds for text04Id to text07Id versus
    // text04id to text07id.
    target.text01Id = Utils.findRequiredViewAsType(source, R.id.text01_id, "field 'text01Id'", TextView.class);
    target.image02Id = Utils.findRequiredViewAsType(source, R.id.image02_id, "field 'image02Id'", ImageView.class);
    target.text2 = Utils.findRequiredViewAsType(source, R.id.text2, "field 'text2'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout01_id, "field 'layout01Id' and method 'onViewClicked'");
    // layout01_id and layout02_id are cast to RelativeLayout; the cast throws if the layout file
    // declares another class for either id.
    target.layout01Id = Utils.castView(view, R.id.layout01_id, "field 'layout01Id'", RelativeLayout.class);
    layout01IdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text = Utils.findRequiredViewAsType(source, R.id.text, "field 'text'", TextView.class);
    view = Utils.findRequiredView(source, R.id.layout02_id, "field 'layout02Id' and method 'onViewClicked'");
    target.layout02Id = Utils.castView(view, R.id.layout02_id, "field 'layout02Id'", RelativeLayout.class);
    layout02IdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.revoke_id, "field 'revokeId' and method 'onViewClicked'");
    // revoke_id is cast to TextView and still gets a click listener; any View can take clicks, so
    // its class matters only to this cast.
    target.revokeId = Utils.castView(view, R.id.revoke_id, "field 'revokeId'", TextView.class);
    revokeIdView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.text04Id = Utils.findRequiredViewAsType(source, R.id.text04_id, "field 'text04Id'", TextView.class);
    target.text05Id = Utils.findRequiredViewAsType(source, R.id.text05_id, "field 'text05Id'", TextView.class);
    target.text06Id = Utils.findRequiredViewAsType(source, R.id.text06_id, "field 'text06Id'", TextView.class);
    target.text07Id = Utils.findRequiredViewAsType(source, R.id.text07_id, "field 'text07Id'", TextView.class);
    target.text08Id = Utils.findRequiredViewAsType(source, R.id.text08_id, "field 'text08Id'", TextView.class);
    // From here the textNNid and layoutNId fields alternate in pairs, each bound to its own id
    // with no click handling.
    target.text01id = Utils.findRequiredViewAsType(source, R.id.text_01id, "field 'text01id'", TextView.class);
    target.layout1Id = Utils.findRequiredViewAsType(source, R.id.layout1_id, "field 'layout1Id'", LinearLayout.class);
    target.text02id = Utils.findRequiredViewAsType(source, R.id.text_02id, "field 'text02id'", TextView.class);
    target.layout2Id = Utils.findRequiredViewAsType(source, R.id.layout2_id, "field 'layout2Id'", LinearLayout.class);
    target.text03id = Utils.findRequiredViewAsType(source, R.id.text_03id, "field 'text03id'", TextView.class);
    target.layout3Id = Utils.findRequiredViewAsType(source, R.id.layout3_id, "field 'layout3Id'", LinearLayout.class);
    target.text04id = Utils.findRequiredViewAsType(source, R.id.text_04id, "field 'text04id'", TextView.class);
    target.layout4Id = Utils.findRequiredViewAsType(source, R.id.layout4_id, "field 'layout4Id'", LinearLayout.class);
    target.text05id = Utils.findRequiredViewAsType(source, R.id.text_05id, "field 'text05id'", TextView.class);
    target.layout5Id = Utils.findRequiredViewAsType(source, R.id.layout5_id, "field 'layout5Id'", LinearLayout.class);
    target.text06id = Utils.findRequiredViewAsType(source, R.id.text_06id, "field 'text06id'", TextView.class);
    target.layout6Id = Utils.findRequiredViewAsType(source, R.id.layout6_id, "field 'layout6Id'", LinearLayout.class);
    target.text07id = Utils.findRequiredViewAsType(source, R.id.text_07id, "field 'text07id'", TextView.class);
    target.layout7Id = Utils.findRequiredViewAsType(source, R.id.layout7_id, "field 'layout7Id'", LinearLayout.class);
    // logoImg is cast to RoundImageView, so the view in the layout must be an instance of that
    // class; a plain ImageView there makes the cast throw.
    target.logoImg = Utils.findRequiredViewAsType(source, R.id.logo_img, "field 'logoImg'", RoundImageView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
    target.image3Id = Utils.findRequiredViewAsType(source, R.id.image3_id, "field 'image3Id'", ImageView.class);
    target.image2Id = Utils.findRequiredViewAsType(source, R.id.image2_id, "field 'image2Id'", ImageView.class);
    target.statusTv = Utils.findRequiredViewAsType(source, R.id.status_tv, "field 'statusTv'", TextView.class);
    target.text10Id = Utils.findRequiredViewAsType(source, R.id.text10_id, "field 'text10Id'", TextView.class);
    target.tex11Id = Utils.findRequiredViewAsType(source, R.id.tex11_id, "field 'tex11Id'", TextView.class);
    target.tex12Id = Utils.findRequiredViewAsType(source, R.id.tex12_id, "field 'tex12Id'", TextView.class);
    target.text13Id = Utils.findRequiredViewAsType(source, R.id.text13_id, "field 'text13Id'", TextView.class);
    target.text14Id = Utils.findRequiredViewAsType(source, R.id.text14_id, "field 'text14Id'", TextView.class);
    target.text15Id = Utils.findRequiredViewAsType(source, R.id.text15_id, "field 'text15Id'", TextView.class);
    target.text16Id = Utils.findRequiredViewAsType(source, R.id.text16_id, "field 'text16Id'", TextView.class);
    target.textTimeId = Utils.findRequiredViewAsType(source, R.id.text_time_id, "field 'textTimeId'", TextView.class);
    target.layoutTimeId = Utils.findRequiredViewAsType(source, R.id.layout_time_id, "field 'layoutTimeId'", LinearLayout.class);
    target.textRefuseTimeId = Utils.findRequiredViewAsType(source, R.id.text_refuse_time_id, "field 'textRefuseTimeId'", TextView.class);
    target.layoutRefuseTimeId = Utils.findRequiredViewAsType(source, R.id.layout_refuse_time_id, "field 'layoutRefuseTimeId'", LinearLayout.class);
    target.relativeId = Utils.findRequiredViewAsType(source, R.id.relative_id, "field 'relativeId'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // Nulls this.target before clearing, so a second call fails the check on the next line instead
    // of repeating the work.
    RefundDetailsActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears all 56 view fields on the activity so it no longer references views after unbinding;
    // any code that reads them later gets null.
    target.backLy = null;
    target.layout = null;
    target.recyclerviewRefundDetailsId = null;
    target.contentLy = null;
    target.textModifyId = null;
    target.text1Id = null;
    target.text2Id = null;
    target.text3Id = null;
    target.text4Id = null;
    target.layout03Id = null;
    target.layout04Id = null;
    target.layout05Id = null;
    target.imageId = null;
    target.text01Id = null;
    target.image02Id = null;
    target.text2 = null;
    target.layout01Id = null;
    target.text = null;
    target.layout02Id = null;
    target.revokeId = null;
    target.text04Id = null;
    target.text05Id = null;
    target.text06Id = null;
    target.text07Id = null;
    target.text08Id = null;
    target.text01id = null;
    target.layout1Id = null;
    target.text02id = null;
    target.layout2Id = null;
    target.text03id = null;
    target.layout3Id = null;
    target.text04id = null;
    target.layout4Id = null;
    target.text05id = null;
    target.layout5Id = null;
    target.text06id = null;
    target.layout6Id = null;
    target.text07id = null;
    target.layout7Id = null;
    target.logoImg = null;
    target.nameTv = null;
    target.image3Id = null;
    target.image2Id = null;
    target.statusTv = null;
    target.text10Id = null;
    target.tex11Id = null;
    target.tex12Id = null;
    target.text13Id = null;
    target.text14Id = null;
    target.text15Id = null;
    target.text16Id = null;
    target.textTimeId = null;
    target.layoutTimeId = null;
    target.textRefuseTimeId = null;
    target.layoutRefuseTimeId = null;
    target.relativeId = null;

    // Each listener closure holds the activity, so detaching it removes the view's reference to
    // the activity; nulling the View field afterwards lets the binding drop the view as well.
    backLyView.setOnClickListener(null);
    backLyView = null;
    textModifyIdView.setOnClickListener(null);
    textModifyIdView = null;
    layout01IdView.setOnClickListener(null);
    layout01IdView = null;
    layout02IdView.setOnClickListener(null);
    layout02IdView = null;
    revokeIdView.setOnClickListener(null);
    revokeIdView = null;
  }
}
