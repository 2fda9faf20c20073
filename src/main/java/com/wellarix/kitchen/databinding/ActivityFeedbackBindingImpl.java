/*
 * Keeps two EditTexts, contentEt and telEt, in two-way sync with the mContent and mPhone
 * observable strings of MeViewModel. From model to view, setViewModel or a field change sets a bit
 * in mDirtyFlags and requests a rebind, and executeBindings reads each field whose bits are dirty
 * and sets its text. From view to model, the first full pass installs text watchers that call the
 * two InverseBindingListeners, and these copy the current text into the matching field. The bit
 * masks keep the two fields apart, so a change to one does not rewrite the other view.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.InverseBindingListener;
import android.databinding.ObservableField;
import android.databinding.ViewDataBinding;
import android.databinding.adapters.TextViewBindingAdapter;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MeViewModel;

public class ActivityFeedbackBindingImpl extends ActivityFeedbackBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Slots 3 to 5 hold views found by id. Slot 0 (the root), slot 1 (contentEt) and slot 2
    // (telEt) are found by binding tag, and the constructor clears those tags.
    sViewsWithIds.put(R.id.back_ly, 3);
    sViewsWithIds.put(R.id.count_tv, 4);
    sViewsWithIds.put(R.id.submit_tv, 5);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // Two-way binding: copies edited text back into the view model
  private InverseBindingListener contentEtandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      // Reads the text as a String. Nothing is written if the model or its mContent field is null,
      // so typing before a model is set changes only the view.
      String contentText = TextViewBindingAdapter.getTextString(contentEt);
      MeViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelMContent = viewModel.mContent;
        if (viewModelMContent != null) {
          viewModelMContent.set(contentText);
        }
      }
    }
  };
  /**
   * Copies telEt's text into mPhone in the same way. It only fires after executeBindings has
   * installed its watcher.
   */
  private InverseBindingListener telEtandroidTextAttrChanged = new InverseBindingListener() {
    @Override
    public void onChange() {
      String telText = TextViewBindingAdapter.getTextString(telEt);
      MeViewModel viewModel = mViewModel;
      if (viewModel != null) {
        ObservableField<String> viewModelMPhone = viewModel.mPhone;
        if (viewModelMPhone != null) {
          viewModelMPhone.set(telText);
        }
      }
    }
  };

  public ActivityFeedbackBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Six slots, indexes 0 to 5.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
  }
  private ActivityFeedbackBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 2 reserves observable slots 0 for mPhone and 1 for mContent, matching onFieldChange and
    // the updateRegistration calls. Each cast matches the view type in that slot, with slots 1 and
    // 2 being the two EditTexts.
    super(bindingComponent, root, 2
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.EditText) bindings[1]
        , (android.widget.TextView) bindings[4]
        , (android.widget.TextView) bindings[5]
        , (android.widget.EditText) bindings[2]
        );
    this.contentEt.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.telEt.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x8 is the only bit that installs the text watchers, so a full invalidation is what
        // attaches them. It also passes masks 0xd and 0xe, so both texts are refreshed.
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
    // Id 14 goes to setViewModel; any other id returns false.
    if (14 == variableId) {
      setViewModel((com.wellarix.kitchen.viewmodel.MeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MeViewModel ViewModel) {
    this.mViewModel = ViewModel;
    synchronized(this) {
      // Here the model bit is 0x4, because 0x1 and 0x2 belong to the two fields. 0x4 & 0xd and 0x4
      // & 0xe are both nonzero, so both texts are re-read. 0x4 & 0x8 is zero, so the watchers are
      // not added again.
      mDirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // Slot 0 is mPhone and slot 1 is mContent; other slots report no change.
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMPhone((android.databinding.ObservableField<java.lang.String>) object, fieldId);
      case 1 :
        return onChangeViewModelMContent((android.databinding.ObservableField<java.lang.String>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMPhone(android.databinding.ObservableField<java.lang.String> ViewModelMPhone, int fieldId) {
    // Only fieldId 0 sets mPhone's bit 0x1 and asks for a rebind; other ids return false.
    if (fieldId == 0) {
      synchronized(this) {
        mDirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onChangeViewModelMContent(android.databinding.ObservableField<java.lang.String> ViewModelMContent, int fieldId) {
    // Only fieldId 0 sets mContent's bit 0x2 and asks for a rebind; other ids return false.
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
      // The snapshot and reset share one lock, so a field change arriving during the pass keeps
      // its bit for the next pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    java.lang.String viewModelMPhoneGet = null;
    com.wellarix.kitchen.viewmodel.MeViewModel viewModel = mViewModel;
    java.lang.String viewModelMContentGet = null;
    android.databinding.ObservableField<java.lang.String> viewModelMPhone = null;
    android.databinding.ObservableField<java.lang.String> viewModelMContent = null;

    // 0xf covers all four bits, so this block is skipped only when nothing is dirty.
    if ((dirtyFlags & 0xfL) != 0) {


        // 0xd = 0x1 | 0x4 | 0x8, meaning mPhone's own bit, the model bit or a full invalidation.
        // For example, after typing into contentEt only 0x2 is set, 0x2 & 0xd is zero, and telEt
        // is left alone.
        if ((dirtyFlags & 0xdL) != 0) {

                // A null model or a null field leaves the text null, and updateRegistration with
                // null drops the listener on a previous field.
                if (viewModel != null) {
                    // read viewModel.mPhone
                    viewModelMPhone = viewModel.mPhone;
                }
                updateRegistration(0, viewModelMPhone);


                if (viewModelMPhone != null) {
                    // read viewModel.mPhone.get()
                    viewModelMPhoneGet = viewModelMPhone.get();
                }
        }
        // 0xe = 0x2 | 0x4 | 0x8, the same rule applied to mContent.
        if ((dirtyFlags & 0xeL) != 0) {

                if (viewModel != null) {
                    // read viewModel.mContent
                    viewModelMContent = viewModel.mContent;
                }
                updateRegistration(1, viewModelMContent);


                if (viewModelMContent != null) {
                    // read viewModel.mContent.get()
                    viewModelMContentGet = viewModelMContent.get();
                }
        }
    }
    if ((dirtyFlags & 0xeL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.contentEt, viewModelMContentGet);
    }
    // Watchers are installed only under 0x8, which invalidateAll sets. The first three callback
    // arguments are null, so only the inverse listener reacts to edits.
    if ((dirtyFlags & 0x8L) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.contentEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, contentEtandroidTextAttrChanged);
        android.databinding.adapters.TextViewBindingAdapter.setTextWatcher(this.telEt, (android.databinding.adapters.TextViewBindingAdapter.BeforeTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.OnTextChanged)null, (android.databinding.adapters.TextViewBindingAdapter.AfterTextChanged)null, telEtandroidTextAttrChanged);
    }
    // Uses the same mask as the mPhone read above, so telEt is written only when its value was
    // actually re-read.
    if ((dirtyFlags & 0xdL) != 0) {

        android.databinding.adapters.TextViewBindingAdapter.setText(this.telEt, viewModelMPhoneGet);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mPhone
      flag 1 (0x2L): viewModel.mContent
      flag 2 (0x4L): viewModel
      flag 3 (0x8L): null
    flag mapping end*/
}
