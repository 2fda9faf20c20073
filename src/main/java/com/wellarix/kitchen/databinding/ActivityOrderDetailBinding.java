/*
 * Gives typed access to every view carrying an ID in the activity_order_detail layout, plus a
 * bindable OrderViewModel reference. A subclass locates the views in the inflated tree and passes
 * them to the constructor, which stores each in a final public field. Screen code can then reach
 * these views directly. The static inflate and bind helpers create an instance through
 * ViewDataBinding, either with the default component from DataBindingUtil or with one the caller
 * supplies. Storing the view model is left to the subclass's setViewModel, and getViewModel reads
 * the shared protected field.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.wellarix.kitchen.viewmodel.OrderViewModel;

/**
 * An abstract class: instances come only from the inflate and bind helpers, which return the
 * layout's concrete subclass.
 */
public abstract class ActivityOrderDetailBinding extends ViewDataBinding {
    @NonNull
    public final android.widget.TextView addressDetail;
    @NonNull
    public final android.widget.LinearLayout addressLy;
    @NonNull
    public final android.widget.TextView anotherlistId;
    @NonNull
    public final android.widget.TextView applyTime;
    @NonNull
    public final android.widget.LinearLayout applyTimeLy;
    @NonNull
    public final android.widget.LinearLayout backLy;
    @NonNull
    public final android.widget.LinearLayout buttonLy;
    @NonNull
    public final android.widget.LinearLayout cancelLy;
    @NonNull
    public final android.widget.TextView cancelTime;
    @NonNull
    public final android.widget.LinearLayout cancelTimeLy;
    @NonNull
    public final android.widget.TextView cancelTv;
    @NonNull
    public final android.widget.TextView confirmTv;
    /**
     * contentLy is a NestedScrollView, unlike the other fields ending in Ly, which are
     * LinearLayouts, so code that uses it must treat it as a scroll container.
     */
    @NonNull
    public final android.support.v4.widget.NestedScrollView contentLy;
    @NonNull
    public final android.widget.TextView deliveryDetail;
    @NonNull
    public final android.widget.LinearLayout deliveryDetailLy;
    @NonNull
    public final android.widget.TextView deliveryPay;
    @NonNull
    public final android.widget.TextView deliveryPrice;
    @NonNull
    public final android.widget.TextView deliveryTime;
    /**
     * deliveryTv is a LinearLayout, not a TextView, so setText is not available on it despite the
     * suffix.
     */
    @NonNull
    public final android.widget.LinearLayout deliveryTv;
    /**
     * detailImg is the only ImageView among these fields.
     */
    @NonNull
    public final android.widget.ImageView detailImg;
    @NonNull
    public final android.widget.LinearLayout detailLy;
    /**
     * detailRv and rvGifts are the two RecyclerViews; calling code must set a layout manager and
     * adapter on each, since this class sets neither.
     */
    @NonNull
    public final android.support.v7.widget.RecyclerView detailRv;
    @NonNull
    public final android.widget.TextView driverTv;
    @NonNull
    public final android.widget.LinearLayout failureLy;
    @NonNull
    public final android.widget.TextView finishTime;
    @NonNull
    public final android.widget.LinearLayout finishTimeLy;
    @NonNull
    public final android.widget.TextView finishTv;
    @NonNull
    public final android.widget.LinearLayout finishedLy;
    @NonNull
    public final android.widget.TextView getTime;
    @NonNull
    public final android.widget.TextView getTimeDelivery;
    @NonNull
    public final android.widget.LinearLayout getTimeDeliveryLy;
    @NonNull
    public final android.widget.LinearLayout getTimeLy;
    @NonNull
    public final android.widget.TextView integral;
    /**
     * Fields with an ll prefix are LinearLayouts; three of them share a suffix with a tv-prefixed
     * TextView (PointsRequired, RealPrice, RealTotal), while tvRealTotalTip has no ll partner.
     */
    @NonNull
    public final android.widget.LinearLayout llBalance;
    @NonNull
    public final android.widget.LinearLayout llGift;
    @NonNull
    public final android.widget.LinearLayout llPointsRequired;
    @NonNull
    public final android.widget.LinearLayout llRealPrice;
    @NonNull
    public final android.widget.LinearLayout llRealTotal;
    @NonNull
    public final android.widget.TextView localTv;
    @NonNull
    public final android.widget.TextView merchName;
    @NonNull
    public final android.widget.TextView merchPrice;
    @NonNull
    public final android.widget.TextView method;
    @NonNull
    public final android.widget.TextView modifyTv;
    @NonNull
    public final android.widget.TextView nameTv;
    @NonNull
    public final android.widget.TextView numbTv;
    @NonNull
    public final android.widget.LinearLayout orderDetailLy;
    @NonNull
    public final android.widget.TextView orderNumb;
    @NonNull
    public final android.widget.TextView orderTime;
    @NonNull
    public final android.widget.TextView payTime;
    @NonNull
    public final android.widget.LinearLayout payTimeLy;
    @NonNull
    public final android.widget.TextView payTv;
    @NonNull
    public final android.widget.LinearLayout priceLy;
    @NonNull
    public final android.widget.LinearLayout receivedLy;
    @NonNull
    public final android.widget.LinearLayout refundLy;
    /**
     * Several TextViews pair by name with a LinearLayout ending in Ly, such as refundTime with
     * refundTimeLy and payTime with payTimeLy; the fields alone hold no link between them.
     */
    @NonNull
    public final android.widget.TextView refundTime;
    @NonNull
    public final android.widget.LinearLayout refundTimeLy;
    @NonNull
    public final android.widget.LinearLayout refundedLy;
    @NonNull
    public final android.widget.TextView refuseTime;
    @NonNull
    public final android.widget.LinearLayout refuseTimeLy;
    @NonNull
    public final android.widget.LinearLayout remainPayLy;
    @NonNull
    public final android.widget.LinearLayout remainReceiveLy;
    @NonNull
    public final android.widget.LinearLayout remainSendLy;
    @NonNull
    public final android.widget.TextView restTime;
    @NonNull
    public final android.widget.TextView returnTv;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvGifts;
    @NonNull
    public final android.widget.TextView savePrice;
    @NonNull
    public final android.widget.TextView sendTime;
    @NonNull
    public final android.widget.LinearLayout sendTimeLy;
    @NonNull
    public final android.widget.TextView timeId;
    @NonNull
    public final android.widget.TextView totalBalance;
    @NonNull
    public final android.widget.TextView totalPrice;
    @NonNull
    public final android.widget.TextView tvPointsRequired;
    @NonNull
    public final android.widget.TextView tvRealPrice;
    @NonNull
    public final android.widget.TextView tvRealTotal;
    @NonNull
    public final android.widget.TextView tvRealTotalTip;
    @Bindable
    protected OrderViewModel mViewModel;

