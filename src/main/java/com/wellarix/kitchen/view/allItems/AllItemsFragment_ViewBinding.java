/*
 * Binds AllItemsFragment's four view fields to views found by id in source, and nulls them again
 * in unbind. findRequiredViewAsType throws when a view is missing or has the wrong type, so the
 * layout must contain all four ids. unbind works once per binding; a second call throws.
 */
package com.wellarix.kitchen.view.allItems;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.wellarix.kitchen.R;

public class AllItemsFragment_ViewBinding implements Unbinder {
    private AllItemsFragment target;

    @UiThread
    public AllItemsFragment_ViewBinding(AllItemsFragment target, View source) {
        this.target = target;

        target.mLeftRv = Utils.findRequiredViewAsType(source, R.id.left_content, "field 'mLeftRv'", RecyclerView.class);
        target.mRightRv = Utils.findRequiredViewAsType(source, R.id.right_content, "field 'mRightRv'", RecyclerView.class);
        target.empty_ly = Utils.findRequiredViewAsType(source, R.id.empty_ly, "field 'empty_ly'", LinearLayout.class);
        target.content_ly = Utils.findRequiredViewAsType(source, R.id.content_ly, "field 'content_ly'", LinearLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        AllItemsFragment target = this.target;
        // Guards against a second unbind.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The reference is dropped first, so any later unbind call fails at the guard above.
        this.target = null;

        target.mLeftRv = null;
        target.mRightRv = null;
        target.empty_ly = null;
        target.content_ly = null;
    }
}
