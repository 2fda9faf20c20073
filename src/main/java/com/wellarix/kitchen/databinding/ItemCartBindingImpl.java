/*
 * Connects the item_cart layout to a binding object: a static table gives twelve view ids their
 * array slots, and the constructor walks the inflated tree once to fill those slots and hands the
 * views to ItemCartBinding. setCart only stores its argument. One dirty-flag word, shared by
 * invalidateAll, hasPendingBindings and executeBindings under the binding's own lock, records
 * whether a pass is still due.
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

public class ItemCartBindingImpl extends ItemCartBinding  {

    /**
     * Null, so mapBindings creates no nested bindings for this layout.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root, so these 12 ids take slots 1 to 12.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.uncheck_img, 1);
        sViewsWithIds.put(R.id.check_img, 2);
        sViewsWithIds.put(R.id.logo_img, 3);
        sViewsWithIds.put(R.id.shop_name, 4);
        sViewsWithIds.put(R.id.ll_promotion_freight, 5);
        sViewsWithIds.put(R.id.tv_promotion_freight, 6);
        sViewsWithIds.put(R.id.cart_item_rv, 7);
        sViewsWithIds.put(R.id.ll_gift, 8);
        sViewsWithIds.put(R.id.ll_gift_info, 9);
        sViewsWithIds.put(R.id.tv_gift_info, 10);
        sViewsWithIds.put(R.id.iv_gift_arrow, 11);
        sViewsWithIds.put(R.id.rv_expand_gift, 12);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCartBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The count 13 sizes the array mapBindings returns and must stay one above the highest
        // slot in sViewsWithIds; giving a new view slot 13 would need 14 here.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private ItemCartBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow the parent constructor's order, alphabetical by view id (cart_item_rv
        // first, uncheck_img last) rather than by slot. A view whose type in the layout differs
        // from its cast throws ClassCastException here. The 0 means no observable fields are
        // tracked.
        super(bindingComponent, root, 0
            , (android.support.v7.widget.RecyclerView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.LinearLayout) bindings[9]
            , (android.widget.LinearLayout) bindings[5]
            , (com.wellarix.kitchen.widget.RoundImageView) bindings[3]
            , (android.support.v7.widget.RecyclerView) bindings[12]
            , (android.widget.TextView) bindings[4]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root view, which is how DataBindingUtil.getBinding finds it
        // later.
        setRootTag(root);
        // The field initialiser has already set every dirty bit, but this call replaces that with
        // 0x2 and schedules the first pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value works here, since hasPendingBindings only tests for nonzero
                // and executeBindings resets the word to 0.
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
        if (BR.cart == variableId) {
            // A value of another type under BR.cart fails this cast with ClassCastException, and
            // null is stored as null.
            setCart((com.wellarix.kitchen.data.entity.CartEntity) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCart(@Nullable com.wellarix.kitchen.data.entity.CartEntity Cart) {
        // Only stores the value. The screen or adapter fills the views itself, so no dirty bit
        // is set and no rebind is requested.
        this.mCart = Cart;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change ever marks this binding dirty.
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
