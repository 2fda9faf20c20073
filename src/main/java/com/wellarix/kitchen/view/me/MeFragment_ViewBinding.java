/*
 * Binds a MeFragment's layout views to its fields and sends taps on twenty views to its one
 * onViewClicked method, then undoes both in unbind. The constructor searches the given source view
 * by id for each view. It casts the view where the target field needs a specific type and stores
 * it on the fragment. For clickable views it also keeps the view in a private field and attaches a
 * debounced click listener. unbind may succeed only once per instance: it clears the fragment's
 * thirty-one view fields, detaches every listener and drops the stored views, so a second call
 * throws.
 */
package com.wellarix.kitchen.view.me;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.widget.RoundImageView;

/**
 * Implements Unbinder so the owner can release every view reference through one unbind call.
 */
public class MeFragment_ViewBinding implements Unbinder {
    /**
     * Set in the constructor and cleared at the start of unbind; null means the bindings are
     * already gone, and the guard in unbind relies on that.
     */
    private MeFragment target;

    /**
     * Each of these twenty fields keeps one clickable view so unbind can later remove its
     * listener. Three of them hold views that get no field on the fragment, so for those views
     * this class keeps the only reference.
     */
    private View view7f0801dd;
    private View view7f0800e4;
    private View view7f080423;
    private View view7f0803b5;
    private View view7f0801ee;
    private View view7f0801f0;
    private View view7f0801ef;
    private View view7f0801ed;
    private View view7f080213;
    private View view7f080218;
    private View view7f080212;
    private View view7f080215;
    private View view7f080217;
    private View view7f080210;
    private View view7f080216;
    private View view7f08021d;
    private View view7f0801d9;
    private View view7f080211;
    private View view7f080214;
    private View view7f080456;

