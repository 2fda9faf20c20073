/*
 * Binds the payment layout, keeping the cart list view in step with the view model's mPay list.
 * Three dirty bits drive it: 0x1 when the observed list reports a change, 0x2 when setViewModel
 * supplies a new model, and 0x4 from invalidateAll. Any of them makes executeBindings read mPay
 * again and hand it to the list view. Each pass also re-registers observer slot 0 on whichever
 * list it read, so replacing the model moves the listener to the new list, and onFieldChange turns
 * later list events back into bit 0x1.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.bindings.ListBindings;

public class ActivityPaymentBindingImpl extends ActivityPaymentBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Static ids start at slot 2: slot 0 is the root and slot 1 is cartRv, which is found
        // through its binding tag rather than by id because it carries a binding expression.
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.toolbar_title, 3);
        sViewsWithIds.put(R.id.address_ly, 4);
        sViewsWithIds.put(R.id.have_ly, 5);
        sViewsWithIds.put(R.id.user_name, 6);
        sViewsWithIds.put(R.id.tel_tv, 7);
        sViewsWithIds.put(R.id.address_tv, 8);
        sViewsWithIds.put(R.id.shop_name, 9);
        sViewsWithIds.put(R.id.ll_gift, 10);
        sViewsWithIds.put(R.id.rv_gifts, 11);
        sViewsWithIds.put(R.id.method_ly, 12);
        sViewsWithIds.put(R.id.method_et, 13);
        sViewsWithIds.put(R.id.tv_coupon_line, 14);
        sViewsWithIds.put(R.id.coupon_ly, 15);
        sViewsWithIds.put(R.id.tv_coupon_tip, 16);
        sViewsWithIds.put(R.id.coupon_et, 17);
        sViewsWithIds.put(R.id.tv_promotion_freight, 18);
        sViewsWithIds.put(R.id.de_fee, 19);
        sViewsWithIds.put(R.id.detail_img, 20);
        sViewsWithIds.put(R.id.ll_remark, 21);
        sViewsWithIds.put(R.id.de_remark, 22);
        sViewsWithIds.put(R.id.remark_img, 23);
        sViewsWithIds.put(R.id.tv_total_title, 24);
        sViewsWithIds.put(R.id.order_price_tv, 25);
        sViewsWithIds.put(R.id.ll_total, 26);
        sViewsWithIds.put(R.id.total_price_tv, 27);
        sViewsWithIds.put(R.id.save_price_tv, 28);
        sViewsWithIds.put(R.id.delivery_price_tv, 29);
        sViewsWithIds.put(R.id.order_price_tv_bottom, 30);
        sViewsWithIds.put(R.id.contain_fee, 31);
        sViewsWithIds.put(R.id.pay_tv, 32);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityPaymentBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 33 slots: the root, cartRv and the 31 ids in slots 2 to 32.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 33, sIncludes, sViewsWithIds));
    }
    private ActivityPaymentBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0, which executeBindings points at
        // viewModel.mPay.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[8]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[31]
            , (android.widget.TextView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.TextView) bindings[19]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[29]
            , (android.widget.ImageView) bindings[20]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.LinearLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[26]
            , (android.widget.TextView) bindings[13]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[32]
            , (android.widget.ImageView) bindings[23]
            , (android.support.v7.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[28]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[6]
            );
        // Clears the binding tag the slot lookup used to find cartRv, as is done for the root
        // below.
        this.cartRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-rebind bit; it falls inside the 0x7 mask, so the next
                // executeBindings reads the list even if no model or list change was recorded.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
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
        // Id 14 is routed to setViewModel and is also the id announced in notifyPropertyChanged
        // there.
        if (14 == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.CartViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.CartViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORs in 0x2 so a pending list change (0x1) or full rebind (0x4) is kept alongside the
            // model change.
            mDirtyFlags |= 0x2L;
        }
        // Tells property listeners that the model slot changed before the rebind is scheduled.
        notifyPropertyChanged(14);
        // Schedules executeBindings; a null model is accepted and leads to the list view being
        // handed null.
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, the mPay list registered in executeBindings; any
        // other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPay((android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CartSettleEntity.ProductSaleVOListBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPay(android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CartSettleEntity.ProductSaleVOListBean> ViewModelMPay, int fieldId) {
        // Only fieldId 0 marks the list dirty with bit 0x1 and returns true to ask for a rebind;
        // other ids report no change.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Snapshot and clear under the lock, so a list event arriving during the pass sets
            // bits for the next one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellarix.kitchen.viewmodel.CartViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CartSettleEntity.ProductSaleVOListBean> viewModelMPay = null;

        // Worked case: right after construction the flags are 0x4, and 0x4 & 0x7 is 4, so the list
        // is read; with flags 0 nothing below runs.
        if ((dirtyFlags & 0x7L) != 0) {


                // With a null model the list stays null, so the registration below is dropped and
                // the list view is given null.
                if (viewModel != null) {
                    // read viewModel.mPay
                    viewModelMPay = viewModel.mPay;
                }
                // Re-points observer slot 0 at the list just read; when the model or its list
                // changes, the old list stops reporting here.
                updateRegistration(0, viewModelMPay);


                // Applies the list to cartRv on every pass where a bit in 0x7 was set.
                ListBindings.setPay(this.cartRv, viewModelMPay);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
