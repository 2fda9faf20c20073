/*
 * Drives the market screen's RecyclerView from MainViewModel.mRecommend and leaves the other
 * seventeen mapped views as plain references. State flows one way: setViewModel or a change to the
 * observed list ORs a bit into mDirtyFlags and requests a rebind. executeBindings then snapshots
 * and clears the bits, fetches the current list, registers on it and hands it to
 * ListBindings.setRecommend. All three bits lead to the same work, so any combination causes one
 * full refresh of the list binding.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public class FragmentMarketBindingImpl extends FragmentMarketBinding {

    /**
     * Null: the layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 2 to 18. Slot 0, the root, and slot 1, the RecyclerView, are located
        // apart from this table.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.market_part, 2);
        sViewsWithIds.put(R.id.item_ly, 3);
        sViewsWithIds.put(R.id.item_tv, 4);
        sViewsWithIds.put(R.id.imageView, 5);
        sViewsWithIds.put(R.id.rl_search_box, 6);
        sViewsWithIds.put(R.id.imgPhone, 7);
        sViewsWithIds.put(R.id.imgService, 8);
        sViewsWithIds.put(R.id.search_ly, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.storeHouseHeader, 11);
        sViewsWithIds.put(R.id.banner, 12);
        sViewsWithIds.put(R.id.gview, 13);
        sViewsWithIds.put(R.id.brands_ly, 14);
        sViewsWithIds.put(R.id.news_ly, 15);
        sViewsWithIds.put(R.id.ll_toutiao, 16);
        sViewsWithIds.put(R.id.mq_view, 17);
        sViewsWithIds.put(R.id.check_img, 18);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentMarketBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Nineteen slots, one for each view the constructor reads, indexes 0 to 18.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 19, sIncludes, sViewsWithIds));
    }
    private FragmentMarketBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The argument order follows the parent constructor's parameter list. The slot numbers
        // come from sViewsWithIds; marketRv is slot 1 and the root is slot 0.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[12]
            , (android.widget.LinearLayout) bindings[14]
            , (android.widget.ImageView) bindings[18]
            , (com.wellarix.kitchen.widget.NoScrollGridView) bindings[13]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.TextView) bindings[4]
            , (android.widget.LinearLayout) bindings[16]
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[17]
            , (android.widget.LinearLayout) bindings[15]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.RelativeLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[11]
            );
        // Clears the tag the RecyclerView carried for lookup. It runs after super because marketRv
        // is assigned there.
        this.marketRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Leaves mDirtyFlags at 0x4, so the first pass binds whatever view model, possibly none,
        // is set by then.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites rather than merges, yet any non-zero value here still leads to a full
                // rebind in executeBindings.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True while any bit is set, including the constructor's 0x4 until the first pass
            // clears it.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Any variable id other than 14 is refused with false, and nothing changes.
        if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        // Stored before the flag is set, so a pass triggered by the flag sees the new model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of this binding under id 14, then schedules the rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Only slot 0 is ever registered, so every other id falls through to false.
                return onChangeViewModelMRecommend((ObservableList<RecommendEntity.ResultsBeanX>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMRecommend(ObservableList<RecommendEntity.ResultsBeanX> ViewModelMRecommend, int fieldId) {
        // Any field id other than 0 is ignored and returns false, so no rebind is asked for.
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
            // Clearing inside the lock stops a flag set by another thread between the read and the
            // reset from being lost.
            mDirtyFlags = 0;
        }
        // Read once into a local, so the whole pass works on a single view model even if
        // setViewModel runs meanwhile.
        MainViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.RecommendEntity.ResultsBeanX> viewModelMRecommend = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mRecommend
                    viewModelMRecommend = viewModel.mRecommend;
                }
                // Called even when the list is null, so an old list stops being observed once the
                // model no longer supplies it.
                updateRegistration(0, viewModelMRecommend);
        }
        // Worked case: setViewModel(null) leaves dirtyFlags at 0x2, and 0x2 & 0x7 is non-zero, so
        // the helper receives marketRv with a null list.
        if ((dirtyFlags & 0x7L) != 0) {

            com.wellarix.kitchen.bindings.ListBindings.setRecommend(this.marketRv, viewModelMRecommend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mRecommend
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
