/*
 * Binds MeViewModel.mCollection, an observable list, to collectionRv through
 * ListBindings.setCollection, and hands the other views to the superclass fields. Setting the
 * model, or a change reported by the list, sets a bit in mDirtyFlags and requests a rebind.
 * executeBindings then takes and clears the bits, re-registers on the current list and sends it
 * again. The constructor calls invalidateAll, so the first pass binds even with no model.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;

public class ActivityCollectionBindingImpl extends ActivityCollectionBinding  {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Views found by id use slots 2 to 4. Slot 0 (the root) and slot 1 (collectionRv) are found by
   * binding tag, hence the tag clearing in the constructor.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back_ly, 2);
    sViewsWithIds.put(R.id.refreshLayout, 3);
    sViewsWithIds.put(R.id.storeHouseHeader, 4);
  }
  @NonNull
  private final android.widget.LinearLayout mboundView0;

  public ActivityCollectionBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Five slots, indexes 0 to 4.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
  }
  private ActivityCollectionBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // Slot 2 goes to backLy, 1 to collectionRv, 3 to refreshLayout and 4 to storeHouseHeader; the
    // 1 reserves one observable slot for the list.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[3]
        , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[4]
        );
    this.collectionRv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // 0x4 lies inside mask 0x7, so this single bit makes the next pass rebind the list.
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
    // Only variable id 14 is accepted; a value that is not a MeViewModel fails the cast.
    if (14 == variableId) {
      setViewModel((com.wellarix.kitchen.viewmodel.MeViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.MeViewModel ViewModel) {
    // Bit 0x2 marks the model itself as changed; notifyPropertyChanged then informs observers of
    // this binding, and requestRebind schedules the pass.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onChangeViewModelMCollection((android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CollectionEntity.ResultsBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMCollection(android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CollectionEntity.ResultsBean> ViewModelMCollection, int fieldId) {
    // fieldId 0 is the only id that marks the list dirty. Any other id returns false, and no
    // rebind follows.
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
      // Flags are read and reset in one locked step, so a change arriving during the pass is kept
      // for another pass.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wellarix.kitchen.viewmodel.MeViewModel viewModel = mViewModel;
    android.databinding.ObservableList<com.wellarix.kitchen.data.entity.CollectionEntity.ResultsBean> viewModelMCollection = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // A null model gives a null list, and updateRegistration with null removes the listener
        // left on the previous list.
        if (viewModel != null) {
          // read viewModel.mCollection
          viewModelMCollection = viewModel.mCollection;
        }
        updateRegistration(0, viewModelMCollection);
    }
    // Any of the three bits reaches this point. For example, after the list changes the flags are
    // 0x1, and 0x1 & 0x7 = 1, so setCollection gets the same list again to refresh the view.
    if ((dirtyFlags & 0x7L) != 0) {

        com.wellarix.kitchen.bindings.ListBindings.setCollection(this.collectionRv, viewModelMCollection);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mCollection
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
