/*
 * Drives one RecyclerView, marketRv, from MainViewModel.mRecommend; the remaining twenty-two
 * views, including recommendRv, are only looked up and stored. Updates flow through mDirtyFlags. A
 * new view model sets 0x2, a change to the watched list sets 0x1, and invalidateAll sets 0x4. Each
 * of these schedules a pass that clears the flags, re-reads the list, re-registers on it and calls
 * ListBindings.setRecommend. The view model can change between passes, so each pass re-reads the
 * list through the model rather than keeping it from the last pass.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public class FragmentMarketNew2BindingImpl extends FragmentMarketNew2Binding {

    /**
     * No included layouts, so nothing extra is resolved during mapping.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Covers slots 2 to 23. Slots 0 and 1, the root FrameLayout and marketRv, are found by
        // another route and are left out.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_top_bg, 2);
        sViewsWithIds.put(R.id.ll_toolbar, 3);
        sViewsWithIds.put(R.id.fake_status_bar, 4);
        sViewsWithIds.put(R.id.item_ly, 5);
        sViewsWithIds.put(R.id.item_tv, 6);
        sViewsWithIds.put(R.id.imgPhone, 7);
        sViewsWithIds.put(R.id.imgService, 8);
        sViewsWithIds.put(R.id.search_ly, 9);
        sViewsWithIds.put(R.id.refreshLayout, 10);
        sViewsWithIds.put(R.id.storeHouseHeader, 11);
        sViewsWithIds.put(R.id.nestedScrollView, 12);
        sViewsWithIds.put(R.id.cv_banner, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.gview, 15);
        sViewsWithIds.put(R.id.ll_toutiao, 16);
        sViewsWithIds.put(R.id.mq_view, 17);
        sViewsWithIds.put(R.id.cv_banner2, 18);
        sViewsWithIds.put(R.id.banner2, 19);
        sViewsWithIds.put(R.id.ll_supplierid_lunbo_main, 20);
        sViewsWithIds.put(R.id.ll_supplierid_lunbo, 21);
        sViewsWithIds.put(R.id.ll_recommend, 22);
        sViewsWithIds.put(R.id.recommend_rv, 23);
    }
    // views
    @NonNull
    private final android.widget.FrameLayout mboundView0;

    public FragmentMarketNew2BindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Twenty-four slots, 0 to 23, as indexed by the constructor below.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds));
    }
    private FragmentMarketNew2BindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The positional arguments follow FragmentMarketNew2Binding's constructor. For example,
        // bindings[19] becomes banner2 and bindings[23] becomes recommendRv.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[14]
            , (com.youth.banner.Banner) bindings[19]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.view.View) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (android.widget.ImageView) bindings[2]
            , (android.widget.LinearLayout) bindings[22]
            , (android.widget.LinearLayout) bindings[21]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[17]
            , (android.support.v4.widget.NestedScrollView) bindings[12]
            , (android.support.v7.widget.RecyclerView) bindings[23]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[10]
            , (android.widget.LinearLayout) bindings[9]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[11]
            );
        // marketRv is only usable after super returns, which is why its tag is cleared here.
        this.marketRv.setTag(null);
        // The root of this layout is a FrameLayout, so the cast differs from the LinearLayout
        // roots of the other market bindings.
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Must come last, so that the field initializer has already run and this call's 0x4 is
        // what remains.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // The previous bits are discarded, which loses nothing because every bit leads to
                // the same rebind.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reads the flags under the same lock that writers use, so a half-updated value is
            // never seen.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only variable id 14 is handled. A wrong object type for that id fails the cast inside
        // setViewModel.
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
            // OR keeps any list-change bit that is already pending.
            mDirtyFlags |= 0x2L;
        }
        // Tells observers of this binding that variable 14 changed before the rebind is queued.
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Casts to the element type of mRecommend, the only list this binding registers.
                return onChangeViewModelMRecommend((ObservableList<RecommendEntity.ResultsBeanX>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelMRecommend(ObservableList<RecommendEntity.ResultsBeanX> ViewModelMRecommend, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    // Sets bit 0x1 for a change to the watched list, which is enough to pass the
                    // mask test in executeBindings.
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // After this block the shared flags are zero. A setViewModel or list change arriving
        // mid-pass flags a fresh pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        // Starts as null, so a missing view model yields a null list for both registration and the
        // helper.
        android.databinding.ObservableList<com.wellarix.kitchen.data.entity.RecommendEntity.ResultsBeanX> viewModelMRecommend = null;

        if ((dirtyFlags & 0x7L) != 0) {



                // With no view model nothing is read, and the null from the line above is passed
                // on.
                if (viewModel != null) {
                    // read viewModel.mRecommend
                    viewModelMRecommend = viewModel.mRecommend;
                }
                // Moves the slot 0 listener onto the current list, so list edits arrive through
                // onFieldChange.
                updateRegistration(0, viewModelMRecommend);
        }
        // Example: the first pass after construction sees 0x4, and 0x4 & 0x7 = 0x4, so marketRv is
        // bound even before any list exists.
        if ((dirtyFlags & 0x7L) != 0) {

            com.wellarix.kitchen.bindings.ListBindings.setRecommend(this.marketRv, viewModelMRecommend);
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.mRecommend
        flag 1 (0x2L): viewModel
        flag 2 (0x4L): null
    flag mapping end*/
}
