/*
 * Holds typed references to the views of the activity_merch_detail layout and one MarketViewModel
 * variable, and offers static factories that inflate that layout or attach to an already inflated
 * view. Every inflate overload that takes no component passes
 * DataBindingUtil.getDefaultComponent() to the overload that does. That overload calls
 * ViewDataBinding.inflateInternal with R.layout.activity_merch_detail and casts the result to this
 * type. The bind overloads follow the same path through ViewDataBinding.bind. The view fields are
 * final and set once in the constructor, so after construction only the view model can change, and
 * only through the abstract setViewModel.
 */
package com.wellarix.kitchen.databinding;

import android.databinding.Bindable;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.wellarix.kitchen.R;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.youth.banner.Banner;

/**
 * Callers hold this abstract type; ActivityMerchDetailBindingImpl supplies setViewModel and the
 * dirty-flag handling that the base ViewDataBinding requires.
 */
public abstract class ActivityMerchDetailBinding extends ViewDataBinding {

    /**
     * Each view field gets exactly one assignment, in the constructor, from the parameter of the
     * same name, so a reference never changes for the life of the binding.
     */
    public final TextView activityName;
    public final AppBarLayout appbar;
    public final LinearLayout backLy;
    public final Banner banner;
    public final ImageView cartToolbarIv;
    public final RelativeLayout cartToolbarRl;
    public final LinearLayout certainLy;
    public final CollapsingToolbarLayout collapsingToolbar;
    public final LinearLayout collectLy;
    public final LinearLayout collectedLy;
    public final LinearLayout couponLy;
    public final TextView couponName;
    public final TextView deletePrice;
    public final EditText etMount;
    public final ImageView ivBack;
    public final LinearLayout linearlayoutId;
    public final LinearLayout llAttrs;
    public final LinearLayout llCartsNum;
    public final LinearLayout llIntroduceDesc;
    public final LinearLayout llPromotionBar;
    public final LinearLayout llRecommend;
    public final TextView locationName;
    public final CoordinatorLayout mainContent;
    public final TextView nameTv;
    public final TextView newPriceTv;
    public final TextView newPriceTv0;
    public final LinearLayout promotionLy;
    public final LinearLayout rangeLy;
    public final TextView rangeNewPriceTv;
    public final RelativeLayout rlToolbarBody;
    public final RecyclerView rvListAttrs;
    public final RecyclerView rvListRecommed;
    public final RecyclerView rvSpec;
    public final ImageView shareToolbarIv;
    public final RelativeLayout shareToolbarRl;
    public final TextView soldNumber;
    public final LinearLayout takeOffLy;
    public final TextView takeOffTv;
    public final Toolbar toolbar;
    public final TextView toolbarTitle;
    public final TextView tvAdd;
    public final TextView tvAddCarts;
    public final TextView tvCartBadge;
    public final TextView tvPromotionInfo;
    public final TextView tvSubtract;
    public final TextView tvTimeHours;
    public final TextView tvTimeMinutes;
    public final TextView tvTimeSeconds;
    public final WebView webView;
    @Bindable
    protected MarketViewModel mViewModel;

