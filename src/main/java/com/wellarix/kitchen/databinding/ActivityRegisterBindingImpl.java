/*
 * Connects the inflated register screen to the view fields of ActivityRegisterBinding and keeps a
 * MainViewModel reference for it. Construction maps the view tree once through the static id
 * table, tags the root with this binding and calls invalidateAll, so a first rebind is scheduled.
 * No view in this layout reads the view model. So setViewModel only stores it, and executeBindings
 * just clears the dirty flags, which leaves hasPendingBindings false until the next invalidateAll.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public class ActivityRegisterBindingImpl extends ActivityRegisterBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Each layout id maps to its slot in the bindings array that mapBindings fills, and slot 0
        // is kept for the root. Slots 1 to 16 must match the casts in the private constructor, so
        // adding a view means changing both places.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 1);
        sViewsWithIds.put(R.id.title_tv, 2);
        sViewsWithIds.put(R.id.et_store_name, 3);
        sViewsWithIds.put(R.id.iv_store_image, 4);
        sViewsWithIds.put(R.id.et_concat_name, 5);
        sViewsWithIds.put(R.id.et_concat_phone, 6);
        sViewsWithIds.put(R.id.tv_is_register, 7);
        sViewsWithIds.put(R.id.tv_send_code, 8);
        sViewsWithIds.put(R.id.ll_code, 9);
        sViewsWithIds.put(R.id.et_code, 10);
        sViewsWithIds.put(R.id.ll_format_address, 11);
        sViewsWithIds.put(R.id.tv_format_address, 12);
        sViewsWithIds.put(R.id.et_detail_address, 13);
        sViewsWithIds.put(R.id.ll_supplierid, 14);
        sViewsWithIds.put(R.id.tv_supplierid, 15);
        sViewsWithIds.put(R.id.btn_submite, 16);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 17 is the array length: the root plus the sixteen ids listed above.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));
    }
    private ActivityRegisterBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observable fields this binding watches, so onFieldChange has
        // nothing to handle and returns false.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[1]
            , (Button) bindings[16]
            , (EditText) bindings[10]
            , (EditText) bindings[5]
            , (EditText) bindings[6]
            , (EditText) bindings[13]
            , (EditText) bindings[3]
            , (ImageView) bindings[4]
            , (LinearLayout) bindings[9]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[14]
            , (TextView) bindings[2]
            , (TextView) bindings[12]
            , (TextView) bindings[7]
            , (TextView) bindings[8]
            , (TextView) bindings[15]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        // Storing this binding on the root view lets DataBindingUtil.getBinding return it later.
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets only flag 1, replacing the all-ones start value; any nonzero value makes
                // hasPendingBindings report work until executeBindings runs.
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
        // Only the field changes. No dirty flag is set and no rebind is requested, which fits
        // executeBindings writing nothing to the views.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is the whole bind step here, since nothing in the layout reads a
            // variable.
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
