/*
 * Binds the order-detail layout to its views without binding any data. The static table tells the
 * base library which tagged view goes into which slot of a 76-entry array, and the constructor
 * hands those slots to the superclass fields in the order its parameters expect. The dirty-flag
 * methods run the usual rebind cycle: requestRebind schedules a pass and executeBindings resets
 * the pending bits. No observable fields are registered and executeBindings only clears the flags,
 * so a view model passed in through setVariable or setViewModel is stored but never copied into
 * any view.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;

public class ActivityOrderDetailBindingImpl extends ActivityOrderDetailBinding  {

    /**
     * Null because the layout pulls in no included layouts, so mapBindings has no nested bindings
     * to create.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id in the layout to its slot in the bindings array; slot 0 is left for
        // the root LinearLayout, so the ids take slots 1 through 75.
        sViewsWithIds = new SparseIntArray();
        // back_ly lands in slot 1, which the constructor later passes as the sixth view argument.
        sViewsWithIds.put(R.id.back_ly, 1);
        sViewsWithIds.put(R.id.content_ly, 2);
        sViewsWithIds.put(R.id.rest_time, 3);
        sViewsWithIds.put(R.id.remain_pay_ly, 4);
        sViewsWithIds.put(R.id.remain_send_ly, 5);
        sViewsWithIds.put(R.id.remain_receive_ly, 6);
        sViewsWithIds.put(R.id.received_ly, 7);
        sViewsWithIds.put(R.id.finished_ly, 8);
        sViewsWithIds.put(R.id.refund_ly, 9);
        sViewsWithIds.put(R.id.cancel_ly, 10);
        sViewsWithIds.put(R.id.refunded_ly, 11);
        sViewsWithIds.put(R.id.failure_ly, 12);
        sViewsWithIds.put(R.id.delivery_detail_ly, 13);
        sViewsWithIds.put(R.id.local_tv, 14);
        sViewsWithIds.put(R.id.driver_tv, 15);
        sViewsWithIds.put(R.id.delivery_tv, 16);
        sViewsWithIds.put(R.id.delivery_detail, 17);
        sViewsWithIds.put(R.id.delivery_time, 18);
        sViewsWithIds.put(R.id.time_id, 19);
        sViewsWithIds.put(R.id.address_ly, 20);
        sViewsWithIds.put(R.id.name_tv, 21);
        sViewsWithIds.put(R.id.numb_tv, 22);
        // address_detail sits in slot 23, which is why the first view argument of the constructor
        // reads bindings[23].
        sViewsWithIds.put(R.id.address_detail, 23);
        sViewsWithIds.put(R.id.detail_ly, 24);
        sViewsWithIds.put(R.id.merch_name, 25);
        sViewsWithIds.put(R.id.detail_rv, 26);
        sViewsWithIds.put(R.id.ll_gift, 27);
        sViewsWithIds.put(R.id.rv_gifts, 28);
        sViewsWithIds.put(R.id.price_ly, 29);
        sViewsWithIds.put(R.id.merch_price, 30);
        sViewsWithIds.put(R.id.save_price, 31);
        sViewsWithIds.put(R.id.delivery_price, 32);
        sViewsWithIds.put(R.id.ll_pointsRequired, 33);
        sViewsWithIds.put(R.id.tv_pointsRequired, 34);
        sViewsWithIds.put(R.id.total_price, 35);
        sViewsWithIds.put(R.id.ll_balance, 36);
        sViewsWithIds.put(R.id.total_balance, 37);
        sViewsWithIds.put(R.id.ll_real_price, 38);
        sViewsWithIds.put(R.id.tv_real_price, 39);
        sViewsWithIds.put(R.id.ll_real_total, 40);
        sViewsWithIds.put(R.id.tv_real_total, 41);
        sViewsWithIds.put(R.id.tv_real_total_tip, 42);
        sViewsWithIds.put(R.id.order_detail_ly, 43);
        sViewsWithIds.put(R.id.order_numb, 44);
        sViewsWithIds.put(R.id.integral, 45);
        sViewsWithIds.put(R.id.detail_img, 46);
        sViewsWithIds.put(R.id.method, 47);
        sViewsWithIds.put(R.id.order_time, 48);
        sViewsWithIds.put(R.id.pay_time_ly, 49);
        sViewsWithIds.put(R.id.pay_time, 50);
        sViewsWithIds.put(R.id.send_time_ly, 51);
        sViewsWithIds.put(R.id.send_time, 52);
        sViewsWithIds.put(R.id.get_time_delivery_ly, 53);
        sViewsWithIds.put(R.id.get_time_delivery, 54);
        sViewsWithIds.put(R.id.get_time_ly, 55);
        sViewsWithIds.put(R.id.get_time, 56);
        sViewsWithIds.put(R.id.finish_time_ly, 57);
        sViewsWithIds.put(R.id.finish_time, 58);
        sViewsWithIds.put(R.id.apply_time_ly, 59);
        sViewsWithIds.put(R.id.apply_time, 60);
        sViewsWithIds.put(R.id.cancel_time_ly, 61);
        sViewsWithIds.put(R.id.cancel_time, 62);
        sViewsWithIds.put(R.id.refund_time_ly, 63);
        sViewsWithIds.put(R.id.refund_time, 64);
        sViewsWithIds.put(R.id.refuse_time_ly, 65);
        sViewsWithIds.put(R.id.refuse_time, 66);
        sViewsWithIds.put(R.id.delivery_pay, 67);
        sViewsWithIds.put(R.id.button_ly, 68);
        sViewsWithIds.put(R.id.return_tv, 69);
        sViewsWithIds.put(R.id.confirm_tv, 70);
        sViewsWithIds.put(R.id.finish_tv, 71);
        sViewsWithIds.put(R.id.cancel_tv, 72);
        sViewsWithIds.put(R.id.modify_tv, 73);
        sViewsWithIds.put(R.id.pay_tv, 74);
        // The highest slot is 75, so the array needs 76 entries, matching the count given to
        // mapBindings.
        sViewsWithIds.put(R.id.anotherlist_id, 75);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * Public entry point used when the layout is bound; it walks the view tree once and collects
     * the views into an array before delegating.
     */
    public ActivityOrderDetailBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 76 covers slot 0 plus slots 1 through 75 listed in sViewsWithIds; a count lower than the
        // highest slot plus one would leave no room for the last views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 76, sIncludes, sViewsWithIds));
    }
    /**
     * Receives the filled slot array and casts each entry to the widget type the superclass
     * stores; a slot holding a different view type throws ClassCastException here.
     */
    private ActivityOrderDetailBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, which is why
        // onFieldChange has no cases.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[23]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.TextView) bindings[75]
            , (android.widget.TextView) bindings[60]
            , (android.widget.LinearLayout) bindings[59]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[68]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.TextView) bindings[62]
            , (android.widget.LinearLayout) bindings[61]
            , (android.widget.TextView) bindings[72]
            , (android.widget.TextView) bindings[70]
            , (android.support.v4.widget.NestedScrollView) bindings[2]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[13]
            , (android.widget.TextView) bindings[67]
            , (android.widget.TextView) bindings[32]
            , (android.widget.TextView) bindings[18]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.ImageView) bindings[46]
            , (android.widget.LinearLayout) bindings[24]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[58]
            , (android.widget.LinearLayout) bindings[57]
            , (android.widget.TextView) bindings[71]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[56]
            , (android.widget.TextView) bindings[54]
            , (android.widget.LinearLayout) bindings[53]
            , (android.widget.LinearLayout) bindings[55]
            , (android.widget.TextView) bindings[45]
            , (android.widget.LinearLayout) bindings[36]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[38]
            , (android.widget.LinearLayout) bindings[40]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[47]
            , (android.widget.TextView) bindings[73]
            , (android.widget.TextView) bindings[21]
            , (android.widget.TextView) bindings[22]
            , (android.widget.LinearLayout) bindings[43]
            , (android.widget.TextView) bindings[44]
            , (android.widget.TextView) bindings[48]
            , (android.widget.TextView) bindings[50]
            , (android.widget.LinearLayout) bindings[49]
            , (android.widget.TextView) bindings[74]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[7]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[64]
            , (android.widget.LinearLayout) bindings[63]
            , (android.widget.LinearLayout) bindings[11]
            , (android.widget.TextView) bindings[66]
            , (android.widget.LinearLayout) bindings[65]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[69]
            , (android.support.v7.widget.RecyclerView) bindings[28]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[52]
            , (android.widget.LinearLayout) bindings[51]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[37]
            , (android.widget.TextView) bindings[35]
            , (android.widget.TextView) bindings[34]
            , (android.widget.TextView) bindings[39]
            , (android.widget.TextView) bindings[41]
            , (android.widget.TextView) bindings[42]
            );
        // Slot 0 is the root LinearLayout; it has no id entry and is kept only in this private
        // field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the binding marker the slot lookup relied on, so it does not linger as the root
        // view's tag.
        this.mboundView0.setTag(null);
        // Stores this binding on the root so a later lookup on the same view returns this object
        // instead of binding again.
        setRootTag(root);
        // Runs last so the pending rebind is only scheduled once every view field is in place.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces rather than ORs the flags; 0x2 is the only bit this class sets, so
                // earlier bits are simply dropped.
                mDirtyFlags = 0x2L;
        }
        // requestRebind is called outside the lock, so scheduling never happens while this object
        // is held.
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads the flags under the same lock the writers use; any nonzero value, including the
        // all-ones start value, counts as pending.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted and routed to setViewModel, where a value of another
        // type fails the cast with ClassCastException; any other id leaves the binding untouched
        // and returns false.
        if (14 == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.OrderViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.OrderViewModel ViewModel) {
        // Stores the model in the inherited field only; it sets no dirty bit and requests no
        // rebind, and executeBindings never reads it.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no observed fields there is no change callback to handle, so every call reports
        // false, meaning no rebind is needed.
        switch (localFieldId) {
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and zeroes the pending bits inside one lock, so a change made while bindings run
        // sets new bits for the next pass; the copy itself is not used because no expressions are
        // bound.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
