/*
 * Creates the concrete binding for the activity_merch_detail3 layout. A static id-to-slot table
 * drives mapBindings to collect 37 views into an array, and the private constructor casts 36 of
 * them into ActivityMerchDetail3Binding's fields while keeping the root here. setVariable and
 * setViewModel store a MarketViewModel that no binding step reads, so the only state that changes
 * is a dirty-flag word under synchronized(this). invalidateAll sets the flag word,
 * hasPendingBindings reads it, and executeBindings clears it.
 */
package com.wellarix.kitchen.databinding;

import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellarix.kitchen.R;

public class ActivityMerchDetail3BindingImpl extends ActivityMerchDetail3Binding  {

    /**
     * Null, so mapBindings builds no nested bindings for included layouts.
     */
    @Nullable
    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each put ties a view id to its slot. Slots 1 to 36 are used without gaps, and slot 0 is
        // reserved for the root LinearLayout.
        sViewsWithIds = new android.util.SparseIntArray();
        // Example: back_ly is slot 1, so bindings[1] is cast to LinearLayout and becomes backLy,
        // the third view argument.
        sViewsWithIds.put(R.id.back_ly, 1);
        sViewsWithIds.put(R.id.share_toolbar_rl, 2);
        sViewsWithIds.put(R.id.share_toolbar_iv, 3);
        sViewsWithIds.put(R.id.cart_toolbar_rl, 4);
        sViewsWithIds.put(R.id.cart_toolbar_iv, 5);
        sViewsWithIds.put(R.id.tv_cart_badge, 6);
        sViewsWithIds.put(R.id.banner, 7);
        sViewsWithIds.put(R.id.name_tv, 8);
        sViewsWithIds.put(R.id.range_ly, 9);
        sViewsWithIds.put(R.id.range_new_price_tv, 10);
        sViewsWithIds.put(R.id.new_price_tv0, 11);
        sViewsWithIds.put(R.id.certain_ly, 12);
        sViewsWithIds.put(R.id.new_price_tv, 13);
        sViewsWithIds.put(R.id.delete_price, 14);
        sViewsWithIds.put(R.id.location_name, 15);
        sViewsWithIds.put(R.id.sold_number, 16);
        sViewsWithIds.put(R.id.rv_spec, 17);
        sViewsWithIds.put(R.id.promotion_ly, 18);
        sViewsWithIds.put(R.id.activity_name, 19);
        sViewsWithIds.put(R.id.coupon_ly, 20);
        sViewsWithIds.put(R.id.coupon_name, 21);
        // imageView8 goes to slot 22, which the constructor passes as the fifteenth view argument.
        sViewsWithIds.put(R.id.imageView8, 22);
        sViewsWithIds.put(R.id.webView, 23);
        sViewsWithIds.put(R.id.collect_ly, 24);
        sViewsWithIds.put(R.id.collected_ly, 25);
        sViewsWithIds.put(R.id.chat_ly, 26);
        sViewsWithIds.put(R.id.tv_add_carts, 27);
        sViewsWithIds.put(R.id.take_off_ly, 28);
        sViewsWithIds.put(R.id.linearlayout_id, 29);
        sViewsWithIds.put(R.id.ll_carts_num, 30);
        sViewsWithIds.put(R.id.tv_subtract, 31);
        sViewsWithIds.put(R.id.et_mount, 32);
        sViewsWithIds.put(R.id.tv_add, 33);
        sViewsWithIds.put(R.id.pay_ly, 34);
        sViewsWithIds.put(R.id.add_to_cart, 35);
        sViewsWithIds.put(R.id.pay_tv, 36);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMerchDetail3BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 37 is the array length: the root slot plus the 36 mapped ids. It must stay one above the
        // highest slot number.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 37, sIncludes, sViewsWithIds));
    }
    private ActivityMerchDetail3BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is _localFieldCount, so no observable fields are tracked. The casts follow the
        // base constructor's parameter order, so every index must agree with sViewsWithIds and
        // with the widget type the parameter expects.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[35]
            , (android.widget.LinearLayout) bindings[1]
            , (com.youth.banner.Banner) bindings[7]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[14]
            , (android.widget.EditText) bindings[32]
            , (android.widget.ImageView) bindings[22]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[11]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.TextView) bindings[36]
            , (android.widget.LinearLayout) bindings[18]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[10]
            , (android.support.v7.widget.RecyclerView) bindings[17]
            , (android.widget.ImageView) bindings[3]
            , (android.widget.RelativeLayout) bindings[2]
            , (android.widget.TextView) bindings[16]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.TextView) bindings[33]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[31]
            , (android.webkit.WebView) bindings[23]
            );
        // Slot 0 is the root view, the one slot no base-class field holds.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's view tag now that mapping is finished.
        this.mboundView0.setTag(null);
        // Attaches this binding to the root view, so it can be found again from the view alone.
        setRootTag(root);
        // Overwrites the all-ones initial flags, which the field initializer set after the super
        // constructor returned, with 0x2 and schedules the first bind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Setting 0x2 under the lock makes hasPendingBindings true until the next
                // executeBindings.
                mDirtyFlags = 0x2L;
        }
        // Called outside the lock, and it schedules executeBindings rather than running it
        // immediately.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value means a bind is still due.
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
            // A non-MarketViewModel object with this id throws ClassCastException, while null
            // simply clears the stored model.
            setViewModel((com.wellarix.kitchen.viewmodel.MarketViewModel) variable);
        }
        else {
            // False signals that this binding has no variable with the given id, and no state is
            // touched.
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MarketViewModel ViewModel) {
        // Only the reference changes. Nothing is marked dirty or rebound, since no view depends on
        // the model.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields, there is never a change to react to.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The bind step has nothing to write to the views, so it only resets the flags to
            // zero.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
