/*
 * Implements the settings screen binding, holding a SetViewModel variable and 17 id-mapped views
 * in slots 1 to 17 of an 18-slot array, with slot 0 as the root LinearLayout. The views go to the
 * base class in its parameter order and are exposed as its fields. A binding pass only clears the
 * dirty flags, and setting the view model stores it without a rebind, so no view depends on bound
 * data.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.SetViewModel;

public class ActivitySettingBindingImpl extends ActivitySettingBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The constructor casts from these slot numbers; for example, switch_app in slot 5 becomes the
     * first Switch argument and switch_gsm in slot 7 the second.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 1);
        sViewsWithIds.put(R.id.ll_system_notice_setting, 2);
        sViewsWithIds.put(R.id.tv_system_notice_setting, 3);
        sViewsWithIds.put(R.id.ll_app_notice, 4);
        sViewsWithIds.put(R.id.switch_app, 5);
        sViewsWithIds.put(R.id.ll_gsm_notice, 6);
        sViewsWithIds.put(R.id.switch_gsm, 7);
        sViewsWithIds.put(R.id.ll_notice_time, 8);
        sViewsWithIds.put(R.id.tv_notice_time, 9);
        sViewsWithIds.put(R.id.change_tel_ly, 10);
        sViewsWithIds.put(R.id.ll_unsubscribe, 11);
        sViewsWithIds.put(R.id.llVersion, 12);
        sViewsWithIds.put(R.id.version_tv, 13);
        sViewsWithIds.put(R.id.feedback_ly, 14);
        sViewsWithIds.put(R.id.about_ly, 15);
        sViewsWithIds.put(R.id.deviceToken_ly, 16);
        sViewsWithIds.put(R.id.logout_tv, 17);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 18 covers root slot 0 and the highest mapped slot, 17.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private ActivitySettingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero observable local fields, so onFieldChange has nothing to handle. Arguments follow
        // the ActivitySettingBinding constructor: about_ly from slot 15 comes first, and logout_tv
        // from slot 17 is the first TextView.
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[15]
            , (LinearLayout) bindings[1]
            , (LinearLayout) bindings[10]
            , (LinearLayout) bindings[16]
            , (LinearLayout) bindings[14]
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[6]
            , (LinearLayout) bindings[8]
            , (LinearLayout) bindings[2]
            , (LinearLayout) bindings[11]
            , (LinearLayout) bindings[12]
            , (TextView) bindings[17]
            , (Switch) bindings[5]
            , (Switch) bindings[7]
            , (TextView) bindings[9]
            , (TextView) bindings[3]
            , (TextView) bindings[13]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit; only whether the flags are nonzero is ever
                // checked.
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Accepts only variable id 14, cast to SetViewModel. Other ids return false, and a wrong
        // type throws ClassCastException.
        if (14 == variableId) {
            setViewModel((SetViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(SetViewModel ViewModel) {
        // Only stores the reference for getViewModel; no flag is set and no rebind is requested.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // Clearing the flags is all a binding pass does, so hasPendingBindings turns false
            // after it.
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
