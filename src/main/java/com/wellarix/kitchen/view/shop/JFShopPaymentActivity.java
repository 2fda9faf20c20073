/*
 * Runs the checkout screen for buying one points-priced product. The product, quantity and
 * supplier id come from the launching Intent, and the screen first shows a points-plus-cash total
 * without freight. initData starts a chain of requests: load the default address, then the cart
 * settlement and the supplier's delivery options, then the buyer's last delivery method, which is
 * re-applied through autoDeliveryMethod and priced in getCalculateFreight. A delivery method
 * picked in the bottom sheet also ends in getCalculateFreight, which shows the freight and
 * rewrites both totals. The pay button checks business hours on every tap and submits the order
 * only when the shop is open and an address and a method are shown.
 */
package com.wellarix.kitchen.view.shop;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.BusinessHoursEntity;
import com.wellarix.kitchen.data.entity.CartSettleEntity;
import com.wellarix.kitchen.data.entity.DefaultAddressEntity;
import com.wellarix.kitchen.data.entity.DeliverMethodEntity;
import com.wellarix.kitchen.data.entity.DeliveryType;
import com.wellarix.kitchen.data.entity.LocalEntity;
import com.wellarix.kitchen.data.entity.PromotionsFreightEntity;
import com.wellarix.kitchen.data.entity.PurchaserProductData;
import com.wellarix.kitchen.data.entity.SubmitOrderEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.me.AddressActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.Calendar;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class JFShopPaymentActivity extends BaseActivity {

    /**
     * Read from the "supplierId" extra. It goes into every request and is passed on to
     * AddressActivity.
     */
    String supplierId;
    @BindView(R.id.have_ly)
    LinearLayout have_ly;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tel_tv)
    TextView tel_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.address_ly)
    LinearLayout address_ly;
    @BindView(R.id.method_ly)
    LinearLayout method_ly;
    @BindView(R.id.method_et)
    TextView method_et;
    @BindView(R.id.order_price_tv)
    TextView order_price_tv;
    @BindView(R.id.de_fee)
    TextView de_fee;
    @BindView(R.id.contain_fee)
    TextView contain_fee;
    @BindView(R.id.order_price_tv_bottom)
    TextView order_price_tv_bottom;
    @BindView(R.id.pay_tv)
    TextView tvPay;
    /**
     * Stays 0 until an address is loaded or chosen. getLastDeliveryMethod and getCartSettleData
     * treat a value above 0 as "an address is known".
     */
    private long purchaserAddressId;
    @BindView(R.id.shop_name)
    TextView shop_name;
    @BindView(R.id.pic)
    YLCircleImageView pic;
    @BindView(R.id.content_tv)
    TextView content_tv;
    @BindView(R.id.tv_price)
    TextView tv_price;
    @BindView(R.id.count_tv)
    TextView count_tv;
    @BindView(R.id.detail_img)
    ImageView detail_img;
    /**
     * Built once by payDialog on the first method click after _deliveryType has arrived, then
     * reused. Which options it shows is fixed when it is built.
     */
    private BottomSheetDialog mDialog;
    /**
     * Copied from the address entity each time an address is loaded or changed.
     */
    private int mMinimumDeliveryAmount = 0;
    /**
     * Delivery code sent with the freight query and the order: 1 is local pay-first, 2 is local
     * pay-on-delivery, 3 is logistics. Set by the dialog handlers or restored from the last order;
     * 0 means none yet.
     */
    int deliveryMethod;
    /**
     * Filled by the cart-settle response and null until then. While it is processing and toPrice
     * reaches its condition amount, the freight is struck through and left out of the total.
     */
    private PromotionsFreightEntity promotionsFreight = null;
    /**
     * 0 when idle and 1 while a submitOrder call is in flight. Both onNext and onError reset it,
     * so taps in between send nothing.
     */
    private int doubleClick = 0;
    @BindView(R.id.tv_promotion_freight)
    TextView tvPromotionFreight;
    /**
     * Stays null until supplierDelivery succeeds. payDialog and getCalculateFreight dereference
     * it, so the method clicks check it first.
     */
    DeliveryType _deliveryType = null;
    /**
     * Freight in cents, divided by 100 for display, taken from the latest getDelivery response. If
     * that response cannot be parsed, the previous value stays.
     */
    private int freight;
    /**
     * The sellTotal from the cart-settle response, compared against the promotion's condition
     * amount.
     */
    private int toPrice;
    /**
     * Defaults to 1 when the "quantity" extra is absent. It multiplies both the points and the
     * cash price.
     */
    int mQuantity;
    /**
     * Deserialized from the "jfshopProduct" extra. initView dereferences it at once, so the
     * launching Intent must carry it.
     */
    PurchaserProductData productData;

    //自定义弹框
    CustomDialog closeShopDialog;

    public JFShopPaymentActivity() {
        super(R.layout.activity_jfshop_payment);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers so onEvent receives MessageEvents on the main thread. The matching unregister
        // in onDestroy stops the bus from holding a destroyed activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * 初始化view
     */
    @Override
    protected void initView() {
        super.initView();
        // All three extras are read before any view is filled, because every later request embeds
        // supplierId, the product id and mQuantity.
        supplierId = getIntent().getStringExtra("supplierId");
        mQuantity = getIntent().getIntExtra("quantity", 1);
        productData = (PurchaserProductData) getIntent().getSerializableExtra("jfshopProduct");
        shop_name.setText(BaseCom.supplierName);
        // productData must be non-null from here on; there is no fallback if the extra is missing.
        Glide.with(mContext).load(productData.getHomePageImg()).into(pic);
        content_tv.setText(productData.getName());
        // The price in cents goes through a double before becoming a BigDecimal and is then
        // rounded half-up to two places. Example: payPrice 1250 gives 12.50, shown as
        // "<points>积分+12.50元".
        BigDecimal b = new BigDecimal(productData.getPayPrice() / (double) 100);
        tv_price.setText(productData.getPointsRequired() + "积分+" + b.setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        count_tv.setText("x" + mQuantity);
        // The total multiplies both parts by the quantity and excludes freight. Example: 300
        // points, payPrice 1250, quantity 2 gives "600积分+25.00元". getCalculateFreight later
        // overwrites this text.
        order_price_tv.setText(productData.getPointsRequired() * mQuantity + "积分+" + b.multiply(new BigDecimal(mQuantity)).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        order_price_tv_bottom.setText(productData.getPointsRequired() * mQuantity + "积分+" + b.multiply(new BigDecimal(mQuantity)).setScale(2, BigDecimal.ROUND_HALF_UP) + "元");
        contain_fee.setVisibility(View.GONE);
        method_et.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // have_ly is GONE when no default address loaded, so the user is told to pick an
                // address first. If an address exists but _deliveryType has not arrived, the tap
                // does nothing.
                if (have_ly.getVisibility() == View.GONE) {
                    Toast.makeText(mContext, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (mDialog == null && _deliveryType != null) {
                        payDialog();
                    } else if (mDialog != null) {
                        mDialog.show();
                    }
                }
            }
        });
        // The whole method row behaves exactly like method_et, so either tap reaches the same
        // dialog.
        method_ly.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (have_ly.getVisibility() == View.GONE) {
                    Toast.makeText(mContext, "请先选择收货地址", Toast.LENGTH_SHORT).show();
                } else {
                    if (mDialog == null && _deliveryType != null) {
                        payDialog();
                    } else if (mDialog != null) {
                        mDialog.show();
                    }
                }
            }
        });
        //富文本  跳转页面
        detail_img.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, WebActivity.class);
                String web_url = "https://mall.example/h5/index.html#/htmlText?type=FREIGHT_CALCULATION_INSTRUCTIONS";
                intent.putExtra("url", web_url);
                intent.putExtra("title", "运费计算");
                startActivity(intent);
            }
        });
        // Opens address selection with from=1 and the supplier id. onEvent handles the
        // change_address event by reading BaseCom.mAddressEntity.
        address_ly.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, AddressActivity.class);
                intent.putExtra("from", 1);
                intent.putExtra("supplierId", supplierId);
                startActivity(intent);
            }
        });
        /**
         * 下单按钮
         */
        tvPay.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                //获取营业时间，查询该商户是否是营业时间
                RemoteDataSource.getInstance(JFShopPaymentActivity.this).getBusinessHours(supplierId, new BaseObserver<BaseModel<BusinessHoursEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel<BusinessHoursEntity> businessHoursEntityBaseModel) {
                        // An open flag of 0 means closed. The remind dialog is shown and no order
                        // is sent.
                        if (businessHoursEntityBaseModel.getData().getOpen() == 0) {
                            if(closeShopDialog == null){
                                View view = View.inflate(mContext, R.layout.dialog_close_shop, null);
                                TextView content_tv = view.findViewById(R.id.content_tv);
                                TextView agree = view.findViewById(R.id.agree);
                                //获取当前时间
                                Calendar cal = Calendar.getInstance();
                                cal.set(1970, 1, 1, 0, 0, 0);
                                long today = cal.getTimeInMillis();
                                //开始时间
                                long beganTime = businessHoursEntityBaseModel.getData().getBeganTime();
                                //结束时间
                                long endTime = businessHoursEntityBaseModel.getData().getEndedTime();
                                content_tv.setText(businessHoursEntityBaseModel.getData().getBusinessRemind()+"");
                                closeShopDialog = new CustomDialog(mContext, view, R.style.ADDialog);
                                // The agree button only dismisses the dialog. The user stays on
                                // this screen and can tap pay again.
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
                        } else {
                            // Validation reads the displayed text. method_et is cleared on every
                            // address load or change, so an empty label means no method has been
                            // chosen for the current address.
                            if (address_tv.getText().toString().equals("")) {
                                ToastUtils.showShort("请选择地址");
                            } else if (method_et.getText().toString().equals("")) {
                                ToastUtils.showShort("请选择配送方式");
                            } else {
                                // The order body has deliveryMethod, purchaserAddressId,
                                // supplierId, joinGift 1, the fixed orderType 3 used by every
                                // request here, and an integralProduct object holding the product
                                // id and quantity.
                                JSONObject jsonObject = new JSONObject();
                                try {
                                    jsonObject.put("deliveryMethod", deliveryMethod);//配送方式
                                    jsonObject.put("purchaserAddressId", purchaserAddressId);// 采购商的收货地址id
                                    jsonObject.put("supplierId", supplierId);//供应商id
                                    jsonObject.put("joinGift", 1);
                                    jsonObject.put("orderType", 3);//下单类型
                                    jsonObject.put("integralProduct", new JSONObject().put("id", productData.getId()).put("quantity", mQuantity));
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                                // Only the first tap while idle sends the order; doubleClick
                                // returns to 0 when the call ends either way.
                                if (doubleClick == 0) {
                                    doubleClick = 1;
                                    RemoteDataSource.getInstance(JFShopPaymentActivity.this).submitOrder(body, new BaseObserver<SubmitOrderEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            addDisposable(d);
                                        }

                                        @Override
                                        public void onNext(SubmitOrderEntity submitOrderEntity) {
                                            // Reset before finishing so the flag never stays 1 on
                                            // success.
                                            doubleClick = 0;
                                            /** 下单成功后  刷新购物车 */
                                            EventBus.getDefault().post(new MessageEvent("fresh_cart"));
                                            EventBus.getDefault().post(new MessageEvent("fresh_home_cart"));
                                            finish();
                                            //跳转到订单详情界面
                                            Intent intent = new Intent(mContext, OrderDetailActivity.class);
                                            intent.putExtra("orderNumber", submitOrderEntity.getOrderNumber());
                                            startActivity(intent);
                                        }

                                        @Override
                                        public void onError(Throwable e) {
                                            super.onError(e);
                                            // Reset on failure so the user can retry after the
                                            // error toast.
                                            doubleClick = 0;
                                            ToastUtils.showShort(e.getMessage());
                                        }
                                    });
                                }
                            }
                        }
                    }
                });

            }
        });
    }

    //选择配送方式
    private void payDialog() {
        // Builds the delivery bottom sheet. Each of the three options is visible only when its
        // entry in _deliveryType is non-null with disabled 0. Callers guarantee _deliveryType is
        // non-null.
        mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        View root = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_method, null);
        TextView text_Cancel = root.findViewById(R.id.cancel_tv);
        TextView local_delivery = root.findViewById(R.id.local_delivery);// 本地配送（货到付款）
        TextView merch_delivery = root.findViewById(R.id.merch_delivery); // 物流配送
        TextView before_delivery = root.findViewById(R.id.before_delivery);// 本地配送（先付款后发货）
        if (_deliveryType.getLogistics() != null && _deliveryType.getLogistics().getDisabled() == 0) {
            merch_delivery.setVisibility(View.VISIBLE);
        } else {
            merch_delivery.setVisibility(View.GONE);
        }
        if (_deliveryType.getLocationPayFirst() != null && _deliveryType.getLocationPayFirst().getDisabled() == 0) {
            before_delivery.setVisibility(View.VISIBLE);
        } else {
            before_delivery.setVisibility(View.GONE);
        }
        if (_deliveryType.getLocationPayLater() != null && _deliveryType.getLocationPayLater().getDisabled() == 0) {
            local_delivery.setVisibility(View.VISIBLE);
        } else {
            local_delivery.setVisibility(View.GONE);
        }
        /**
         * 本地配送（货后付款）
         */
        local_delivery.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                RemoteDataSource.getInstance(JFShopPaymentActivity.this).getLocal(supplierId, purchaserAddressId + "", new BaseObserver<LocalEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LocalEntity localEntity) {
                        if (localEntity.getIsExist() == 0) {
                            ToastUtils.showShort("该地址不可配送");
                            return;
                        }
                        // The code is set only after the address check passes, then freight is
                        // queried for it.
                        deliveryMethod = 2;
                        getCalculateFreight(supplierId, deliveryMethod, purchaserAddressId);
                    }
                });
            }
        });
        /**
         * 物流配送
         */
        merch_delivery.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // The code is set before the branch, so both paths leave deliveryMethod at 3.
                deliveryMethod = 3;
                //包邮与免运费会展示运费费用, 需要计算
                if (_deliveryType.getLogistics().getCalculateFreight() == 1) {
                    getCalculateFreight(supplierId, deliveryMethod, purchaserAddressId);
                } else {
                    method_et.setText("物流配送（线上支付）");
                    //运费
                    de_fee.setText("\u00A5 0.00");
                    // Clears any strike-through left by an earlier promoted freight.
                    de_fee.getPaint().setFlags(0);
                    tvPromotionFreight.setVisibility(View.GONE);
                    mDialog.dismiss();
                }
            }
        });
        /**
         * 本地配送（先付款后发货）
         */
        before_delivery.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                // Local pay-first always goes through the freight query. getCalculateFreight
                // closes the dialog and returns if the option is disabled.
                deliveryMethod = 1;
                getCalculateFreight(supplierId, deliveryMethod, purchaserAddressId);
            }
        });
        // 取消
        text_Cancel.setOnClickListener(new View.OnClickListener() {
            /**
             * Called when a view has been clicked.
             *
             * @param v The view that was clicked.
             */
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(root);

    }

    @Override
    protected void initData() {
        super.initData();
        // Starts the request chain. Each later step is triggered from the previous response.
        getDefaultAddress();
    }

    //获取默认收货地址
    private void getDefaultAddress() {
        // Fetches the supplier-specific default address.
        RemoteDataSource.getInstance(this).getDefaultAddress(supplierId, new BaseObserver<DefaultAddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DefaultAddressEntity defaultAddressEntity) {
                // A successful load makes the address block visible, which unlocks the method
                // clicks.
                have_ly.setVisibility(View.VISIBLE);
                user_name.setText(defaultAddressEntity.getReceiveName());
                tel_tv.setText(defaultAddressEntity.getPhone());
                address_tv.setText(defaultAddressEntity.getFormatAddress() + defaultAddressEntity.getDetailAddress());
                purchaserAddressId = Long.valueOf(defaultAddressEntity.getId());
                mMinimumDeliveryAmount = defaultAddressEntity.getMinimumDeliveryAmount();
                // Clears any shown method so a choice priced for another address cannot be
                // submitted. The cart settlement and the delivery options are then requested in
                // parallel.
                method_et.setText("");
                getCartSettleData();
                supplierDelivery();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // With no default address the block is hidden and a placeholder is shown. Delivery
                // options still load, so _deliveryType is ready once an address is chosen.
                have_ly.setVisibility(View.GONE);
                address_tv.setText("请选择收货地址");
                supplierDelivery();
            }
        });

    }

    //获取该供应商配送方式
    private void supplierDelivery() {
        // Stores the supplier's delivery options and only then asks for the last method, so
        // autoDeliveryMethod runs with _deliveryType set. On error _deliveryType stays null and
        // method clicks do nothing.
        RemoteDataSource.getInstance(this).supplierDelivery(supplierId, new BaseObserver<DeliveryType>() {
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

    //查询采购商最后一次下单配送方式
    private void getLastDeliveryMethod() {
        RemoteDataSource.getInstance(this).getLastDeliveryMethod(supplierId, new BaseObserver<BaseModel<DeliverMethodEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<DeliverMethodEntity> deliverMethodEntity) {
                // A have flag of 1 means a previous method exists. It is restored and priced only
                // when an address id is known; otherwise no freight request is made.
                if (deliverMethodEntity.getData().getHave() == 1) {
                    deliveryMethod = deliverMethodEntity.getData().getDeliveryMethod();
                    if (purchaserAddressId > 0) {
                        autoDeliveryMethod();
                    } else {
                        checkMinimumDeliveryAmount();
                    }
                }
            }
        });
    }


    /**
     * 自动选择配送方式
     */
    public void autoDeliveryMethod() {
        // Re-applies the current deliveryMethod for the current address; 0 means nothing to apply.
        // Methods 1 and 3 go straight to getCalculateFreight, which handles disabled options.
        if (deliveryMethod > 0) {
            if (deliveryMethod == 2) {
                // For pay-on-delivery, a missing locationPayLater entry stops here without pricing
                // or labelling anything.
                if (_deliveryType.getLocationPayLater() == null) {
                    return;
                }
                // When pay-on-delivery is enabled and needs no freight calculation, the
                // local-delivery check runs first and freight is priced on its response. Every
                // other case prices freight directly.
                if (_deliveryType.getLocationPayLater().getCalculateFreight() == 0 && _deliveryType.getLocationPayLater().getDisabled() == 0) {
                    RemoteDataSource.getInstance(this).getLocal(supplierId, purchaserAddressId + "", new BaseObserver<LocalEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(LocalEntity localEntity) {
                            localEntity.getIsExist();
                            getCalculateFreight(supplierId, deliveryMethod, purchaserAddressId);
                        }
                    });
                } else {
                    getCalculateFreight(supplierId, deliveryMethod, purchaserAddressId);
                }
            } else {
                getCalculateFreight(supplierId, deliveryMethod, purchaserAddressId);
            }
        }
    }

    /**
     * @param supplierId     供应商id
     * @param i              配送方式
     * @param addressId      收货地址id
     */
    public void getCalculateFreight(String supplierId, int i, long addressId) {
        // Logistics that is enabled and needs no freight calculation is handled locally: zero
        // freight, no request, and the totals keep their last value.
        if (i == 3 && _deliveryType.getLogistics().getDisabled() == 0 && _deliveryType.getLogistics().getCalculateFreight() == 0) {
            method_et.setText("物流配送（线上支付）");
            //运费不计算
            de_fee.setText("\u00A5 0.00");
            de_fee.getPaint().setFlags(0);
            tvPromotionFreight.setVisibility(View.GONE);
            checkMinimumDeliveryAmount();
            if (mDialog != null) {
                if (mDialog.isShowing()) {
                    mDialog.dismiss();
                }
            }
        } else {
            //查询运费
            if (i == 1 && _deliveryType.getLocationPayFirst().getDisabled() == 1) {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                return;
            }
            if (i == 2 && _deliveryType.getLocationPayLater().getDisabled() == 1) {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                return;
            }
            if (i == 3 && _deliveryType.getLogistics().getDisabled() == 1) {
                if (mDialog != null) {
                    if (mDialog.isShowing()) {
                        mDialog.dismiss();
                    }
                }
                return;
            }
            // The freight query uses the key addressId, while submitOrder uses purchaserAddressId
            // for the same value.
            JSONObject jsonObject = new JSONObject();
            try {
                jsonObject.put("deliveryMethod", i);//配送方式
                jsonObject.put("addressId", addressId);
                jsonObject.put("orderType", 3);//下单类型
                jsonObject.put("supplierId", supplierId);//供应商id
                JSONObject jsonObject1 = new JSONObject();
                jsonObject1.put("id", productData.getId());
                jsonObject1.put("quantity", mQuantity);
                jsonObject.put("integralProduct", jsonObject1);

            } catch (JSONException e) {
                e.printStackTrace();
            }
            final RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            RemoteDataSource.getInstance(this).getDelivery(body, new BaseObserver<BaseModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    try {
                        // The untyped data is turned back into a string and reparsed to read the
                        // integer freight in cents. A missing or non-integer field is caught and
                        // freight keeps its previous value.
                        JSONObject json = new JSONObject(baseModel.getData().toString());
                        freight = json.getInt("freight");
                    } catch (JSONException ex) {
                        ex.printStackTrace();
                    }
                    // Method codes map to their labels here, and only after the freight response,
                    // so a failed query leaves the old label.
                    if (i == 3) {
                        method_et.setText("物流配送（线上支付）");
                        contain_fee.setText("包含运费");
                    } else if (i == 1) {
                        method_et.setText("本地配送（先付款后发货）");
                        contain_fee.setText("包含运费");
                    } else if (i == 2) {
                        method_et.setText("本地配送（货到付款）");
                        contain_fee.setText("包含运费");
                    }
                    //运费
                    de_fee.getPaint().setFlags(0);
                    tvPromotionFreight.setVisibility(View.GONE);
                    int nProFreight = 0;
                    //满足优惠条件
                    if (freight > 0) {
                        if (promotionsFreight != null && promotionsFreight.isProcessing()) {
                            if (toPrice >= promotionsFreight.getConditionAmount()) {
                                de_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                                tvPromotionFreight.setVisibility(View.VISIBLE);
                                nProFreight = freight;
                            }
                        }
                    }
                    // The full freight is displayed even when the promotion removes it from the
                    // total.
                    BigDecimal b = new BigDecimal((double) freight / 100);
                    de_fee.setText("\u00A5 " + b.setScale(2, BigDecimal.ROUND_HALF_UP));
                    //支付合计（原运费-优惠运费）
                    b = new BigDecimal((double) (freight - nProFreight) / 100);
                    b = b.add(new BigDecimal(productData.getPayPrice() / (double) 100).multiply(new BigDecimal(mQuantity)));
                    String total = productData.getPointsRequired() * mQuantity + "积分+" + b.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
                    order_price_tv_bottom.setText(total);
                    order_price_tv.setText(total);
                    checkMinimumDeliveryAmount();
                    // The dialog is closed only after a successful pricing. On error it stays open
                    // with the previous labels.
                    if (mDialog != null) {
                        if (mDialog.isShowing()) {
                            mDialog.dismiss();
                        }
                    }
                }

                @Override
                public void onError(Throwable e) {
                    // On failure the message is toasted and the labels, freight and totals stay as
                    // they were.
                    super.onError(e);
                    ToastUtils.showShort(e.getMessage());
                    checkMinimumDeliveryAmount();
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only the change_address flag is handled. The address comes from the static
        // BaseCom.mAddressEntity, not from the event.
        if (event.getFlag().equals("change_address")) {
            purchaserAddressId = BaseCom.mAddressEntity.getId();
            mMinimumDeliveryAmount = BaseCom.mAddressEntity.getMinimumDeliveryAmount();
            have_ly.setVisibility(View.VISIBLE);
            user_name.setText(BaseCom.mAddressEntity.getReceiveName());
            tel_tv.setText(BaseCom.mAddressEntity.getPhone());
            address_tv.setText(BaseCom.mAddressEntity.getFormatAddress() + BaseCom.mAddressEntity.getDetailAddress());
            // Clears the shown method, reloads the cart settlement, then re-prices the current
            // deliveryMethod for the new address. Delivery options are not fetched again, so this
            // relies on _deliveryType from the initial load.
            method_et.setText("");
            getCartSettleData();
            autoDeliveryMethod();
        }
    }

    /**
     * Sends the cart-settlement query for this product and quantity. Its response sets the
     * promotion fields used when freight is shown.
     */
    private void getCartSettleData() {
        //加载页面
        JSONObject object = new JSONObject();
        try {
            object.put("supplierId", supplierId);
            object.put("orderType", 3);
            object.put("orderType", 3);
            JSONObject jsonObject1 = new JSONObject();
            jsonObject1.put("id", productData.getId());
            jsonObject1.put("quantity", mQuantity);
            object.put("integralProduct", jsonObject1);
            // The address id is sent only once one is known. The first call from getDefaultAddress
            // already has it set.
            if (purchaserAddressId > 0) {
                object.put("purchaserAddressId", purchaserAddressId);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());
        RemoteDataSource.getInstance(mContext).getCartSettleData(body, new BaseObserver<BaseModel<CartSettleEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<CartSettleEntity> cartSettleEntityBaseModel) {
                // This promotion and toPrice are only used by the freight display. Nothing orders this request
                // before the freight query, so a freight response that arrives first is shown
                // without the promotion.
                promotionsFreight = cartSettleEntityBaseModel.getData().getPromotionFreight();
                toPrice = cartSettleEntityBaseModel.getData().getSellTotal();
                getDiscount();
            }
        });
    }

    /**
     * 查询优惠减免
     */
    private void getDiscount() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("supplierId", supplierId);
            jsonObject.put("orderType", 3);//下单类型
        } catch (Exception e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());

    }
    //检测起订金额 : 目前不需要
    private void checkMinimumDeliveryAmount() {
    }
}
