/*
 * Concrete binding for activity_my_coupon that keeps couponRv in step with viewModel.mCoupon, an
 * ObservableList of MyCouponBean. Setting the view model, or a change reported by the list, ORs a
 * bit into mDirtyFlags and schedules a rebind. executeBindings copies and clears the flags under
 * the lock, reads the current list, and registers it as observed field 0. It then hands the list
 * to ListBindings.setMyCoupon. The dirty bits follow the flag mapping at the end.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MyCouponBean;

public class ActivityMyCouponBindingImpl extends ActivityMyCouponBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // couponRv has no entry because mapBindings finds it by tag, which is why it sits in slot
        // 1; with the root in slot 0, the slots total the 6 passed below.
        sViewsWithIds.put(R.id.back_ly, 2);
        sViewsWithIds.put(R.id.tablayout, 3);
        sViewsWithIds.put(R.id.refreshLayout, 4);
        sViewsWithIds.put(R.id.storeHouseHeader, 5);
    }
    @NonNull
    private final android.widget.LinearLayout mboundView0;

    public ActivityMyCouponBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityMyCouponBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves observer slot 0 for the mCoupon list.
        super(bindingComponent, root, 1
            , (android.widget.LinearLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[4]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[5]
            , (android.support.design.widget.TabLayout) bindings[3]
            );
        // Clears the tag mapBindings used to find couponRv in slot 1.
        this.couponRv.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x4L is flag 2 ("null"), which forces a full rebind; it is one of the bits
                // covered by the 0x7L mask in executeBindings.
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
        // Only id 14 is handled, and it goes to setViewModel; other ids return false. A non-null
        // value of the wrong type throws ClassCastException.
        if (14 == variableId) {
            setViewModel((com.wellarix.kitchen.viewmodel.MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MeViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // ORing in 0x2L keeps any list-change bit that is already pending.
            mDirtyFlags |= 0x2L;
        }
        // Notifies listeners of property 14 before the rebind is scheduled.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Field 0 is the list registered by updateRegistration(0, ...) in executeBindings;
                // any other id reports no change.
                return onChangeViewModelMCoupon((ObservableList<MyCouponBean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMCoupon(ObservableList<MyCouponBean> ViewModelMCoupon, int fieldId) {
        // Only fieldId 0 sets flag 0x1L and returns true, which makes the library schedule a
        // rebind; any other id is ignored.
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
            // Copying and then zeroing the flags under the lock means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        com.wellarix.kitchen.viewmodel.MeViewModel viewModel = mViewModel;
        ObservableList<MyCouponBean> viewModelMCoupon = null;

        // 0x7L covers all three flags. For example, a list change alone leaves 0x1L, so 0x1L &
        // 0x7L is nonzero and the list is read again and pushed.
        if ((dirtyFlags & 0x7L) != 0) {



                // With a null view model the list stays null; updateRegistration then drops the
                // old list's observer, and setMyCoupon receives null.
                if (viewModel != null) {
                    // read viewModel.mCoupon
                    viewModelMCoupon = viewModel.mCoupon;
                }
                // Moves observer slot 0 to the list just read, so later edits to that list reach
                // onChangeViewModelMCoupon.
                updateRegistration(0, viewModelMCoupon);
        }
        // The same mask as above, so the RecyclerView is updated on every pass that re-read the
        // list.
        if ((dirtyFlags & 0x7L) != 0) {

            com.wellarix.kitchen.bindings.ListBindings.setMyCoupon(this.couponRv, viewModelMCoupon);
        }
    }
    /**
     * Starts with all bits set so the first pass runs every block, whatever the constructor's
     * invalidateAll then assigns.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mCoupon
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
