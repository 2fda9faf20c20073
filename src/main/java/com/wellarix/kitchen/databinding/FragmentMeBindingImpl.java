/*
 * Connects the inflated view tree for FragmentMeBinding to its 35 typed view fields. The public
 * constructor has mapBindings place the root and each listed id into a 36-slot array. The private
 * constructor then casts every slot into the superclass in that class's parameter order. A dirty
 * bitmask, synchronized on this, is set by invalidateAll, tested by hasPendingBindings and cleared
 * by executeBindings. The view model is held but drives no view.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.BR;
import com.wellarix.kitchen.R;

public class FragmentMeBindingImpl extends FragmentMeBinding  {

    /**
     * Null because this layout includes no other layouts, so mapBindings resolves plain view ids
     * only.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Each id's number here is the index the private constructor reads from bindings, so the two
     * lists must agree.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these 35 ids take slots 1 to 35.
        sViewsWithIds = new SparseIntArray();
        // fake_status_bar is cast to plain View, so any view class at that id fits its slot.
        sViewsWithIds.put(R.id.fake_status_bar, 1);
        sViewsWithIds.put(R.id.info_ly, 2);
        // user_img, slot 3, is cast to RoundImageView and passed as the superclass's last
        // argument.
        sViewsWithIds.put(R.id.user_img, 3);
        sViewsWithIds.put(R.id.ll_edit_user_info, 4);
        sViewsWithIds.put(R.id.name_tv, 5);
        sViewsWithIds.put(R.id.integral_tv, 6);
        // detail_img, slot 7, and iv_inviter_banner, slot 26, are the only ImageView casts.
        sViewsWithIds.put(R.id.detail_img, 7);
        sViewsWithIds.put(R.id.tv_user_integral_dh, 8);
        sViewsWithIds.put(R.id.ll_wallet, 9);
        sViewsWithIds.put(R.id.tv_balanceamount, 10);
        sViewsWithIds.put(R.id.tv_wallet, 11);
        sViewsWithIds.put(R.id.ll_debt, 12);
        sViewsWithIds.put(R.id.tv_debtamount, 13);
        sViewsWithIds.put(R.id.tv_all_order, 14);
        sViewsWithIds.put(R.id.ll_order_wait_pay, 15);
        sViewsWithIds.put(R.id.tv_order_wait_pay_count, 16);
        sViewsWithIds.put(R.id.ll_order_wait_send, 17);
        sViewsWithIds.put(R.id.tv_order_wait_send_count, 18);
        sViewsWithIds.put(R.id.ll_order_wait_receive, 19);
        sViewsWithIds.put(R.id.tv_order_wait_receive_count, 20);
        sViewsWithIds.put(R.id.ll_order_refund, 21);
        sViewsWithIds.put(R.id.tv_order_refund_count, 22);
        sViewsWithIds.put(R.id.tv_refund_list, 23);
        sViewsWithIds.put(R.id.tv_refund_list2, 24);
        sViewsWithIds.put(R.id.ll_inviter_banner, 25);
        // Slot 26 is read right after slot 6 in the constructor, because arguments follow the
        // superclass's order rather than these numbers.
        sViewsWithIds.put(R.id.iv_inviter_banner, 26);
        sViewsWithIds.put(R.id.ll_tools_coupon, 27);
        sViewsWithIds.put(R.id.ll_tools_fav, 28);
        sViewsWithIds.put(R.id.ll_tools_tarck, 29);
        sViewsWithIds.put(R.id.ll_tools_address, 30);
        sViewsWithIds.put(R.id.ll_tools_supplier, 31);
        sViewsWithIds.put(R.id.ll_tools_bill, 32);
        sViewsWithIds.put(R.id.ll_tools_jfshop, 33);
        sViewsWithIds.put(R.id.ll_tools_service, 34);
        // The highest slot is 35, so the array needs 36 entries including the root.
        sViewsWithIds.put(R.id.ll_tools_setting, 35);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMeBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count of 36 must exceed the largest slot number in sViewsWithIds, and adding an id
        // needs both a new slot here and a new constructor argument.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 36, sIncludes, sViewsWithIds));
    }
    private FragmentMeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero watched fields. Argument order differs from slot order: slot 7 goes first, then
        // slot 1, and slot 3 goes last. A mismatch hands a field the wrong view or fails a cast.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[7]
            , (android.view.View) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[26]
            , (android.widget.LinearLayout) bindings[12]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[15]
            , (android.widget.LinearLayout) bindings[19]
            , (android.widget.LinearLayout) bindings[17]
            , (android.widget.LinearLayout) bindings[30]
            , (android.widget.LinearLayout) bindings[32]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[28]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[34]
            , (android.widget.LinearLayout) bindings[35]
            , (android.widget.LinearLayout) bindings[31]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[14]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[22]
            , (android.widget.TextView) bindings[16]
            , (android.widget.TextView) bindings[20]
            , (android.widget.TextView) bindings[18]
            , (android.widget.TextView) bindings[23]
            , (android.widget.TextView) bindings[24]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[11]
            , (com.wellarix.kitchen.widget.RoundImageView) bindings[3]
            );
        // Slot 0 is the root LinearLayout itself.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the root's tag so setRootTag can then mark the root as owned by this binding.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts the binding with pending work and a scheduled rebind.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces any earlier bits, including the all-ones start value, with one nonzero
                // bit.
                mDirtyFlags = 0x2L;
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
        // Only BR.viewModel is handled. Any other id returns false, and a non-MainViewModel value
        // fails the cast.
        if (BR.viewModel == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MainViewModel ViewModel) {
        // Only stores the value. The screen or adapter fills the views itself, so no dirty bit
        // is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returns false because no observable fields were registered; the local field count is 0.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Nothing is bound from the variables. This only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
