/*
 * Binds fragment_market_new by locating its views once, then keeping the RecyclerView marketRv in
 * step with the view model's mRecommend list. A static id table tells mapBindings which array slot
 * each view lands in, and the private constructor hands those slots to the parent in field order.
 * A change arrives in one of three ways: setViewModel, a change reported by the observed list, or
 * invalidateAll. Each sets a bit in mDirtyFlags and asks for a rebind. executeBindings later takes
 * and clears those bits under the object lock, then re-reads mRecommend. It re-registers the list
 * listener and passes the list to ListBindings.setRecommend.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.ObservableList;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.viewmodel.MainViewModel;

public class FragmentMarketNewBindingImpl extends FragmentMarketNewBinding {

    /**
     * No included layouts, so mapBindings resolves nothing across include tags and
     * hasPendingBindings only checks this object's own flags.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps each view id to its index in the bindings array; indices 0 and 1 are absent because
        // the root and marketRv are found by tag, so slots 2 to 33 fill the rest of the 34-entry
        // array.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 2);
        sViewsWithIds.put(R.id.storeHouseHeader, 3);
        sViewsWithIds.put(R.id.nestedScrollView, 4);
        sViewsWithIds.put(R.id.iv_top_bg, 5);
        sViewsWithIds.put(R.id.ll_toolbar2, 6);
        sViewsWithIds.put(R.id.fake_status_bar2, 7);
        sViewsWithIds.put(R.id.item_ly2, 8);
        sViewsWithIds.put(R.id.item_tv2, 9);
        sViewsWithIds.put(R.id.imgPhone2, 10);
        sViewsWithIds.put(R.id.imgService2, 11);
        sViewsWithIds.put(R.id.search_ly2, 12);
        sViewsWithIds.put(R.id.cv_banner, 13);
        sViewsWithIds.put(R.id.banner, 14);
        sViewsWithIds.put(R.id.gview, 15);
        sViewsWithIds.put(R.id.ll_toutiao, 16);
        sViewsWithIds.put(R.id.mq_view, 17);
        sViewsWithIds.put(R.id.cv_banner2, 18);
        sViewsWithIds.put(R.id.banner2, 19);
        sViewsWithIds.put(R.id.ll_coupon, 20);
        sViewsWithIds.put(R.id.rv_coupon, 21);
        sViewsWithIds.put(R.id.rv_seckill, 22);
        sViewsWithIds.put(R.id.ll_supplierid_lunbo_main, 23);
        sViewsWithIds.put(R.id.ll_supplierid_lunbo, 24);
        sViewsWithIds.put(R.id.ll_recommend, 25);
        sViewsWithIds.put(R.id.recommend_rv, 26);
        sViewsWithIds.put(R.id.ll_toolbar, 27);
        sViewsWithIds.put(R.id.fake_status_bar, 28);
        sViewsWithIds.put(R.id.item_ly, 29);
        sViewsWithIds.put(R.id.item_tv, 30);
        sViewsWithIds.put(R.id.imgPhone, 31);
        sViewsWithIds.put(R.id.imgService, 32);
        sViewsWithIds.put(R.id.search_ly, 33);
    }
    /**
     * Root FrameLayout taken from slot 0; within this class it is used only to clear its tag.
     */
    @NonNull
    private final android.widget.FrameLayout rootLayout;

    public FragmentMarketNewBindingImpl(@Nullable android.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // mapBindings walks the hierarchy under root once and fills a 34-slot array using
        // sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 34, sIncludes, sViewsWithIds));
    }
    private FragmentMarketNewBindingImpl(android.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, used for mRecommend in executeBindings; each cast
        // takes the slot recorded for that view, e.g. banner comes from slot 14 because
        // R.id.banner maps to 14.
        super(bindingComponent, root, 1
            , (com.youth.banner.Banner) bindings[14]
            , (com.youth.banner.Banner) bindings[19]
            , (android.support.v7.widget.CardView) bindings[13]
            , (android.support.v7.widget.CardView) bindings[18]
            , (android.view.View) bindings[28]
            , (android.view.View) bindings[7]
            , (android.support.v7.widget.RecyclerView) bindings[15]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.ImageView) bindings[10]
            , (android.widget.ImageView) bindings[32]
            , (android.widget.ImageView) bindings[11]
            , (android.widget.LinearLayout) bindings[29]
            , (android.widget.LinearLayout) bindings[8]
            , (android.widget.TextView) bindings[30]
            , (android.widget.TextView) bindings[9]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.LinearLayout) bindings[20]
            , (android.widget.LinearLayout) bindings[25]
            , (android.widget.LinearLayout) bindings[24]
            , (android.widget.LinearLayout) bindings[23]
            , (android.widget.LinearLayout) bindings[27]
            , (android.widget.LinearLayout) bindings[6]
            , (android.widget.LinearLayout) bindings[16]
            , (android.support.v7.widget.RecyclerView) bindings[1]
            , (com.sunfusheng.marqueeview.MarqueeView) bindings[17]
            , (android.support.v4.widget.NestedScrollView) bindings[4]
            , (android.support.v7.widget.RecyclerView) bindings[26]
            , (com.scwang.smartrefresh.layout.SmartRefreshLayout) bindings[2]
            , (android.support.v7.widget.RecyclerView) bindings[21]
            , (android.support.v7.widget.RecyclerView) bindings[22]
            , (android.widget.LinearLayout) bindings[33]
            , (android.widget.LinearLayout) bindings[12]
            , (com.scwang.smartrefresh.header.StoreHouseHeader) bindings[3]
            );
        // mapBindings used the tags to find marketRv and the root; clearing them leaves the view
        // tags free for other code.
        this.marketRv.setTag(null);
        this.rootLayout = (android.widget.FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Ties this binding to root so DataBindingUtil can look it up from the view later.
        setRootTag(root);
        // Runs after the field initializer set every bit, and replaces them with 0x4, which lies
        // inside the 0x7 mask, so the first pass binds marketRv even if no model has been set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs; dropping earlier bits loses nothing, since
                // executeBindings treats every bit in 0x7 alike.
                mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Reads under the same lock the writers use, so a bit set on another thread is seen.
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
        // 14 is the id of the viewModel variable
        if (14 == variableId) {
            // A value of the wrong type for id 14 throws ClassCastException here.
            setViewModel((MainViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Bit 0x2 marks the model reference itself as changed; notifyPropertyChanged(14) informs
     * listeners on this binding, and requestRebind schedules executeBindings, so several changes
     * in a row can share one pass.
     */
    public void setViewModel(@Nullable MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateRegistration; this class registers only slot 0,
        // holding viewModel.mRecommend, so any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelMRecommend((ObservableList<RecommendEntity.ResultsBeanX>) object, fieldId);
        }
        return false;
    }
    /**
     * Only fieldId 0 counts as a change: it sets bit 0x1 and returns true, which tells the base
     * class to request a rebind; false leaves the views alone.
     */
    private boolean onChangeViewModelMRecommend(ObservableList<RecommendEntity.ResultsBeanX> ViewModelMRecommend, int fieldId) {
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
        // Copying and clearing the bits under the lock means a change that lands while binding
        // runs sets fresh bits for another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        MainViewModel viewModel = mViewModel;
        ObservableList<RecommendEntity.ResultsBeanX> recommend = null;
        // 0x7 covers all three bits; e.g. adding an item to mRecommend sets 0x1, and 0x1 & 0x7 is
        // 1, so the list is re-read and bound again.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.mRecommend
                    recommend = viewModel.mRecommend;
                }
                // Moves the slot-0 listener to the list the model holds now; if the model or its
                // list is null the slot is emptied, so a previously watched list no longer
                // triggers rebinds.
                updateRegistration(0, recommend);

            if ((dirtyFlags & 0x7L) != 0) {

                    // The list object itself, possibly null, is handed over; what marketRv shows
                    // for it is decided by ListBindings.setRecommend.
                    com.wellarix.kitchen.bindings.ListBindings.setRecommend(this.marketRv, recommend);
            }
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
