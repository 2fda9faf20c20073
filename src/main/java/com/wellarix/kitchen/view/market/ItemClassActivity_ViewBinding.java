/*
 * Links ItemClassActivity's @BindView fields and its back-button handler to views found under a
 * root view, and clears those links again in unbind. The one-argument constructor uses the
 * activity window's decor view as that root.
 */
package com.wellarix.kitchen.view.market;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.wellarix.kitchen.R;

public class ItemClassActivity_ViewBinding implements Unbinder {
    private ItemClassActivity target;

    /**
     * The back view is kept so unbind can remove its click listener.
     */
    private View view2131230802;

    public ItemClassActivity_ViewBinding(ItemClassActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ItemClassActivity_ViewBinding(final ItemClassActivity target, View source) {
        this.target = target;

        View view;
        // Each lookup throws if the id is missing from the layout or the view has the wrong type,
        // naming the field in the message.
        target.mRv = Utils.findRequiredViewAsType(source, R.id.class_rv, "field 'mRv'", RecyclerView.class);
        target.mTitle = Utils.findRequiredViewAsType(source, R.id.title_tv, "field 'mTitle'", TextView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'mRefreshLayout'", RefreshLayout.class);
        target.cartToolbarIv = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_iv, "field 'cartToolbarIv'", ImageView.class);
        target.cartToolbarRl = Utils.findRequiredViewAsType(source, R.id.cart_toolbar_rl, "field 'cartToolbarRl'", RelativeLayout.class);
        view = Utils.findRequiredView(source, R.id.back_ly, "method 'onViewClicked'");
        view2131230802 = view;
        // The debouncing listener passes on one click and drops further clicks that come in right
        // after it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        ItemClassActivity target = this.target;
        // A second unbind throws instead of clearing already-null fields.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRv = null;
        target.mTitle = null;
        target.mRefreshLayout = null;
        target.cartToolbarIv = null;
        target.cartToolbarRl = null;

        view2131230802.setOnClickListener(null);
        view2131230802 = null;
    }
}
