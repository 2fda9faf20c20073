/*
 * Connects SeckillDetailActivity to its inflated layout. The constructor looks up each required
 * view under a root view and stores it in the activity's fields. For eight of those views it also
 * attaches a click listener that forwards to the activity's single onViewClicked(View) handler,
 * which tells the clicks apart by the view passed in. Those eight views are kept in this object's
 * own fields so that unbind can detach their listeners later. unbind reverses the binding and
 * works only once, because it clears target and throws on a second call.
 */
package com.wellarix.kitchen.view.market;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;
import com.youth.banner.Banner;

public class SeckillDetailActivity_ViewBinding implements Unbinder {
    /**
     * Activity whose fields are filled in; it becomes null after unbind, and that null is how a
     * repeated unbind is detected.
     */
    private SeckillDetailActivity target;

    /**
     * Views that received click listeners, held only so unbind can remove those listeners again.
     * Each field pairs with the view assigned to it in the two-argument constructor.
     */
    private View view7f0800b0;
    private View view7f0800af;
    private View view7f08029d;
    private View view7f0800c1;
    private View view7f080052;
    private View view7f080282;
    private View view7f080095;
    private View view7f08031a;

    public SeckillDetailActivity_ViewBinding(SeckillDetailActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set; otherwise the required lookups below find nothing and fail.
        this(target, target.getWindow().getDecorView());
    }

