/*
 * Implements the seckill detail binding with a table that maps each of 29 view ids to slots 1 to
 * 29 in a 30-slot array, slot 0 being the root LinearLayout. The constructor hands each slot to
 * the base class in parameter order, tags the root and queues a first rebind. No view reads bound
 * data here. setViewModel only stores the model without setting a dirty bit or notifying,
 * onFieldChange reports no change, and executeBindings only clears the flags.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.youth.banner.Banner;

public class ActivitySeckillDetailBindingImpl extends ActivitySeckillDetailBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * The constructor reads slots by these numbers, so changing a slot here means changing the
     * matching cast below.
     */
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_ly, 1);
        sViewsWithIds.put(R.id.share_toolbar_rl, 2);
        sViewsWithIds.put(R.id.share_toolbar_iv, 3);
        sViewsWithIds.put(R.id.banner, 4);
        sViewsWithIds.put(R.id.tv_seckill_title, 5);
        sViewsWithIds.put(R.id.tv_seckill_status_tip, 6);
        sViewsWithIds.put(R.id.ll_seckill_time, 7);
        sViewsWithIds.put(R.id.tv_seckill_time_hours, 8);
        sViewsWithIds.put(R.id.tv_seckill_time_minutes, 9);
        sViewsWithIds.put(R.id.tv_seckill_time_seconds, 10);
        sViewsWithIds.put(R.id.name_tv, 11);
        sViewsWithIds.put(R.id.certain_ly, 12);
        sViewsWithIds.put(R.id.new_price_tv, 13);
        sViewsWithIds.put(R.id.location_name, 14);
        sViewsWithIds.put(R.id.delete_price, 15);
        sViewsWithIds.put(R.id.sold_number, 16);
        sViewsWithIds.put(R.id.promotion_ly, 17);
        sViewsWithIds.put(R.id.activity_name, 18);
        sViewsWithIds.put(R.id.coupon_ly, 19);
        sViewsWithIds.put(R.id.coupon_name, 20);
        sViewsWithIds.put(R.id.imageView8, 21);
        sViewsWithIds.put(R.id.webView, 22);
        sViewsWithIds.put(R.id.collect_ly, 23);
        sViewsWithIds.put(R.id.collected_ly, 24);
        sViewsWithIds.put(R.id.chat_ly, 25);
        sViewsWithIds.put(R.id.pay_ly, 26);
        sViewsWithIds.put(R.id.pay_tv, 27);
        sViewsWithIds.put(R.id.take_off_ly, 28);
        sViewsWithIds.put(R.id.take_off_tv, 29);
    }
    // views
    private final LinearLayout mboundView0;

    public ActivitySeckillDetailBindingImpl(DataBindingComponent bindingComponent, View root) {
        // 30 covers root slot 0 plus slots 1 to 29 from the table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 30, sIncludes, sViewsWithIds));
    }
    private ActivitySeckillDetailBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Local field count 0: nothing observable is registered, which matches onFieldChange
        // returning false. Arguments follow the base constructor's order, not slot order; for
        // example, activityName comes from slot 18 and backLy from slot 1.
        super(bindingComponent, root, 0
            , (TextView) bindings[18]
            , (LinearLayout) bindings[1]
            , (Banner) bindings[4]
            , (LinearLayout) bindings[12]
            , (LinearLayout) bindings[25]
            , (LinearLayout) bindings[23]
            , (LinearLayout) bindings[24]
            , (LinearLayout) bindings[19]
            , (TextView) bindings[20]
            , (TextView) bindings[15]
            , (ImageView) bindings[21]
            , (LinearLayout) bindings[7]
            , (TextView) bindings[14]
            , (TextView) bindings[11]
            , (TextView) bindings[13]
            , (LinearLayout) bindings[26]
            , (TextView) bindings[27]
            , (LinearLayout) bindings[17]
            , (ImageView) bindings[3]
            , (RelativeLayout) bindings[2]
            , (TextView) bindings[16]
            , (LinearLayout) bindings[28]
            , (TextView) bindings[29]
            , (TextView) bindings[6]
            , (TextView) bindings[8]
            , (TextView) bindings[9]
            , (TextView) bindings[10]
            , (TextView) bindings[5]
            , (WebView) bindings[22]
            );
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is reset, because no child view takes part in a binding expression.
        this.mboundView0.setTag(null);
        setRootTag(root);
        // The queued pass only clears flags, since executeBindings reads no variables.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x2 is the invalidate-all bit from the flag mapping. Nothing tests individual
                // bits here; the code only checks whether the value is nonzero.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Returns true between invalidateAll and the next executeBindings, because after
            // construction only those two methods write mDirtyFlags.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // 14 is the id for the viewModel variable, and other ids return false. Passing a
        // non-MarketViewModel with id 14 throws ClassCastException.
        if (14 == variableId) {
            setViewModel((MarketViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setViewModel(MarketViewModel ViewModel) {
        // Stores the reference only; no dirty bit, notification or rebind follows. getViewModel
        // returns the new value, but no view changes.
        this.mViewModel = ViewModel;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No local fields are observed, so no change is reported for any id.
        return false;
    }

    @Override
    protected void executeBindings() {
        // Clearing the flags is the whole pass; afterwards hasPendingBindings returns false until
        // the next invalidateAll.
        synchronized(this) {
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
