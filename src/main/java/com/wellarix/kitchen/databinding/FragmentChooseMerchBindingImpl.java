/*
 * Keeps one RecyclerView in step with the mMerch list of a MarketViewModel. Setting the view
 * model, or any change to that list, sets bits in mDirtyFlags and asks for a rebind.
 * executeBindings later takes and clears those bits under the instance lock, reads the list from
 * whatever view model is current, watches that list for changes and passes it to
 * ListBindings.setMerchGuy. The constructor ends with invalidateAll, so the first pass runs even
 * if no view model is ever set; the helper then gets a null list.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.viewmodel.MarketViewModel;

public class FragmentChooseMerchBindingImpl extends FragmentChooseMerchBinding {

    /**
     * Stays null because the layout has no included layouts for mapBindings to resolve.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps layout view ids to slots in the bindings array. Slots 0 and 1 are absent because
        // the root and the RecyclerView are not found by id here; the constructor clears their
        // tags after lookup.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.storeHouseHeader, 4);
        sViewsWithIds.put(R.id.tv_add_supplier, 5);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public FragmentChooseMerchBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Six slots: 0 is the root LinearLayout, 1 is the RecyclerView, and 2 to 5 come from
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private FragmentChooseMerchBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The local field count of 1 gives one observable slot, index 0, which executeBindings
        // uses for the list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[4]
            , (android.widget.TextView) bindings[5]
            );
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.merchGuyRv.setTag(null);
        setRootTag(root);
        // Runs after mDirtyFlags has its initial value, so it replaces that value with 0x4 and
        // schedules the first binding pass.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs. Any pending bits are dropped, but that is enough,
                // because executeBindings only tests them together against 0x7.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is accepted. Any other id leaves the binding unchanged and returns
        // false.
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
            // Bit 0x2 marks a new view model. The next pass reads mMerch from it, or uses null
            // when the model is null.
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Slot 0 is the list watched since the last executeBindings. Changes reported for
                // any other slot are ignored.
                return onChangeViewModelMMerch((ObservableList<MerchGuyEntity>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMMerch(ObservableList<MerchGuyEntity> ViewModelMMerch, int fieldId) {
        // Only field id 0 marks the list dirty. Returning true tells the base class that a rebind
        // is needed.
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
        // Reading and zeroing the flags in one locked step means a change flagged during this pass
        // is kept for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MarketViewModel viewModel = mViewModel;
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.MerchGuyEntity> viewModelMMerch = null;

        if ((dirtyFlags & 0x7L) != 0) {



                if (viewModel != null) {
                    // read viewModel.mMerch
                    viewModelMMerch = viewModel.mMerch;
                }
                // Re-points slot 0 at the list just read, so the list that is watched is always
                // the one being shown.
                updateRegistration(0, viewModelMMerch);
        }
        // Same mask as the check above. For example, after a list change dirtyFlags is 0x1, and
        // 0x1 & 0x7 = 0x1, so the list is passed to the helper again.
        if ((dirtyFlags & 0x7L) != 0) {

            com.wellarix.kitchen.bindings.ListBindings.setMerchGuy(this.merchGuyRv, viewModelMMerch);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mMerch
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
