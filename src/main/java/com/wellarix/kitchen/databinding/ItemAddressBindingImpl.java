/*
 * Builds the concrete binding for item_address. A static table gives the four view ids slots 1 to
 * 4, and mapBindings fills a five-slot array from the inflated tree. The private constructor casts
 * each slot into the parent's fields. One long of dirty flags, under the binding's own lock, marks
 * a pending rebind; invalidateAll raises it and executeBindings clears it. The address variable is
 * stored only and never written to a view here.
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

public class ItemAddressBindingImpl extends ItemAddressBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Null because item_address has no included layouts with bindings of their own.
        sIncludes = null;
        // Slot 0 is the root, so these 4 ids take slots 1 to 4.
        sViewsWithIds = new SparseIntArray();
        // Example: R.id.name_tv is put at slot 1, so bindings[1] is cast to TextView and becomes
        // nameTv.
        sViewsWithIds.put(R.id.name_tv, 1);
        sViewsWithIds.put(R.id.tel_tv, 2);
        sViewsWithIds.put(R.id.address_tv, 3);
        sViewsWithIds.put(R.id.edit_img, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    /**
     * 5 is the array length: the root plus four ids. It must remain one more than the highest slot
     * in the table.
     */
    public ItemAddressBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    /**
     * The arguments follow the parent's alphabetical parameters: bindings[3], [4], [1], [2] for
     * addressTv, editImg, nameTv and telTv. A different view type at any id makes its cast throw
     * ClassCastException.
     */
    private ItemAddressBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        // The root LinearLayout at slot 0 is held only in this private field.
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, so a lookup from that view returns it.
        setRootTag(root);
        // Runs after all fields are set, replacing the all-ones initial flags with 0x2.
        invalidateAll();
    }

    /**
     * Sets a pending rebind and asks the library to schedule it. Because executeBindings only
     * clears the flags, no text or image changes.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true after construction or invalidateAll, until executeBindings runs.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Returns true only for BR.address. Other ids, including ones valid in other bindings, return
     * false and change nothing. A value that is not an AddressEntity.ResultsBean throws
     * ClassCastException at the cast.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.address == variableId) {
            setAddress((com.wellarix.kitchen.data.entity.AddressEntity.ResultsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAddress(@Nullable com.wellarix.kitchen.data.entity.AddressEntity.ResultsBean Address) {
        // Only stores the value. The screen or adapter fills the views itself, so no dirty bit
        // is set and no rebind is requested.
        this.mAddress = Address;
    }

    /**
     * Always returns false: nothing is observed, so no field change makes the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // The same lock as invalidateAll keeps the clear from racing a write made on another
        // thread.
        synchronized(this) {
            // Nothing is bound from the variables. This only clears the pending state.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
