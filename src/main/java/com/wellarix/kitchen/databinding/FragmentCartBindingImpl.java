/*
 * Binds the fragment_cart layout to a MainViewModel and shows the model's mCart observable list in
 * cartRv through ListBindings.setCart. setViewModel and the list's change callback each OR a bit
 * into mDirtyFlags and lead to a rebind. executeBindings swaps the flags to zero under the lock,
 * reads mCart from whichever model is current and re-registers that list as observed field 0. The
 * constructor ends with invalidateAll, which marks everything dirty so the first pass binds the
 * list.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellarix.kitchen.R;

public class FragmentCartBindingImpl extends FragmentCartBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 8; slot 0 is the root and slot 1 is cartRv, neither of them listed
        // here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.cart_toolbar_rl, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.storeHouseHeader, 5);
        sViewsWithIds.put(R.id.cb_all_cart, 6);
        sViewsWithIds.put(R.id.cost_tv, 7);
        sViewsWithIds.put(R.id.pay_tv, 8);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentCartBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nine slots, covering indices 0 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private FragmentCartBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.RelativeLayout) bindings[3]
            , (android.widget.CheckBox) bindings[6]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[8]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[5]
            );
        // The tags of cartRv and the root are cleared once mapping has placed them.
        this.cartRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }
    // 0x1: viewModel.mCart, 0x2: viewModel, 0x4: everything
    private long mDirtyFlags = 0xffffffffffffffffL;
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }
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
        // Only id 14 is handled, and setViewModel reports that same id to property listeners.
        if (14 == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MainViewModel ViewModel) {
        // The model is assigned before the flag is set, so a pass that sees 0x2 also reads the new
        // model.
        mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the mCart list registered in executeBindings, and it is the
                // only list registered in that slot.
                return onChangeViewModelMCart((android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CartEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCart(android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CartEntity> ViewModelMCart, int fieldId) {
        // Only fieldId 0 sets 0x1 and returns true; any other id is ignored.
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
        // Snapshot and clear under the lock, so bits set during the pass survive for the next one.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellarix.kitchen.viewmodel.MainViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CartEntity> viewModelMCart = null;

        // All three bits lead to the same work. For example, a list change alone gives 0x1 & 0x7 =
        // 0x1, so mCart is still re-read.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mCart
                    viewModelMCart = viewModel.mCart;
                }
                // When a new model brings a different list, the observer moves to that list; a
                // null model registers null, and setCart then gets null.
                updateRegistration(0, viewModelMCart);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Runs on every pass with any bit set, so setCart may receive the same list again.
            com.wellarix.kitchen.bindings.ListBindings.setCart(this.cartRv, viewModelMCart);
        }
    }
}
