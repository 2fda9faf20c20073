/*
 * Concrete binding for item_class that maps five id'd views plus the root into an array and passes
 * them to ItemClassBinding's constructor. One dirty-flag field, guarded by the object's lock,
 * tracks whether bindings are pending. The constructor sets the flag and requests a rebind, and
 * executeBindings then clears it without touching any view. setVariable accepts one id, which goes
 * to setItemclass, and that setter only stores the reference.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;

public class ItemClassBindingImpl extends ItemClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so the ids take slots 1 to 5 and the mapped array has length 6.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_ly, 1);
        sViewsWithIds.put(R.id.pic, 2);
        sViewsWithIds.put(R.id.content_tv, 3);
        sViewsWithIds.put(R.id.price_tv, 4);
        sViewsWithIds.put(R.id.addcarts_iv, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemClassBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: addcarts_iv is registered at 5, so mapBindings puts that ImageView at
        // bindings[5] of the 6-slot array.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ItemClassBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the base constructor's order, so bindings[5] (addcartsIv) comes first
        // and bindings[1] (itemLy) third. Zero local fields means onFieldChange never has a field
        // to react to.
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[3]
            , (android.widget.LinearLayout) bindings[1]
            , (com.android.library.YLCircleImageView) bindings[2]
            , (android.widget.TextView) bindings[4]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Drops the root's plain tag after mapping, and setRootTag then attaches this binding to
        // the root.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first rebind runs once the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero flag keeps hasPendingBindings true until executeBindings writes 0.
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
        // Only id 6 is handled, and other ids return false so the caller knows the variable is not
        // part of this layout. A value of the wrong type throws ClassCastException.
        if (6 == variableId) {
            setItemclass((com.wellarix.kitchen.data.entity.ItemClassEntity.ResultsBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setItemclass(@Nullable com.wellarix.kitchen.data.entity.ItemClassEntity.ResultsBean Itemclass) {
        // Only the field changes, with no dirty flag and no rebind request, so the views keep
        // their current content.
        this.mItemclass = Itemclass;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // With no local fields registered, there is never a change to report.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