    /**
     * Takes 75 views positionally, in the same order as the fields. Many neighbouring parameters
     * share a type, such as TextView after TextView or LinearLayout after LinearLayout, so two
     * swapped arguments still compile and leave fields pointing at the wrong views. Any change to
     * this list must be mirrored in the subclass's call.
     */
    protected ActivityOrderDetailBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView addressDetail
        , android.widget.LinearLayout addressLy
        , android.widget.TextView anotherlistId
        , android.widget.TextView applyTime
        , android.widget.LinearLayout applyTimeLy
        , android.widget.LinearLayout backLy
        , android.widget.LinearLayout buttonLy
        , android.widget.LinearLayout cancelLy
        , android.widget.TextView cancelTime
        , android.widget.LinearLayout cancelTimeLy
        , android.widget.TextView cancelTv
        , android.widget.TextView confirmTv
        , android.support.v4.widget.NestedScrollView contentLy
        , android.widget.TextView deliveryDetail
        , android.widget.LinearLayout deliveryDetailLy
        , android.widget.TextView deliveryPay
        , android.widget.TextView deliveryPrice
        , android.widget.TextView deliveryTime
        , android.widget.LinearLayout deliveryTv
        , android.widget.ImageView detailImg
        , android.widget.LinearLayout detailLy
        , android.support.v7.widget.RecyclerView detailRv
        , android.widget.TextView driverTv
        , android.widget.LinearLayout failureLy
        , android.widget.TextView finishTime
        , android.widget.LinearLayout finishTimeLy
        , android.widget.TextView finishTv
        , android.widget.LinearLayout finishedLy
        , android.widget.TextView getTime
        , android.widget.TextView getTimeDelivery
        , android.widget.LinearLayout getTimeDeliveryLy
        , android.widget.LinearLayout getTimeLy
        , android.widget.TextView integral
        , android.widget.LinearLayout llBalance
        , android.widget.LinearLayout llGift
        , android.widget.LinearLayout llPointsRequired
        , android.widget.LinearLayout llRealPrice
        , android.widget.LinearLayout llRealTotal
        , android.widget.TextView localTv
        , android.widget.TextView merchName
        , android.widget.TextView merchPrice
        , android.widget.TextView method
        , android.widget.TextView modifyTv
        , android.widget.TextView nameTv
        , android.widget.TextView numbTv
        , android.widget.LinearLayout orderDetailLy
        , android.widget.TextView orderNumb
        , android.widget.TextView orderTime
        , android.widget.TextView payTime
        , android.widget.LinearLayout payTimeLy
        , android.widget.TextView payTv
        , android.widget.LinearLayout priceLy
        , android.widget.LinearLayout receivedLy
        , android.widget.LinearLayout refundLy
        , android.widget.TextView refundTime
        , android.widget.LinearLayout refundTimeLy
        , android.widget.LinearLayout refundedLy
        , android.widget.TextView refuseTime
        , android.widget.LinearLayout refuseTimeLy
        , android.widget.LinearLayout remainPayLy
        , android.widget.LinearLayout remainReceiveLy
        , android.widget.LinearLayout remainSendLy
        , android.widget.TextView restTime
        , android.widget.TextView returnTv
        , android.support.v7.widget.RecyclerView rvGifts
        , android.widget.TextView savePrice
        , android.widget.TextView sendTime
        , android.widget.LinearLayout sendTimeLy
        , android.widget.TextView timeId
        , android.widget.TextView totalBalance
        , android.widget.TextView totalPrice
        , android.widget.TextView tvPointsRequired
        , android.widget.TextView tvRealPrice
        , android.widget.TextView tvRealTotal
        , android.widget.TextView tvRealTotalTip
    ) {
        // _localFieldCount is the number of observable slots the subclass watches; this class
        // registers none itself.
        super(_bindingComponent, _root, _localFieldCount);
        // Plain one-to-one stores; no view is tagged, altered or checked here.
        this.addressDetail = addressDetail;
        this.addressLy = addressLy;
        this.anotherlistId = anotherlistId;
        this.applyTime = applyTime;
        this.applyTimeLy = applyTimeLy;
        this.backLy = backLy;
        this.buttonLy = buttonLy;
        this.cancelLy = cancelLy;
        this.cancelTime = cancelTime;
        this.cancelTimeLy = cancelTimeLy;
        this.cancelTv = cancelTv;
        this.confirmTv = confirmTv;
        this.contentLy = contentLy;
        this.deliveryDetail = deliveryDetail;
        this.deliveryDetailLy = deliveryDetailLy;
        this.deliveryPay = deliveryPay;
        this.deliveryPrice = deliveryPrice;
        this.deliveryTime = deliveryTime;
        this.deliveryTv = deliveryTv;
        this.detailImg = detailImg;
        this.detailLy = detailLy;
        this.detailRv = detailRv;
        this.driverTv = driverTv;
        this.failureLy = failureLy;
        this.finishTime = finishTime;
        this.finishTimeLy = finishTimeLy;
        this.finishTv = finishTv;
        this.finishedLy = finishedLy;
        this.getTime = getTime;
        this.getTimeDelivery = getTimeDelivery;
        this.getTimeDeliveryLy = getTimeDeliveryLy;
        this.getTimeLy = getTimeLy;
        this.integral = integral;
        this.llBalance = llBalance;
        this.llGift = llGift;
        this.llPointsRequired = llPointsRequired;
        this.llRealPrice = llRealPrice;
        this.llRealTotal = llRealTotal;
        this.localTv = localTv;
        this.merchName = merchName;
        this.merchPrice = merchPrice;
        this.method = method;
        this.modifyTv = modifyTv;
        this.nameTv = nameTv;
        this.numbTv = numbTv;
        this.orderDetailLy = orderDetailLy;
        this.orderNumb = orderNumb;
        this.orderTime = orderTime;
        this.payTime = payTime;
        this.payTimeLy = payTimeLy;
        this.payTv = payTv;
        this.priceLy = priceLy;
        this.receivedLy = receivedLy;
        this.refundLy = refundLy;
        this.refundTime = refundTime;
        this.refundTimeLy = refundTimeLy;
        this.refundedLy = refundedLy;
        this.refuseTime = refuseTime;
        this.refuseTimeLy = refuseTimeLy;
        this.remainPayLy = remainPayLy;
        this.remainReceiveLy = remainReceiveLy;
        this.remainSendLy = remainSendLy;
        this.restTime = restTime;
        this.returnTv = returnTv;
        this.rvGifts = rvGifts;
        this.savePrice = savePrice;
        this.sendTime = sendTime;
        this.sendTimeLy = sendTimeLy;
        this.timeId = timeId;
        this.totalBalance = totalBalance;
        this.totalPrice = totalPrice;
        this.tvPointsRequired = tvPointsRequired;
        this.tvRealPrice = tvRealPrice;
        this.tvRealTotal = tvRealTotal;
        this.tvRealTotalTip = tvRealTotalTip;
    }
    /**
     * Implemented by the subclass, which decides whether setting the model marks bindings dirty
     * and requests a rebind.
     */
    public abstract void setViewModel(@Nullable OrderViewModel viewModel);
    @Nullable
    public OrderViewModel getViewModel() {
        return mViewModel;
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default component from DataBindingUtil and delegates to the four-argument
        // overload.
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout resource and returns its binding; attachToRoot true
        // adds the result to root, and false uses root only for layout params.
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, com.wellarix.kitchen.R.layout.activity_order_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, through the two-argument overload, using the default component.
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    @NonNull
    public static ActivityOrderDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        // A null parent and false mean the view is neither attached nor given parent layout
        // params; the caller must add binding.getRoot() to a hierarchy itself.
        return (ActivityOrderDetailBinding)ViewDataBinding.inflateInternal(inflater, com.wellarix.kitchen.R.layout.activity_order_detail, null, false, bindingComponent);
    }
    public static ActivityOrderDetailBinding bind(@NonNull View view) {
        // The view must be the root of a layout inflated from activity_order_detail, because the
        // lookup below is keyed on that layout id.
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static ActivityOrderDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        // The explicit-component form of bind; the result is cast to this type for the caller.
        return (ActivityOrderDetailBinding)bind(bindingComponent, view, com.wellarix.kitchen.R.layout.activity_order_detail);
    }
}
