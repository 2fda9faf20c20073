/*
 * Binds the order detail activity's views to its fields and sends taps on twelve views to its
 * onViewClicked(View) method. The constructor looks up every view by id under a root view and
 * assigns typed fields on the target. For each clickable view it also installs a debounced
 * listener and keeps the view in a private field. unbind() undoes both steps: it clears the
 * target's view fields and detaches each stored listener. It may run only once, and only after
 * construction has finished. A missing id or a wrong view type stops construction with an
 * exception.
 */
package com.wellarix.kitchen.view.orders;

import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. The constructor sets it and unbind() sets it back to
   * null, and unbind() treats a null here as a second call.
   */
  private OrderDetailActivity target;

  /**
   * Each of the twelve ...ClickView fields keeps a view that got a listener in the constructor, so
   * unbind() can set that listener back to null. They stay non-null from construction until
   * unbind().
   */
  private View returnTvClickView;

  private View confirmTvClickView;

  private View finishTvClickView;

  private View cancelTvClickView;

  private View modifyTvClickView;

  private View payTvClickView;

  private View deliveryPayClickView;

  private View deliveryTvClickView;

  private View driverTvClickView;

  private View anotherlistIdClickView;

  private View backLyClickView;

  private View detailImgClickView;

  /**
   * Uses the window's decor view as the lookup root, so the whole window is searched. The
   * activity's content must already be set, otherwise the first required lookup fails.
   */
  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Runs the lookups in a fixed order. If one throws, fields assigned before it stay set on the
   * target, and no binding object is returned that could unbind them.
   */
  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    // Reused for each view that is both stored and clickable, and for the two that are only
    // clickable. Each block assigns it before using it.
    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent under source or
    // the view is not of the given class. The quoted string names the field in that message.
    target.mRestTime = Utils.findRequiredViewAsType(source, R.id.rest_time, "field 'mRestTime'", TextView.class);
    target.remain_pay_ly = Utils.findRequiredViewAsType(source, R.id.remain_pay_ly, "field 'remain_pay_ly'", LinearLayout.class);
    target.remain_send_ly = Utils.findRequiredViewAsType(source, R.id.remain_send_ly, "field 'remain_send_ly'", LinearLayout.class);
    target.remain_receive_ly = Utils.findRequiredViewAsType(source, R.id.remain_receive_ly, "field 'remain_receive_ly'", LinearLayout.class);
    target.received_ly = Utils.findRequiredViewAsType(source, R.id.received_ly, "field 'received_ly'", LinearLayout.class);
    target.finished_ly = Utils.findRequiredViewAsType(source, R.id.finished_ly, "field 'finished_ly'", LinearLayout.class);
    target.refund_ly = Utils.findRequiredViewAsType(source, R.id.refund_ly, "field 'refund_ly'", LinearLayout.class);
    target.cancel_ly = Utils.findRequiredViewAsType(source, R.id.cancel_ly, "field 'cancel_ly'", LinearLayout.class);
    target.refunded_ly = Utils.findRequiredViewAsType(source, R.id.refunded_ly, "field 'refunded_ly'", LinearLayout.class);
    target.failure_ly = Utils.findRequiredViewAsType(source, R.id.failure_ly, "field 'failure_ly'", LinearLayout.class);
    target.delivery_detail_ly = Utils.findRequiredViewAsType(source, R.id.delivery_detail_ly, "field 'delivery_detail_ly'", LinearLayout.class);
    target.address_ly = Utils.findRequiredViewAsType(source, R.id.address_ly, "field 'address_ly'", LinearLayout.class);
    target.pay_time_ly = Utils.findRequiredViewAsType(source, R.id.pay_time_ly, "field 'pay_time_ly'", LinearLayout.class);
    target.send_time_ly = Utils.findRequiredViewAsType(source, R.id.send_time_ly, "field 'send_time_ly'", LinearLayout.class);
    target.get_time_ly = Utils.findRequiredViewAsType(source, R.id.get_time_ly, "field 'get_time_ly'", LinearLayout.class);
    target.finish_time_ly = Utils.findRequiredViewAsType(source, R.id.finish_time_ly, "field 'finish_time_ly'", LinearLayout.class);
    target.apply_time_ly = Utils.findRequiredViewAsType(source, R.id.apply_time_ly, "field 'apply_time_ly'", LinearLayout.class);
    target.cancel_time_ly = Utils.findRequiredViewAsType(source, R.id.cancel_time_ly, "field 'cancel_time_ly'", LinearLayout.class);
    target.refund_time_ly = Utils.findRequiredViewAsType(source, R.id.refund_time_ly, "field 'refund_time_ly'", LinearLayout.class);
    target.refuse_time_ly = Utils.findRequiredViewAsType(source, R.id.refuse_time_ly, "field 'refuse_time_ly'", LinearLayout.class);
    // Clickable views take two steps. findRequiredView gets the untyped view, then castView checks
    // its type and assigns the typed field, and the same untyped reference is kept for unbind().
    // The message names both the field and the click method.
    view = Utils.findRequiredView(source, R.id.return_tv, "field 'return_tv' and method 'onViewClicked'");
    target.return_tv = Utils.castView(view, R.id.return_tv, "field 'return_tv'", TextView.class);
    returnTvClickView = view;
    // DebouncingOnClickListener drops a tap that arrives before the re-enable posted after an
    // earlier debounced tap has run. That flag is shared by all debounced listeners, so a quick
    // second tap on any of these views is ignored too.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener calls the same method with the tapped view, so the activity tells the
        // twelve sources apart by p0, for example by its id. The anonymous listener also holds
        // target until unbind() detaches it.
        target.onViewClicked(p0);
      }
    });
    // confirm_tv here, and finish_tv, cancel_tv, modify_tv and pay_tv after it, repeat the
    // return_tv pattern, each with its own ...ClickView field.
    view = Utils.findRequiredView(source, R.id.confirm_tv, "field 'confirm_tv' and method 'onViewClicked'");
    target.confirm_tv = Utils.castView(view, R.id.confirm_tv, "field 'confirm_tv'", TextView.class);
    confirmTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.finish_tv, "field 'finish_tv' and method 'onViewClicked'");
    target.finish_tv = Utils.castView(view, R.id.finish_tv, "field 'finish_tv'", TextView.class);
    finishTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_tv, "field 'cancel_tv' and method 'onViewClicked'");
    target.cancel_tv = Utils.castView(view, R.id.cancel_tv, "field 'cancel_tv'", TextView.class);
    cancelTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.modify_tv, "field 'modify_tv' and method 'onViewClicked'");
    target.modify_tv = Utils.castView(view, R.id.modify_tv, "field 'modify_tv'", TextView.class);
    modifyTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.pay_tv, "field 'pay_tv' and method 'onViewClicked'");
    target.pay_tv = Utils.castView(view, R.id.pay_tv, "field 'pay_tv'", TextView.class);
    payTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain lookups resume here. These views get no listener and are not kept in a ...ClickView
    // field.
    target.button_ly = Utils.findRequiredViewAsType(source, R.id.button_ly, "field 'button_ly'", LinearLayout.class);
    target.merch_name = Utils.findRequiredViewAsType(source, R.id.merch_name, "field 'merch_name'", TextView.class);
    // The layout id detail_rv fills the field mRv. The id and the field name differ, so search by
    // id when changing the layout.
    target.mRv = Utils.findRequiredViewAsType(source, R.id.detail_rv, "field 'mRv'", RecyclerView.class);
    target.content_ly = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'content_ly'", NestedScrollView.class);
    target.delivery_detail = Utils.findRequiredViewAsType(source, R.id.delivery_detail, "field 'delivery_detail'", TextView.class);
    target.delivery_time = Utils.findRequiredViewAsType(source, R.id.delivery_time, "field 'delivery_time'", TextView.class);
    target.address_detail = Utils.findRequiredViewAsType(source, R.id.address_detail, "field 'address_detail'", TextView.class);
    target.name_tv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'name_tv'", TextView.class);
    target.numb_tv = Utils.findRequiredViewAsType(source, R.id.numb_tv, "field 'numb_tv'", TextView.class);
    target.merch_price = Utils.findRequiredViewAsType(source, R.id.merch_price, "field 'merch_price'", TextView.class);
    target.save_price = Utils.findRequiredViewAsType(source, R.id.save_price, "field 'save_price'", TextView.class);
    target.delivery_price = Utils.findRequiredViewAsType(source, R.id.delivery_price, "field 'delivery_price'", TextView.class);
    target.total_price = Utils.findRequiredViewAsType(source, R.id.total_price, "field 'total_price'", TextView.class);
    target.order_numb = Utils.findRequiredViewAsType(source, R.id.order_numb, "field 'order_numb'", TextView.class);
    target.integral = Utils.findRequiredViewAsType(source, R.id.integral, "field 'integral'", TextView.class);
    target.method = Utils.findRequiredViewAsType(source, R.id.method, "field 'method'", TextView.class);
    target.order_time = Utils.findRequiredViewAsType(source, R.id.order_time, "field 'order_time'", TextView.class);
    target.pay_time = Utils.findRequiredViewAsType(source, R.id.pay_time, "field 'pay_time'", TextView.class);
    target.send_time = Utils.findRequiredViewAsType(source, R.id.send_time, "field 'send_time'", TextView.class);
    target.get_time = Utils.findRequiredViewAsType(source, R.id.get_time, "field 'get_time'", TextView.class);
    target.finish_time = Utils.findRequiredViewAsType(source, R.id.finish_time, "field 'finish_time'", TextView.class);
    target.apply_time = Utils.findRequiredViewAsType(source, R.id.apply_time, "field 'apply_time'", TextView.class);
    target.cancel_time = Utils.findRequiredViewAsType(source, R.id.cancel_time, "field 'cancel_time'", TextView.class);
    target.refund_time = Utils.findRequiredViewAsType(source, R.id.refund_time, "field 'refund_time'", TextView.class);
    target.refuse_time = Utils.findRequiredViewAsType(source, R.id.refuse_time, "field 'refuse_time'", TextView.class);
    // delivery_pay, delivery_tv, driver_tv and anotherlist_id are clickable views placed between
    // plain lookups. Each still gets its own ...ClickView field and is detached in unbind().
    view = Utils.findRequiredView(source, R.id.delivery_pay, "field 'delivery_pay' and method 'onViewClicked'");
    target.delivery_pay = Utils.castView(view, R.id.delivery_pay, "field 'delivery_pay'", TextView.class);
    deliveryPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.local_tv = Utils.findRequiredViewAsType(source, R.id.local_tv, "field 'local_tv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.delivery_tv, "field 'delivery_tv' and method 'onViewClicked'");
    // delivery_tv is cast to LinearLayout, not TextView. If the layout declares another type at
    // this id, castView throws IllegalStateException.
    target.delivery_tv = Utils.castView(view, R.id.delivery_tv, "field 'delivery_tv'", LinearLayout.class);
    deliveryTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The id driver_tv fills the field driverTv, and the message string uses the field name.
    view = Utils.findRequiredView(source, R.id.driver_tv, "field 'driverTv' and method 'onViewClicked'");
    target.driverTv = Utils.castView(view, R.id.driver_tv, "field 'driverTv'", TextView.class);
    driverTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvRealTotal = Utils.findRequiredViewAsType(source, R.id.tv_real_total, "field 'tvRealTotal'", TextView.class);
    target.tvRealTotalTip = Utils.findRequiredViewAsType(source, R.id.tv_real_total_tip, "field 'tvRealTotalTip'", TextView.class);
    target.llRealTotal = Utils.findRequiredViewAsType(source, R.id.ll_real_total, "field 'llRealTotal'", LinearLayout.class);
    target.timeId = Utils.findRequiredViewAsType(source, R.id.time_id, "field 'timeId'", TextView.class);
    view = Utils.findRequiredView(source, R.id.anotherlist_id, "field 'anotherlistId' and method 'onViewClicked'");
    target.anotherlistId = Utils.castView(view, R.id.anotherlist_id, "field 'anotherlistId'", TextView.class);
    anotherlistIdClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.getTimeDelivery = Utils.findRequiredViewAsType(source, R.id.get_time_delivery, "field 'getTimeDelivery'", TextView.class);
    target.getTimeDeliveryLy = Utils.findRequiredViewAsType(source, R.id.get_time_delivery_ly, "field 'getTimeDeliveryLy'", LinearLayout.class);
    target.llBalance = Utils.findRequiredViewAsType(source, R.id.ll_balance, "field 'llBalance'", LinearLayout.class);
    target.totalBalance = Utils.findRequiredViewAsType(source, R.id.total_balance, "field 'totalBalance'", TextView.class);
    target.llRealPrice = Utils.findRequiredViewAsType(source, R.id.ll_real_price, "field 'llRealPrice'", LinearLayout.class);
    target.tvRealPrice = Utils.findRequiredViewAsType(source, R.id.tv_real_price, "field 'tvRealPrice'", TextView.class);
    target.rvGifts = Utils.findRequiredViewAsType(source, R.id.rv_gifts, "field 'rvGifts'", RecyclerView.class);
    target.llGift = Utils.findRequiredViewAsType(source, R.id.ll_gift, "field 'llGift'", LinearLayout.class);
    target.ll_pointsRequired = Utils.findRequiredViewAsType(source, R.id.ll_pointsRequired, "field 'll_pointsRequired'", LinearLayout.class);
    target.tv_pointsRequired = Utils.findRequiredViewAsType(source, R.id.tv_pointsRequired, "field 'tv_pointsRequired'", TextView.class);
    // back_ly and detail_img have no field on the target. They are found only to attach listeners,
    // so their message strings name just the method. Afterward they are reachable only through
    // backLyClickView and detailImgClickView.
    view = Utils.findRequiredView(source, R.id.back_ly, "method 'onViewClicked'");
    backLyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.detail_img, "method 'onViewClicked'");
    detailImgClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow a finished constructor and be called at most once. After it, the target's view
   * fields are null and taps on these views no longer reach the activity.
   */
  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // A second call finds the stored target already null and throws, so the same binding must not
    // be unbound twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields below, so even if a later step throws, a repeat call still reports
    // the bindings as cleared.
    this.target = null;

    // Nulling every bound field lets the activity drop its view references. Code in the activity
    // that reads these fields after unbind() gets null.
    target.mRestTime = null;
    target.remain_pay_ly = null;
    target.remain_send_ly = null;
    target.remain_receive_ly = null;
    target.received_ly = null;
    target.finished_ly = null;
    target.refund_ly = null;
    target.cancel_ly = null;
    target.refunded_ly = null;
    target.failure_ly = null;
    target.delivery_detail_ly = null;
    target.address_ly = null;
    target.pay_time_ly = null;
    target.send_time_ly = null;
    target.get_time_ly = null;
    target.finish_time_ly = null;
    target.apply_time_ly = null;
    target.cancel_time_ly = null;
    target.refund_time_ly = null;
    target.refuse_time_ly = null;
    target.return_tv = null;
    target.confirm_tv = null;
    target.finish_tv = null;
    target.cancel_tv = null;
    target.modify_tv = null;
    target.pay_tv = null;
    target.button_ly = null;
    target.merch_name = null;
    target.mRv = null;
    target.content_ly = null;
    target.delivery_detail = null;
    target.delivery_time = null;
    target.address_detail = null;
    target.name_tv = null;
    target.numb_tv = null;
    target.merch_price = null;
    target.save_price = null;
    target.delivery_price = null;
    target.total_price = null;
    target.order_numb = null;
    target.integral = null;
    target.method = null;
    target.order_time = null;
    target.pay_time = null;
    target.send_time = null;
    target.get_time = null;
    target.finish_time = null;
    target.apply_time = null;
    target.cancel_time = null;
    target.refund_time = null;
    target.refuse_time = null;
    target.delivery_pay = null;
    target.local_tv = null;
    target.delivery_tv = null;
    target.driverTv = null;
    target.tvRealTotal = null;
    target.tvRealTotalTip = null;
    target.llRealTotal = null;
    target.timeId = null;
    target.anotherlistId = null;
    target.getTimeDelivery = null;
    target.getTimeDeliveryLy = null;
    target.llBalance = null;
    target.totalBalance = null;
    target.llRealPrice = null;
    target.tvRealPrice = null;
    target.rvGifts = null;
    target.llGift = null;
    target.ll_pointsRequired = null;
    target.tv_pointsRequired = null;

    // Removing each listener breaks the link from the view back to the activity held by the
    // anonymous listener. All twelve fields are non-null here because the constructor set them,
    // and each is then nulled so the binding keeps no views.
    returnTvClickView.setOnClickListener(null);
    returnTvClickView = null;
    confirmTvClickView.setOnClickListener(null);
    confirmTvClickView = null;
    finishTvClickView.setOnClickListener(null);
    finishTvClickView = null;
    cancelTvClickView.setOnClickListener(null);
    cancelTvClickView = null;
    modifyTvClickView.setOnClickListener(null);
    modifyTvClickView = null;
    payTvClickView.setOnClickListener(null);
    payTvClickView = null;
    deliveryPayClickView.setOnClickListener(null);
    deliveryPayClickView = null;
    deliveryTvClickView.setOnClickListener(null);
    deliveryTvClickView = null;
    driverTvClickView.setOnClickListener(null);
    driverTvClickView = null;
    anotherlistIdClickView.setOnClickListener(null);
    anotherlistIdClickView = null;
    backLyClickView.setOnClickListener(null);
    backLyClickView = null;
    detailImgClickView.setOnClickListener(null);
    detailImgClickView = null;
  }
}