    /**
     * source is the root searched by id. Every lookup is required, so a missing id or a wrong view
     * type fails here with an exception that quotes the description string. Bindings made before
     * such a failure stay on the target. target is final because each anonymous listener captures
     * it.
     */
    public MeFragment_ViewBinding(final MeFragment target, View source) {
        this.target = target;

        // Reused for each clickable view: it holds the plain View long enough to store it and
        // attach the listener.
        View view;
        // findRequiredViewAsType does lookup and cast in one step; it is used for views that only
        // display data and get no listener.
        target.userImg = Utils.findRequiredViewAsType(source, R.id.user_img, "field 'userImg'", RoundImageView.class);
        target.nameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'nameTv'", TextView.class);
        // Lookup and cast are split here because the view is needed both typed, for the fragment
        // field, and as a plain View for the listener. The description names the field and the
        // method, so a failure points at both.
        view = Utils.findRequiredView(source, R.id.ll_edit_user_info, "field 'llEditUserInfo' and method 'onViewClicked'");
        target.llEditUserInfo = Utils.castView(view, R.id.ll_edit_user_info, "field 'llEditUserInfo'", LinearLayout.class);
        // Stored before the listener is attached, so unbind can find this view and clear its
        // listener.
        view7f0801dd = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a rapid
        // double tap reaches the fragment once instead of twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // Every listener calls the same method with the view that was clicked. The
                // fragment must therefore tell the sources apart by that view, for example by its
                // id.
                target.onViewClicked(clickedView);
            }
        });
        target.integralTv = Utils.findRequiredViewAsType(source, R.id.integral_tv, "field 'integralTv'", TextView.class);
        view = Utils.findRequiredView(source, R.id.detail_img, "field 'detailImg' and method 'onViewClicked'");
        target.detailImg = Utils.castView(view, R.id.detail_img, "field 'detailImg'", ImageView.class);
        view7f0800e4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // These three views only receive fields, and no listener is attached to them.
        target.infoLy = Utils.findRequiredViewAsType(source, R.id.info_ly, "field 'infoLy'", LinearLayout.class);
        target.ivInviterBanner = Utils.findRequiredViewAsType(source, R.id.iv_inviter_banner, "field 'ivInviterBanner'", ImageView.class);
        target.llInviterBanner = Utils.findRequiredViewAsType(source, R.id.ll_inviter_banner, "field 'llInviterBanner'", LinearLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_refund_list, "field 'tvRefundList' and method 'onViewClicked'");
        target.tvRefundList = Utils.castView(view, R.id.tv_refund_list, "field 'tvRefundList'", TextView.class);
        view7f080423 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // tvRefundList2 is a display-only TextView, unlike tvRefundList above, which also takes
        // clicks.
        target.tvDebtamount = Utils.findRequiredViewAsType(source, R.id.tv_debtamount, "field 'tvDebtamount'", TextView.class);
        target.tvRefundList2 = Utils.findRequiredViewAsType(source, R.id.tv_refund_list2, "field 'tvRefundList2'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_all_order, "field 'tvAllOrder' and method 'onViewClicked'");
        target.tvAllOrder = Utils.castView(view, R.id.tv_all_order, "field 'tvAllOrder'", TextView.class);
        view7f0803b5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Each order count label is bound for display only. Only the ll_order_wait_pay layout that
        // follows it takes clicks, and the same pattern repeats for the send, receive and refund
        // counts.
        target.tvOrderWaitPayCount = Utils.findRequiredViewAsType(source, R.id.tv_order_wait_pay_count, "field 'tvOrderWaitPayCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_wait_pay, "field 'llOrderWaitPay' and method 'onViewClicked'");
        target.llOrderWaitPay = Utils.castView(view, R.id.ll_order_wait_pay, "field 'llOrderWaitPay'", LinearLayout.class);
        view7f0801ee = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOrderWaitSendCount = Utils.findRequiredViewAsType(source, R.id.tv_order_wait_send_count, "field 'tvOrderWaitSendCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_wait_send, "field 'llOrderWaitSend' and method 'onViewClicked'");
        target.llOrderWaitSend = Utils.castView(view, R.id.ll_order_wait_send, "field 'llOrderWaitSend'", LinearLayout.class);
        view7f0801f0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOrderWaitReceiveCount = Utils.findRequiredViewAsType(source, R.id.tv_order_wait_receive_count, "field 'tvOrderWaitReceiveCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_wait_receive, "field 'llOrderWaitReceive' and method 'onViewClicked'");
        target.llOrderWaitReceive = Utils.castView(view, R.id.ll_order_wait_receive, "field 'llOrderWaitReceive'", LinearLayout.class);
        view7f0801ef = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.tvOrderRefundCount = Utils.findRequiredViewAsType(source, R.id.tv_order_refund_count, "field 'tvOrderRefundCount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_order_refund, "field 'llOrderRefund' and method 'onViewClicked'");
        target.llOrderRefund = Utils.castView(view, R.id.ll_order_refund, "field 'llOrderRefund'", LinearLayout.class);
        view7f0801ed = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Seven tools layouts follow. Each gets both a typed field and a click listener, with the
        // same lookup, cast, store and listen steps as above.
        view = Utils.findRequiredView(source, R.id.ll_tools_fav, "field 'llToolsFav' and method 'onViewClicked'");
        target.llToolsFav = Utils.castView(view, R.id.ll_tools_fav, "field 'llToolsFav'", LinearLayout.class);
        view7f080213 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tools_tarck, "field 'llToolsTarck' and method 'onViewClicked'");
        target.llToolsTarck = Utils.castView(view, R.id.ll_tools_tarck, "field 'llToolsTarck'", LinearLayout.class);
        view7f080218 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tools_coupon, "field 'llToolsCoupon' and method 'onViewClicked'");
        target.llToolsCoupon = Utils.castView(view, R.id.ll_tools_coupon, "field 'llToolsCoupon'", LinearLayout.class);
        view7f080212 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tools_service, "field 'llToolsService' and method 'onViewClicked'");
        target.llToolsService = Utils.castView(view, R.id.ll_tools_service, "field 'llToolsService'", LinearLayout.class);
        view7f080215 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tools_supplier, "field 'llToolsSupplier' and method 'onViewClicked'");
        target.llToolsSupplier = Utils.castView(view, R.id.ll_tools_supplier, "field 'llToolsSupplier'", LinearLayout.class);
        view7f080217 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tools_address, "field 'llToolsAddress' and method 'onViewClicked'");
        target.llToolsAddress = Utils.castView(view, R.id.ll_tools_address, "field 'llToolsAddress'", LinearLayout.class);
        view7f080210 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_tools_setting, "field 'llToolsSetting' and method 'onViewClicked'");
        target.llToolsSetting = Utils.castView(view, R.id.ll_tools_setting, "field 'llToolsSetting'", LinearLayout.class);
        view7f080216 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The balance label only displays data; taps are handled through llWallet, which is bound
        // next.
        target.tvBalanceamount = Utils.findRequiredViewAsType(source, R.id.tv_balanceamount, "field 'tvBalanceamount'", TextView.class);
        view = Utils.findRequiredView(source, R.id.ll_wallet, "field 'llWallet' and method 'onViewClicked'");
        target.llWallet = Utils.castView(view, R.id.ll_wallet, "field 'llWallet'", LinearLayout.class);
        view7f08021d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_debt, "field 'llDebt' and method 'onViewClicked'");
        target.llDebt = Utils.castView(view, R.id.ll_debt, "field 'llDebt'", LinearLayout.class);
        view7f0801d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // Bound as a plain View with no cast, so whatever view type sits at this id is accepted.
        target.fakeStatusBar = Utils.findRequiredView(source, R.id.fake_status_bar, "field 'fakeStatusBar'");
        // The description names only the method, so the fragment gets no field for this view.
        // view7f080211 is the only reference kept, and unbind needs it to clear the listener.
        view = Utils.findRequiredView(source, R.id.ll_tools_bill, "method 'onViewClicked'");
        view7f080211 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // A second click-only binding with no fragment field; the stored view is again needed by
        // unbind.
        view = Utils.findRequiredView(source, R.id.ll_tools_jfshop, "method 'onViewClicked'");
        view7f080214 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The last click-only binding. When the constructor returns normally, all twenty stored
        // view fields are non-null, which unbind depends on.
        view = Utils.findRequiredView(source, R.id.tv_user_integral_dh, "method 'onViewClicked'");
        view7f080456 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    /**
     * Must be called at most once, and only after a constructor that completed.
     */
    @Override
    public void unbind() {
        // Copied into a local so the field can be nulled at once while the rest of the method
        // still reaches the fragment.
        MeFragment target = this.target;
        // Makes a second call fail with a clear message instead of a NullPointerException on view
        // fields that were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before any other work, so a later call hits the guard above.
        this.target = null;

        // Nulling the fragment's fields lets it drop views from a layout it no longer shows.
        // Fragment code that reads these fields after unbind sees null. The three click-only views
        // have no field and are not listed here.
        target.userImg = null;
        target.nameTv = null;
        target.llEditUserInfo = null;
        target.integralTv = null;
        target.detailImg = null;
        target.infoLy = null;
        target.ivInviterBanner = null;
        target.llInviterBanner = null;
        target.tvRefundList = null;
        target.tvDebtamount = null;
        target.tvRefundList2 = null;
        target.tvAllOrder = null;
        target.tvOrderWaitPayCount = null;
        target.llOrderWaitPay = null;
        target.tvOrderWaitSendCount = null;
        target.llOrderWaitSend = null;
        target.tvOrderWaitReceiveCount = null;
        target.llOrderWaitReceive = null;
        target.tvOrderRefundCount = null;
        target.llOrderRefund = null;
        target.llToolsFav = null;
        target.llToolsTarck = null;
        target.llToolsCoupon = null;
        target.llToolsService = null;
        target.llToolsSupplier = null;
        target.llToolsAddress = null;
        target.llToolsSetting = null;
        target.tvBalanceamount = null;
        target.llWallet = null;
        target.llDebt = null;
        target.fakeStatusBar = null;

        // Each listener captures the fragment, so removing it breaks the path from a surviving
        // view back to the fragment. Each field is then nulled so this binder stops holding the
        // view.
        view7f0801dd.setOnClickListener(null);
        view7f0801dd = null;
        view7f0800e4.setOnClickListener(null);
        view7f0800e4 = null;
        view7f080423.setOnClickListener(null);
        view7f080423 = null;
        view7f0803b5.setOnClickListener(null);
        view7f0803b5 = null;
        view7f0801ee.setOnClickListener(null);
        view7f0801ee = null;
        view7f0801f0.setOnClickListener(null);
        view7f0801f0 = null;
        view7f0801ef.setOnClickListener(null);
        view7f0801ef = null;
        view7f0801ed.setOnClickListener(null);
        view7f0801ed = null;
        view7f080213.setOnClickListener(null);
        view7f080213 = null;
        view7f080218.setOnClickListener(null);
        view7f080218 = null;
        view7f080212.setOnClickListener(null);
        view7f080212 = null;
        view7f080215.setOnClickListener(null);
        view7f080215 = null;
        view7f080217.setOnClickListener(null);
        view7f080217 = null;
        view7f080210.setOnClickListener(null);
        view7f080210 = null;
        view7f080216.setOnClickListener(null);
        view7f080216 = null;
        // The wallet and debt layouts are detached like the others. Each field here was set by the
        // constructor, so none of these calls meets a null view.
        view7f08021d.setOnClickListener(null);
        view7f08021d = null;
        view7f0801d9.setOnClickListener(null);
        view7f0801d9 = null;
        // The three click-only views are cleared last, in the same order the constructor bound
        // them.
        view7f080211.setOnClickListener(null);
        view7f080211 = null;
        view7f080214.setOnClickListener(null);
        view7f080214 = null;
        // After this line the binder holds no views and no fragment, so it cannot be reused.
        view7f080456.setOnClickListener(null);
        view7f080456 = null;
    }
}