    /**
     * All views arrive positionally, and several share a type (many TextView and LinearLayout
     * parameters). The Impl's argument order must therefore match this parameter list exactly:
     * swapping two same-typed entries still compiles but wires the wrong view to a field.
     */
    protected ActivityMerchDetailBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView activityName, AppBarLayout appbar, LinearLayout backLy, Banner banner, ImageView cartToolbarIv, RelativeLayout cartToolbarRl, LinearLayout certainLy, CollapsingToolbarLayout collapsingToolbar, LinearLayout collectLy, LinearLayout collectedLy, LinearLayout couponLy, TextView couponName, TextView deletePrice, EditText etMount, ImageView ivBack, LinearLayout linearlayoutId, LinearLayout llAttrs, LinearLayout llCartsNum, LinearLayout llIntroduceDesc, LinearLayout llPromotionBar, LinearLayout llRecommend, TextView locationName, CoordinatorLayout mainContent, TextView nameTv, TextView newPriceTv, TextView newPriceTv0, LinearLayout promotionLy, LinearLayout rangeLy, TextView rangeNewPriceTv, RelativeLayout rlToolbarBody, RecyclerView rvListAttrs, RecyclerView rvListRecommed, RecyclerView rvSpec, ImageView shareToolbarIv, RelativeLayout shareToolbarRl, TextView soldNumber, LinearLayout takeOffLy, TextView takeOffTv, Toolbar toolbar, TextView toolbarTitle, TextView tvAdd, TextView tvAddCarts, TextView tvCartBadge, TextView tvPromotionInfo, TextView tvSubtract, TextView tvTimeHours, TextView tvTimeMinutes, TextView tvTimeSeconds, WebView webView) {
        // The super call must come first; the local field count is the number of observable values
        // the subclass tracks, which is 0 for the merch detail Impl.
        super(_bindingComponent, _root, _localFieldCount);
        this.activityName = activityName;
        this.appbar = appbar;
        this.backLy = backLy;
        this.banner = banner;
        this.cartToolbarIv = cartToolbarIv;
        this.cartToolbarRl = cartToolbarRl;
        this.certainLy = certainLy;
        this.collapsingToolbar = collapsingToolbar;
        this.collectLy = collectLy;
        this.collectedLy = collectedLy;
        this.couponLy = couponLy;
        this.couponName = couponName;
        this.deletePrice = deletePrice;
        this.etMount = etMount;
        this.ivBack = ivBack;
        this.linearlayoutId = linearlayoutId;
        this.llAttrs = llAttrs;
        this.llCartsNum = llCartsNum;
        this.llIntroduceDesc = llIntroduceDesc;
        this.llPromotionBar = llPromotionBar;
        this.llRecommend = llRecommend;
        this.locationName = locationName;
        this.mainContent = mainContent;
        this.nameTv = nameTv;
        this.newPriceTv = newPriceTv;
        this.newPriceTv0 = newPriceTv0;
        this.promotionLy = promotionLy;
        this.rangeLy = rangeLy;
        this.rangeNewPriceTv = rangeNewPriceTv;
        this.rlToolbarBody = rlToolbarBody;
        this.rvListAttrs = rvListAttrs;
        this.rvListRecommed = rvListRecommed;
        this.rvSpec = rvSpec;
        this.shareToolbarIv = shareToolbarIv;
        this.shareToolbarRl = shareToolbarRl;
        this.soldNumber = soldNumber;
        this.takeOffLy = takeOffLy;
        this.takeOffTv = takeOffTv;
        this.toolbar = toolbar;
        this.toolbarTitle = toolbarTitle;
        this.tvAdd = tvAdd;
        this.tvAddCarts = tvAddCarts;
        this.tvCartBadge = tvCartBadge;
        this.tvPromotionInfo = tvPromotionInfo;
        this.tvSubtract = tvSubtract;
        this.tvTimeHours = tvTimeHours;
        this.tvTimeMinutes = tvTimeMinutes;
        this.tvTimeSeconds = tvTimeSeconds;
        this.webView = webView;
    }

    /**
     * Accepts null; what a set value triggers depends entirely on the subclass.
     */
    public abstract void setViewModel(@Nullable MarketViewModel viewModel);

    /**
     * Returns whatever setViewModel last stored, and null before any call.
     */
    public MarketViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * root may be null. attachToRoot decides whether the inflated view is added to root, as
     * LayoutInflater.inflate does.
     */
    @NonNull
    public static ActivityMerchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Same as the three-argument form but with an explicit binding component; the cast holds only
     * because inflateInternal is given this layout's id.
     */
    @NonNull
    @Deprecated
    public static ActivityMerchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        return (ActivityMerchDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_merch_detail, root, attachToRoot, bindingComponent);
    }

    /**
     * Inflates with no parent by delegating with a null root and attachToRoot false, so the root
     * view's layout params are not resolved against any container.
     */
    @NonNull
    public static ActivityMerchDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Passes a null root and false explicitly, which makes it equivalent to the one-argument form
     * but with a caller-chosen component.
     */
    @NonNull
    @Deprecated
    public static ActivityMerchDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object bindingComponent) {
        return (ActivityMerchDetailBinding) ViewDataBinding.inflateInternal(inflater, R.layout.activity_merch_detail, null, false, bindingComponent);
    }

    /**
     * The view should be the root of something inflated from activity_merch_detail; the lookup
     * uses that layout id.
     */
    public static ActivityMerchDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    /**
     * Deprecated variant with an explicit component; like the inflate overloads, it casts the
     * result to this type.
     */
    @Deprecated
    public static ActivityMerchDetailBinding bind(@NonNull View view, @Nullable Object bindingComponent) {
        return (ActivityMerchDetailBinding) bind(bindingComponent, view, R.layout.activity_merch_detail);
    }
}