    public SeckillDetailActivity_ViewBinding(final SeckillDetailActivity target, View source) {
        this.target = target;

        View view;
        // Each findRequiredViewAsType call throws, naming the quoted field, when the id is absent
        // under source or the view is not of the given class. A layout change that drops or
        // retypes one of these views therefore fails at bind time rather than leaving a null field
        // for later.
        target.mDeleteTv = Utils.findRequiredViewAsType(source, R.id.delete_price, "field 'mDeleteTv'", TextView.class);
        target.mNameTv = Utils.findRequiredViewAsType(source, R.id.name_tv, "field 'mNameTv'", TextView.class);
        target.certain_ly = Utils.findRequiredViewAsType(source, R.id.certain_ly, "field 'certain_ly'", LinearLayout.class);
        target.mNewPrice = Utils.findRequiredViewAsType(source, R.id.new_price_tv, "field 'mNewPrice'", TextView.class);
        target.banner = Utils.findRequiredViewAsType(source, R.id.banner, "field 'banner'", Banner.class);
        // Views that are both fields and click targets are fetched once with findRequiredView and
        // then cast separately, so one lookup serves the field, the stored listener reference and
        // the listener itself; the description string names both uses for the error message.
        view = Utils.findRequiredView(source, R.id.collected_ly, "field 'collected_ly' and method 'onViewClicked'");
        target.collected_ly = Utils.castView(view, R.id.collected_ly, "field 'collected_ly'", LinearLayout.class);
        view7f0800b0 = view;
        // DebouncingOnClickListener drops a click that arrives while a previous click is still
        // being dispatched, so a quick double tap reaches onViewClicked once. Every listener here
        // forwards the clicked view so the handler can tell the sources apart by id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.collect_ly, "field 'collect_ly' and method 'onViewClicked'");
        target.collect_ly = Utils.castView(view, R.id.collect_ly, "field 'collect_ly'", LinearLayout.class);
        view7f0800af = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.mWebView = Utils.findRequiredViewAsType(source, R.id.webView, "field 'mWebView'", WebView.class);
        target.take_off_ly = Utils.findRequiredViewAsType(source, R.id.take_off_ly, "field 'take_off_ly'", LinearLayout.class);
        target.pay_ly = Utils.findRequiredViewAsType(source, R.id.pay_ly, "field 'pay_ly'", LinearLayout.class);
        target.sold_number = Utils.findRequiredViewAsType(source, R.id.sold_number, "field 'sold_number'", TextView.class);
        target.coupon_name = Utils.findRequiredViewAsType(source, R.id.coupon_name, "field 'coupon_name'", TextView.class);
        target.activity_name = Utils.findRequiredViewAsType(source, R.id.activity_name, "field 'activity_name'", TextView.class);
        view = Utils.findRequiredView(source, R.id.promotion_ly, "field 'promotionLy' and method 'onViewClicked'");
        target.promotionLy = Utils.castView(view, R.id.promotion_ly, "field 'promotionLy'", LinearLayout.class);
        view7f08029d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.coupon_ly, "field 'couponLy' and method 'onViewClicked'");
        target.couponLy = Utils.castView(view, R.id.coupon_ly, "field 'couponLy'", LinearLayout.class);
        view7f0800c1 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.location_name = Utils.findRequiredViewAsType(source, R.id.location_name, "field 'location_name'", TextView.class);
        target.shareToolbarIv = Utils.findRequiredViewAsType(source, R.id.share_toolbar_iv, "field 'shareToolbarIv'", ImageView.class);
        target.take_off_tv = Utils.findRequiredViewAsType(source, R.id.take_off_tv, "field 'take_off_tv'", TextView.class);
        target.tvSeckillTitle = Utils.findRequiredViewAsType(source, R.id.tv_seckill_title, "field 'tvSeckillTitle'", TextView.class);
        target.tvSeckillStatusTip = Utils.findRequiredViewAsType(source, R.id.tv_seckill_status_tip, "field 'tvSeckillStatusTip'", TextView.class);
        target.tvSeckillTimeHours = Utils.findRequiredViewAsType(source, R.id.tv_seckill_time_hours, "field 'tvSeckillTimeHours'", TextView.class);
        target.tvSeckillTimeMinutes = Utils.findRequiredViewAsType(source, R.id.tv_seckill_time_minutes, "field 'tvSeckillTimeMinutes'", TextView.class);
        target.tvSeckillTimeSeconds = Utils.findRequiredViewAsType(source, R.id.tv_seckill_time_seconds, "field 'tvSeckillTimeSeconds'", TextView.class);
        target.llSeckillTime = Utils.findRequiredViewAsType(source, R.id.ll_seckill_time, "field 'llSeckillTime'", LinearLayout.class);
        // The remaining four views are click targets only: no activity field receives them, so
        // only the listener reference is stored.
        view = Utils.findRequiredView(source, R.id.back_ly, "method 'onViewClicked'");
        view7f080052 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.pay_tv, "method 'onViewClicked'");
        view7f080282 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.chat_ly, "method 'onViewClicked'");
        view7f080095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.share_toolbar_rl, "method 'onViewClicked'");
        view7f08031a = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Copies target to a local and nulls the field before clearing anything, so a second
        // unbind hits the null check and throws instead of clearing twice.
        SeckillDetailActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every view field in the activity so it no longer holds onto the view hierarchy
        // after unbind.
        target.mDeleteTv = null;
        target.mNameTv = null;
        target.certain_ly = null;
        target.mNewPrice = null;
        target.banner = null;
        target.collected_ly = null;
        target.collect_ly = null;
        target.mWebView = null;
        target.take_off_ly = null;
        target.pay_ly = null;
        target.sold_number = null;
        target.coupon_name = null;
        target.activity_name = null;
        target.promotionLy = null;
        target.couponLy = null;
        target.location_name = null;
        target.shareToolbarIv = null;
        target.take_off_tv = null;
        target.tvSeckillTitle = null;
        target.tvSeckillStatusTip = null;
        target.tvSeckillTimeHours = null;
        target.tvSeckillTimeMinutes = null;
        target.tvSeckillTimeSeconds = null;
        target.llSeckillTime = null;

        // Removing each listener drops the reference to the activity that the view held through
        // the anonymous listener; the stored view references are then released too.
        view7f0800b0.setOnClickListener(null);
        view7f0800b0 = null;
        view7f0800af.setOnClickListener(null);
        view7f0800af = null;
        view7f08029d.setOnClickListener(null);
        view7f08029d = null;
        view7f0800c1.setOnClickListener(null);
        view7f0800c1 = null;
        view7f080052.setOnClickListener(null);
        view7f080052 = null;
        view7f080282.setOnClickListener(null);
        view7f080282 = null;
        view7f080095.setOnClickListener(null);
        view7f080095 = null;
        view7f08031a.setOnClickListener(null);
        view7f08031a = null;
    }
}
