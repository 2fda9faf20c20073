/*
 * Keeps the two EditTexts of the replace-phone screen in two-way sync with MeViewModel.mTel and
 * mCode. Forward, executeBindings reads the observable fields and sets each text, using the dirty
 * flag bits to pick which side to refresh. Backward, two InverseBindingListener instances
 * installed as text watchers copy each edit into the matching field. Both fields are watched
 * through updateRegistration, so a change reaches onFieldChange, which sets a bit and triggers a
 * rebind. Flag bits change only under the binding's own lock.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

public class ActivityReplaceTelBindingImpl extends ActivityReplaceTelBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // Only the three views without expressions are listed. telEt and codeEt fill slots 1 and 2
        // through their binding tags, and slot 0 is the root.
        sViewsWithIds.put(R.id.back_ly, 3);
        sViewsWithIds.put(R.id.send_code, 4);
        sViewsWithIds.put(R.id.finish_tv, 5);
    }
    // views
    private final LinearLayout mboundView0;
    // Inverse Binding Event Handlers
    private InverseBindingListener codeEtandroidTextAttrChanged = new InverseBindingListener() {
        // Runs after codeEt's text changes and copies that text into viewModel.mCode; if the view
        // model or the field is null, the edit is not stored.
        @Override
        public void onChange() {
            // Inverse of viewModel.mCode.get()
            //         is viewModel.mCode.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(codeEt);
            // localize variables for thread safety
            // viewModel
            MeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mCode
            ObservableField<String> viewModelMCode = null;
            // viewModel.mCode != null
            boolean viewModelMCodeJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMCode = viewModel.mCode;
                viewModelMCodeJavaLangObjectNull = (viewModelMCode) != (null);
                if (viewModelMCodeJavaLangObjectNull) {

                    // Setting the field notifies its observers, including this binding, which then
                    // sets bit 0x2 and rebinds codeEt.
                    viewModelMCode.set(((String) (callbackArg_0)));
                }
            }
        }
    };
    private InverseBindingListener telEtandroidTextAttrChanged = new InverseBindingListener() {
        // Same path for telEt and viewModel.mTel; a null view model or field drops the edit.
        @Override
        public void onChange() {
            // Inverse of viewModel.mTel.get()
            //         is viewModel.mTel.set((String) callbackArg_0)
            String callbackArg_0 = TextViewBindingAdapter.getTextString(telEt);
            // localize variables for thread safety
            // viewModel
            MeViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mTel
            ObservableField<String> viewModelMTel = null;
            // viewModel.mTel != null
            boolean viewModelMTelJavaLangObjectNull = false;

            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {

                viewModelMTel = viewModel.mTel;
                viewModelMTelJavaLangObjectNull = (viewModelMTel) != (null);
                if (viewModelMTelJavaLangObjectNull) {

                    viewModelMTel.set(((String) (callbackArg_0)));
                }
            }
        }
    };

    public ActivityReplaceTelBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 6 slots: root, telEt, codeEt and the three listed ids.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private ActivityReplaceTelBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 2 observable slots: slot 0 holds mTel and slot 1 holds mCode, matching the cases in
        // onFieldChange and the updateRegistration calls.
        super(bindingComponent, root, 2
            , (LinearLayout) bindings[3]
            , (EditText) bindings[2]
            , (TextView) bindings[5]
            , (TextView) bindings[4]
            , (EditText) bindings[1]
            );
        // Clears the binding tags used to find the two EditTexts and the root once mapping is
        // done.
        this.codeEt.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.telEt.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Flag 3 (0x8) lies inside both the 0xd and 0xe masks. So one full pass reads both
                // fields, sets both texts and installs the text watchers.
                mDirtyFlags = 0x8L;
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
            setViewModel((MeViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(MeViewModel ViewModel) {
        // Sets flag 2 (0x4), tells listeners on this binding that property 14 changed, and
        // schedules a rebind. Since 0x4 is in both masks, both fields are re-read and
        // re-registered against the new view model.
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Routes a change by registration slot; a true return lets the base class schedule a
        // rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMTel((ObservableField<String>) object, fieldId);
            case 1 :
                return onChangeViewModelMCode((ObservableField<String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMTel(ObservableField<String> ViewModelMTel, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all properties changed"
            case 0: {
                synchronized(this) {
                        // ObservableField.set reports fieldId 0, so only that id marks mTel dirty;
                        // other ids are ignored, and the mCode handler below follows the same rule
                        // with bit 0x2.
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelMCode(ObservableField<String> ViewModelMCode, int fieldId) {
        switch (fieldId) {
            // 0 is the id for "all properties changed"
            case 0: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        String viewModelMTelGet = null;
        String viewModelMCodeGet = null;
        ObservableField<String> viewModelMTel = null;
        ObservableField<String> viewModelMCode = null;

        synchronized(this) {
            // Reading and zeroing the flags in one locked step means a change that arrives during
            // this pass sets fresh bits for the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MeViewModel viewModel = mViewModel;
        if ((dirtyFlags & 0xfL) != 0) {

            // 0xd covers mTel, viewModel and full invalidation. For example, after mTel.set("12")
            // the flags are 0x1. Since 0x1 & 0xd is nonzero, telEt is refreshed, while 0x1 & 0xe
            // is 0, so codeEt is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mTel
                    viewModelMTel = viewModel.mTel;
                }
                // Watches the current mTel in slot 0 and replaces any earlier one; passing null
                // when the view model is null drops the old registration.
                updateRegistration(0, viewModelMTel);

                if (viewModelMTel != null) {
                    // read viewModel.mTel.get()
                    viewModelMTelGet = viewModelMTel.get();
                }
            }
            // 0xe covers mCode, viewModel and full invalidation.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mCode
                    viewModelMCode = viewModel.mCode;
                }
                updateRegistration(1, viewModelMCode);

                if (viewModelMCode != null) {
                    // read viewModel.mCode.get()
                    viewModelMCodeGet = viewModelMCode.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            TextViewBindingAdapter.setText(this.codeEt, viewModelMCodeGet);
        }
        // Only full invalidation (0x8) installs the watchers, so they are attached per
        // invalidateAll rather than on each field change.
        if ((dirtyFlags & 0x8L) != 0) {

            TextViewBindingAdapter.setTextWatcher(this.codeEt, null, null, null, codeEtandroidTextAttrChanged);
            TextViewBindingAdapter.setTextWatcher(this.telEt, null, null, null, telEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            TextViewBindingAdapter.setText(this.telEt, viewModelMTelGet);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mTel
        flag 1 (0x2L): viewModel.mCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
