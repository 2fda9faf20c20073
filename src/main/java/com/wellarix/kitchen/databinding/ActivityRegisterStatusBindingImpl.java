/*
 * Binds the seven id-bearing views of the register-status layout to the fields of
 * ActivityRegisterStatusBinding and holds a MainViewModel for it. The constructor maps the tree,
 * tags the root with this binding and invalidates everything to schedule a first pass. The layout
 * reads no variables, so executeBindings only resets the dirty flags and setViewModel never
 * triggers a rebind.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public class ActivityRegisterStatusBindingImpl extends ActivityRegisterStatusBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Ids map to slots 1 to 7 of the bindings array, with slot 0 being the root. These indices
        // must agree with the casts in the private constructor; for example, btn_ok at slot 7
        // becomes btnOk.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.imgPhone, 3);
        sViewsWithIds.put(R.id.imgService, 4);
        sViewsWithIds.put(R.id.iv_status, 5);
        sViewsWithIds.put(R.id.tv_status_tip, 6);
        sViewsWithIds.put(R.id.btn_ok, 7);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityRegisterStatusBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 8 slots: the root plus seven ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterStatusBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[7]
            , (ImageView) bindings[3]
            , (ImageView) bindings[4]
            , (ImageView) bindings[5]
            , (TextView) bindings[2]
            , (TextView) bindings[6]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // The root LinearLayout is kept as a field, and its mapping tag is cleared once the array
        // is built.
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 1 alone is enough to make the binding report pending work.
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
        // Stores the reference without marking anything dirty or calling requestRebind.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // There is nothing to write to the views, so the pass only empties the flags.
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
