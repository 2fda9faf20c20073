/*
 * Binds the search screen's views to ActivitySearchBinding: the search bar and edit field, the
 * cart toolbar, history and list sections, two TagFlowLayouts, and a SmartRefreshLayout with a
 * StoreHouseHeader and a RecyclerView. Construction maps the tree once, tags the root and
 * schedules a first pass. None of these views reads the MainViewModel. So setViewModel only keeps
 * the reference, and executeBindings does nothing beyond clearing the dirty flags.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.v7.widget.RecyclerView;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.zhy.view.flowlayout.TagFlowLayout;

public class ActivitySearchBindingImpl extends ActivitySearchBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids fill slots 1 to 14 of the bindings array, with slot 0 being the root. The private
        // constructor's casts read these same slots; for example, search_rv at 14 becomes the
        // RecyclerView argument, so both must change together.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.search_ly, 1);
        sViewsWithIds.put(R.id.cancel_tv, 2);
        sViewsWithIds.put(R.id.content_et, 3);
        sViewsWithIds.put(R.id.delete_img, 4);
        sViewsWithIds.put(R.id.cart_toolbar_rl, 5);
        sViewsWithIds.put(R.id.cart_toolbar_iv, 6);
        sViewsWithIds.put(R.id.history_ly, 7);
        sViewsWithIds.put(R.id.clean_img, 8);
        sViewsWithIds.put(R.id.fl, 9);
        sViewsWithIds.put(R.id.fl0, 10);
        sViewsWithIds.put(R.id.list_ly, 11);
        sViewsWithIds.put(R.id.refreshLayout, 12);
        sViewsWithIds.put(R.id.storeHouseHeader, 13);
        sViewsWithIds.put(R.id.search_rv, 14);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 15 is the root plus the fourteen ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, sIncludes, sViewsWithIds));
    }
    private ActivitySearchBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Arguments follow ActivitySearchBinding's constructor order, not slot order: cancel_tv
        // from slot 2 comes first, and search_ly from slot 1 comes later. The 0 means no
        // observable fields are watched.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[2]
            , (ImageView) bindings[6]
            , (RelativeLayout) bindings[5]
            , (ImageView) bindings[8]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (TagFlowLayout) bindings[9]
            , (TagFlowLayout) bindings[10]
            , (LinearLayout) bindings[7]
            , (LinearLayout) bindings[11]
            , (SmartRefreshLayout) bindings[12]
            , (LinearLayout) bindings[1]
            , (RecyclerView) bindings[14]
            , (StoreHouseHeader) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Stores this binding on the root so DataBindingUtil.getBinding can find it.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 marks a full invalidation; only the nonzero check in hasPendingBindings
                // looks at it.
                mDirtyFlags = 0x2L;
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
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // 14 is the generated id of the "viewModel" variable
        if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MainViewModel ViewModel) {
        // Only the reference is kept; no flag or rebind follows.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The pass consists solely of resetting the flags.
            mDirtyFlags = 0;
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): null
    flag mapping end*/
}
