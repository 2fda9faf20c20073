/*
 * Links the views of AfterSaleActivity's layout to its @BindView fields and routes clicks on
 * back_ly, layout01_id and layout02_id to onViewClicked. The constructor looks up each view,
 * assigns it to the matching field and attaches listeners to the three clickable ones. unbind
 * undoes this by nulling every field and detaching those listeners. After unbind, the instance
 * cannot be used again.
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

public class AfterSaleActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind; a null value marks the bindings as cleared.
     */
    private AfterSaleActivity target;

    /**
     * The three clickable views are kept here so unbind can still detach their listeners after the
     * target's own fields have been nulled.
     */
    private View backLyView;
    private View layout01IdView;
    private View layout02IdView;

    public AfterSaleActivity_ViewBinding(AfterSaleActivity target) {
        // Searches from the window's decor view, so any view in the activity's content can be
        // found.
        this(target, target.getWindow().getDecorView());
    }

    public AfterSaleActivity_ViewBinding(final AfterSaleActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing, so a layout lacking any of these ids
        // fails at bind time. The description string names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.back_ly, "field 'backLy' and method 'onViewClicked'");
        target.backLy = Utils.castView(view, R.id.back_ly, "field 'backLy'", LinearLayout.class);
        backLyView = view;
        // The debouncing listener drops further clicks that arrive before the first has been
        // handled, so a quick double tap triggers onViewClicked once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // Looks up the view and checks its type in one step, failing if either the id or the class
        // does not match.
        target.recyclerviewId = Utils.findRequiredViewAsType(source, R.id.recyclerview_id, "field 'recyclerviewId'", RecyclerView.class);
        target.imageId = Utils.findRequiredViewAsType(source, R.id.image_id, "field 'imageId'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout01_id, "field 'layout01Id' and method 'onViewClicked'");
        target.layout01Id = Utils.castView(view, R.id.layout01_id, "field 'layout01Id'", RelativeLayout.class);
        layout01IdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.image2Id = Utils.findRequiredViewAsType(source, R.id.image2_id, "field 'image2Id'", ImageView.class);
        view = Utils.findRequiredView(source, R.id.layout02_id, "field 'layout02Id' and method 'onViewClicked'");
        target.layout02Id = Utils.castView(view, R.id.layout02_id, "field 'layout02Id'", RelativeLayout.class);
        layout02IdView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
        target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
        target.tvSingleQuantity = Utils.findRequiredViewAsType(source, R.id.tv_single_quantity, "field 'tvSingleQuantity'", TextView.class);
        target.layoutId = Utils.findRequiredViewAsType(source, R.id.layout_id, "field 'layoutId'", LinearLayout.class);
        target.layout = Utils.findRequiredViewAsType(source, R.id.layout, "field 'layout'", RelativeLayout.class);
        target.layout2 = Utils.findRequiredViewAsType(source, R.id.layout2, "field 'layout2'", RelativeLayout.class);
        target.contentLy = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'contentLy'", NestedScrollView.class);
        target.textId = Utils.findRequiredViewAsType(source, R.id.text_id, "field 'textId'", TextView.class);
    }

    @Override
    public void unbind() {
        AfterSaleActivity target = this.target;
        // A second unbind call fails here instead of dereferencing nulled views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Cleared before the fields so that any later call sees the cleared state.
        this.target = null;

        target.backLy = null;
        target.recyclerviewId = null;
        target.imageId = null;
        target.layout01Id = null;
        target.image2Id = null;
        target.layout02Id = null;
        target.ivImage = null;
        target.tvProductName = null;
        target.tvSingleQuantity = null;
        target.layoutId = null;
        target.layout = null;
        target.layout2 = null;
        target.contentLy = null;
        target.textId = null;

        // Removing the listeners drops their references to the activity, which they captured to
        // call onViewClicked.
        backLyView.setOnClickListener(null);
        backLyView = null;
        layout01IdView.setOnClickListener(null);
        layout01IdView = null;
        layout02IdView.setOnClickListener(null);
        layout02IdView = null;
    }
}
