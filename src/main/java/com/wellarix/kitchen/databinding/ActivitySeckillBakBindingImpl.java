/*
 * Concrete binding for activity_seckill_bak, whose root view is the SmartRefreshLayout itself. It
 * binds MarketViewModel.mSeckillList into rvList through ListBindings.setSeckillProduct and
 * observes that list as local field 0. setViewModel, list change callbacks and invalidateAll each
 * set a bit in mDirtyFlags and request a rebind. executeBindings then takes the bits under the
 * lock, moves the list listener to the current list and hands the list to rvList.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.bindings.ListBindings;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

public class ActivitySeckillBakBindingImpl extends ActivitySeckillBakBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sIncludes = null;
        // Id-to-slot table for mapBindings. Slot 0, the root refresh layout, and slot 1, rvList,
        // are missing because they are reached by tag instead of by id.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.storeHouseHeader, 2);
        sViewsWithIds.put(R.id.iv_banner, 3);
        sViewsWithIds.put(R.id.tv_seckill_title, 4);
        sViewsWithIds.put(R.id.tv_seckill_status_tip, 5);
        sViewsWithIds.put(R.id.ll_seckill_time, 6);
        sViewsWithIds.put(R.id.tv_seckill_time_hours, 7);
        sViewsWithIds.put(R.id.tv_seckill_time_minutes, 8);
        sViewsWithIds.put(R.id.tv_seckill_time_seconds, 9);
        sViewsWithIds.put(R.id.iv_back, 10);
        sViewsWithIds.put(R.id.iv_share, 11);
    }

    public ActivitySeckillBakBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // Twelve slots, covering indices 0 through 11.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 12, sIncludes, sViewsWithIds));
    }
    private ActivitySeckillBakBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 goes straight to refreshLayout, so no separate root field is needed.
        super(bindingComponent, root, 1
            , (ImageView) bindings[10]
            , (ImageView) bindings[3]
            , (ImageView) bindings[11]
            , (LinearLayout) bindings[6]
            , (SmartRefreshLayout) bindings[0]
            , (RecyclerView) bindings[1]
            , (StoreHouseHeader) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[4]
            );
        // Both tagged views have their tags cleared once they are mapped.
        this.refreshLayout.setTag(null);
        this.rvList.setTag(null);
        setRootTag(root);
        // Forces the first pass so rvList is bound even before a view model arrives.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x4 marks a full refresh. It is assigned, dropping any other bits, and lies
                // inside the 0x7 mask.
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
        // Accepts only id 14, the view model. A false result tells callers the variable does not
        // belong to this binding.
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
            // Flag 0x2 records the new view model; requestRebind defers the actual binding pass.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // The unchecked cast holds because only the seckill list is registered under local
                // field 0.
                return onChangeViewModelMSeckillList((ObservableList<SeckillProductEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSeckillList(ObservableList<SeckillProductEntity> ViewModelMSeckillList, int fieldId) {
        // Other field ids are ignored and return false, so no rebind is requested.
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
        // Taking and zeroing the flags together keeps a concurrent setter's bits for the next
        // pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketViewModel viewModel = mViewModel;
        ObservableList<SeckillProductEntity> viewModelMSeckillList = null;

        // For example, a list change sets 0x1, and 0x1 & 0x7 is nonzero, so the list is reread
        // from the current view model.
        if ((dirtyFlags & 0x7L) != 0) {


                if (viewModel != null) {
                    // read viewModel.mSeckillList
                    viewModelMSeckillList = viewModel.mSeckillList;
                }
                // Registration happens even for null, which detaches the listener from a list that
                // is no longer current.
                updateRegistration(0, viewModelMSeckillList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Called with null when the view model or its list is null.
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
