/*
 * Concrete binding for item_cart_items that maps the layout's views into an array, passes them to
 * the base constructor and tracks pending work in one dirty-flag field. Construction marks the
 * binding dirty and requests a rebind. executeBindings then only clears the flags and writes
 * nothing to any view. setVariable accepts a single variable id and routes it to setCartitem,
 * which only stores the reference.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;

public class ItemCartItemsBindingImpl extends ItemCartItemsBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each id maps to a slot in the bindings array, and slot 0 holds the root, so the nine ids
        // fill slots 1 to 9.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.item_ly, 1);
        sViewsWithIds.put(R.id.uncheck_img1, 2);
        sViewsWithIds.put(R.id.check_img1, 3);
        sViewsWithIds.put(R.id.detail_ly, 4);
        sViewsWithIds.put(R.id.pic, 5);
        sViewsWithIds.put(R.id.name_tv, 6);
        sViewsWithIds.put(R.id.tv_stock_title, 7);
        sViewsWithIds.put(R.id.tv_stock_quantity, 8);
        sViewsWithIds.put(R.id.inner_rv, 9);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ItemCartItemsBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Example: inner_rv is registered at 9, so mapBindings, with an array size of 10, places
        // the RecyclerView at bindings[9], and the private constructor passes it on as innerRv.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ItemCartItemsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields means no observable is watched, which is why onFieldChange has nothing
        // to handle. The arguments follow the base constructor's order, so checkImg1 comes first
        // even though it sits at bindings[3].
        super(bindingComponent, root, 0
            , (android.widget.ImageView) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[9]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.TextView) bindings[6]
            , (com.android.library.YLCircleImageView) bindings[5]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[7]
            , (android.widget.ImageView) bindings[2]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Clears the plain tag on the root, which mapBindings read while walking the layout,
        // before setRootTag links this binding to the root view.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Starts dirty so that a rebind is requested as soon as the views are wired.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Any nonzero value keeps hasPendingBindings true until executeBindings resets the
                // flags to 0, and every read or write of the flags takes this object's lock.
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
        // Only id 3 is accepted, and any other id returns false so a caller can tell the variable
        // does not belong to this layout. Passing an object of the wrong type for id 3 throws
        // ClassCastException at the cast.
        if (3 == variableId) {
            setCartitem((com.wellarix.kitchen.data.entity.CartEntity.ProductSaleVOListBean) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setCartitem(@Nullable com.wellarix.kitchen.data.entity.CartEntity.ProductSaleVOListBean Cartitem) {
        // Sets no flag and requests no rebind, so none of the views change when the item is
        // replaced.
        this.mCartitem = Cartitem;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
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
