/*
 * Connects the supplier screen's layout to a MeViewModel. It resolves the layout's views into the
 * fields of ActivitySupplierBinding, watches the model's mMerch observable list and hands that
 * list to ListBindings.setSupplier for supplierRv. A change arrives either through setViewModel or
 * through the list's callback in onFieldChange. Each one ORs a bit into mDirtyFlags and leads to a
 * rebind. executeBindings then takes and clears those bits under the object lock and re-reads the
 * list, so mDirtyFlags is the state shared by every method here.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellarix.kitchen.R;

public class ActivitySupplierBindingImpl extends ActivitySupplierBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 2 to 5 of the bindings array; slot 0 is the root LinearLayout and slot 1
        // is the RecyclerView, neither of them listed here.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.storeHouseHeader, 4);
        sViewsWithIds.put(R.id.tv_add_supplier, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivitySupplierBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots, one for each index 0 to 5 read in the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivitySupplierBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable fields this binding can watch, which is the mMerch
        // list registered as local field 0.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // The root and the RecyclerView have their tags cleared once mapping has placed them in
        // the array.
        this.supplierRv.setTag(null);
        setRootTag(root);
        // Replaces the all-ones start value with the everything bit, so the first executeBindings
        // reads the model and binds the list.
        invalidateAll();
    }
    // 0x1: viewModel.mMerch, 0x2: viewModel, 0x4: everything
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
        // Only variable id 14 is handled; any other id returns false, so the caller knows nothing
        // was applied.
        if (14 == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MeViewModel ViewModel) {
        mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the model as replaced; the same id 14 is then reported to property
            // listeners before the rebind is requested.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMMerch((android.databinding.ObservableList<com.wellarix.kitchen.data.entity.MerchGuyEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMerch(android.databinding.ObservableList<com.wellarix.kitchen.data.entity.MerchGuyEntity> ViewModelMMerch, int fieldId) {
        // Only fieldId 0 marks the list dirty and returns true; any other id is ignored and causes
        // no rebind.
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
        // The flags are taken and zeroed under the lock, so a change that lands while binding runs
        // sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellarix.kitchen.viewmodel.MeViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.MerchGuyEntity> viewModelMMerch = null;

        // The 0x7 mask covers all three bits, so any change, even 0x1 alone, re-reads mMerch from
        // the current model.
        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mMerch
                    viewModelMMerch = viewModel.mMerch;
                }
                // Points local field 0 at the current list, so a replaced list stops being
                // watched; with a null model this registers null and setSupplier also receives
                // null.
                updateRegistration(0, viewModelMMerch);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            com.wellarix.kitchen.bindings.ListBindings.setSupplier(this.supplierRv, viewModelMMerch);
        }
    }
}
