/*
 * Runs a checkout screen for one supplier's order. It loads the shop name and default address,
 * then chains requests for coupons, server settlement (goods total, gifts, best coupon) and the
 * supplier's delivery options, and finally submits the order. Three product types share this flow:
 * DEFAULT_PRODUCT, SECKILL_PRODUCT and JFSHOP_PRODUCT (points), and each builds differently shaped
 * JSON bodies. toPrice, getDiscount and freight are all amounts in cents, and the payable total is
 * recomputed whenever a coupon reduction or freight response arrives. Address and remark changes
 * arrive over EventBus, and the submit button is enabled only when the goods total reaches the
 * address's minimum.
 */
package com.wellarix.kitchen.view.cart;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.Coupon0Adapter;
import com.wellarix.kitchen.adapter.CouponAdapter;
import com.wellarix.kitchen.adapter.CouponCashAdapter;
import com.wellarix.kitchen.adapter.PaymentAdapter;
import com.wellarix.kitchen.adapter.PaymentGiftAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.BusinessHoursEntity;
import com.wellarix.kitchen.data.entity.CartSettleEntity;
import com.wellarix.kitchen.data.entity.CouponReduceEntity;
import com.wellarix.kitchen.data.entity.DefaultAddressEntity;
import com.wellarix.kitchen.data.entity.DeliverMethodEntity;
import com.wellarix.kitchen.data.entity.DeliveryType;
import com.wellarix.kitchen.data.entity.LocalEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.PayCouponEntity;
import com.wellarix.kitchen.data.entity.PaymentDetailEntity;
import com.wellarix.kitchen.data.entity.PromotionsFreightEntity;
import com.wellarix.kitchen.data.entity.SeckillCommitResult;
import com.wellarix.kitchen.data.entity.SubmitOrderEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.ActivityPaymentBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.me.AddressActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.viewmodel.CartViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Keeps all checkout state in fields that the chained network callbacks read and write. The usual
 * order is: address, then coupons, then settlement, then discount, plus delivery options, then
 * last method, then freight. Every total shown on screen comes from the latest of those responses.
 */
