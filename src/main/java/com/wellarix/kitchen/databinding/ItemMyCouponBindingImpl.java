/*
 * Builds the item_my_coupon binding: the constructor collects the eight id-mapped views in one
 * pass over the tree and hands them to ItemMyCouponBinding. setMycoupon fills the mMycoupon field
 * that getMycoupon returns. No expression reads that value, so executeBindings touches no view,
 * and the dirty-flag word only tells hasPendingBindings whether the scheduled pass has run yet.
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

public class ItemMyCouponBindingImpl extends ItemMyCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null, so no nested bindings are created.
        sIncludes = null;
        // Slot 0 is the root, so these 8 ids take slots 1 to 8.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.bg_ly, 1);
        sViewsWithIds.put(R.id.value_tv, 2);
        sViewsWithIds.put(R.id.bg_line, 3);
        sViewsWithIds.put(R.id.name_tv, 4);
        sViewsWithIds.put(R.id.item_tv, 5);
        sViewsWithIds.put(R.id.range_tv, 6);
        sViewsWithIds.put(R.id.date_tv, 7);
        sViewsWithIds.put(R.id.tv_range, 8);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemMyCouponBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 9 is the array length: the root plus eight ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private ItemMyCouponBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Order is the parent's: bgLine from slot 3, bgLy from 1, dateTv from 7, and so on to
        // valueTv from 2. Six of the casts are TextView, so a swapped index still compiles but
        // wires the wrong text.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // DataBindingUtil.getBinding(root) finds this binding through the tag set here.
        setRootTag(root);
        // Sets bit 0x2 in place of the all-ones field default and requests the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first run of executeBindings, and again after each
            // invalidateAll.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.mycoupon == variableId) {
            // Under BR.mycoupon the value must be a MyCouponBean or null, or the cast throws
            // ClassCastException.
            setMycoupon((com.wellarix.kitchen.data.entity.MyCouponBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setMycoupon(@Nullable com.wellarix.kitchen.data.entity.MyCouponBean Mycoupon) {
        // Only stores the value. The screen or adapter fills the views itself, so no dirty bit
        // is set and no rebind is requested.
        this.mMycoupon = Mycoupon;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
