/*
 * Declares the typed handle for the payment layout. It holds one final field per view with an id,
 * a protected slot for the bindable CartViewModel, and static factories that inflate or wrap that
 * layout. The fields are filled once by the constructor, which a concrete subclass calls with
 * views it has already located, and setViewModel is left to that subclass. The inflate variants
 * resolve to inflateInternal with the payment layout and the bind variants to
 * ViewDataBinding.bind, each using DataBindingUtil's default component when none is given.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.CartViewModel;

public abstract class ActivityPaymentBinding extends ViewDataBinding {

    /**
     * Every view field is final and non-null by contract, since the constructor assigns each
     * exactly once from views looked up in the inflated layout; none can be swapped afterwards.
     */
    @NonNull
    public final LinearLayout addressLy;

    @NonNull
    public final TextView addressTv;

    @NonNull
    public final LinearLayout backLy;

    /**
     * cartRv is the list whose contents follow the view model; the subclass binds it to
     * CartViewModel.mPay.
     */
    @NonNull
    public final RecyclerView cartRv;

    @NonNull
    public final TextView containFee;

    @NonNull
    public final TextView couponEt;

    @NonNull
    public final LinearLayout couponLy;

    @NonNull
    public final TextView deFee;

    @NonNull
    public final TextView deRemark;

    @NonNull
    public final TextView deliveryPriceTv;

    @NonNull
    public final ImageView detailImg;

    @NonNull
    public final LinearLayout haveLy;

    @NonNull
    public final LinearLayout llGift;

    @NonNull
    public final LinearLayout llRemark;

    @NonNull
    public final LinearLayout llTotal;

    @NonNull
    public final TextView methodEt;

    @NonNull
    public final LinearLayout methodLy;

    @NonNull
    public final TextView orderPriceTv;

    @NonNull
    public final TextView orderPriceTvBottom;

    @NonNull
    public final TextView payTv;

    @NonNull
    public final ImageView remarkImg;

    @NonNull
    public final RecyclerView rvGifts;

    @NonNull
    public final TextView savePriceTv;

    @NonNull
    public final TextView shopName;

    @NonNull
    public final TextView telTv;

    @NonNull
    public final TextView toolbarTitle;

    @NonNull
    public final TextView totalPriceTv;

    @NonNull
    public final TextView tvCouponLine;

    @NonNull
    public final TextView tvCouponTip;

    @NonNull
    public final TextView tvPromotionFreight;

    @NonNull
    public final TextView tvTotalTitle;

    @NonNull
    public final TextView userName;

    @Bindable
    protected CartViewModel mViewModel;

    /**
     * Parameters come in the same order as the fields, sorted by name; a subclass must pass the
     * views in exactly this order, because neighbouring parameters of the same type would accept a
     * mix-up without error.
     */
    protected ActivityPaymentBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout addressLy
        , TextView addressTv
        , LinearLayout backLy
        , RecyclerView cartRv
        , TextView containFee
        , TextView couponEt
        , LinearLayout couponLy
        , TextView deFee
        , TextView deRemark
        , TextView deliveryPriceTv
        , ImageView detailImg
        , LinearLayout haveLy
        , LinearLayout llGift
        , LinearLayout llRemark
        , LinearLayout llTotal
        , TextView methodEt
        , LinearLayout methodLy
        , TextView orderPriceTv
        , TextView orderPriceTvBottom
        , TextView payTv
        , ImageView remarkImg
        , RecyclerView rvGifts
        , TextView savePriceTv
        , TextView shopName
        , TextView telTv
        , TextView toolbarTitle
        , TextView totalPriceTv
        , TextView tvCouponLine
        , TextView tvCouponTip
        , TextView tvPromotionFreight
        , TextView tvTotalTitle
        , TextView userName
    ) {
        // _localFieldCount tells the base class how many observable slots to reserve for change
        // listeners.
        super(_bindingComponent, _root, _localFieldCount);
        this.addressLy = addressLy;
        this.addressTv = addressTv;
        this.backLy = backLy;
        this.cartRv = cartRv;
        this.containFee = containFee;
        this.couponEt = couponEt;
        this.couponLy = couponLy;
        this.deFee = deFee;
        this.deRemark = deRemark;
        this.deliveryPriceTv = deliveryPriceTv;
        this.detailImg = detailImg;
        this.haveLy = haveLy;
        this.llGift = llGift;
        this.llRemark = llRemark;
        this.llTotal = llTotal;
        this.methodEt = methodEt;
        this.methodLy = methodLy;
        this.orderPriceTv = orderPriceTv;
        this.orderPriceTvBottom = orderPriceTvBottom;
        this.payTv = payTv;
        this.remarkImg = remarkImg;
        this.rvGifts = rvGifts;
        this.savePriceTv = savePriceTv;
        this.shopName = shopName;
        this.telTv = telTv;
        this.toolbarTitle = toolbarTitle;
        this.totalPriceTv = totalPriceTv;
        this.tvCouponLine = tvCouponLine;
        this.tvCouponTip = tvCouponTip;
        this.tvPromotionFreight = tvPromotionFreight;
        this.tvTotalTitle = tvTotalTitle;
        this.userName = userName;
    }

    /**
     * Abstract so the subclass can pair the assignment with its own dirty-bit and rebind handling.
     */
    public abstract void setViewModel(@Nullable CartViewModel viewModel);

    @Nullable
    public CartViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Uses the default binding component; with attachToRoot true the new views join root,
     * otherwise root only supplies layout parameters.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
        boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.activity_payment and returns its binding, typed by the explicit type
        // argument.
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, root, attachToRoot, component);
    }

    /**
     * Inflates with no parent, so the result is detached and no parent layout parameters are
     * applied to its root.
     */
    @NonNull
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    @Deprecated
    public static ActivityPaymentBinding inflate(@NonNull LayoutInflater inflater,
        @Nullable Object component) {
        return ViewDataBinding.<ActivityPaymentBinding>inflateInternal(inflater, R.layout.activity_payment, null, false, component);
    }

    /**
     * Wraps a view tree that was already inflated from the payment layout instead of inflating a
     * new one.
     */
    public static ActivityPaymentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ActivityPaymentBinding bind(@NonNull View view, @Nullable Object component) {
        // Passes the layout id so the lookup creates the binding for this layout; the result is
        // cast to this type.
        return (ActivityPaymentBinding)bind(component, view, R.layout.activity_payment);
    }
}