public class PaymentActivity extends BaseActivity {

    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.cart_rv)
    RecyclerView mRv;
    @BindView(R.id.total_price_tv)
    TextView total_price_tv;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.pay_tv)
    TextView tvPay;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tel_tv)
    TextView tel_tv;
    @BindView(R.id.have_ly)
    LinearLayout have_ly;
    @BindView(R.id.method_et)
    TextView method_et;
    @BindView(R.id.save_price_tv)
    TextView save_price_tv;
    @BindView(R.id.ll_total)
    LinearLayout ll_total;
    @BindView(R.id.order_price_tv)
    TextView order_price_tv;
    @BindView(R.id.order_price_tv_bottom)
    TextView order_price_tv_bottom;
    @BindView(R.id.coupon_et)
    TextView coupon_et;
    @BindView(R.id.coupon_ly)
    LinearLayout coupon_ly;
    @BindView(R.id.de_remark)
    TextView deRemark;
    @BindView(R.id.delivery_price_tv)
    TextView delivery_price_tv;
    @BindView(R.id.contain_fee)
    TextView contain_fee;
    @BindView(R.id.de_fee)
    TextView de_fee;
    @BindView(R.id.toolbar_title)
    TextView toolbar_title;
    @BindView(R.id.tv_total_title)
    TextView tv_total_title;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    private ActivityPaymentBinding mBinding;
    private CartViewModel mViewModel;
    /**
     * Passed unchanged into the regular order body as syncCart. The note at submission gives 0 as
     * no and 1 as yes for syncing the cart; the default when the extra is missing is 0.
     */
    private int syncCart;
    /**
     * Holds one blank ProductSaleVOListBean added in initView, so PaymentAdapter renders exactly
     * one row. Settlement rows go into mViewModel.mPay, not into this list.
     */
    private List<CartSettleEntity.ProductSaleVOListBean> mList = new ArrayList<>();
    PaymentAdapter mAdapter;
    /**
     * Filled by couponDialog() from the three view-model coupon lists. addAll copies references,
     * so these lists hold the same bean objects, and choice flags set through mViewModel appear in
     * the dialog after notifyDataSetChanged.
     */
    private List<MyCouponBean> list = new ArrayList<>();
    private List<MyCouponBean> list0 = new ArrayList<>();
    private List<MyCouponBean> listCash = new ArrayList<>();

    private BottomSheetDialog mDialog;
    CouponAdapter couponTotalAdapter;
    Coupon0Adapter percentageAdapter;
    CouponCashAdapter cashAdapter;

    /**
     * Minimum order amount for the current address in cents, compared with toPrice in
     * checkMinimumDeliveryAmount. It stays 0 until an address arrives, so any total passes the
     * check.
     */
    private int mMinimumDeliveryAmount = 0;
    /**
     * Chosen coupon record ids for the total-reduce, percentage and cash groups; -1 means none in
     * that group. setCouponSingleChoice keeps at most one of the three set. getDiscount sends ids
     * above 0, and submission sends every id that is not -1.
     */
    private int couponId0 = -1;
    private int couponId1 = -1;
    private int couponId2 = -1;
    /**
     * Rebuilt from the three coupon ids on each submit and sent in its ArrayList toString form;
     * ids 12 and 30 become "[12, 30]".
     */
    private List<Integer> couponList = new ArrayList<>();
    /**
     * Names of the chosen coupons, rebuilt by setCouponName and joined with commas into coupon_et.
     */
    private List<String> nameList = new ArrayList<>();
    /**
     * Guards against sending two orders. 0 lets pay_tv submit; 1 blocks further submits until that
     * request's onNext or onError sets it back to 0.
     */
    private int doubleClick = 0;
    /**
     * Order remark, set by the change_remark event. While it is empty, the remark key is left out
     * of the submit body.
     */
    private String remark = "";
    private String supplierId;
    /**
     * Raw JSON from the intent. For SECKILL_PRODUCT it is parsed as an array whose first element
     * carries productCombNums. Regular orders send it unchanged as cartProductList.
     */
    private String productCombo;
    private String integralProduct;
    /**
     * Selected address id. It stays 0 until an address loads, and checks such as
     * purchaserAddressId > 0 use this to tell whether an address exists.
     */
    private long purchaserAddressId;
    private String mCombo;
    private String productType = BaseCom.DEFAULT_PRODUCT;
    /**
     * Freight promotion from the latest settlement response. When isProcessing() is true and
     * toPrice reaches getConditionAmount(), the whole freight is waived in the totals computed by
     * getDiscount and getCalculateFreight.
     */
    private PromotionsFreightEntity promotionsFreight = null;
    private BottomSheetDialog couponDialog;
    /**
     * Reduction in cents from getPayCouponReduce. It is subtracted from toPrice and stays 0 until
     * the first reduction response.
     */
    private double getDiscount;//优惠券减免
    private double discount1;
    private double discount2;
    private double discount3;
    /**
     * Starts from the toPrice intent extra and is overwritten by the settlement sellTotal, so
     * later minimum and discount maths use the server's figure.
     */
    private int toPrice = 0;//总价，单位分
    @BindView(R.id.tv_promotion_freight)
    TextView tvPromotionFreight;
    @BindView(R.id.tv_coupon_line)
    TextView tv_coupon_line;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    @BindView(R.id.rv_gifts)
    RecyclerView rvGifts;
    PaymentGiftAdapter mPaymentGiftAdapter;
    /**
     * Backs PaymentGiftAdapter and is replaced in place on each settlement. When it is non-empty,
     * its ids go into the regular order body.
     */
    List<CartSettleEntity.GiftActivityProductBean> giftBeans = new ArrayList<>();
    SharedPreferences sharedPreferences;
    /**
     * Supplier delivery options set by supplierDelivery(). payDialog, autoDeliveryMethod and
     * getCalculateFreight dereference it, so the method sheet is not built while it is null.
     */
    DeliveryType _deliveryType = null;


    public PaymentActivity() {
        super(R.layout.activity_payment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered here and unregistered in onDestroy, so onEvent receives change_address and
        // change_remark for as long as this screen exists.
        EventBus.getDefault().register(this);
        sharedPreferences = getSharedPreferences("mySP", Context.MODE_PRIVATE);
    }

    @Override
    protected void initView() {
        super.initView();
        // ProductType falls back to BaseCom.DEFAULT_PRODUCT when the extra is missing or empty.
        // The chosen type then decides every request body, the coupon handling and the submit
        // path.
        if (getIntent().getStringExtra("ProductType") != null && !getIntent().getStringExtra("ProductType").equals("")) {
            productType = getIntent().getStringExtra("ProductType");
            if (productType.equals(BaseCom.JFSHOP_PRODUCT)) {
                toolbar_title.setText("积分结算");
            }
        }
        mCombo = getIntent().getStringExtra("combo");
        supplierId = getIntent().getStringExtra("supplierId");
        // toPrice arrives in cents and is replaced later by the settlement sellTotal. The int
        // extras default to 0 when absent.
        toPrice = getIntent().getIntExtra("toPrice", 0);
        productCombo = getIntent().getStringExtra("productCombo");
        syncCart = getIntent().getIntExtra("syncCart", 0);
        integralProduct = getIntent().getStringExtra("integralProduct");

        // Converts cents to yuan with two decimals, rounded half-up: toPrice 1999 shows as "¥
        // 19.99". new BigDecimal(double) keeps the binary value of the quotient, and setScale does
        // the rounding.
        BigDecimal temBD = new BigDecimal(toPrice / 100.0);
        total_price_tv.setText("¥ " + temBD.setScale(2, BigDecimal.ROUND_HALF_UP));
        order_price_tv_bottom.setText("¥ " + temBD.setScale(2, BigDecimal.ROUND_HALF_UP));
        // A single blank bean gives PaymentAdapter one row to render; nothing in this class fills
        // it further.
        CartSettleEntity.ProductSaleVOListBean stockQtyWarningBean = new CartSettleEntity.ProductSaleVOListBean();
        mList.add(stockQtyWarningBean);

        mRv.setLayoutManager(new LinearLayoutManager(this));
        mAdapter = new PaymentAdapter(mList);
        mRv.setAdapter(mAdapter);

        //赠品
        mPaymentGiftAdapter = new PaymentGiftAdapter(giftBeans);
        rvGifts.setLayoutManager(new LinearLayoutManager(mContext));
        rvGifts.setAdapter(mPaymentGiftAdapter);

    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // The binding inflates the layout and sets it as the content view; initData later attaches
        // mViewModel to it.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist first because both requests and the loading observer go
        // through mViewModel. getDefaultAddress starts the coupon, settlement and delivery chain.
        obtainViewModel();
        getPaymentDetail();
        getDefaultAddress();

        mBinding.setViewModel(mViewModel);


        // Shows a loading dialog with the view model's mTip text while loadingState is true and
        // hides it otherwise. A null value would fail when unboxed in the if.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean loadingState) {
                if (loadingState) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });
    }

    //获取供应商配送方式
    private void supplierDelivery() {
        // Stores the supplier's delivery options in _deliveryType and only then asks for the last
        // used method, because autoDeliveryMethod, reached from there, reads _deliveryType. An
        // error only shows a toast.
        mViewModel.supplierDelivery(supplierId, new BaseObserver<DeliveryType>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DeliveryType deliveryType) {
                _deliveryType = deliveryType;
                getLastDeliveryMethod();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());

            }
        });
    }

    //查询最后一次填写的订单配送方式
    private void getLastDeliveryMethod() {

        // Restores the last delivery method used with this supplier. With have == 1 the method
        // code is copied; with an address, the freight is recalculated for it, and without one
        // only the submit button state is refreshed. Any other have value changes nothing here.
        mViewModel.getLastDeliveryMethod(supplierId, new BaseObserver<BaseModel<DeliverMethodEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<DeliverMethodEntity> stringBaseModel) {
                if (stringBaseModel.getData().getHave() == 1) {
                    //有上次订单方式
                    deliveryMethod = stringBaseModel.getData().getDeliveryMethod();
                    if (purchaserAddressId > 0) {
                        autoDeliveryMethod();
                    } else {
                        checkMinimumDeliveryAmount();
                    }
                }
            }

        });

    }

    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(CartViewModel.class);
    }

    private void getPaymentDetail() {
        // Only the shop name is taken from the detail response. The SECKILL path sends the
        // productCombNums array of the first productCombo element; if parsing fails, s stays empty
        // and is sent as it is.
        if (productType.equals(BaseCom.SECKILL_PRODUCT)) {//秒杀
            String s = "";
            try {
                JSONArray jsonArray = new JSONArray(productCombo);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONArray array = jsonObject.getJSONArray("productCombNums");
                s = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
            mViewModel.getPaymentSeckillDetail(supplierId, s, new BaseObserver<PaymentDetailEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(PaymentDetailEntity paymentDetailEntity) {
                    shop_name.setText(paymentDetailEntity.getName());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShort(e.getMessage());
                }

            });

        } else if (productType.equals(BaseCom.JFSHOP_PRODUCT)) {//积分商城
            // The points branch sends no detail request, so shop_name keeps its layout text. It
            // hides the remark, coupon and total rows and relabels the total as a subtotal.
            llRemark.setVisibility(View.GONE); //积分商城没有订单备注
            tv_coupon_line.setVisibility(View.GONE);
            coupon_ly.setVisibility(View.GONE);//隐藏优惠券

            ll_total.setVisibility(View.GONE);
            tv_total_title.setText("小计");
        } else {
            // Regular orders put supplierId and mCombo into the body, with mCombo as a JSON string
            // value rather than a nested array.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("supplierId", supplierId);
                jsonObject.put("productList", mCombo);
            } catch (Exception e) {
                e.printStackTrace();
            }
            MediaType JSON = MediaType.parse("application/json; charset=utf-8");
            RequestBody body = RequestBody.create(JSON, jsonObject.toString());
            mViewModel.getPaymentDetail(body, new BaseObserver<PaymentDetailEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(PaymentDetailEntity paymentDetailEntity) {
                    shop_name.setText(paymentDetailEntity.getName());
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showShort(e.getMessage());
                }
            });
        }


    }


    private void getDefaultAddress() {
        // On success this fills the address block and starts the dependent requests. On failure
        // the same requests still run without an address id.
        mViewModel.getDefaultAddress(supplierId, new BaseObserver<DefaultAddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DefaultAddressEntity defaultAddressEntity) {
                have_ly.setVisibility(View.VISIBLE);
                user_name.setText(defaultAddressEntity.getReceiveName());
                tel_tv.setText(defaultAddressEntity.getPhone());
                address_tv.setText(defaultAddressEntity.getFormatAddress() + defaultAddressEntity.getDetailAddress());

                // The address id and minimum amount are kept for freight, settlement and the
                // minimum check; mMinimumDeliveryAmount is in cents, like toPrice.
                purchaserAddressId = Long.valueOf(defaultAddressEntity.getId());
                mMinimumDeliveryAmount = defaultAddressEntity.getMinimumDeliveryAmount(); //起送金额

                // Clearing the method label forces a new choice for this address, since pay_tv
                // rejects an empty label. autoDeliveryMethod refills it when a saved method
                // exists.
                method_et.setText("");
                //先查订单使用的优惠券，再查询这个优惠券的优惠掉的价格
                getCoupon();
                supplierDelivery();

            }

            // Without a default address, coupons, settlement and delivery options still load.
            // have_ly stays hidden, and that blocks the delivery-method picker until an address is
            // chosen.
            @Override
            public void onError(Throwable e) {
                super.onError(e);
                have_ly.setVisibility(View.GONE);
                address_tv.setText("请选择收货地址");
                getCoupon();
                supplierDelivery();
            }

        });
    }

    //返回最优优惠券
    private void getCartSettleData() {
        // Builds the settlement request for the product type. orderType 1 sends mCombo as
        // productList; 2 sends the first productCombNums array as activityProductList; 3 nests
        // integralProduct as a JSON object. Gifts are requested for types 1 and 2, and the address
        // id is added only once it is known.
        String cartCombo = mCombo;
        int orderType = 1;//商城通用
        if (productType.equals(BaseCom.JFSHOP_PRODUCT)) {//积分商城 orderType传3
            cartCombo = integralProduct;
            orderType = 3;
        } else if (productType.equals(BaseCom.SECKILL_PRODUCT)) {//秒杀
            try {
                JSONArray jsonArray = new JSONArray(productCombo);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONArray array = jsonObject.getJSONArray("productCombNums");
                cartCombo = array.toString();

            } catch (JSONException e) {
                e.printStackTrace();
            }
            orderType = 2;
        }


        JSONObject object = new JSONObject();
        try {
            object.put("supplierId", supplierId);
            object.put("orderType", orderType);
            if (orderType == 3) {//积分商城
                // new JSONObject throws if integralProduct is not an object string. The shared
                // catch then sends the body without this key and without purchaserAddressId.
                object.put("integralProduct", new JSONObject(cartCombo));
            } else if (orderType == 2) {
                object.put("activityProductList", cartCombo);
                object.put("joinGift", 1);
            } else {
                object.put("productList", cartCombo);
                object.put("joinGift", 1);
            }
            if (purchaserAddressId > 0) {
                object.put("purchaserAddressId", purchaserAddressId);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        LogUtils.e("返回最优优惠券", object.toString());
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        RemoteDataSource.getInstance(mContext).getCartSettleData(body,
                new BaseObserver<BaseModel<CartSettleEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel<CartSettleEntity> cartSettleEntityBaseModel) {
                        // Settlement replaces the view-model product rows and the stored entity.
                        // toPrice becomes sellTotal, so later discount, freight and minimum checks
                        // use the server's total.
                        mViewModel.mPay.clear();
                        mViewModel.mPay.addAll(cartSettleEntityBaseModel.getData().getProductSaleVOList());
                        mViewModel.cartSettleData.set(cartSettleEntityBaseModel.getData());

                        toPrice = cartSettleEntityBaseModel.getData().getSellTotal();
                        BigDecimal temBD = new BigDecimal(toPrice / 100.0);

                        // Points orders show the points plus a yuan part only when sellTotal is
                        // positive; 500 points and 1250 cents become "500积分+12.50元". Other orders
                        // update only the goods total.
                        if (productType.equalsIgnoreCase(BaseCom.JFSHOP_PRODUCT)) {//积分商城
                            order_price_tv.setVisibility(View.VISIBLE);
                            String orderPrice = cartSettleEntityBaseModel.getData().getPointsRequired() + "积分";
                            if (toPrice > 0) {
                                orderPrice = orderPrice + "+" + temBD.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
                            }
                            order_price_tv.setText(orderPrice);
                            order_price_tv_bottom.setText(orderPrice);
                        } else {
                            total_price_tv.setText("¥ " + temBD.setScale(2, BigDecimal.ROUND_HALF_UP));
                        }

                        // Kept for the free-freight rule applied in getDiscount and
                        // getCalculateFreight; it may be null.
                        promotionsFreight = cartSettleEntityBaseModel.getData().getPromotionFreight();


                        //赠品数据处理
                        giftBeans.clear();
                        // The gift list is emptied and redrawn before the checks, so a response
                        // without gifts never leaves stale rows.
                        mPaymentGiftAdapter.notifyDataSetChanged();
                        // Gifts show only when the activity is launched, the condition is met and
                        // stock remains, each flag compared with 1. When stock is out, a notice
                        // dialog is built afresh on each such response instead.
                        if (cartSettleEntityBaseModel.getData().getGiftActivityLaunched() == 1) {//活动中
                            if (cartSettleEntityBaseModel.getData().getGiftConditionMet() == 1) {//满足赠品条件
                                if (cartSettleEntityBaseModel.getData().getIsGiftRemain() == 1) {//赠品有库存
                                    giftBeans.clear();
                                    if (!ObjectUtils.isEmpty(cartSettleEntityBaseModel.getData().getGiftActivityRuleProductList())) {
                                        giftBeans.addAll(cartSettleEntityBaseModel.getData().getGiftActivityRuleProductList());
                                    }
                                    mPaymentGiftAdapter.notifyDataSetChanged();
                                    if (!ObjectUtils.isEmpty(giftBeans)) {
                                        llGift.setVisibility(View.VISIBLE);//赠品列表
                                    } else {//赠品为空
                                        llGift.setVisibility(View.GONE);
                                    }
                                } else {//赠品无库存
                                    llGift.setVisibility(View.GONE);
                                    View inflate = View.inflate(PaymentActivity.this, R.layout.dialog_tip, null);
                                    TextView content_tv = inflate.findViewById(R.id.content_tv);
                                    TextView agree = inflate.findViewById(R.id.agree);
                                    content_tv.setText("来晚啦！赠品已送完！！");
                                    CustomDialog tipDialog = new CustomDialog(PaymentActivity.this, inflate, R.style.ADDialog);
                                    agree.setOnClickListener(new OnSingleClickListener() {
                                        @Override
                                        protected void onSingleClick(View view) {
                                            if (tipDialog != null) {
                                                tipDialog.dismiss();
                                            }
                                        }
                                    });
                                    tipDialog.show();
                                }

                            } else {
                                llGift.setVisibility(View.GONE);
                            }
                        } else {
                            llGift.setVisibility(View.GONE);
                        }


                        // Preselects the server's best coupon. The groups are tried in the order
                        // total-reduce, percentage, cash, and the first bean that matches both id
                        // and couponGetRecordId wins. clearCouponChoice wipes earlier picks, and
                        // the return skips the fallback. With no match, a reduction request still
                        // runs with the current ids; with a null couponOptimal, no reduction
                        // request runs at all.
                        if (cartSettleEntityBaseModel.getData().getCouponOptimal() != null) {
                            CartSettleEntity.CouponOptimalBean optimalBean = cartSettleEntityBaseModel.getData().getCouponOptimal();
                            if (optimalBean.getTotalReduce() != null) {//默认选择最优优惠券
                                for (int i = 0; i < mViewModel.mCouponTotal.size(); i++) {
                                    if (mViewModel.mCouponTotal.get(i).getId() == optimalBean.getTotalReduce().getId()
                                            && mViewModel.mCouponTotal.get(i).getCouponGetRecordId() == optimalBean.getTotalReduce().getCouponGetRecordId()) {//记录id和优惠券包模板id同时相同
                                        clearCouponChoice();
                                        mViewModel.mCouponTotal.get(i).setIsChoose(1);
                                        couponId0 = optimalBean.getTotalReduce().getCouponGetRecordId();
                                        setCouponName();//设置优惠券名字
                                        getDiscount();
                                        return;
                                    }
                                }

                            }
                            if (optimalBean.getPercentage() != null) {//默认选择最优优惠券
                                for (int i = 0; i < mViewModel.mCouponPercentage.size(); i++) {
                                    if (mViewModel.mCouponPercentage.get(i).getId() == optimalBean.getPercentage().getId()
                                            && mViewModel.mCouponPercentage.get(i).getCouponGetRecordId() == optimalBean.getPercentage().getCouponGetRecordId()) {//记录id和优惠券包模板id同时相同
                                        clearCouponChoice();
                                        mViewModel.mCouponPercentage.get(i).setIsChoose(1);
                                        couponId1 = optimalBean.getPercentage().getCouponGetRecordId();
                                        setCouponName();//设置优惠券名字
                                        getDiscount();
                                        return;
                                    }
                                }

                            }
                            if (optimalBean.getCash() != null) {//默认选择最优优惠券
                                for (int i = 0; i < mViewModel.mCouponCash.size(); i++) {
                                    if (mViewModel.mCouponCash.get(i).getId() == optimalBean.getCash().getId()
                                            && mViewModel.mCouponCash.get(i).getCouponGetRecordId() == optimalBean.getCash().getCouponGetRecordId()) {//记录id和优惠券包模板id同时相同
                                        clearCouponChoice();
                                        mViewModel.mCouponCash.get(i).setIsChoose(1);
                                        couponId2 = optimalBean.getCash().getCouponGetRecordId();
                                        setCouponName();//设置优惠券名字
                                        getDiscount();
                                        return;
                                    }
                                }
                            }
                            getDiscount();
                        }


                    }

                });

    }

    private void getCoupon() {
        // Points orders have no coupons and go straight to settlement. Others send orderType 1 for
        // DEFAULT_PRODUCT and 2 for any other type, with the same product string under both
        // productList and activityProductList.
        if (productType.equals(BaseCom.JFSHOP_PRODUCT)) {
            getCartSettleData();
            return;
        }
        int orderType = 1;//商城通用
        if (!productType.equals(BaseCom.DEFAULT_PRODUCT)) {
            orderType = 2;
        }

        String cartCombo = mCombo;
        if (orderType != 1) {//秒杀
            try {
                JSONArray jsonArray = new JSONArray(productCombo);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONArray array = jsonObject.getJSONArray("productCombNums");
                cartCombo = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
        JSONObject object = new JSONObject();
        try {
            object.put("orderNumber", "");
            object.put("supplierId", supplierId);
            object.put("orderType", orderType);
            object.put("productList", cartCombo);
            object.put("activityProductList", cartCombo);
            object.put("joinGift", 1);
        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        mViewModel.getPayCouponNew(body, new BaseObserver<PayCouponEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            // Marks a coupon satisfied only when valid is 1 and the current epoch millisecond time
            // lies within validBegan to validEnded, both ends inclusive. Every other coupon is
            // marked unsatisfied, and satisfaction later decides which beans a selection tap may
            // clear.
            @Override
            public void onNext(PayCouponEntity payCouponNewEntity) {
                for (int i = 0; i < payCouponNewEntity.getTotalReduce().size(); i++) {
                    //0无效 1有效
                    if (payCouponNewEntity.getTotalReduce().get(i).getValid() == 1 && System.currentTimeMillis() >= payCouponNewEntity.getTotalReduce().get(i).getValidBegan()
                            && System.currentTimeMillis() <= payCouponNewEntity.getTotalReduce().get(i).getValidEnded()) {
                        //满足条件
                        payCouponNewEntity.getTotalReduce().get(i).setSatisfy(true);
                    } else {
                        payCouponNewEntity.getTotalReduce().get(i).setSatisfy(false);
                    }

                }
                for (int i = 0; i < payCouponNewEntity.getPercentage().size(); i++) {
                    //0无效 1有效
                    if (payCouponNewEntity.getPercentage().get(i).getValid() == 1 && System.currentTimeMillis() >= payCouponNewEntity.getPercentage().get(i).getValidBegan()
                            && System.currentTimeMillis() <= payCouponNewEntity.getPercentage().get(i).getValidEnded()) {
                        //满足条件
                        payCouponNewEntity.getPercentage().get(i).setSatisfy(true);
                    } else {
                        payCouponNewEntity.getPercentage().get(i).setSatisfy(false);
                    }
                }

                for (int i = 0; i < payCouponNewEntity.getCash().size(); i++) {
                    //0无效 1有效
                    if (payCouponNewEntity.getCash().get(i).getValid() == 1 && System.currentTimeMillis() >= payCouponNewEntity.getCash().get(i).getValidBegan()
                            && System.currentTimeMillis() <= payCouponNewEntity.getCash().get(i).getValidEnded()) {
                        //满足条件
                        payCouponNewEntity.getCash().get(i).setSatisfy(true);
                    } else {
                        payCouponNewEntity.getCash().get(i).setSatisfy(false);
                    }
                }


                // The view-model lists are refilled in place before settlement runs. Settlement
                // needs them to find the optimal coupon, which is why it is called here and also
                // after an error.
                mViewModel.mCouponTotal.clear();
                mViewModel.mCouponTotal.addAll(payCouponNewEntity.getTotalReduce());

                mViewModel.mCouponPercentage.clear();
                mViewModel.mCouponPercentage.addAll(payCouponNewEntity.getPercentage());

                mViewModel.mCouponCash.clear();
                mViewModel.mCouponCash.addAll(payCouponNewEntity.getCash());

                getCartSettleData();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                getCartSettleData();
            }
        });

    }

    CustomDialog couponTipDialog;

    //优惠券提示
    public void showCouponTipDialog() {
        if (couponTipDialog == null) {
            View inflate = View.inflate(this, R.layout.dialog_tip, null);
            TextView content_tv = inflate.findViewById(R.id.content_tv);
            TextView agree = inflate.findViewById(R.id.agree);
            content_tv.setText("一个订单最多只能使用一张优惠券，不可叠加使用");
            couponTipDialog = new CustomDialog(this, inflate, R.style.ADDialog);
            agree.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View view) {
                    if (couponTipDialog != null) {
                        couponTipDialog.dismiss();
                    }
                }
            });
        }
        couponTipDialog.show();
    }


    @OnClick({2131230802, 2131231298, 2131230913, 2131230948, 2131230784, 2131230911, 2131231362, 2131231228,
            2131231686})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.tv_coupon_tip://优惠券提示
                showCouponTipDialog();
                break;

            case R.id.detail_img://运费计算说明
                Intent mIntent = new Intent(mContext, WebActivity.class);
                String url = "https://mall.example/h5/index.html#/htmlText?type=FREIGHT_CALCULATION_INSTRUCTIONS";
                mIntent.putExtra("url", url);
                mIntent.putExtra("title", "运费计算");
                startActivity(mIntent);
                break;
            case R.id.address_ly:
                Intent intent = new Intent(mContext, AddressActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("supplierId", supplierId);
                startActivity(intent);
                break;
            case R.id.ll_remark:
                Intent intent2 = new Intent(this, RemarkActivity.class);
                intent2.putExtra("Remark", remark);
                startActivity(intent2);
                break;
            case R.id.method_et:
                // The method sheet is created only once _deliveryType has loaded; before that a
                // tap does nothing. After creation, its option visibility stays as computed from
                // the _deliveryType of that moment.
                if (have_ly.getVisibility() == View.GONE) {
                    Toast.makeText(mContext, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                } else if (mDialog == null && _deliveryType != null) {
                    payDialog();
                } else {
                    if (mDialog != null) {
                        mDialog.show();
                    }
                }
                break;
            case R.id.method_ly:
                if (have_ly.getVisibility() == View.GONE) {
                    Toast.makeText(mContext, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                } else if (mDialog == null) {
                    //配送方式未加载完成时不创建弹窗
                    if (_deliveryType != null) {
                        payDialog();
                    }
                } else {
                    mDialog.show();
                }
                break;
            case R.id.coupon_et:
                if (couponDialog == null) {
                    couponDialog();
                }
                couponDialog.show();
                break;
            case R.id.coupon_ly:
                if (couponDialog == null) {
                    couponDialog();
                }
                couponDialog.show();
                break;


            case R.id.pay_tv:
                // Submission first checks business hours, and open == 0 shows the closed dialog
                // and stops. That dialog is cached, so its text stays the businessRemind of the
                // first closed response.
                mViewModel.getBusinessHours(supplierId, new BaseObserver<BaseModel<BusinessHoursEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel<BusinessHoursEntity> businessHoursEntityBaseModel) {
                        if (businessHoursEntityBaseModel.getData().getOpen() == 0) {
                            //供应商休息时间不能下单
                            if (closeShopDialog == null) {
                                View inflate = View.inflate(mContext, R.layout.dialog_close_shop, null);
                                TextView content_tv = inflate.findViewById(R.id.content_tv);
                                TextView agree = inflate.findViewById(R.id.agree);
                                Calendar calendar = Calendar.getInstance();
                                calendar.set(1970, 1, 1, 0, 0, 0);
                                long zeroTime = calendar.getTimeInMillis();

                                long begintime = businessHoursEntityBaseModel.getData().getBeganTime();
                                calendar.getTimeInMillis();

                                long endtime = businessHoursEntityBaseModel.getData().getEndedTime();
                                content_tv.setText("" + businessHoursEntityBaseModel.getData().getBusinessRemind());
                                closeShopDialog = new CustomDialog(mContext, inflate, R.style.ADDialog);
                                agree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        if (closeShopDialog != null) {
                                            closeShopDialog.dismiss();
                                        }
                                    }
                                });
                            }
                            closeShopDialog.show();
                            return;
                        }
                        // Validation reads the label texts: an empty address text or an empty
                        // delivery-method label stops submission with a toast.
                        if (address_tv.getText().toString().equals("")) {
                            ToastUtils.showShort("请选择地址");
                            return;
                        }
                        if (method_et.getText().toString().equals("")) {
                            ToastUtils.showShort("请选择配送方式");
                            return;
                        }
                        // couponList is rebuilt from the ids that are not -1, so a list from a
                        // previous tap is never reused.
                        couponList.clear();
                        if (couponId0 != -1) {
                            couponList.add(couponId0);
                        }
                        if (couponId1 != -1) {
                            couponList.add(couponId1);
                        }
                        if (couponId2 != -1) {
                            couponList.add(couponId2);
                        }
                        JSONObject object = new JSONObject();

                        // activityProductId comes from the first entry of the productCombNumList
                        // array inside mCombo, and buyNum from the first productCombNums entry of
                        // productCombo. With an empty productCombNumList only a toast is shown,
                        // and execution continues to the request with an empty body; a parse error
                        // leaves the body partly filled.
                        if (productType.equals(BaseCom.SECKILL_PRODUCT)) {//秒杀
                            try {
                                String s = "";
                                JSONObject jsonObject = new JSONObject(mCombo);
                                s = jsonObject.getString("productCombNumList");
                                JSONArray jsonArray = new JSONArray(productCombo);
                                JSONObject jsonObject2 = jsonArray.getJSONObject(0);
                                JSONArray array = jsonObject2.getJSONArray("productCombNums");
                                JSONObject jsonObject1 = array.getJSONObject(0);
                                int buyNum = jsonObject1.getInt("buyNum");
                                JSONArray arry = new JSONArray(s);
                                if (arry.length() > 0) {
                                    JSONObject ob = arry.getJSONObject(0);
                                    int id = ob.getInt("activityProductId");

                                    object.put("activityProductId", id);//秒杀商品id，产品id
                                    object.put("buyNum", buyNum);//购买数量
                                    object.put("purchaserAddressId", purchaserAddressId);
                                    object.put("deliveryMethod", deliveryMethod);
                                    object.put("orderType", 2);//1：普通订单。2：秒杀订单。3：积分订单。
                                    if (!remark.equals("")) {
                                        object.put("remark", remark);
                                    }
                                    if (couponList.size() != 0) {
                                        object.put("couponGetRecordList", couponList.toString());
                                    }
                                } else {
                                    ToastUtils.showShort("创建订单失败，参数异常！！！");
                                }

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        } else if (productType.equals(BaseCom.JFSHOP_PRODUCT)) {//积分商城
                            try {
                                object.put("deliveryMethod", deliveryMethod);
                                object.put("integralProduct", new JSONObject(integralProduct));
                                object.put("purchaserAddressId", purchaserAddressId);
                                object.put("supplierId", supplierId);
                                object.put("orderType", 3);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                        } else {
                            try {
                                object.put("deliveryMethod", deliveryMethod);
                                object.put("cartProductList", productCombo);
                                object.put("purchaserAddressId", purchaserAddressId);
                                object.put("orderType", 1);
                                object.put("supplierId", supplierId);
                                object.put("joinGift", 1);//是否参加赠品活动 1参加 0不参加
                                // Gift ids from the settlement go in as a string like "[5, 7]";
                                // with an empty gift list the key is omitted.
                                if (!ObjectUtils.isEmpty(giftBeans)) { //赠品数据
                                    List<Integer> ids = new ArrayList<>();
                                    for (int i = 0; i < giftBeans.size(); i++) {
                                        ids.add(giftBeans.get(i).getId());
                                    }
                                    object.put("giftActivityProductIdList", ids.toString());  //赠品活动产品id列表
                                }
                                if (couponList.size() != 0) {
                                    object.put("couponGetRecordList", couponList.toString());
                                }

                                object.put("syncCart", syncCart);  //是否同步购物车的数据 0：否，1：是

                                if (!remark.equals("")) {
                                    object.put("remark", remark);
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
                        RequestBody body = RequestBody.create(JSON, object.toString());
                        // Only the first tap while no request is pending sends an order; the flag
                        // goes back to 0 in each callback below.
                        if (doubleClick == 0) {
                            doubleClick = 1;

                            if (productType.equals(BaseCom.SECKILL_PRODUCT)) {//秒杀
                                mViewModel.postSeckillCommit(body, new BaseObserver<BaseModel<SeckillCommitResult>>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(BaseModel<SeckillCommitResult> commitResultBaseModel) {
                                        // On success the flag is reset, this screen closes and the
                                        // order detail opens with the returned order number.
                                        doubleClick = 0;
                                        finish();
                                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                        intent.putExtra("orderNumber", commitResultBaseModel.getData().getOrderNumber());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        doubleClick = 0;
                                        ToastUtils.showShort(e.getMessage());
                                    }

                                });
                            } else {
                                mViewModel.submitOrder(body, new BaseObserver<SubmitOrderEntity>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(SubmitOrderEntity submitOrderEntity) {

                                        doubleClick = 0;
                                        // Points orders post a refresh for the points shop; other
                                        // orders post two events to refresh both cart views.
                                        if (productType.equalsIgnoreCase(BaseCom.JFSHOP_PRODUCT)) {
                                            EventBus.getDefault().post(new MessageEvent<>("refrshJFShop"));
                                        } else {
                                            EventBus.getDefault().post(new MessageEvent<>("fresh_cart"));//刷新购物车
                                            EventBus.getDefault().post(new MessageEvent<>("fresh_home_cart"));//刷新首页购物车
                                        }
                                        finish();
                                        Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                        intent.putExtra("orderNumber", submitOrderEntity.getOrderNumber());
                                        startActivity(intent);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        doubleClick = 0;
                                        ToastUtils.showShort(e.getMessage());
                                    }

                                });
                            }
                        }
                    }
                });

                break;
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // change_address reads the new address from the static BaseCom.mAddressEntity, not from
        // the event object, so that field must be set before the event is posted. Settlement is
        // requested again and the saved delivery method is reapplied for the new address.
        if (messageEvent.getFlag().equals("change_address")) {
            purchaserAddressId = BaseCom.mAddressEntity.getId();
            mMinimumDeliveryAmount = BaseCom.mAddressEntity.getMinimumDeliveryAmount();
            have_ly.setVisibility(View.VISIBLE);
            user_name.setText(BaseCom.mAddressEntity.getReceiveName());
            tel_tv.setText(BaseCom.mAddressEntity.getPhone());
            address_tv.setText(BaseCom.mAddressEntity.getFormatAddress() + BaseCom.mAddressEntity.getDetailAddress());
            method_et.setText("");

            getCartSettleData();
            autoDeliveryMethod();
        } else if (messageEvent.getFlag().equals("change_remark")) {
            // change_remark carries the remark String as the event object, and the cast fails for
            // any other type. A null remark would fail the later remark.equals check at
            // submission.
            remark = (String) messageEvent.getObject();
            deRemark.setText(remark);
        }
    }

    CustomDialog closeShopDialog;
    /**
     * Delivery method code: 1 is local pay-first, 2 is local cash on delivery, 3 is logistics with
     * online payment, matching the labels set in getCalculateFreight. 0 means none yet, which
     * autoDeliveryMethod treats as nothing to restore.
     */
    int deliveryMethod;
    /**
     * Product payload sent with freight requests: productCombo by default, the first
     * productCombNums array for SECKILL_PRODUCT, or integralProduct for points orders.
     */
    private String cartProductList = "";

    private void payDialog() {
        // Requires a non-null _deliveryType, which both callers in onViewClicked check. The sheet
        // is built once and cached in mDialog, and each option appears only when its config object
        // exists with disabled == 0.
        mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_method, null);
        TextView cancel_tv = inflate.findViewById(R.id.cancel_tv);
        TextView local_delivery = inflate.findViewById(R.id.local_delivery);
        TextView merch_delivery = inflate.findViewById(R.id.merch_delivery);
        TextView before_delivery = inflate.findViewById(R.id.before_delivery);

        cartProductList = productCombo;

        if (_deliveryType.getLocationPayLater() != null && _deliveryType.getLocationPayLater().getDisabled() == 0) { //启用
            local_delivery.setVisibility(View.VISIBLE);
        } else { //禁用
            local_delivery.setVisibility(View.GONE);
        }
        //物流配送
        if (_deliveryType.getLogistics() != null && _deliveryType.getLogistics().getDisabled() == 0) { //启用
            merch_delivery.setVisibility(View.VISIBLE);
        } else { //禁用
            merch_delivery.setVisibility(View.GONE);
        }
        //先款后发
        if (_deliveryType.getLocationPayFirst() != null && _deliveryType.getLocationPayFirst().getDisabled() == 0) {
            before_delivery.setVisibility(View.VISIBLE);
        } else {
            before_delivery.setVisibility(View.GONE);
        }

        //秒杀不显示本地配送（货到付款）
        if (productType.equals(BaseCom.SECKILL_PRODUCT)) {
            local_delivery.setVisibility(View.GONE);
            try {
                // The SECKILL path sends only the first productCombNums array; on a parse error
                // cartProductList keeps the raw productCombo.
                JSONArray jsonArray = new JSONArray(productCombo);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONArray array = jsonObject.getJSONArray("productCombNums");
                cartProductList = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        } else if (productType.equalsIgnoreCase(BaseCom.JFSHOP_PRODUCT)) {//积分商城
            cartProductList = integralProduct;
        } else {//通用
            if (_deliveryType.getLocationPayLater() != null && _deliveryType.getLocationPayLater().getDisabled() == 0) { //启用
                local_delivery.setVisibility(View.VISIBLE);
            } else { //禁用
                local_delivery.setVisibility(View.GONE);
            }
        }

        // Local delivery first asks whether the supplier serves this address. A missing config
        // only shows a toast: method 2 is still set and freight is requested, so the final result
        // comes from getCalculateFreight.
        local_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //本地配送，选完先判断是否存个地址
                mViewModel.getLocal(supplierId, "" + purchaserAddressId, new BaseObserver<LocalEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LocalEntity localEntity) {
                        if (localEntity.getIsExist() == 0) {//供应商此地址没有配置此配送方式
                            ToastUtils.showShort("该地址不可配送");
                        }
                        deliveryMethod = 2;//2本地配送（货到付款）
                        getCalculateFreight(supplierId, productType, deliveryMethod, cartProductList, purchaserAddressId);
                    }
                });
            }
        });
        //商家物流配送（线上支付）
        merch_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deliveryMethod = 3;//3物流配送（线上支付）
                // Without freight calculation, logistics is confirmed at once with zero freight
                // and no freight request; the total is then recomputed.
                if (_deliveryType.getLogistics().getCalculateFreight() == 1) { //是否计算运费 1：是，0：否
                    getCalculateFreight(supplierId, productType, deliveryMethod, cartProductList, purchaserAddressId);
                } else {
                    method_et.setText("物流配送（线上支付）");
                    // freight is zeroed so the totals in getDiscount drop any fee from an earlier
                    // choice.
                    freight = 0;
                    de_fee.setText("¥ " + "0.00");
                    delivery_price_tv.setText("¥ " + "0.00");
                    de_fee.getPaint().setFlags(0);//取消中划线
                    tvPromotionFreight.setVisibility(View.GONE);
                    getDiscount();
                    mDialog.dismiss();
                }

            }
        });
        //先款后货（本地配送）
        before_delivery.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Method 1 always goes through getCalculateFreight, which returns early if that
                // option is disabled and otherwise closes the sheet on success.
                deliveryMethod = 1;//本地配送（先付款后发货）
                getCalculateFreight(supplierId, productType, deliveryMethod, cartProductList, purchaserAddressId);
            }
        });
        cancel_tv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(inflate);
    }


    private void couponDialog() {
        // Built once, on the first tap. The three lists are filled from the view model at that
        // moment, and each group shows its empty hint when its source list is empty.
        couponDialog = new BottomSheetDialog(mContext);

        couponDialog.setCancelable(true);
        couponDialog.setCanceledOnTouchOutside(true);
        View inflate = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_coupon, null);
        RecyclerView couponTotalRv = inflate.findViewById(R.id.coupon_rv);
        RecyclerView percentageRv = inflate.findViewById(R.id.coupon_rv0);
        RecyclerView cashRv = inflate.findViewById(R.id.coupon_rv1);
        TextView title0 = inflate.findViewById(R.id.title_0);
        TextView title1 = inflate.findViewById(R.id.title_1);
        TextView title2 = inflate.findViewById(R.id.title_2);

        ImageView close_img = inflate.findViewById(R.id.close_img);
        TextView empty_0 = inflate.findViewById(R.id.empty_0);
        TextView empty_1 = inflate.findViewById(R.id.empty_1);
        TextView empty_2 = inflate.findViewById(R.id.empty_2);

        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponDialog.dismiss();
            }
        });

        list.clear();
        list.addAll(mViewModel.mCouponTotal);
        if (mViewModel.mCouponTotal.size() == 0) {
            empty_0.setVisibility(View.VISIBLE);
        } else {
            empty_0.setVisibility(View.GONE);
        }
        couponTotalRv.setLayoutManager(new LinearLayoutManager(mContext));
        couponTotalAdapter = new CouponAdapter(list);
        couponTotalRv.setAdapter(couponTotalAdapter);


        list0.clear();
        list0.addAll(mViewModel.mCouponPercentage);
        if (mViewModel.mCouponPercentage.size() == 0) {
            empty_1.setVisibility(View.VISIBLE);
        } else {
            empty_1.setVisibility(View.GONE);
        }
        percentageRv.setLayoutManager(new LinearLayoutManager(mContext));
        percentageAdapter = new Coupon0Adapter(list0);
        percentageRv.setAdapter(percentageAdapter);


        listCash.clear();
        listCash.addAll(mViewModel.mCouponCash);
        if (mViewModel.mCouponCash.size() == 0) {
            empty_2.setVisibility(View.VISIBLE);
        } else {
            empty_2.setVisibility(View.GONE);
        }
        cashRv.setLayoutManager(new LinearLayoutManager(mContext));
        cashAdapter = new CouponCashAdapter(listCash);
        cashRv.setAdapter(cashAdapter);

        //优惠券点击
        couponTotalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_range) {//查看优惠券使用范围
                    MyCouponBean myCouponBean = (MyCouponBean) adapter.getItem(position);
                    if (ObjectUtils.isNotEmpty(myCouponBean.getRangeRestDesc())) {
                        View inflate = View.inflate(mContext, R.layout.dialog_coupon_tip, null);
                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                        TextView content_tv = inflate.findViewById(R.id.content_tv);
                        TextView agree = inflate.findViewById(R.id.agree);
                        // Names are joined with 、 and the trailing one is cut, so names A and B
                        // give "A、B". The isNotEmpty check above ensures at least one name, so the
                        // substring has a character to drop.
                        String str = "";
                        for (int j = 0; j < myCouponBean.getRangeRestDesc().size(); j++) {
                            str = str + myCouponBean.getRangeRestDesc().get(j).getName() + "、";
                        }

                        content_tv.setText(str.substring(0, str.length() - 1));
                        // rangeType 1 titles the dialog for categories and 2 for products; any
                        // other value keeps the layout's title.
                        if (myCouponBean.getRangeType() == 1) {//	适用范围（类型ID）
                            tv_title.setText("以下品类可用");
                        } else if (myCouponBean.getRangeType() == 2) {//	适用范围（商品ID）
                            tv_title.setText("以下商品可用");
                        }
                        CustomDialog dialog = new CustomDialog(mContext, inflate, R.style.ADDialog);
                        agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                        dialog.show();

                    }
                } else {
                    // If the tapped bean's isChoose is 1 when this runs, the other satisfied beans
                    // in the group are cleared and its record id becomes couponId0; otherwise no
                    // total-reduce coupon is chosen. setCouponSingleChoice then clears the other
                    // two groups, giving one coupon per order, and the name and reduction are
                    // refreshed.
                    MyCouponBean myCouponBean = mViewModel.mCouponTotal.get(position);
                    if (myCouponBean.getIsChoose() == 1) {//选中此优惠券，其余取消
                        for (int i = 0; i < mViewModel.mCouponTotal.size(); i++) {
                            if (i != position) {
                                if (mViewModel.mCouponTotal.get(i).isSatisfy()) {
                                    mViewModel.mCouponTotal.get(i).setIsChoose(0);
                                }
                            } else {
                                couponId0 = mViewModel.mCouponTotal.get(i).getCouponGetRecordId();
                            }
                        }
                    } else {
                        couponId0 = -1;
                    }
                    setCouponSingleChoice(couponId0, -1, -1);
                    setCouponName();
                    getDiscount();
                }
            }
        });
        percentageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_range) {//查看优惠券使用范围
                    MyCouponBean myCouponBean = (MyCouponBean) adapter.getItem(position);
                    if (ObjectUtils.isNotEmpty(myCouponBean.getRangeRestDesc())) {
                        View inflate = View.inflate(mContext, R.layout.dialog_coupon_tip, null);
                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                        TextView content_tv = inflate.findViewById(R.id.content_tv);
                        TextView agree = inflate.findViewById(R.id.agree);
                        String str = "";
                        for (int j = 0; j < myCouponBean.getRangeRestDesc().size(); j++) {
                            str = str + myCouponBean.getRangeRestDesc().get(j).getName() + "、";
                        }
                        content_tv.setText(str.substring(0, str.length() - 1));
                        if (myCouponBean.getRangeType() == 1) {//	适用范围（类型ID）
                            tv_title.setText("以下品类可用");
                        } else if (myCouponBean.getRangeType() == 2) {//	适用范围（商品ID）
                            tv_title.setText("以下商品可用");
                        }
                        CustomDialog dialog = new CustomDialog(mContext, inflate, R.style.ADDialog);
                        agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                        dialog.show();

                    }
                } else {
                    // Same selection rule as the total-reduce group, applied to percentage coupons
                    // and couponId1, with the other two groups cleared.
                    MyCouponBean myCouponBean = mViewModel.mCouponPercentage.get(position);
                    if (myCouponBean.getIsChoose() == 1) {//选中此优惠券，其余取消
                        for (int i = 0; i < mViewModel.mCouponPercentage.size(); i++) {
                            if (i != position) {
                                if (mViewModel.mCouponPercentage.get(i).isSatisfy()) {
                                    mViewModel.mCouponPercentage.get(i).setIsChoose(0);
                                }
                            } else {
                                couponId1 = mViewModel.mCouponPercentage.get(i).getCouponGetRecordId();
                            }
                        }
                    } else {
                        couponId1 = -1;
                    }
                    setCouponSingleChoice(-1, couponId1, -1);
                    setCouponName();
                    getDiscount();
                }
            }
        });
        cashAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_range) {//查看优惠券使用范围
                    MyCouponBean myCouponBean = (MyCouponBean) adapter.getItem(position);
                    if (ObjectUtils.isNotEmpty(myCouponBean.getRangeRestDesc())) {
                        View inflate = View.inflate(mContext, R.layout.dialog_coupon_tip, null);
                        TextView tv_title = inflate.findViewById(R.id.tv_title);
                        TextView content_tv = inflate.findViewById(R.id.content_tv);
                        TextView agree = inflate.findViewById(R.id.agree);
                        String str = "";
                        for (int j = 0; j < myCouponBean.getRangeRestDesc().size(); j++) {
                            str = str + myCouponBean.getRangeRestDesc().get(j).getName() + "、";
                        }
                        content_tv.setText(str.substring(0, str.length() - 1));
                        if (myCouponBean.getRangeType() == 1) {//	适用范围（类型ID）
                            tv_title.setText("以下品类可用");
                        } else if (myCouponBean.getRangeType() == 2) {//	适用范围（商品ID）
                            tv_title.setText("以下商品可用");
                        }
                        CustomDialog dialog = new CustomDialog(mContext, inflate, R.style.ADDialog);
                        agree.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });

                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialogInterface) {
                            }
                        });
                        dialog.show();

                    }
                } else {
                    // Same selection rule again for cash coupons and couponId2; the reduction
                    // request that follows carries at most this one id.
                    MyCouponBean myCouponBean = mViewModel.mCouponCash.get(position);
                    if (myCouponBean.getIsChoose() == 1) {//选中此优惠券，其余取消
                        for (int i = 0; i < mViewModel.mCouponCash.size(); i++) {
                            if (i != position) {
                                if (mViewModel.mCouponCash.get(i).isSatisfy()) {
                                    mViewModel.mCouponCash.get(i).setIsChoose(0);
                                }
                            } else {
                                couponId2 = mViewModel.mCouponCash.get(i).getCouponGetRecordId();
                            }
                        }
                    } else {
                        couponId2 = -1;
                    }
                    setCouponSingleChoice(-1, -1, couponId2);
                    setCouponName();
                    getDiscount();
                }
            }
        });

        couponDialog.setContentView(inflate);
    }


    /**
     * 优惠券切换
     *
     * @param couponId0 满减优惠券id
     * @param couponId1 折扣优惠券id
     * @param couponId2 现金优惠券id
     */
    public void setCouponSingleChoice(int couponId0, int couponId1, int couponId2) {
        // Sets all three ids, then rewrites every bean's isChoose so that only beans whose
        // couponGetRecordId equals their group's id stay chosen; -1 clears a group. couponDialog()
        // must already have created the adapters whenever a list is non-empty, since each is
        // notified here.
        this.couponId0 = couponId0;
        this.couponId1 = couponId1;
        this.couponId2 = couponId2;
        if (ObjectUtils.isNotEmpty(mViewModel.mCouponTotal)) {
            for (int i = 0; i < mViewModel.mCouponTotal.size(); i++) {
                if (couponId0 == mViewModel.mCouponTotal.get(i).getCouponGetRecordId()) { //订单优惠券id==优惠券包id
                    mViewModel.mCouponTotal.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCouponTotal.get(i).setIsChoose(0);
                }
            }
            couponTotalAdapter.notifyDataSetChanged();
        }
        if (ObjectUtils.isNotEmpty(mViewModel.mCouponPercentage)) {
            for (int i = 0; i < mViewModel.mCouponPercentage.size(); i++) {
                if (couponId1 == mViewModel.mCouponPercentage.get(i).getCouponGetRecordId()) { //订单优惠券id==优惠券包id
                    mViewModel.mCouponPercentage.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCouponPercentage.get(i).setIsChoose(0);
                }
            }
            percentageAdapter.notifyDataSetChanged();
        }
        if (ObjectUtils.isNotEmpty(mViewModel.mCouponCash)) {
            for (int i = 0; i < mViewModel.mCouponCash.size(); i++) {
                if (couponId2 == mViewModel.mCouponCash.get(i).getCouponGetRecordId()) { //订单优惠券id==优惠券包id
                    mViewModel.mCouponCash.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCouponCash.get(i).setIsChoose(0);
                }
            }
            cashAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置优惠券名字
     */
    private void setCouponName() {
        // Looks up each chosen record id in its own list and joins the matching names with commas;
        // one total-reduce coupon named X gives "X". With no match, coupon_et is left empty. A
        // record id present twice in a list adds its name twice.
        nameList.clear();
        if (couponId0 != -1) {
            for (int i = 0; i < mViewModel.mCouponTotal.size(); i++) {
                if (mViewModel.mCouponTotal.get(i).getCouponGetRecordId() == couponId0) {
                    nameList.add(mViewModel.mCouponTotal.get(i).getName());
                }
            }
        }
        if (couponId1 != -1) {
            for (int i = 0; i < mViewModel.mCouponPercentage.size(); i++) {
                if (mViewModel.mCouponPercentage.get(i).getCouponGetRecordId() == couponId1) {
                    nameList.add(mViewModel.mCouponPercentage.get(i).getName());
                }
            }
        }
        if (couponId2 != -1) {
            for (int i = 0; i < mViewModel.mCouponCash.size(); i++) {
                if (mViewModel.mCouponCash.get(i).getCouponGetRecordId() == couponId2) {
                    nameList.add(mViewModel.mCouponCash.get(i).getName());
                }
            }
        }

        if (nameList.size() == 0) {
            coupon_et.setText("");
        } else {
            coupon_et.setText(toString0(nameList));
        }

    }

    /**
     * Resets the ids and flags without notifying any adapter. getCartSettleData, the only caller,
     * sets the new choice straight after.
     */
    private void clearCouponChoice() {
        couponId0 = -1;
        couponId1 = -1;
        couponId2 = -1;
        for (MyCouponBean bean : mViewModel.mCouponTotal) {
            bean.setIsChoose(0);
        }
        for (MyCouponBean bean : mViewModel.mCouponPercentage) {
            bean.setIsChoose(0);
        }
        for (MyCouponBean bean : mViewModel.mCouponCash) {
            bean.setIsChoose(0);
        }
    }

    private void getDiscount() {
        // Asks the server how much the current coupon ids take off, then recomputes the payable
        // total. Points orders skip the request and only recheck the minimum.
        if (productType.equals(BaseCom.JFSHOP_PRODUCT)) {
            checkMinimumDeliveryAmount();
            return;
        }
        int orderType = 1;//商城通用
        if (!productType.equals(BaseCom.DEFAULT_PRODUCT)) {
            orderType = 2;
        }

        String cartCombo = mCombo;
        if (orderType != 1) {//秒杀
            try {
                JSONArray jsonArray = new JSONArray(productCombo);
                JSONObject jsonObject = jsonArray.getJSONObject(0);
                JSONArray array = jsonObject.getJSONArray("productCombNums");
                cartCombo = array.toString();
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }

        JSONObject object = new JSONObject();
        try {
            object.put("supplierId", supplierId);
            object.put("orderType", orderType);
            object.put("productList", cartCombo);
            object.put("activityProductList", cartCombo);
            object.put("joinGift", 1);
            // Ids above 0 are joined into a bracketed string: couponId0 12 and couponId2 30 give
            // "12,30," and then "[12,30]". With no coupon the key is omitted.
            String couponGetRecordIdList = "";
            if (couponId0 > 0) {
                couponGetRecordIdList = couponGetRecordIdList + couponId0 + ",";
            }
            if (couponId1 > 0) {
                couponGetRecordIdList = couponGetRecordIdList + couponId1 + ",";
            }
            if (couponId2 > 0) {
                couponGetRecordIdList = couponGetRecordIdList + couponId2 + ",";
            }
            if (couponGetRecordIdList.length() > 0) {
                String str0 = couponGetRecordIdList.substring(0, couponGetRecordIdList.length() - 1);
                object.put("couponGetRecordIdList", "[" + str0 + "]");
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        MediaType JSON = MediaType.parse("application/json; charset=utf-8");
        RequestBody body = RequestBody.create(JSON, object.toString());
        mViewModel.getPayCouponReduce(body, new BaseObserver<CouponReduceEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CouponReduceEntity payCouponNewEntity) {
                // reduceAmount is in cents, like toPrice. The strike-through and promotion label
                // are reset before the free-freight rule is applied again.
                getDiscount = payCouponNewEntity.getReduceAmount();
                tvPromotionFreight.setVisibility(View.GONE);
                de_fee.getPaint().setFlags(0);//取消中划线

                int freightPromotionAmount = 0;

                // Free freight applies only when freight is positive, the promotion is processing
                // and toPrice reaches conditionAmount, and then the whole freight is waived. With
                // toPrice 5000, conditionAmount 3000 and freight 800, the waiver is 800.
                if (freight > 0 && promotionsFreight != null && promotionsFreight.isProcessing()) { //运费非零 运费优惠活动中  已满足
                    if (toPrice >= promotionsFreight.getConditionAmount()) {
                        de_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPromotionFreight.setVisibility(View.VISIBLE);
                        freightPromotionAmount = freight;
                    }
                }

                double trueDouble = 0;
                // When the reduction exceeds the goods total, the goods part becomes 0 and the
                // saving shown is the whole total: toPrice 2000 and reduction 3000 show "¥ -20.00"
                // saved, and only net freight is payable. Otherwise toPrice 5000, reduction 1000
                // and an unwaived freight of 800 give 4800, shown as "¥ 48.00".
                if (toPrice - getDiscount < 0) {//价格过低则不减
                    trueDouble = freight - freightPromotionAmount;
                    BigDecimal temBD = new BigDecimal(-toPrice / 100.0);
                    save_price_tv.setText("¥ " + temBD.setScale(2, BigDecimal.ROUND_HALF_UP));

                } else {
                    trueDouble = toPrice - getDiscount + freight - freightPromotionAmount;
                    BigDecimal temBD = new BigDecimal(-getDiscount / 100.0);
                    save_price_tv.setText("¥ " + temBD.setScale(2, BigDecimal.ROUND_HALF_UP));
                }

                BigDecimal temBD = new BigDecimal(trueDouble / 100.0);
                if (productType.equalsIgnoreCase(BaseCom.JFSHOP_PRODUCT)) {//积分商城

                    String pointStr = mViewModel.cartSettleData.get().getPointsRequired() + "积分";
                    if (trueDouble > 0) {
                        pointStr = pointStr + "+" + temBD.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
                    }
                    order_price_tv_bottom.setText(pointStr);
                    order_price_tv.setText(pointStr);
                } else {
                    order_price_tv_bottom.setText("¥ " + temBD.setScale(2, BigDecimal.ROUND_HALF_UP));
                }


                // The minimum check uses toPrice, the goods total before reduction and freight,
                // not the payable total just shown.
                checkMinimumDeliveryAmount();
            }

        });
    }


    /**
     * List<String>转string，逗号分隔
     */
    public static String toString0(List<String> list) {
        // Joins with commas and no trailing separator: a, b, c give "a,b,c", and an empty list
        // gives an empty string.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            sb.append(list.get(i));
            if (i != list.size() - 1) {
                sb.append(",");
            }
        }
        return sb.toString();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Matches the registration in onCreate, so events stop reaching this instance once it is
        // destroyed.
        EventBus.getDefault().unregister(this);

    }

    public void autoDeliveryMethod() {
        // Reapplies a saved delivery method for the current address when deliveryMethod > 0. It
        // rebuilds cartProductList the way payDialog does, because the sheet may never have been
        // opened. It needs _deliveryType loaded, and for method 2 it dereferences
        // getLocationPayLater().
        if (deliveryMethod > 0) {
            cartProductList = productCombo;
            if (productType.equals(BaseCom.SECKILL_PRODUCT)) {//秒杀
                try {
                    JSONArray jsonArray = new JSONArray(productCombo);
                    JSONObject jsonObject = jsonArray.getJSONObject(0);
                    JSONArray array = jsonObject.getJSONArray("productCombNums");
                    cartProductList = array.toString();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            } else if (productType.equals(BaseCom.JFSHOP_PRODUCT)) {//积分商城
                cartProductList = integralProduct;
            }
            //deliveryMethod==2 //本地配送
            if (deliveryMethod == 2) {
                //是否计算运费 1：是，0：否
                if (_deliveryType.getLocationPayLater().getCalculateFreight() == 0 && _deliveryType.getLocationPayLater().getDisabled() == 0) {
                    mViewModel.getLocal(supplierId, "" + purchaserAddressId, new BaseObserver<LocalEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(LocalEntity localEntity) {
                            localEntity.getIsExist();
                            getCalculateFreight(supplierId, productType, deliveryMethod, cartProductList, purchaserAddressId);
                        }
                    });
                } else {
                    getCalculateFreight(supplierId, productType, deliveryMethod, cartProductList, purchaserAddressId);
                }
            } else {
                getCalculateFreight(supplierId, productType, deliveryMethod, cartProductList, purchaserAddressId);
            }
        }
    }

    private void checkMinimumDeliveryAmount() {
        // Compares the minimum with toPrice, both in cents. A minimum of 3000 against toPrice 2550
        // leaves 450, which is 4.50 and, after stripTrailingZeros, shows "差4.5元起送" with pay_tv
        // grey and not clickable. Equal amounts pass. SECKILL and points orders leave the button
        // unchanged.
        if (productType.equals(BaseCom.SECKILL_PRODUCT)) { //秒杀不校验
            return;
        }
        if (productType.equals(BaseCom.JFSHOP_PRODUCT)) { //积分商城不校验
            return;
        }
        BigDecimal b1 = new BigDecimal(mMinimumDeliveryAmount);// 起送金额
        BigDecimal b2 = new BigDecimal(toPrice);//总价格
        if (b1.doubleValue() > b2.doubleValue()) {
            BigDecimal b3 = new BigDecimal((b1.doubleValue() - b2.doubleValue()) / 100);
            String s = b3.setScale(2, BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString();
            tvPay.setText("差" + s + "元起送");
            tvPay.setBackground(ContextCompat.getDrawable(mContext, R.color.grey99));
            tvPay.setClickable(false);
        } else {
            tvPay.setText("提交订单");
            tvPay.setBackground(ContextCompat.getDrawable(mContext, R.color.org));
            tvPay.setClickable(true);
        }
    }

    /**
     * Last freight in cents from getDelivery, or 0 after the uncharged logistics choice in
     * payDialog. It keeps its previous value when the response cannot be parsed.
     */
    private int freight;
    private int payState;

    public void getCalculateFreight(String supplierId, String productType, int deliveryMethod, String cartProductList, long purchaserAddressId) {
        //3物流配送 是否计算运费 1：是，0：否
        if (deliveryMethod == 3 && _deliveryType.getLogistics().getDisabled() == 0 && _deliveryType.getLogistics().getCalculateFreight() == 0) {
            method_et.setText("物流配送（线上支付）");
            de_fee.setText("¥ " + "0.00");
            de_fee.getPaint().setFlags(0);//取消中划线
            tvPromotionFreight.setVisibility(View.GONE);
            checkMinimumDeliveryAmount();
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return;
        } else if (deliveryMethod == 1 && _deliveryType.getLocationPayFirst().getDisabled() == 1) {//先付款后发货是否禁用 1：禁用，0:启用
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return;
        } else if (deliveryMethod == 2 && _deliveryType.getLocationPayLater().getDisabled() == 1) {//本地配送是否禁用 1：禁用，0:启用
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return;
        } else if (deliveryMethod == 3 && _deliveryType.getLogistics().getDisabled() == 1) {//物流配送是否禁用 1：禁用，0:启用
            if (mDialog != null && mDialog.isShowing()) {
                mDialog.dismiss();
            }
            return;
        }

        // The address id is converted to Integer through its decimal string, so it must fit in an
        // int; otherwise Integer.valueOf throws NumberFormatException.
        mViewModel.getDelivery(productType, deliveryMethod, cartProductList, Integer.valueOf("" + purchaserAddressId), supplierId, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel body) {
                try {
                    // freight is parsed from the string form of the response data as a JSON
                    // object. On a parse error the previous freight remains and is used in the
                    // totals below.
                    JSONObject object = new JSONObject(body.getData().toString());
                    freight = object.getInt("freight");

                } catch (JSONException e) {
                    e.printStackTrace();
                }
                if (deliveryMethod == 3) {
                    method_et.setText("物流配送（线上支付）");
                    contain_fee.setText("包含运费");
                    payState = 2;//1货到付款，2线上支付
                } else if (deliveryMethod == 1) {
                    method_et.setText("本地配送（先付款后发货）");
                    contain_fee.setText("包含运费");
                    payState = 2;//1货到付款，2线上支付
                } else if (deliveryMethod == 2) {
                    method_et.setText("本地配送（货到付款）");
                    contain_fee.setText("包含运费");
                    payState = 1;//1货到付款，2线上支付
                }
                de_fee.getPaint().setFlags(0);//取消中划线
                tvPromotionFreight.setVisibility(View.GONE);

                int freightPromotionAmount = 0;
                if (freight > 0 && promotionsFreight != null && promotionsFreight.isProcessing()) { //运费非零 运费优惠活动中  已满足
                    if (toPrice >= promotionsFreight.getConditionAmount()) {
                        de_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPromotionFreight.setVisibility(View.VISIBLE);
                        freightPromotionAmount = freight;
                    }
                }

                // de_fee shows the full freight, struck through when waived, while
                // delivery_price_tv shows what is actually charged; a waived freight of 800 shows
                // 8.00 and 0.00.
                BigDecimal f = new BigDecimal((double) freight / 100);
                de_fee.setText("¥ " + f.setScale(2, BigDecimal.ROUND_HALF_UP));

                //免运费计算 显示的价格就是实际抵扣的价格
                BigDecimal freightPromotionBigDecimal = new BigDecimal((double) (freight - freightPromotionAmount) / 100);
                delivery_price_tv.setText("¥ " + freightPromotionBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));

                double trueDouble = 0;

                // Same total rule as in getDiscount: toPrice 5000, getDiscount 1000 and freight
                // 800 waived give 4000, shown as "¥ 40.00".
                if (toPrice - getDiscount < 0) {//价格过低则不减
                    trueDouble = freight - freightPromotionAmount;
                } else {
                    trueDouble = toPrice - getDiscount + freight - freightPromotionAmount;
                }
                BigDecimal temBD = new BigDecimal(trueDouble / 100.0);


                if (productType.equalsIgnoreCase(BaseCom.JFSHOP_PRODUCT)) {//积分商城
                    String pointStr = mViewModel.cartSettleData.get().getPointsRequired() + "积分";

                    if (trueDouble > 0) {
                        pointStr = pointStr + "+" + temBD.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
                    }
                    order_price_tv_bottom.setText(pointStr);
                    order_price_tv.setText(pointStr);

                } else {
                    order_price_tv_bottom.setText("¥ " + temBD.setScale(2, BigDecimal.ROUND_HALF_UP));

                }

                // The sheet closes only after a successful freight response. On error it stays
                // open for another choice, and only the minimum is rechecked.
                checkMinimumDeliveryAmount();
                if (mDialog != null && mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                checkMinimumDeliveryAmount();
            }

        });
    }


}
