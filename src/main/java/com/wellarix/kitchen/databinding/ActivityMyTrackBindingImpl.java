/*
 * Keeps the RecyclerView trackRv in step with the mTrack observable list of a MeViewModel, using
 * ListBindings.setTrack. Changes are recorded as bits in mDirtyFlags: 0x1 when the list's contents
 * change, 0x2 when a new view model is set, and 0x4 on a full invalidate. setViewModel and the
 * list listener only set bits and schedule a rebind. executeBindings then takes and clears the
 * bits under the lock, re-points observer slot 0 at the current list and pushes that list to the
 * RecyclerView.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.bindings.ListBindings;
import com.wellarix.kitchen.data.entity.TrackEntity;

public class ActivityMyTrackBindingImpl extends ActivityMyTrackBinding  {

    /**
     * Null because this layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps view IDs to slots in the bindings array; slots 2–4 hold views found by ID only,
        // while slot 0 (root) and slot 1 (trackRv) are found by their binding tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.storeHouseHeader, 4);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * Starts with every bit set, so hasPendingBindings reports true before the first
     * executeBindings.
     */
    private long mDirtyFlags = -1L;
    public ActivityMyTrackBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // The 5 is the bindings array size: root, trackRv and the three ID'd views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }
    private ActivityMyTrackBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observable slots; slot 0 is the one executeBindings registers on
        // viewModel.mTrack.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Clearing the tags that mapBindings used to locate these views keeps them from being read
        // as binding tags again.
        this.trackRv.setTag(null);
        setRootTag(root);
        // Marks everything dirty (0x4) and schedules the first binding pass.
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
        // 14 is the viewModel variable id; any other id returns false, which tells the caller this
        // layout has no such variable.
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
        synchronized(this) {
            // Flag 0x2 records a view model swap; executeBindings must then re-read mTrack from
            // the new model.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Local field 0 is the slot that updateRegistration(0, ...) attached to the mTrack
                // list.
                return onChangeViewModelMTrack((android.databinding.ObservableList<TrackEntity.ResultsBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTrack(android.databinding.ObservableList<TrackEntity.ResultsBean> ViewModelMTrack, int fieldId) {
        // List-change notifications arrive with fieldId 0; returning true makes the base class
        // request a rebind.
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
            dirtyFlags = mDirtyFlags;
            // Clearing inside the lock means a change that arrives during the pass sets fresh bits
            // and triggers another pass, and it is not lost.
            mDirtyFlags = 0;
        }
        com.wellarix.kitchen.viewmodel.MeViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.TrackEntity.ResultsBean> viewModelMTrack = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the list stays null, and setTrack receives null.
                if (viewModel != null) {
                    // read viewModel.mTrack
                    viewModelMTrack = viewModel.mTrack;
                }
                // Moves the slot 0 listener to the current list, so changes to a list the view
                // model no longer holds stop marking this binding dirty.
                updateRegistration(0, viewModelMTrack);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Example: an item added to mTrack sets 0x1, 0x1 & 0x7 is nonzero, so setTrack runs
            // again with the same list.
            ListBindings.setTrack(this.trackRv, viewModelMTrack);
        }
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.mTrack
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
