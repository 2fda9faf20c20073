/*
 * Builds the concrete view binding for a merchandise detail screen: a static table maps each view
 * id to a slot, mapBindings fills a 43-slot array from the inflated root, and the private
 * constructor casts each slot to its widget type and passes it up to ActivityMerchDetail2Binding.
 * A viewModel can be set through setVariable or setViewModel, but nothing reads it while binding,
 * so executeBindings only clears the dirty flags. The flags are guarded by synchronized(this).
 * invalidateAll raises them and hasPendingBindings tests them.
 */
package com.wellarix.kitchen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellarix.kitchen.R;

public class ActivityMerchDetail2BindingImpl extends ActivityMerchDetail2Binding  {

    /**
     * Null, so mapBindings creates no nested bindings for included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Keys are view resource ids and values are indices into the bindings array. Slots run
        // from 1 to 42 with no gaps, which leaves slot 0 for the root LinearLayout that becomes
        // mboundView0.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.collapsingToolbar, 1);
        sViewsWithIds.put(R.id.banner, 2);
        sViewsWithIds.put(R.id.toolbar, 3);
        // For example, the view with id back_ly lands in bindings[4], which the constructor casts
        // to LinearLayout and passes as the third view argument.
        sViewsWithIds.put(R.id.back_ly, 4);
        sViewsWithIds.put(R.id.share_toolbar_rl, 5);
        sViewsWithIds.put(R.id.share_toolbar_iv, 6);
        sViewsWithIds.put(R.id.name_tv, 7);
        sViewsWithIds.put(R.id.range_ly, 8);
        sViewsWithIds.put(R.id.range_new_price_tv, 9);
        sViewsWithIds.put(R.id.new_price_tv0, 10);
        sViewsWithIds.put(R.id.certain_ly, 11);
        sViewsWithIds.put(R.id.new_price_tv, 12);
        sViewsWithIds.put(R.id.delete_price, 13);
        sViewsWithIds.put(R.id.location_name, 14);
        sViewsWithIds.put(R.id.sold_number, 15);
        sViewsWithIds.put(R.id.rv_spec, 16);
        sViewsWithIds.put(R.id.promotion_ly, 17);
        sViewsWithIds.put(R.id.activity_name, 18);
        sViewsWithIds.put(R.id.coupon_ly, 19);
        sViewsWithIds.put(R.id.coupon_name, 20);
        sViewsWithIds.put(R.id.ll_recommend, 21);
        sViewsWithIds.put(R.id.rv_list_recommed, 22);
        sViewsWithIds.put(R.id.ll_attrs, 23);
        sViewsWithIds.put(R.id.rv_list_attrs, 24);
        sViewsWithIds.put(R.id.ll_introduce_desc, 25);
        sViewsWithIds.put(R.id.webView, 26);
        sViewsWithIds.put(R.id.cart_toolbar_rl, 27);
        sViewsWithIds.put(R.id.cart_toolbar_iv, 28);
        sViewsWithIds.put(R.id.tv_cart_badge, 29);
        sViewsWithIds.put(R.id.collect_ly, 30);
        sViewsWithIds.put(R.id.collected_ly, 31);
        sViewsWithIds.put(R.id.chat_ly, 32);
        sViewsWithIds.put(R.id.tv_add_carts, 33);
        sViewsWithIds.put(R.id.take_off_ly, 34);
        sViewsWithIds.put(R.id.linearlayout_id, 35);
        sViewsWithIds.put(R.id.ll_carts_num, 36);
        sViewsWithIds.put(R.id.tv_subtract, 37);
        sViewsWithIds.put(R.id.et_mount, 38);
        sViewsWithIds.put(R.id.tv_add, 39);
        sViewsWithIds.put(R.id.pay_ly, 40);
        sViewsWithIds.put(R.id.add_to_cart, 41);
        sViewsWithIds.put(R.id.pay_tv, 42);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMerchDetail2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 43 must stay one more than the highest slot number in sViewsWithIds, because each slot
        // number indexes straight into the array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 43, sIncludes, sViewsWithIds));
    }
    private ActivityMerchDetail2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 goes to the base constructor ahead of the views. The casts follow the base
        // constructor's parameter order, not slot order, so each index must match the id mapped to
        // it above, or a view of the wrong type lands in the wrong field.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[41]
            , (android.widget.LinearLayout) bindings[4]
            , (com.youth.banner.Banner) bindings[2]
            , (android.widget.ImageView) bindings[28]
            , (android.widget.RelativeLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.LinearLayout) bindings[32]
            , (android.support.design.widget.CollapsingToolbarLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[13]
            , (android.widget.EditText) bindings[38]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[42]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[9]
            , (android.support.v7.widget.RecyclerView) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.support.v7.widget.RecyclerView) bindings[16]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.RelativeLayout) bindings[5]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[34]
            , (android.support.v7.widget.Toolbar) bindings[3]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[29]
            , (android.widget.TextView) bindings[37]
            , (android.webkit.WebView) bindings[26]
            );
        // Slot 0 is the layout root itself, which is kept here rather than in the base class.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag once mapping is done.
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so code that holds only the view can look the
        // binding up again.
        setRootTag(root);
        // By this point the field initializer has already run (initializers run once the super
        // constructor returns) and set mDirtyFlags to all ones. This call replaces that with 0x2
        // and schedules the first rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the only bit this binding ever sets. With no expressions to evaluate, it
                // just makes hasPendingBindings report true until executeBindings runs.
                mDirtyFlags = 0x2L;
        }
        // Called after the lock is released, and it schedules a later executeBindings pass rather
        // than running it here.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero flag counts as pending, and executeBindings is the only method here that
            // resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // 14 is the generated id of the "viewModel" variable
        if (14 == variableId) {
            // The cast throws ClassCastException when the id matches but the object is not a
            // MarketViewModel. A null passes through and clears the model.
            setViewModel((com.wellarix.kitchen.viewmodel.MarketViewModel) variable);
        }
        else {
            // Returning false tells the caller that this binding has no variable with that id, and
            // nothing is changed.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MarketViewModel ViewModel) {
        // Only stores the reference. No dirty bit is set and no rebind is requested, which matches
        // executeBindings writing nothing to the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable field is registered, so no change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // With no binding expressions, a bind pass only marks everything clean.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
