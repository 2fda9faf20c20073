/*
 * Binds the seckill activity layout to a MarketViewModel, keeping the product RecyclerView fed
 * from the view model's observable seckill list. mapBindings finds the views once, using the
 * static id-to-slot table, and hands them to the base class. A change arrives either through
 * setViewModel or through a list-change callback, and each one sets a bit in mDirtyFlags under the
 * object's lock. executeBindings then reads and clears those bits, re-registers the list listener
 * and passes the current list to ListBindings.setSeckillProduct. The constructor ends with
 * invalidateAll, so the first binding pass runs even before a view model is set.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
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

public class ActivitySeckillBindingImpl extends ActivitySeckillBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Maps layout view ids to slots in the bindings array. Slot 0 is the root and slot 1 is
     * rvList; neither appears in this table, and the constructor resets both tags after mapping.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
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
    private final LinearLayout mboundView0;

    public ActivitySeckillBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 19 is the size of the bindings array: slots 0 to 18, where 18 is the highest slot in the
        // table above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private ActivitySeckillBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields: slot 0 holds viewModel.mSeckillList in
        // updateRegistration and onFieldChange. Arguments follow the ActivitySeckillBinding
        // constructor's parameter order, and each cast picks the view mapped to that slot, e.g.
        // appbar from slot 4 comes first.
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
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.rvList.setTag(null);
        // setRootTag attaches this binding to the root view after the root and rvList tags are
        // reset to null.
        setRootTag(root);
        // Queues the first pass, which reads the view model even if it is null and then passes a
        // null list to the RecyclerView adapter.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs because 0x4 is the full-refresh bit. executeBindings
                // tests the mask 0x7, so any one bit triggers the whole rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Any nonzero bit means a rebind is still queued. The read takes the same lock as the
        // writers in setViewModel, onChangeViewModelMSeckillList and executeBindings.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the id for the viewModel variable. Any other id returns false, and passing a
        // non-MarketViewModel with id 14 throws ClassCastException.
        if (14 == variableId) {
            setViewModel((MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MarketViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x2 marks the view model reference as changed. notifyPropertyChanged(14) tells
            // observers of this binding that viewModel changed, and requestRebind schedules
            // executeBindings.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the seckill list registered in executeBindings, is watched; any
        // other id reports no change.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMSeckillList((ObservableList<SeckillProductEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMSeckillList(ObservableList<SeckillProductEntity> ViewModelMSeckillList, int fieldId) {
        // Only fieldId 0 counts as a change here. It sets bit 0x1, and returning true tells the
        // base class that a rebind is needed.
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
            // Copying and zeroing the flags under the lock means a change made while bindings run
            // sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketViewModel viewModel = mViewModel;
        ObservableList<SeckillProductEntity> viewModelMSeckillList = null;

        // The mask 0x7 covers all three bits, so a list change, a new view model or a full
        // invalidate each re-read the list. With a null viewModel the list stays null, and
        // updateRegistration(0, null) unregisters any earlier list.
        if ((dirtyFlags & 0x7L) != 0) {



                    if (viewModel != null) {
                        // read viewModel.mSeckillList
                        viewModelMSeckillList = viewModel.mSeckillList;
                    }
                    updateRegistration(0, viewModelMSeckillList);
        }
        if ((dirtyFlags & 0x7L) != 0) {

            // Passes the current list, which may be null, to the RecyclerView binding in
            // ListBindings.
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
