/*
 * Implements the login binding with two-way text binding between the EditTexts telEt and codeEt
 * and the view model's mPhone and mCode observable fields. Text typed into either view reaches an
 * InverseBindingListener, which writes the string into the matching field. Once the field is
 * registered, its change notification comes back through onFieldChange, which sets a dirty bit and
 * schedules executeBindings to push the value into the view. Every read and write of the dirty
 * bits happens under the object's lock, and executeBindings runs only the branches whose masks
 * overlap the bits taken.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public class ActivityLoginBindingImpl extends ActivityLoginBinding  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Slot 0 is the root. Slots 1 (telEt) and 2 (codeEt) are not listed; the constructor
        // clears their tags after mapping.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.content_ly, 4);
        sViewsWithIds.put(R.id.send_code, 5);
        sViewsWithIds.put(R.id.login_tv, 6);
        sViewsWithIds.put(R.id.cb_ido, 7);
        sViewsWithIds.put(R.id.web_1, 8);
        sViewsWithIds.put(R.id.web_2, 9);
    }
    // Inverse Binding Event Handlers
    private android.databinding.InverseBindingListener codeEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mCode.get()
            //         is viewModel.mCode.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(codeEt);
            // viewModel
            com.wellarix.kitchen.viewmodel.MainViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mCode != null
            boolean viewModelMCodeJavaLangObjectNull = false;
            // viewModel.mCode
            android.databinding.ObservableField<java.lang.String> viewModelMCode = null;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMCode = viewModel.mCode;

                viewModelMCodeJavaLangObjectNull = (viewModelMCode) != (null);
                if (viewModelMCodeJavaLangObjectNull) {




                    // Setting the field fires its notification, which, once mCode is registered in
                    // slot 1, lands in onChangeViewModelMCode and schedules a rebind.
                    viewModelMCode.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };
    /**
     * Same pattern as above, for telEt and viewModel.mPhone, which is registered in slot 0.
     */
    private android.databinding.InverseBindingListener telEtandroidTextAttrChanged = new android.databinding.InverseBindingListener() {
        @Override
        public void onChange() {
            // Inverse of viewModel.mPhone.get()
            //         is viewModel.mPhone.set((java.lang.String) callbackArg_0)
            java.lang.String callbackArg_0 = android.databinding.adapters.TextViewBindingAdapter.getTextString(telEt);
            // viewModel
            com.wellarix.kitchen.viewmodel.MainViewModel viewModel = mViewModel;
            // viewModel != null
            boolean viewModelJavaLangObjectNull = false;
            // viewModel.mPhone
            android.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
            // viewModel.mPhone != null
            boolean viewModelMPhoneJavaLangObjectNull = false;



            viewModelJavaLangObjectNull = (viewModel) != (null);
            if (viewModelJavaLangObjectNull) {


                viewModelMPhone = viewModel.mPhone;

                viewModelMPhoneJavaLangObjectNull = (viewModelMPhone) != (null);
                if (viewModelMPhoneJavaLangObjectNull) {




                    // Reaches onChangeViewModelMPhone once mPhone is registered in slot 0.
                    viewModelMPhone.set(((java.lang.String) (callbackArg_0)));
                }
            }
        }
    };

    /**
     * Starts with every bit set; the constructor's invalidateAll narrows it to 0x8.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
    @NonNull
    private final android.support.constraint.ConstraintLayout mboundView0;

    public ActivityLoginBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 10 is the size of the bindings array, indices 0 to 9 as read by the private constructor.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private ActivityLoginBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Two local observable slots: 0 for mPhone and 1 for mCode, matching updateRegistration
        // and onFieldChange.
        super(bindingComponent, root, 2
            , (android.widget.CheckBox) bindings[7]
            , (android.widget.EditText) bindings[2]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.TextView) bindings[6]
            , (android.widget.TextView) bindings[5]
            , (android.widget.EditText) bindings[1]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[8]
            , (android.widget.TextView) bindings[9]
            );
        this.codeEt.setTag(null);
        this.mboundView0 = (android.support.constraint.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.telEt.setTag(null);
        setRootTag(root);
        // Sets the full-refresh bit so the first pass fills both texts and installs the text
        // watchers.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // 14 is the variable id this binding maps to its view model; other ids return false.
        if (14 == variableId) {
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Marks both text bindings stale, because both masks 0xd and 0xe include 0x4.
            mDirtyFlags |= 0x4L;
        }
        // Notifies listeners of this binding that variable 14 changed before scheduling the
        // rebind.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow the updateRegistration calls; unknown slots return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeViewModelMCode((android.databinding.ObservableField<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMPhone(android.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
        // Only field id 0 marks mPhone dirty; any other id returns false and schedules nothing.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelMCode(android.databinding.ObservableField<java.lang.String> ViewModelMCode, int fieldId) {
        // Only field id 0 marks mCode dirty.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a change during this pass sets a new bit
            // and triggers another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String viewModelMPhoneGet = null;
        java.lang.String viewModelMCodeGet = null;
        android.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
        com.wellarix.kitchen.viewmodel.MainViewModel viewModel = mViewModel;
        android.databinding.ObservableField<java.lang.String> viewModelMCode = null;

        if ((dirtyFlags & 0xfL) != 0) {


            // 0xd covers mPhone, the view model and full refresh. Example: typing into telEt sets
            // only 0x1. 0x1 & 0xd is nonzero while 0x1 & 0xe is zero, so only the phone branch
            // runs and codeEt is left alone.
            if ((dirtyFlags & 0xdL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mPhone
                    viewModelMPhone = viewModel.mPhone;
                }
                // Moves the slot 0 listener to the current mPhone, or removes it when there is
                // none, so a replaced model's old field stops marking this binding dirty.
                updateRegistration(0, viewModelMPhone);
                if (viewModelMPhone != null) {
                    // read viewModel.mPhone.get()
                    viewModelMPhoneGet = viewModelMPhone.get();
                }
            }
            // 0xe covers mCode, the view model and full refresh.
            if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mCode
                    viewModelMCode = viewModel.mCode;
                }
                // Slot 1 listener follows the current mCode the same way.
                updateRegistration(1, viewModelMCode);
                if (viewModelMCode != null) {
                    // read viewModel.mCode.get()
                    viewModelMCodeGet = viewModelMCode.get();
                }
            }
        }
        if ((dirtyFlags & 0xeL) != 0) {

            // Null when the model or mCode is missing, or when the field holds null.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.codeEt, viewModelMCodeGet);
        }
        if ((dirtyFlags & 0x8L) != 0) {

            // Runs only when 0x8 is set, meaning on invalidateAll, not on ordinary field or model
            // changes, so the watchers are not reattached on every edit.
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.codeEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, codeEtandroidTextAttrChanged);
            android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telEtandroidTextAttrChanged);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Null in the same cases as for codeEt: no model, no mPhone, or a null value.
            android.databinding.adapters.TextViewBindingAdapter.setText(this.telEt, viewModelMPhoneGet);
        }
    }
    // dirty flag
    /* flag mapping
        flag 0 (0x1L): viewModel.mPhone
        flag 1 (0x2L): viewModel.mCode
        flag 2 (0x4L): viewModel
        flag 3 (0x8L): null
    flag mapping end*/
}
