/*
 * Concrete binding for the change-order screen: it collects the layout's views into a slot array,
 * hands them to the superclass, and keeps the view model's observable list mChange bound to
 * changeRv. Changes arrive through setViewModel or through the callback of the registered list,
 * and each one sets a bit in mDirtyFlags and requests a rebind. executeBindings later takes and
 * clears those bits, re-reads the list, re-registers on it and passes it to
 * ListBindings.setChangeOrder. The constructor calls invalidateAll, so the first pass always runs.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import com.wellarix.kitchen.R;

public class ActivityChangeOrderBindingImpl extends ActivityChangeOrderBinding {

  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;

  /**
   * Maps each view found by id to its slot in the bindings array. Slots 0 and 1 are absent because
   * the root layout and changeRv are found by their binding tags instead, which is why the
   * constructor clears those two tags.
   */
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    sViewsWithIds.put(R.id.back_ly, 2);
    sViewsWithIds.put(R.id.address_ly, 3);
    sViewsWithIds.put(R.id.user_name, 4);
    sViewsWithIds.put(R.id.tel_tv, 5);
    sViewsWithIds.put(R.id.address_tv, 6);
    sViewsWithIds.put(R.id.detail_ly, 7);
    sViewsWithIds.put(R.id.merch_name, 8);
    sViewsWithIds.put(R.id.method_ly, 9);
    sViewsWithIds.put(R.id.method_et, 10);
    sViewsWithIds.put(R.id.coupon_ly, 11);
    sViewsWithIds.put(R.id.tv_coupon_tip, 12);
    sViewsWithIds.put(R.id.coupon_et, 13);
    sViewsWithIds.put(R.id.tv_promotion_freight, 14);
    sViewsWithIds.put(R.id.de_fee, 15);
    sViewsWithIds.put(R.id.detail_img, 16);
    sViewsWithIds.put(R.id.ll_remark, 17);
    sViewsWithIds.put(R.id.de_remark, 18);
    sViewsWithIds.put(R.id.remark_img, 19);
    sViewsWithIds.put(R.id.price_ly, 20);
    sViewsWithIds.put(R.id.merch_price, 21);
    sViewsWithIds.put(R.id.save_price, 22);
    sViewsWithIds.put(R.id.delivery_price, 23);
    sViewsWithIds.put(R.id.total_price, 24);
    sViewsWithIds.put(R.id.contain_fee, 25);
    sViewsWithIds.put(R.id.pay_tv, 26);
  }
  @NonNull
  private final LinearLayout mboundView0;

  public ActivityChangeOrderBindingImpl(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // 27 is the slot count, indexes 0 to 26, so the highest slot in sViewsWithIds (26) fits.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 27, sIncludes, sViewsWithIds));
  }
  private ActivityChangeOrderBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    // The 1 is the number of observable slots. The argument order pairs slots with the superclass
    // fields: bindings[3], registered for address_ly, goes to addressLy, and bindings[1] goes to
    // changeRv.
    super(bindingComponent, root, 1
        , (android.widget.LinearLayout) bindings[3]
        , (android.widget.TextView) bindings[6]
        , (android.widget.LinearLayout) bindings[2]
        , (android.support.v7.widget.RecyclerView) bindings[1]
        , (android.widget.TextView) bindings[25]
        , (android.widget.TextView) bindings[13]
        , (android.widget.LinearLayout) bindings[11]
        , (android.widget.TextView) bindings[15]
        , (android.widget.EditText) bindings[18]
        , (android.widget.TextView) bindings[23]
        , (android.widget.ImageView) bindings[16]
        , (android.widget.LinearLayout) bindings[7]
        , (android.widget.LinearLayout) bindings[17]
        , (android.widget.TextView) bindings[8]
        , (android.widget.TextView) bindings[21]
        , (android.widget.TextView) bindings[10]
        , (android.widget.LinearLayout) bindings[9]
        , (android.widget.TextView) bindings[26]
        , (android.widget.LinearLayout) bindings[20]
        , (android.widget.ImageView) bindings[19]
        , (android.widget.TextView) bindings[22]
        , (android.widget.TextView) bindings[5]
        , (android.widget.TextView) bindings[24]
        , (android.widget.TextView) bindings[12]
        , (android.widget.TextView) bindings[14]
        , (android.widget.TextView) bindings[4]
        );
    this.changeRv.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    // Tags the root with this binding so lookups from the view tree can find it.
    setRootTag(root);
    // Forces the first pass even though no model is set yet; changeRv then receives a null list.
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
        // The flags are replaced rather than ORed. 0x4 alone is enough because every check in
        // executeBindings uses mask 0x7.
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
    // 14 is the only variable id this class answers to. Any other id returns false so the caller
    // knows the value was not taken, and a value of another type fails the cast.
    if (14 == variableId) {
      setViewModel((com.wellarix.kitchen.viewmodel.OrderViewModel) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setViewModel(@Nullable com.wellarix.kitchen.viewmodel.OrderViewModel ViewModel) {
    // The field is written before the flag, so the pass the flag triggers reads the new model. Bit
    // 0x2 falls inside mask 0x7, so the next pass redoes the whole list binding.
    this.mViewModel = ViewModel;
    synchronized(this) {
      mDirtyFlags |= 0x2L;
    }
    // Tells observers of this binding, viewed as an Observable, that the model changed.
    notifyPropertyChanged(14);
    super.requestRebind();
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        // Slot 0 holds the only registered observable, the mChange list; unknown slots report no
        // change.
        return onChangeViewModelMChange((android.databinding.ObservableList<com.wellarix.kitchen.data.entity.ChangeOrderEntity.OrderItemsVOListBean>) object, fieldId);
    }
    return false;
  }
  private boolean onChangeViewModelMChange(android.databinding.ObservableList<com.wellarix.kitchen.data.entity.ChangeOrderEntity.OrderItemsVOListBean> ViewModelMChange, int fieldId) {
    // Only fieldId 0 marks the list dirty. Returning true tells the base class to schedule a
    // rebind, while false leaves the view as it is.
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
      // Reading and clearing happen under one lock, so flags set on another thread during this
      // pass are kept for the next pass and not lost.
      dirtyFlags = mDirtyFlags;
      mDirtyFlags = 0;
    }
    com.wellarix.kitchen.viewmodel.OrderViewModel viewModel = mViewModel;
    android.databinding.ObservableList<com.wellarix.kitchen.data.entity.ChangeOrderEntity.OrderItemsVOListBean> viewModelMChange = null;

    if ((dirtyFlags & 0x7L) != 0) {

        // With a null view model the list stays null. Passing null to updateRegistration drops the
        // listener on any previous list, so that list's changes stop causing rebinds.
        if (viewModel != null) {
          // read viewModel.mChange
          viewModelMChange = viewModel.mChange;
        }
        updateRegistration(0, viewModelMChange);
    }
    // For example, after setViewModel the flags are 0x2, and 0x2 & 0x7 is nonzero, so the list
    // read above is pushed to the RecyclerView here. With no flags set, nothing runs.
    if ((dirtyFlags & 0x7L) != 0) {

        com.wellarix.kitchen.bindings.ListBindings.setChangeOrder(this.changeRv, viewModelMChange);
    }
  }
  // dirty flag
  private  long mDirtyFlags = 0xffffffffffffffffL;
  /* flag mapping
      flag 0 (0x1L): viewModel.mChange
      flag 1 (0x2L): viewModel
      flag 2 (0x4L): null
    flag mapping end*/
}
