/*
 * Concrete binding for the address-list layout that keeps the RecyclerView addressRv in step with
 * the view model's mAddress observable list. Setting the view model, or a change in that list,
 * sets a dirty bit and requests a rebind. executeBindings then reads the current list and
 * re-registers it in observable slot 0 so later list changes are heard. Finally it hands the list
 * to ListBindings.setMyAddress.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.BR;
import com.wellarix.kitchen.R;

public class ActivityAddressBindingImpl extends ActivityAddressBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only four views are found by id. Slot 1 holds addressRv and slot 0 the root, and neither
        // is in this table.
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.plus_img, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.storeHouseHeader, 5);
    }
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityAddressBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityAddressBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable local field, slot 0, reserved for the mAddress list.
        super(bindingComponent, root, 1
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[3]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[5]
            );
        this.addressRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4 is the full-invalidate bit, 0x1 marks a list change and 0x2 a new view
                // model, so the 0x7 mask in executeBindings catches any of them.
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
        if (14 == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        // Marks bit 0x2 and notifies property 14 before requesting a rebind, so a new view model
        // reaches the RecyclerView on the next pass.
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
                return onChangeViewModelMAddress((android.databinding.ObservableList<com.wellarix.kitchen.data.entity.AddressEntity.ResultsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMAddress(android.databinding.ObservableList<com.wellarix.kitchen.data.entity.AddressEntity.ResultsBean> ViewModelMAddress, int fieldId) {
        // Only a change reported with BR._all marks bit 0x1 and returns true; other field ids are
        // ignored and return false.
        if (fieldId == BR._all) {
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
            // The flags are copied and cleared under the same lock, so a bit set while the
            // bindings run is kept for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellarix.kitchen.viewmodel.MeViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.AddressEntity.ResultsBean> viewModelMAddress = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mAddress
                    viewModelMAddress = viewModel.mAddress;
                }
                // Moves slot 0's listener onto the current list. With no view model the slot is
                // registered with null, so no list is observed.
                updateRegistration(0, viewModelMAddress);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the
            // current mAddress list is passed here. With no view model the argument is null.
            com.wellarix.kitchen.bindings.ListBindings.setMyAddress(this.addressRv, viewModelMAddress);
        }
    }
}
