/*
 * Concrete binding for activity_seckill_bak2 that connects MarketViewModel.mSeckillList to the
 * RecyclerView rvList through ListBindings.setSeckillProduct. The constructor maps the inflated
 * view tree into a slot array, hands the views to the base class and marks everything dirty.
 * setViewModel and list change callbacks set bits in mDirtyFlags and request a rebind.
 * executeBindings later takes and clears those bits under the object lock, re-registers the list
 * listener and pushes the list into rvList. Only rvList and the root carry bound data; the other
 * views are looked up by id.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.bindings.ListBindings;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

public class ActivitySeckillBak2BindingImpl extends ActivitySeckillBak2Binding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Maps each view id to its slot in the array built by mapBindings. Slots 0 and 1 are
        // absent because the root and rvList are found by their binding tags instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.storeHouseHeader, 3);
        sViewsWithIds.put(R.id.appbar, 4);
        sViewsWithIds.put(R.id.toolbarLayout, 5);
        sViewsWithIds.put(R.id.iv_banner, 6);
        sViewsWithIds.put(R.id.iv_back, 7);
        sViewsWithIds.put(R.id.iv_share, 8);
        sViewsWithIds.put(R.id.rl_top_bar, 9);
        sViewsWithIds.put(R.id.back_ly, 10);
        sViewsWithIds.put(R.id.share_toolbar_rl, 11);
        sViewsWithIds.put(R.id.share_toolbar_iv, 12);
        sViewsWithIds.put(R.id.tv_seckill_title, 13);
        sViewsWithIds.put(R.id.tv_seckill_status_tip, 14);
        sViewsWithIds.put(R.id.ll_seckill_time, 15);
        sViewsWithIds.put(R.id.tv_seckill_time_hours, 16);
        sViewsWithIds.put(R.id.tv_seckill_time_minutes, 17);
        sViewsWithIds.put(R.id.tv_seckill_time_seconds, 18);
    }
    // views
    @NonNull
    private final LinearLayout mboundView0;

    public ActivitySeckillBak2BindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 19 is the slot count, one more than the highest index, 18, in sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySeckillBak2BindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed fields; local field 0 is the seckill list registered in
        // executeBindings.
        super(bindingComponent, root, 1
            , (AppBarLayout) bindings[4]
            , (LinearLayout) bindings[10]
            , (ImageView) bindings[7]
            , (ImageView) bindings[6]
            , (ImageView) bindings[8]
            , (LinearLayout) bindings[15]
            , (SmartRefreshLayout) bindings[2]
            , (RelativeLayout) bindings[9]
            , (RecyclerView) bindings[1]
            , (ImageView) bindings[12]
            , (RelativeLayout) bindings[11]
            , (StoreHouseHeader) bindings[3]
            , (CollapsingToolbarLayout) bindings[5]
            , (TextView) bindings[14]
            , (TextView) bindings[16]
            , (TextView) bindings[17]
            , (TextView) bindings[18]
            , (TextView) bindings[13]
            );
        // Slot 0 is the root LinearLayout, kept only here because the base class has no field for
        // it.
        this.mboundView0 = (LinearLayout) bindings[0];
        // Tags are cleared after lookup so the views no longer carry the markers that mapBindings
        // read.
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        // Stores this binding on the root so a later lookup from the root view returns it.
        setRootTag(root);
        // Schedules the first executeBindings so rvList receives a list, or null, even if no view
        // model is ever set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Bit 0x4 alone falls inside the 0x7 mask used by
                // executeBindings, so a full pass runs.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero bit means executeBindings has work. The read is locked because setters
            // and callbacks write the flags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the same id that setViewModel passes to notifyPropertyChanged. Any other id
        // returns false and leaves the state untouched.
        if (14 == variableId) {
            setViewModel((MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setViewModel(@Nullable MarketViewModel ViewModel) {
        // The field is written before the flag is set, so the pending rebind reads the new value.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Listeners on this binding for id 14 are told the view model changed before the rebind is
        // requested.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the seckill list, is observed. Any other id returns false, so no
        // rebind follows.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSeckillList((ObservableList<SeckillProductEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSeckillList(ObservableList<SeckillProductEntity> ViewModelMSeckillList, int fieldId) {
        // Only fieldId 0 marks the list dirty with 0x1. Returning true lets the base class request
        // a rebind.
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
        // Copying and clearing under one lock means a change that arrives during binding sets
        // fresh bits and leads to another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketViewModel viewModel = mViewModel;
        ObservableList<SeckillProductEntity> viewModelMSeckillList = null;

        // The mask 0x7 covers all three flags, so a list change, a new view model or invalidateAll
        // each lead to the same full pass. For example, setViewModel leaves 0x2, and 0x2 & 0x7 is
        // 2.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mSeckillList
                    viewModelMSeckillList = viewModel.mSeckillList;
                }
                // Moves the listener for local field 0 to the current list. When the view model or
                // its list is null, the old list is unregistered and nothing new is watched.
                updateRegistration(0, viewModelMSeckillList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Receives null when no view model or list is set.
            ListBindings.setSeckillProduct(this.rvList, viewModelMSeckillList);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mSeckillList
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
