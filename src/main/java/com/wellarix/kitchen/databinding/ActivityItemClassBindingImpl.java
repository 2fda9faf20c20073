/*
 * Implements the item class binding by tracking which inputs are stale in a bit set. Whenever the
 * view model or its mClass list changes, it schedules a rebind that pushes the list into classRv
 * through ListBindings.setItemClass. Three events set a bit under the object's lock and request a
 * rebind: setting the view model, a change notification from the registered mClass list, and
 * invalidateAll. executeBindings then takes and clears all bits at once and reapplies the list.
 * The id table and mapBindings locate the views once, at construction.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

public class ActivityItemClassBindingImpl extends ActivityItemClassBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout ids to slots in the bindings array. Slot 0 is the root. Slot 1, classRv, is
        // not listed; the constructor clears its tag after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.title_tv, 3);
        sViewsWithIds.put(R.id.cart_toolbar_rl, 4);
        sViewsWithIds.put(R.id.cart_toolbar_iv, 5);
        sViewsWithIds.put(R.id.refreshLayout, 6);
        sViewsWithIds.put(R.id.storeHouseHeader, 7);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityItemClassBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 8 is the size of the bindings array, indices 0 to 7 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityItemClassBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One local observable slot: the mClass list, registered as slot 0 in executeBindings.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.RelativeLayout) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[6]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[7]
            , (android.widget.TextView) bindings[3]
            );
        this.classRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The initial all-ones flag value is replaced by the full-refresh bit 0x4, and the first
        // binding pass is scheduled.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // 14 is the variable id this binding maps to its view model. Any other id returns false so
        // the caller knows it was ignored.
        if (14 == variableId) {
            setViewModel((MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MarketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding that variable 14 changed, then schedules a rebind.
        // The 0x2 bit makes the next pass reread mClass from the new model.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMClass((android.databinding.ObservableList<com.wellarix.kitchen.data.entity.ItemClassEntity.ResultsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMClass(android.databinding.ObservableList<com.wellarix.kitchen.data.entity.ItemClassEntity.ResultsBean> ViewModelMClass, int fieldId) {
        // Only a notification with field id 0 marks mClass dirty. Other ids return false and
        // schedule nothing.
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
            // Flags are copied and cleared under the lock, so a change arriving mid-pass sets a
            // fresh bit and gets its own pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.ItemClassEntity.ResultsBean> viewModelMClass = null;
        com.wellarix.kitchen.viewmodel.MarketViewModel viewModel = mViewModel;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mClass
                    viewModelMClass = viewModel.mClass;
                }
                // Moves the slot 0 listener to the current list, or drops it when the model or
                // list is null, so later list changes reach onChangeViewModelMClass. Example:
                // setViewModel(m) sets 0x2; 0x2 & 0x7 is nonzero, so m.mClass is read and watched.
                updateRegistration(0, viewModelMClass);
        }
        if ((dirtyFlags & 0x7L) != 0) {
            // Receives null when there is no view model or it has no list.
            com.wellarix.kitchen.bindings.ListBindings.setItemClass(this.classRv, viewModelMClass);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mClass
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
