/*
 * Concrete binding for activity_merch_detail that only resolves views and never writes data to
 * them. A static table maps 49 view ids to slots 1 through 49, and slot 0 holds the root. The
 * public constructor lets mapBindings fill a 50-slot array from the root, then casts each slot
 * into the matching base-class field. The MarketViewModel is stored, but nothing observes it:
 * setViewModel only assigns the field, onFieldChange reports no change, and executeBindings simply
 * clears the dirty flags. Reads and writes of the dirty-flag word happen under synchronized(this).
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;

public class ActivityMerchDetailBindingImpl extends ActivityMerchDetailBinding  {

    /**
     * No included sub-layouts need their own bindings, so mapBindings receives null here.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its slot in the bindings array. For example, R.id.banner maps to 4,
        // so bindings[4] becomes the banner field. The root sits in slot 0 with no entry, and
        // slots 0 through 49 give the 50 passed to mapBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.main_content, 1);
        sViewsWithIds.put(R.id.appbar, 2);
        sViewsWithIds.put(R.id.collapsingToolbar, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.toolbar, 5);
        sViewsWithIds.put(R.id.rl_toolbar_body, 6);
        sViewsWithIds.put(R.id.back_ly, 7);
        sViewsWithIds.put(R.id.iv_back, 8);
        sViewsWithIds.put(R.id.toolbar_title, 9);
        sViewsWithIds.put(R.id.share_toolbar_rl, 10);
        sViewsWithIds.put(R.id.share_toolbar_iv, 11);
        sViewsWithIds.put(R.id.ll_promotion_bar, 12);
        sViewsWithIds.put(R.id.tv_promotion_info, 13);
        sViewsWithIds.put(R.id.tv_time_hours, 14);
        sViewsWithIds.put(R.id.tv_time_minutes, 15);
        sViewsWithIds.put(R.id.tv_time_seconds, 16);
        sViewsWithIds.put(R.id.name_tv, 17);
        sViewsWithIds.put(R.id.range_ly, 18);
        sViewsWithIds.put(R.id.range_new_price_tv, 19);
        sViewsWithIds.put(R.id.new_price_tv0, 20);
        sViewsWithIds.put(R.id.certain_ly, 21);
        sViewsWithIds.put(R.id.new_price_tv, 22);
        sViewsWithIds.put(R.id.delete_price, 23);
        sViewsWithIds.put(R.id.location_name, 24);
        sViewsWithIds.put(R.id.sold_number, 25);
        sViewsWithIds.put(R.id.rv_spec, 26);
        sViewsWithIds.put(R.id.promotion_ly, 27);
        sViewsWithIds.put(R.id.activity_name, 28);
        sViewsWithIds.put(R.id.coupon_ly, 29);
        sViewsWithIds.put(R.id.coupon_name, 30);
        sViewsWithIds.put(R.id.ll_recommend, 31);
        sViewsWithIds.put(R.id.rv_list_recommed, 32);
        sViewsWithIds.put(R.id.ll_attrs, 33);
        sViewsWithIds.put(R.id.rv_list_attrs, 34);
        sViewsWithIds.put(R.id.ll_introduce_desc, 35);
        sViewsWithIds.put(R.id.webView, 36);
        sViewsWithIds.put(R.id.cart_toolbar_rl, 37);
        sViewsWithIds.put(R.id.cart_toolbar_iv, 38);
        sViewsWithIds.put(R.id.tv_cart_badge, 39);
        sViewsWithIds.put(R.id.collect_ly, 40);
        sViewsWithIds.put(R.id.collected_ly, 41);
        sViewsWithIds.put(R.id.tv_add_carts, 42);
        sViewsWithIds.put(R.id.take_off_ly, 43);
        sViewsWithIds.put(R.id.take_off_tv, 44);
        sViewsWithIds.put(R.id.linearlayout_id, 45);
        sViewsWithIds.put(R.id.ll_carts_num, 46);
        sViewsWithIds.put(R.id.tv_subtract, 47);
        sViewsWithIds.put(R.id.et_mount, 48);
        sViewsWithIds.put(R.id.tv_add, 49);
    }
    /**
     * The root LinearLayout, taken from slot 0 of the bindings array.
     */
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * mapBindings walks the view tree under root and returns an Object[50] indexed by the slot
     * numbers in sViewsWithIds.
     */
    public ActivityMerchDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 50, sIncludes, sViewsWithIds));
    }
    /**
     * Passes 0 local fields because no observable value is tracked. The casts must stay in the
     * base constructor's parameter order.
     */
    private ActivityMerchDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[28]
            , (android.support.design.widget.AppBarLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[7]
            , (com.youth.banner.Banner) bindings[4]
            , (android.widget.ImageView) bindings[38]
            , (android.widget.RelativeLayout) bindings[37]
            , (android.widget.LinearLayout) bindings[21]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.LinearLayout) bindings[41]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[23]
            , (android.widget.EditText) bindings[48]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[45]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[46]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.TextView) bindings[24]
            , (android.support.design.widget.CoordinatorLayout) bindings[1]
            , (android.widget.TextView) bindings[17]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[20]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.TextView) bindings[19]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.support.v7.widget.RecyclerView) bindings[34]
            , (android.support.v7.widget.RecyclerView) bindings[32]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.RelativeLayout) bindings[10]
            , (android.widget.TextView) bindings[25]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.support.v7.widget.Toolbar) bindings[5]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[49]
            , (android.widget.TextView) bindings[42]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[16]
            , (android.webkit.WebView) bindings[36]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag once mapBindings has used it to locate the view.
        this.mboundView0.setTag(null);
        // Records this binding on the root view so that later bind or lookup calls on the same
        // view find it.
        setRootTag(root);
        // Marks everything dirty and schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x2L is flag 1 ("null", a full rebind) in the mapping below; plain
                // assignment discards any other pending bits.
                mDirtyFlags = 0x2L;
        }
        // Schedules executePendingBindings rather than running executeBindings immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit counts as pending; the lock keeps this read consistent with writers.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Only variable id 14 is accepted and routed to setViewModel; any other id returns false.
        // A non-null value of another type throws ClassCastException, while null passes the cast.
        boolean variableSet = true;
        if (14 == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MarketViewModel ViewModel) {
        // Only assigns. This method sets no dirty bit, sends no property notification and requests
        // no rebind, so setting a view model changes no view.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is registered as an observed field, so every change notification is ignored.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole binding pass; afterwards hasPendingBindings returns
            // false until invalidateAll runs again.
            mDirtyFlags = 0;
        }
    }
    /**
     * Starts with all bits set, so a check made before the constructor's invalidateAll already
     * reports pending work; invalidateAll then replaces the value with 0x2L.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
