/*
 * Edits an existing order, identified by the "orderNumber" intent extra. The screen loads the
 * order, lets the user remove items, change the address, pick a delivery method and coupons, and
 * submits the changed order. initData fetches the order in getPaymentDetail, which fills the
 * summary and then starts getCoupon and supplierDelivery; the supplier's delivery options lead
 * through autoDeliveryMethod to getCalculateFreight, which fetches freight and redraws the totals.
 * The methods share toPrice, freight, getDiscount, deliveryMethod, the three coupon ids and the
 * view model's item and coupon lists. EventBus messages ("change_address", "update_change_order",
 * "change_delete") trigger recalculation, and the delete dialog posts "update_change_order" back
 * to this activity. Money is held as integers in hundredths and divided by 100 for display with
 * two decimals.
 */
package com.wellarix.kitchen.view.orders;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.ChangeOrderAdapter;
import com.wellarix.kitchen.adapter.Coupon0Adapter;
import com.wellarix.kitchen.adapter.CouponAdapter;
import com.wellarix.kitchen.adapter.CouponCashAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.ChangeOrderEntity;
import com.wellarix.kitchen.data.entity.DeliveryType;
import com.wellarix.kitchen.data.entity.LocalEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.PayCouponEntity;
import com.wellarix.kitchen.data.entity.PromotionsFreightEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityChangeOrderBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.me.AddressActivity;
import com.wellarix.kitchen.viewmodel.OrderViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class ChangeOrderActivity extends BaseActivity {
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.user_name)
    TextView user_name;
    @BindView(R.id.tel_tv)
    TextView tel_tv;
    @BindView(R.id.address_tv)
    TextView address_tv;
    @BindView(R.id.merch_name)
    TextView merch_name;
    @BindView(R.id.merch_price)
    TextView merch_price;
    @BindView(R.id.remark_img)
    ImageView remarkImg;
    @BindView(R.id.de_remark)
    EditText deRemark;
    @BindView(R.id.detail_img)
    ImageView detailImg;
    @BindView(R.id.delivery_price)
    TextView delivery_price;
    @BindView(R.id.detail_ly)
    LinearLayout detailLy;
    @BindView(R.id.coupon_et)
    TextView coupon_et;
    @BindView(R.id.save_price)
    TextView save_price;
    @BindView(R.id.de_fee)
    TextView de_fee;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.method_et)
    TextView method_et;
    @BindView(R.id.pay_tv)
    TextView payTv;
    @BindView(R.id.change_rv)
    RecyclerView mRv;
    @BindView(R.id.address_ly)
    LinearLayout addressLy;
    @BindView(R.id.method_ly)
    LinearLayout methodLy;
    @BindView(R.id.price_ly)
    LinearLayout priceLy;
    @BindView(R.id.coupon_ly)
    LinearLayout couponLy;
    @BindView(R.id.contain_fee)
    TextView contain_fee;
    @BindView(R.id.ll_remark)
    LinearLayout llRemark;
    @BindView(R.id.tv_promotion_freight)
    TextView tvPromotionFreight;
    private ActivityChangeOrderBinding mBinding;
    private OrderViewModel mViewModel;
    /**
     * Backing list handed to ChangeOrderAdapter in initView; the order's items themselves are kept
     * in mViewModel.mChange.
     */
    private List<ChangeOrderEntity.OrderItemsVOListBean> mList = new ArrayList<>();
    /**
     * Both bottom sheets are built lazily on first use and then reused, so whatever they capture
     * at build time stays fixed afterwards.
     */
    private BottomSheetDialog mDialog,couponDialog;
    /**
     * Delivery code: 1 and 2 are the two local delivery options (they map to locationPayFirst and
     * locationPayLater), and 3 is logistics (logistics). A value of 0 or less means none is
     * chosen, and autoDeliveryMethod then does nothing.
     */
    int deliveryMethod;
    ChangeOrderAdapter mAdapter;
    private List<MyCouponBean> list = new ArrayList<>();
    private List<MyCouponBean> list0 = new ArrayList<>();
    private List<MyCouponBean> listCash = new ArrayList<>();

    /**
     * The three coupon adapters are created in couponDialog, so they stay null until the coupon
     * sheet is first opened.
     */
    CouponAdapter couponTotalAdapter;
    Coupon0Adapter percentageAdapter;
    CouponCashAdapter cashAdapter;
    /**
     * Selected coupon record id for the total-reduce, percentage and cash groups in that order; -1
     * means nothing is selected in that group.
     */
    private int couponId0 = -1,couponId1= -1,couponId2 = -1;
    private String orderNumber,supplierId;
    /**
     * Taken from the loaded order and replaced when a "change_address" event arrives; it is sent
     * both to freight requests and with the submission.
     */
    private long purchaserAddressId;
    /**
     * Freight in hundredths. It starts from the order and is overwritten by every successful
     * getDelivery response.
     */
    private int freight;
    /**
     * Starts from the order; after a freight calculation it is 2 for methods 1 and 3, and 1 for
     * method 2.
     */
    private int payState = 0;
    /**
     * Items subtotal in hundredths. It starts as the order's itemsTotal and is recomputed from
     * quantity times sellPrice on "update_change_order". Coupon eligibility and discounts are
     * measured against it.
     */
    private double toPrice;
    /**
     * Coupon record ids already attached to the order. getCoupon uses them to preselect coupons,
     * and they are cleared once the items change.
     */
    private List<Integer> mIdList = new ArrayList<>();
    /**
     * Stays 0 until the coupon sheet has been opened once. After that, each reopening refreshes
     * the three adapters.
     */
    private int index = 0;
    /**
     * Rebuilt on submit from whichever of couponId0..2 are not -1.
     */
    private List<Integer> couponList = new ArrayList<>();
    private List<String> nameList = new ArrayList<>();
    private Dialog deleteDialog;
    /**
     * discount1, discount2 and discount3 are the amounts from the chosen total-reduce, percentage
     * and cash coupons, and getDiscount is their sum. getCalculateFreight reuses getDiscount, so
     * its value lasts until getDiscount() runs again.
     */
    private double getDiscount,discount1,discount2,discount3;
    /**
     * Together with from, this identifies what the delete dialog removes. When from is 1,
     * longClickid is a productSaleId taken from a long press; when from is 2, it is a combId
     * carried by a "change_delete" event.
     */
    private int  longClickid;
    private int from;
    /**
     * Passes the layout resource to the base class, and bindingData inflates that same layout
     * through data binding.
     */
    public ChangeOrderActivity() {
        super(R.layout.activity_change_order);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is needed for onEvent to receive messages, including the
        // "update_change_order" this activity posts to itself; onDestroy undoes it.
        EventBus.getDefault().register(this);
    }
    /**
     * Freight promotion from the order. While it is processing and toPrice is at least its
     * conditionAmount, the whole freight is waived in every total computation below.
     */
    private PromotionsFreightEntity promotionsFreight;

    @Override
    protected void initView() {
        super.initView();
        // Pan mode moves the window so a focused input, such as the remark field, stays visible
        // instead of resizing the layout.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);

        // Must be read before initData, because getPaymentDetail sends this number to the server.
        orderNumber = getIntent().getStringExtra("orderNumber");
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new ChangeOrderAdapter(mList);
        mRv.setAdapter(mAdapter);
        // A long press on an item records its productSaleId, marks the source as 1 and opens the
        // delete confirmation. Returning false does not consume the long click.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                ChangeOrderEntity.OrderItemsVOListBean entity = (ChangeOrderEntity.OrderItemsVOListBean) adapter.getItem(position);
                longClickid = entity.getProductSaleId();
                from = 1;
                onDialog().show();
                return false;
            }
        });
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }
    /**
     * Stays null until supplierDelivery gets a response. payDialog, autoDeliveryMethod and
     * getCalculateFreight all read its fields, so they depend on that response having arrived.
     */
    DeliveryType _deliveryType = null;

    /**
     * Fetches which delivery methods the supplier offers. On success it stores them and reruns
     * autoDeliveryMethod, so the order's current method is repriced using the supplier's rules.
     */
    private void supplierDelivery() {
        mViewModel.supplierDelivery(supplierId, new BaseObserver<DeliveryType>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DeliveryType entity) {
                _deliveryType = entity;
                autoDeliveryMethod();
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils.showShort(t.getMessage());
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before getPaymentDetail and setViewModel, since both use
        // mViewModel.
        obtainViewModel();
        //获取详情
        getPaymentDetail();
        mBinding.setViewModel(mViewModel);
        // The view model's loading flag drives the progress indicator, which shows the message
        // held in mTip.
        mViewModel.getLoadingState().observe(ChangeOrderActivity.this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean showLoading) {
                if (showLoading) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });


    }
    public void obtainViewModel(){
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(OrderViewModel.class);
    }
    /**
     * Loads the order, fills every summary field and then starts the coupon and delivery-type
     * requests. Those two requests run only after this response, because they need supplierId,
     * toPrice and mIdList, which are set here.
     */
    private void getPaymentDetail(){
        mViewModel.getChangeOrder(orderNumber, new BaseObserver<ChangeOrderEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ChangeOrderEntity entity) {
                promotionsFreight = entity.getPromotionFreight();
                // Clearing before addAll replaces the item list instead of appending to it, so a
                // reload does not duplicate items.
                mViewModel.mChange.clear();
                mViewModel.mChange.addAll(entity.getOrderItemsVOList());
                merch_name.setText(entity.getSupplierName());
                user_name.setText(entity.getAddressReceiveName());
                tel_tv.setText(entity.getAddressPhone());
                address_tv.setText(entity.getAddress());
                purchaserAddressId = entity.getAddressId();
                supplierId = entity.getSupplierId();
                toPrice = entity.getItemsTotal();
                // For example, an itemsTotal of 12345 becomes 123.45 and is shown as "¥ 123.45".
                BigDecimal bigDecimal = new BigDecimal((double) entity.getItemsTotal() / 100);
                merch_price.setText("¥ "  + bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP));
                deRemark.setText(entity.getRemark());
                BigDecimal bigDecimal1 = new BigDecimal((double) entity.getAdjustmentsTotal() / 100);
                save_price.setText("¥ " + bigDecimal1.setScale(2,BigDecimal.ROUND_HALF_UP));
                BigDecimal bigDecimal2 = new BigDecimal((double) entity.getFreight() / 100);
                delivery_price.setText("¥ " + bigDecimal2.setScale(2,BigDecimal.ROUND_HALF_UP));
                // de_fee and delivery_price start out equal. They differ later only when the
                // freight promotion applies: de_fee then keeps the full freight struck through,
                // and delivery_price shows what remains.
                de_fee.setText("¥ " + bigDecimal2.setScale(2,BigDecimal.ROUND_HALF_UP));
                freight = entity.getFreight();
                // The shown total is items + freight + adjustments. For example, 10000 + 800 + 0
                // gives 108.00.
                int total = entity.getItemsTotal() + entity.getFreight() + entity.getAdjustmentsTotal();
                BigDecimal bigDecimal3 = new BigDecimal((double) total / 100);
                total_price.setText("¥ " + bigDecimal3.setScale(2,BigDecimal.ROUND_HALF_UP));
                payState = entity.getPayState();

                deliveryMethod = entity.getDeliveryMethod();
                // Each known delivery code gets its own label. Any other code leaves method_et
                // empty, and pay_tv treats an empty label as "no method chosen".
                if (entity.getDeliveryMethod() == 1) {
                    method_et.setText("本地配送（先付款后发货）");
                } else if (entity.getDeliveryMethod() == 2) {
                    method_et.setText(" 本地配送（货到付款）");
                } else if (entity.getDeliveryMethod() == 3) {
                    method_et.setText("物流配送（线上支付）");

                }
                List<String> nameList = new ArrayList<>();
                // Each coupon already on the order adds its record id to mIdList, and its name is
                // appended to coupon_et, with names after the first separated by commas.
                int couponNum = entity.getCouponGetRecordList().size();
                if (couponNum != 0) {
                    for (int i = 0; i < couponNum; i++) {
                        mIdList.add(entity.getCouponGetRecordList().get(i).getCouponGetRecordId());
                        if (i == 0) {
                            coupon_et.setText(entity.getCouponGetRecordList().get(i).getName());
                        } else {
                            coupon_et.setText(coupon_et.getText().toString() + "," + entity.getCouponGetRecordList().get(i).getName());
                        }
                    }

                }
                getCoupon();
                supplierDelivery();
            }


        });
    }
    /**
     * Fetches the coupons usable on this order and sorts them into three groups. In each group a
     * coupon is marked satisfiable only when the order meets its threshold and the current time
     * lies within its validity window. Coupons already on the order are marked chosen, and their
     * ids go into couponId0..2. The groups are then copied into the view model lists that the
     * coupon sheet's adapters display.
     */
    private void getCoupon(){
        mViewModel.getChangeCoupon(supplierId,orderNumber, new BaseObserver<PayCouponEntity>() {


            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(PayCouponEntity entity) {
                for (int i = 0; i < entity.getTotalReduce().size(); i++) {
                    // Dividing both sides by 100 keeps the comparison the same as comparing raw
                    // hundredths. For example, a conditionAmount of 5000 against a toPrice of 4000
                    // compares 50.0 > 40.0, so the coupon is not satisfiable.
                    if (entity.getTotalReduce().get(i).getConditionAmount() / 100.0 > toPrice / 100.0) {
                        entity.getTotalReduce().get(i).setSatisfy(false);
                    } else {
                        // validBegan and validEnded are compared with System.currentTimeMillis(),
                        // so they are epoch milliseconds. Both ends are inclusive.
                        if (System.currentTimeMillis() < entity.getTotalReduce().get(i).getValidBegan() || System.currentTimeMillis() > entity.getTotalReduce().get(i).getValidEnded()) {
                            entity.getTotalReduce().get(i).setSatisfy(false);
                        } else {
                            entity.getTotalReduce().get(i).setSatisfy(true);
                        }
                    }
                    for (int j = 0; j < mIdList.size(); j++) {
                        // If more than one preselected id matches in a group, the last match is
                        // the one kept in the group's id field.
                        if (entity.getTotalReduce().get(i).getCouponGetRecordId() == mIdList.get(j)) {
                            entity.getTotalReduce().get(i).setIsChoose(1);
                            couponId0 = entity.getTotalReduce().get(i).getCouponGetRecordId();
                        }
                    }
                }
                for (int i = 0; i < entity.getPercentage().size(); i++) {
                    if (entity.getPercentage().get(i).getConditionAmount() / 100.0 > toPrice / 100.0) {
                        entity.getPercentage().get(i).setSatisfy(false);
                    } else {
                        if (System.currentTimeMillis() < entity.getPercentage().get(i).getValidBegan() || System.currentTimeMillis() > entity.getPercentage().get(i).getValidEnded()) {
                            entity.getPercentage().get(i).setSatisfy(false);
                        } else {
                            entity.getPercentage().get(i).setSatisfy(true);

                        }
                    }
                    for (int j = 0; j < mIdList.size(); j++) {
                        if (entity.getPercentage().get(i).getCouponGetRecordId() == mIdList.get(j)) {
                            entity.getPercentage().get(i).setIsChoose(1);
                            couponId1 = entity.getPercentage().get(i).getCouponGetRecordId();
                        }
                    }
                }
                for (int i = 0; i < entity.getCash().size(); i++) {
                    if (entity.getCash().get(i).getConditionAmount() / 100.0 > toPrice / 100.0) {
                        entity.getCash().get(i).setSatisfy(false);
                    } else {
                        if (System.currentTimeMillis() < entity.getCash().get(i).getValidBegan() || System.currentTimeMillis() > entity.getCash().get(i).getValidEnded()) {
                            entity.getCash().get(i).setSatisfy(false);
                        } else {
                            entity.getCash().get(i).setSatisfy(true);
                        }
                    }
                    for (int j = 0; j < mIdList.size(); j++) {
                        if (entity.getCash().get(i).getCouponGetRecordId() == mIdList.get(j)) {
                            entity.getCash().get(i).setIsChoose(1);
                            couponId2 = entity.getCash().get(i).getCouponGetRecordId();
                        }
                    }
                }
                // The adapters were built on these same list objects, so clearing and refilling
                // them in place keeps the coupon sheet bound to the fresh data.
                mViewModel.mCouponTotal.clear();
                mViewModel.mCouponTotal.addAll(entity.getTotalReduce());
                mViewModel.mCouponPercentage.clear();
                mViewModel.mCouponPercentage.addAll(entity.getPercentage());
                mViewModel.mCouponCash.clear();
                mViewModel.mCouponCash.addAll(entity.getCash());

            }
            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils.showShort(t.getMessage());
            }
        });
    }
    CustomDialog couponTipDialog;
    /**
     * Built once on first use and reused. Its only button just dismisses it.
     */
    public void showCouponTipDialog() {
        if (couponTipDialog == null) {
            View customizeView = View.inflate(this,R.layout.dialog_tip,null);
            TextView contentTv = customizeView.findViewById(R.id.content_tv);
            TextView agreeTv = customizeView.findViewById(R.id.agree);
            contentTv.setText("一个订单最多只能使用一张优惠券，不可叠加使用");
            couponTipDialog = new CustomDialog(this,customizeView,R.style.ADDialog);
            agreeTv.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {

                    if (couponTipDialog != null) {
                        couponTipDialog.dismiss();
                    }
                }
            });
        }
        couponTipDialog.show();
    }

    /**
     * A single click handler dispatches on the id of the view that was tapped.
     */
    @OnClick({R.id.back_ly, R.id.detail_img, R.id.address_ly, R.id.method_ly, R.id.pay_tv,R.id.coupon_ly,R.id.coupon_et,R.id.tv_coupon_tip})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.detail_img:
                // Opens WebActivity with fixed "url" and "title" extras.
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("url","https://store.example/h5/index.html#/htmlText?type=运费计算");
                intent.putExtra("title","运费计算");
                startActivity(intent);
                break;
            case R.id.coupon_ly:
            case R.id.coupon_et:
                // The first opening builds the sheet. Later openings refresh all three adapters,
                // because getCoupon may have replaced the coupon data since the last time.
                if (couponDialog == null
                ){
                    couponDialog();
                }
                couponDialog.show();
                if (index == 1) {
                    couponTotalAdapter.notifyDataSetChanged();
                    percentageAdapter.notifyDataSetChanged();
                    cashAdapter.notifyDataSetChanged();
                }
                index = 1;
                break;
            case R.id.address_ly:
                // from=1 is passed to AddressActivity. The chosen address is applied here only
                // when a "change_address" event arrives.
                Intent intent1 = new Intent(mContext, AddressActivity.class);
                intent1.putExtra("from",1);
                startActivity(intent1);
                break;
            case R.id.method_ly:

                // Option visibility inside the sheet is computed from _deliveryType only when the
                // sheet is first built.
                if (mDialog == null) {
                    payDialog();
                }
                mDialog.show();
                break;
            case R.id.pay_tv:
                // An empty label means no delivery method has been chosen. A "change_address"
                // event clears the label until the freight has been recalculated.
                if (method_et.getText().toString().equals("")) {
                    ToastUtils.showShort("请选择交易方式");
                } else {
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
                    JSONObject jsonObject = new JSONObject();
                    JSONArray jsonArray = new JSONArray();
                    JSONArray jsonArray1;
                    try {
                        // cartProductList holds one object per item:
                        // {"productCombNums":[{"combId","num"}], "productSaleId"}. It is put as a
                        // string (jsonArray.toString()), not as a nested array.
                        for (int i = 0; i < mViewModel.mChange.size(); i++) {
                            jsonArray1 = new JSONArray();
                            JSONObject pay_one = new JSONObject();
                            for (int j = 0; j < mViewModel.mChange.get(i).getCombVOList().size(); j++) {
                                JSONObject pay_two = new JSONObject();
                                pay_two.put("combId", mViewModel.mChange.get(i).getCombVOList().get(j).getCombId());
                                pay_two.put("num", mViewModel.mChange.get(i).getCombVOList().get(j).getQuantity());
                                jsonArray1.put(pay_two);
                            }
                            pay_one.put("productCombNums", jsonArray1);
                            pay_one.put("productSaleId", mViewModel.mChange.get(i).getProductSaleId());
                            jsonArray.put(pay_one);
                        }
                        jsonObject.put("cartProductList", jsonArray.toString());
                        jsonObject.put("deliveryMethod", deliveryMethod);
                        jsonObject.put("purchaserAddressId", purchaserAddressId);
                        jsonObject.put("supplierId", supplierId);
                        jsonObject.put("orderNumber", orderNumber);
                        jsonObject.put("remark",deRemark.getText().toString());
                        // The coupon ids are sent as ArrayList.toString() text, for example "[12,
                        // 34]", and only when at least one coupon is selected.
                        if (couponList.size() != 0) {
                            jsonObject.put("couponGetRecordList", couponList.toString());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                    Log.e("RRR","修改订单=="+jsonObject.toString());
                    mViewModel.pushChangeOrder( body,new BaseObserver<BaseModel>() {


                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseModel entity) {
                            // Tells other screens the order changed and closes this one. On
                            // failure the screen stays open and the error message is shown in a
                            // toast.
                            EventBus.getDefault().post(new MessageEvent("change_orders"));
                            finish();
                        }
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);
                            ToastUtils.showShort(t.getMessage());
                        }
                    });
                }
                break;
            case R.id.tv_coupon_tip:
                showCouponTipDialog();
                break;
            default:
                break;
        }
    }

    /**
     * Builds the delivery-method sheet. Each of the three options is shown only when its entry in
     * _deliveryType exists and has disabled == 0. localDeliveryTv maps to locationPayLater (method
     * 2), beforeDeliveryTv to locationPayFirst (method 1) and merchDeliveryTv to logistics (method
     * 3). Selecting an option rebuilds the cart JSON from the current items and hands pricing to
     * getCalculateFreight, which closes the sheet on success.
     */
    private void payDialog() {
        mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_method, null);
        TextView cancelTv = dialogLayout.findViewById(R.id.cancel_tv);

        TextView localDeliveryTv = dialogLayout.findViewById(R.id.local_delivery);
        TextView merchDeliveryTv = dialogLayout.findViewById(R.id.merch_delivery);
        TextView beforeDeliveryTv = dialogLayout.findViewById(R.id.before_delivery);
        if (_deliveryType.getLogistics()!=null) {
            if (_deliveryType.getLogistics().getDisabled() == 0) {
                merchDeliveryTv.setVisibility(View.VISIBLE);
            } else {
                merchDeliveryTv.setVisibility(View.GONE);
            }
        }else {
            merchDeliveryTv.setVisibility(View.GONE);
        }
        if (_deliveryType.getLocationPayFirst()!=null) {
            if (_deliveryType.getLocationPayFirst().getDisabled() == 0) {
                beforeDeliveryTv.setVisibility(View.VISIBLE);
            } else {
                beforeDeliveryTv.setVisibility(View.GONE);
            }
        }else {
            beforeDeliveryTv.setVisibility(View.GONE);
        }
        if (_deliveryType.getLocationPayLater()!=null) {
            if (_deliveryType.getLocationPayLater().getDisabled() == 0) {
                localDeliveryTv.setVisibility(View.VISIBLE);
            } else {
                localDeliveryTv.setVisibility(View.GONE);
            }
        }else {
            localDeliveryTv.setVisibility(View.GONE);
        }
        localDeliveryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray jsonArray = new JSONArray();
                JSONArray jsonArray1;
                try {
                    for (int i1 = 0; i1 < mViewModel.mChange.size(); i1++) {
                        jsonArray1 = new JSONArray();
                        JSONObject pay_one = new JSONObject();
                        for (int j = 0; j < mViewModel.mChange.get(i1).getCombVOList().size(); j++) {
                            JSONObject pay_two = new JSONObject();
                            pay_two.put("combId", mViewModel.mChange.get(i1).getCombVOList().get(j).getCombId());
                            pay_two.put("num", mViewModel.mChange.get(i1).getCombVOList().get(j).getQuantity());
                            jsonArray1.put(pay_two);
                        }
                        pay_one.put("productCombNums", jsonArray1);
                        pay_one.put("productSaleId", mViewModel.mChange.get(i1).getProductSaleId());
                        jsonArray.put(pay_one);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Method 2 first asks whether the address is inside the supplier's local delivery
                // area. If getIsExist() is 0, it shows a toast and leaves deliveryMethod
                // unchanged.
                mViewModel.getLocal(supplierId, "" + purchaserAddressId, new BaseObserver<LocalEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(LocalEntity entity) {
                        if (entity.getIsExist() == 0) {
                            ToastUtils.showShort("该地址不可配送");
                        } else {
                            deliveryMethod = 2;
                            getCalculateFreight(supplierId, deliveryMethod, jsonArray.toString(),purchaserAddressId);

                        }
                    }
                });

            }
        });
        merchDeliveryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray jsonArray = new JSONArray();
                JSONArray jsonArray1;
                try {
                    for (int i = 0; i < mViewModel.mChange.size(); i++) {
                        jsonArray1 = new JSONArray();
                        JSONObject pay_one = new JSONObject();
                        for (int j = 0; j < mViewModel.mChange.get(i).getCombVOList().size(); j++) {
                            JSONObject pay_two = new JSONObject();
                            pay_two.put("combId",mViewModel.mChange.get(i).getCombVOList().get(j).getCombId());
                            pay_two.put("num", mViewModel.mChange.get(i).getCombVOList().get(j).getQuantity());
                            jsonArray1.put(pay_two);
                        }
                        pay_one.put("productCombNums",jsonArray1);
                        pay_one.put("productSaleId",mViewModel.mChange.get(i).getProductSaleId());
                        jsonArray.put(pay_one);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                deliveryMethod = 3;
                // When logistics does not calculate freight, no request is made: the label is set,
                // the fee is shown as 0.00 without strike-through, and the sheet closes.
                if (_deliveryType.getLogistics().getCalculateFreight() == 1) {
                    getCalculateFreight(supplierId, deliveryMethod, jsonArray.toString(),purchaserAddressId);
                }else {
                    method_et.setText("物流配送（线上支付）");
                    de_fee.setText("¥ 0.00");
                    de_fee.getPaint().setFlags(0);
                    tvPromotionFreight.setVisibility(View.GONE);
                    mDialog.dismiss();
                }
            }
        });
        beforeDeliveryTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                JSONArray jsonArray = new JSONArray();
                JSONArray jsonArray1;
                try {
                    for (int i = 0; i < mViewModel.mChange.size(); i++) {
                        jsonArray1 = new JSONArray();
                        JSONObject pay_one = new JSONObject();
                        for (int j = 0; j < mViewModel.mChange.get(i).getCombVOList().size(); j++) {
                            JSONObject pay_two = new JSONObject();
                            pay_two.put("combId",mViewModel.mChange.get(i).getCombVOList().get(j).getCombId());
                            pay_two.put("num", mViewModel.mChange.get(i).getCombVOList().get(j).getQuantity());
                            jsonArray1.put(pay_two);
                        }
                        pay_one.put("productCombNums",jsonArray1);
                        pay_one.put("productSaleId",mViewModel.mChange.get(i).getProductSaleId());
                        jsonArray.put(pay_one);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                // Method 1 goes straight to freight calculation, with no check on the delivery
                // area.
                deliveryMethod = 1;
                getCalculateFreight(supplierId, deliveryMethod, jsonArray.toString(),purchaserAddressId);
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(dialogLayout);
    }



    /**
     * Builds the coupon sheet with one list per coupon group. Each group's "empty" label is
     * decided from that group's size only at build time. Every tap handler ends with
     * setCouponSingleChoice, which passes -1 for the other two groups, so at most one coupon stays
     * selected across all groups.
     */
    private void couponDialog() {
        couponDialog = new BottomSheetDialog(mContext);
        couponDialog.setCancelable(true);
        couponDialog.setCanceledOnTouchOutside(true);
        View dialogLayout = LayoutInflater.from(mContext).inflate(R.layout.dialog_choose_coupon, null);
        RecyclerView couponRv = dialogLayout.findViewById(R.id.coupon_rv);
        RecyclerView couponRv0 = dialogLayout.findViewById(R.id.coupon_rv0);
        RecyclerView couponRv1 = dialogLayout.findViewById(R.id.coupon_rv1);
        ImageView closeImg = dialogLayout.findViewById(R.id.close_img);
        TextView empty0 = dialogLayout.findViewById(R.id.empty_0);
        TextView empty1 = dialogLayout.findViewById(R.id.empty_1);
        TextView empty2 = dialogLayout.findViewById(R.id.empty_2);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                couponDialog.dismiss();
            }
        });
        if (mViewModel.mCouponTotal.size() == 0) {
            empty0.setVisibility(View.VISIBLE);
        }else {
            empty0.setVisibility(View.GONE);
        }

        couponRv.setLayoutManager(new LinearLayoutManager(mContext));
        couponTotalAdapter = new CouponAdapter(mViewModel.mCouponTotal);
        couponRv.setAdapter(couponTotalAdapter);

        if (mViewModel.mCouponPercentage.size() == 0) {
            empty1.setVisibility(View.VISIBLE);
        }else {
            empty1.setVisibility(View.GONE);
        }
        couponRv0.setLayoutManager(new LinearLayoutManager(mContext));
        percentageAdapter = new Coupon0Adapter(mViewModel.mCouponPercentage);
        couponRv0.setAdapter(percentageAdapter);

        if (mViewModel.mCouponCash.size() == 0) {
            empty2.setVisibility(View.VISIBLE);
        }else {
            empty2.setVisibility(View.GONE);
        }
        couponRv1.setLayoutManager(new LinearLayoutManager(mContext));
        cashAdapter = new CouponCashAdapter(mViewModel.mCouponCash);
        couponRv1.setAdapter(cashAdapter);
        // If the tapped coupon has isChoose 1, its id becomes couponId0 and the other satisfiable
        // coupons in the group are cleared. Otherwise the group's selection is cleared. The
        // displayed name and the totals are then recomputed.
        couponTotalAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mViewModel.mCouponTotal.get(position).getIsChoose() == 1) {
                    for (int i = 0; i < mViewModel.mCouponTotal.size(); i++) {
                        if (i != position) {
                            if (mViewModel.mCouponTotal.get(i).isSatisfy()) {
                                mViewModel.mCouponTotal.get(i).setIsChoose(0);
                            }
                        } else {
                            couponId0 = mViewModel.mCouponTotal.get(i).getCouponGetRecordId();
                        }
                    }
                }else {
                    couponId0 = -1;
                }
                setCouponSingleChoice(couponId0, -1, -1);
                setCouponName();
                getDiscount();
            }
        });
        percentageAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mViewModel.mCouponPercentage.get(position).getIsChoose() == 1) {
                    for (int i = 0; i < mViewModel.mCouponPercentage.size(); i++) {
                        if (i != position) {
                            if (mViewModel.mCouponPercentage.get(i).isSatisfy()) {
                                mViewModel.mCouponPercentage.get(i).setIsChoose(0);
                            }
                        } else {
                            couponId1 = mViewModel.mCouponPercentage.get(i).getCouponGetRecordId();
                        }
                    }
                }else {
                    couponId1 = -1;
                }
                setCouponSingleChoice( -1,couponId1, -1);
                setCouponName();
                getDiscount();
            }
        });
        cashAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mViewModel.mCouponCash.get(position).getIsChoose() == 1) {
                    for (int i = 0; i < mViewModel.mCouponCash.size(); i++) {
                        if (i != position) {
                            if (mViewModel.mCouponCash.get(i).isSatisfy()) {
                                mViewModel.mCouponCash.get(i).setIsChoose(0);
                            }
                        } else {
                            couponId2 = mViewModel.mCouponCash.get(i).getCouponGetRecordId();
                        }
                    }
                }else {
                    couponId2 = -1;
                }
                setCouponSingleChoice( -1,-1, couponId2);
                setCouponName();
                getDiscount();
            }
        });
        couponDialog.setContentView(dialogLayout);
    }

    /**
     * Runs on the main thread, because every branch updates views.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Applies the address held in BaseCom.mAddressEntity, clears the method label and reprices
        // the current delivery method for the new address.
        if (messageEvent.getFlag().equals("change_address")) {
            purchaserAddressId = BaseCom.mAddressEntity.getId();
            user_name.setText(BaseCom.mAddressEntity.getReceiveName());
            tel_tv.setText(BaseCom.mAddressEntity.getPhone());
            address_tv.setText(BaseCom.mAddressEntity.getFormatAddress() + BaseCom.mAddressEntity.getDetailAddress());
            method_et.setText("");
            autoDeliveryMethod();
        }else if (messageEvent.getFlag().equals("update_change_order")) {
            int total = 0;
            for (int i = 0; i < mViewModel.mChange.size(); i++) {
                for (int j = 0; j < mViewModel.mChange.get(i).getCombVOList().size(); j++) {
                    total += mViewModel.mChange.get(i).getCombVOList().get(j).getQuantity() * mViewModel.mChange.get(i).getCombVOList().get(j).getSellPrice();
                }
            }
            toPrice = total;
            int promotionDiscount = 0;
            de_fee.getPaint().setFlags(0);
            tvPromotionFreight.setVisibility(View.GONE);
            if (freight > 0) {
                // Example: with freight 800, conditionAmount 5000 and toPrice 6000,
                // promotionDiscount becomes 800. de_fee shows 8.00 struck through, delivery_price
                // shows 0.00, and the total is 60.00.
                if (promotionsFreight != null && promotionsFreight.isProcessing() && toPrice >= promotionsFreight.getConditionAmount()) {
                    de_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                    tvPromotionFreight.setVisibility(View.VISIBLE);
                    promotionDiscount = freight;
                }
            }
            BigDecimal bigDecimal2 = new BigDecimal((double) freight / 100);
            de_fee.setText("¥ " + bigDecimal2.setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal bigDecimal3 = new BigDecimal((double) (freight-promotionDiscount) / 100);
            delivery_price.setText("¥ " + bigDecimal3.setScale(2,BigDecimal.ROUND_HALF_UP));
            double total0 = toPrice + freight - promotionDiscount;
            BigDecimal bigDecimal4 = new BigDecimal((double) (total0) / 100);
            total_price.setText("¥ " + bigDecimal4.setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal bigDecimal5 = new BigDecimal((double) (toPrice) / 100);
            merch_price.setText("" + bigDecimal5.setScale(2,BigDecimal.ROUND_HALF_UP));
            coupon_et.setText("");
            save_price.setText("¥ 0.00");
            mIdList.clear();
            couponId0 = -1;
            couponId1 = -1;
            couponId2 = -1;
            getCoupon();
            autoDeliveryMethod();
        }else if (messageEvent.getFlag().equals("change_delete")) {
            from = 2;
            longClickid = Integer.valueOf(messageEvent.getObject().toString());
            onDialog().show();
        }
    }
    /**
     * Stores the three ids and marks isChoose 1 only on the record whose id matches in each group,
     * clearing all the others. An id that matches no record clears that whole group. Each
     * non-empty group's adapter is then refreshed.
     */
    public void setCouponSingleChoice(int id0, int id1, int id2) {
        couponId0 = id0;
        couponId1 = id1;
        couponId2 = id2;
        if (ObjectUtils.isNotEmpty(mViewModel.mCouponTotal)) {
            for (int i = 0; i < mViewModel.mCouponTotal.size(); i++) {
                if (id0 == mViewModel.mCouponTotal.get(i).getCouponGetRecordId()) {
                    mViewModel.mCouponTotal.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCouponTotal.get(i).setIsChoose(0);
                }
            }
            couponTotalAdapter.notifyDataSetChanged();
        }
        if (ObjectUtils.isNotEmpty(mViewModel.mCouponPercentage)) {
            for (int i = 0; i < mViewModel.mCouponPercentage.size(); i++) {
                if (id1 == mViewModel.mCouponPercentage.get(i).getCouponGetRecordId()) {
                    mViewModel.mCouponPercentage.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCouponPercentage.get(i).setIsChoose(0);
                }
            }
            percentageAdapter.notifyDataSetChanged();
        }

        if (ObjectUtils.isNotEmpty(mViewModel.mCouponCash)) {
            for (int i = 0; i < mViewModel.mCouponCash.size(); i++) {
                if (id2 == mViewModel.mCouponCash.get(i).getCouponGetRecordId()) {
                    mViewModel.mCouponCash.get(i).setIsChoose(1);
                } else {
                    mViewModel.mCouponCash.get(i).setIsChoose(0);
                }
            }
            cashAdapter.notifyDataSetChanged();
        }
    }
    /**
     * Collects the names of the selected coupons in group order and shows them joined by commas.
     * With nothing selected, the field is cleared.
     */
    private void setCouponName() {
        nameList.clear();
        if (couponId0 != -1) {
            for (int j = 0; j < mViewModel.mCouponTotal.size(); j++) {
                if (mViewModel.mCouponTotal.get(j).getCouponGetRecordId() == couponId0) {
                    nameList.add(mViewModel.mCouponTotal.get(j).getName());
                }
            }
        }
        if (couponId1 != -1) {
            for (int j = 0; j < mViewModel.mCouponPercentage.size(); j++) {
                if (mViewModel.mCouponPercentage.get(j).getCouponGetRecordId() == couponId1) {
                    nameList.add(mViewModel.mCouponPercentage.get(j).getName());
                }
            }
        }
        if (couponId2 != -1) {
            for (int j = 0; j < mViewModel.mCouponCash.size(); j++) {
                if (mViewModel.mCouponCash.get(j).getCouponGetRecordId() == couponId2) {
                    nameList.add(mViewModel.mCouponCash.get(j).getName());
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
     * Sums the discounts of the chosen coupons and redraws the savings and the total; if several
     * coupons in a group are chosen, the last one counts. The total-reduce and cash coupons
     * subtract reduceAmount directly. A percentage coupon treats reduceAmount as the percent still
     * paid: for example, toPrice 10000 with reduceAmount 80 gives 10000 − 8000 = 2000 off. The
     * freight promotion is applied just as in the other total computations.
     */
    private void getDiscount() {
        discount1 = 0;
        discount2 = 0;
        discount3 = 0;
        for (int i = 0; i < mViewModel.mCouponTotal.size(); i++) {
            if (mViewModel.mCouponTotal.get(i).getIsChoose() == 1) {
                discount1 = mViewModel.mCouponTotal.get(i).getReduceAmount();
            }
        }
        for (int i = 0; i < mViewModel.mCouponPercentage.size(); i++) {
            if (mViewModel.mCouponPercentage.get(i).getIsChoose() == 1) {
                discount2 = toPrice - toPrice * mViewModel.mCouponPercentage.get(i).getReduceAmount() / 100;
            }
        }
        for (int i = 0; i < mViewModel.mCouponCash.size(); i++) {
            if (mViewModel.mCouponCash.get(i).getIsChoose() == 1) {
                discount3 = mViewModel.mCouponCash.get(i).getReduceAmount();
            }
        }
        getDiscount = discount1 + discount2 + discount3;
        int promotionDiscount = 0;
        tvPromotionFreight.setVisibility(View.GONE);
        de_fee.getPaint().setFlags(0);
        if (freight > 0) {
            if (promotionsFreight != null && promotionsFreight.isProcessing() && toPrice >= promotionsFreight.getConditionAmount()) {
                de_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                tvPromotionFreight.setVisibility(View.VISIBLE);
                promotionDiscount = freight;
            }
        }
        double total = toPrice - getDiscount;
        // When the discounts exceed the subtotal, the saving is capped at the subtotal and only
        // the net freight remains. For example, toPrice 3000 with a discount of 5000 shows a
        // saving of −30.00 and a total equal to freight − promotionDiscount.
        if (total < 0) {
            double total0 = freight - promotionDiscount;
            BigDecimal bigDecimal = new BigDecimal((double) -toPrice / 100);
            save_price.setText("¥ " + bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal bigDecimal1 = new BigDecimal((double) total0 / 100);
            total_price.setText("¥ " + bigDecimal1.setScale(2,BigDecimal.ROUND_HALF_UP));
        } else {
            // Otherwise the total is subtotal − discount + freight − promotionDiscount. For
            // example, 10000 − 2000 + 800 − 0 shows 88.00.
            double total0 = total + freight - promotionDiscount;
            BigDecimal bigDecimal = new BigDecimal((double) -getDiscount / 100);
            save_price.setText("¥ " + bigDecimal.setScale(2,BigDecimal.ROUND_HALF_UP));
            BigDecimal bigDecimal1 = new BigDecimal((double) total0 / 100);
            total_price.setText("¥ " + bigDecimal1.setScale(2,BigDecimal.ROUND_HALF_UP));
        }
    }
    /**
     * Builds a new confirmation dialog on each call: a full-screen transparent window with 0.7 dim
     * behind its layout. The confirm action reads from and longClickid, so both must be set before
     * show().
     */
    public Dialog onDialog() {
        deleteDialog = new Dialog(mContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete);
        deleteDialog.setCanceledOnTouchOutside(true);
        Window win = deleteDialog.getWindow();
        WindowManager.LayoutParams lp = win.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        win.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        win.setBackgroundDrawable(new ColorDrawable(0));
        win.setAttributes(lp);
        final TextView refuse = deleteDialog.findViewById(R.id.refuse);
        refuse.setTextColor(Color.parseColor("#FF9500"));
        TextView agree = deleteDialog.findViewById(R.id.agree);
        agree.setTextColor(Color.parseColor("#FF9500"));
        TextView content = deleteDialog.findViewById(R.id.content_tv);
        content.setText("确认删除该商品吗？");
        RelativeLayout outView = deleteDialog.findViewById(R.id.outside);

        // Setting a listener makes the outer layout clickable, so taps on it are consumed and do
        // nothing.
        outView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Source 1 removes the item whose productSaleId matches, unless it is the only
                // item; in that case a toast is shown instead.
                if (from ==1) {
                    for (int j = 0; j < mViewModel.mChange.size(); j++) {
                        if (longClickid == mViewModel.mChange.get(j).getProductSaleId()) {
                            if (mViewModel.mChange.size() != 1) {
                                mViewModel.mChange.remove(j);
                                save_price.setText("¥ 0.00");
                            } else {
                                ToastUtils.showShort("修改订单不得少于一个规格一个数量");
                            }

                        }
                    }
                } else {
                    // Source 2 removes the matching spec. When the order has a single item, the
                    // spec is removed only if that item has more than one spec. Afterwards, an
                    // item left with no specs is removed unless it is the last one, so the order
                    // always keeps at least one item with one spec.
                    for (int i = 0; i < mViewModel.mChange.size(); i++) {
                        for (int j = 0; j < mViewModel.mChange.get(i).getCombVOList().size(); j++) {
                            if (longClickid == mViewModel.mChange.get(i).getCombVOList().get(j).getCombId()) {
                                if (mViewModel.mChange.size() != 1) {
                                    mViewModel.mChange.get(i).getCombVOList().remove(j);
                                    save_price.setText("¥ 0.00");
                                } else {
                                    if (mViewModel.mChange.get(i).getCombVOList().size() != 1) {
                                        mViewModel.mChange.get(i).getCombVOList().remove(j);
                                        save_price.setText("¥ 0.00");
                                    } else {
                                        ToastUtils.showShort("修改订单不得少于一个规格一个数量");
                                    }
                                }
                            }
                        }
                        if (mViewModel.mChange.get(i).getCombVOList().size() == 0) {
                            if (mViewModel.mChange.size() != 1) {
                                mViewModel.mChange.remove(i);
                                save_price.setText("¥ 0.00");
                            } else {
                                ToastUtils.showShort("修改订单不得少于一个规格一个数量");
                            }
                        }
                    }
                    mAdapter.notifyDataSetChanged();
                }
                // Posted whether or not anything was removed. This activity receives it in onEvent
                // and recomputes the subtotal, coupons and freight.
                EventBus.getDefault().post(new MessageEvent("update_change_order"));
                deleteDialog.dismiss();
            }
        });


        return deleteDialog;
    }
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
    /**
     * Joins the values with commas and no spaces. For example, [3, 5] gives "3,5", and an empty
     * list gives "".
     */
    public static String toString1(List<Integer> list) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if (i != list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }
    public static String toString0(List<String> list) {
        StringBuilder result = new StringBuilder();
        for (int i = 0; i < list.size(); i++) {
            result.append(list.get(i));
            if (i != list.size() - 1) {
                result.append(",");
            }
        }
        return result.toString();
    }

    /**
     * Reprices the current delivery method after the delivery types, address or items change.
     * Method 2, when its local option is enabled and does not calculate freight, first checks the
     * delivery area; if the address is outside it, the method stops without any message. Every
     * other case goes straight to getCalculateFreight.
     */
    public void autoDeliveryMethod() {
        if (deliveryMethod > 0) {
            JSONArray jsonArray = new JSONArray();
            JSONArray jsonArray1;
            try {
                for (int i = 0; i < mViewModel.mChange.size(); i++) {
                    jsonArray1 = new JSONArray();
                    JSONObject pay_one = new JSONObject();
                    for (int j = 0; j < mViewModel.mChange.get(i).getCombVOList().size(); j++) {
                        JSONObject pay_two = new JSONObject();
                        pay_two.put("combId", mViewModel.mChange.get(i).getCombVOList().get(j).getCombId());
                        pay_two.put("num", mViewModel.mChange.get(i).getCombVOList().get(j).getQuantity());
                        jsonArray1.put(pay_two);
                    }
                    pay_one.put("productCombNums", jsonArray1);
                    pay_one.put("productSaleId", mViewModel.mChange.get(i).getProductSaleId());
                    jsonArray.put(pay_one);
                }
            } catch (JSONException e) {
                e.printStackTrace();
            }
            if (deliveryMethod == 2) {
                if (_deliveryType.getLocationPayLater().getCalculateFreight() == 0 && _deliveryType.getLocationPayLater().getDisabled() == 0) {
                    mViewModel.getLocal(supplierId, "" + purchaserAddressId, new BaseObserver<LocalEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(LocalEntity entity) {
                            if (entity.getIsExist() == 0) {
                                return;
                            }
                            getCalculateFreight(supplierId, deliveryMethod, jsonArray.toString(),purchaserAddressId);
                        }
                    });
                } else {
                    getCalculateFreight(supplierId, deliveryMethod, jsonArray.toString(),purchaserAddressId);
                }
            } else {
                getCalculateFreight(supplierId, deliveryMethod, jsonArray.toString(),purchaserAddressId);
            }
        }
    }
    /**
     * Returns early without a request when the chosen method is disabled (disabled == 1), closing
     * the method sheet if it is showing. Enabled logistics with calculateFreight == 0 also skips
     * the request and shows a fee of 0.00. A disabled value other than 0 or 1 falls through to the
     * request. addressId passes through a string into Integer.valueOf, which throws
     * NumberFormatException for values outside the int range.
     */
    public void getCalculateFreight(String supplierId, int deliveryMethod, String cartProductList,long addressId) {

        if (deliveryMethod == 3) {
            if (_deliveryType.getLogistics().getDisabled() == 0) {
                // Logistics without freight calculation: no request needed
                if (_deliveryType.getLogistics().getCalculateFreight() == 0) {
                    method_et.setText("物流配送（线上支付）");
                    de_fee.setText("¥ 0.00");
                    de_fee.getPaint().setFlags(0);
                    tvPromotionFreight.setVisibility(View.GONE);
                    if (mDialog != null && mDialog.isShowing())
                    {
                        mDialog.dismiss();
                    }
                    return;
                }
            } else if (_deliveryType.getLogistics().getDisabled() == 1) {
                if (mDialog != null && mDialog.isShowing())
                {
                    mDialog.dismiss();
                }
                return;
            }

        } else if (deliveryMethod == 1) {
            if (_deliveryType.getLocationPayFirst().getDisabled() == 1) {
                if (mDialog != null && mDialog.isShowing())
                {
                    mDialog.dismiss();
                }
                return;
            }
        } else if (deliveryMethod == 2) {
            if (_deliveryType.getLocationPayLater().getDisabled() == 1) {
                if (mDialog != null && mDialog.isShowing())
                {
                    mDialog.dismiss();
                }
                return;
            }
        }
        mViewModel.getDelivery(deliveryMethod, cartProductList, Integer.valueOf("" + addressId), supplierId, new BaseObserver<BaseModel>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel entity) {
                try {
                    // Reads "freight" from the response data. If parsing fails, freight keeps its
                    // previous value and the totals below use that value.
                    JSONObject jsonObject = new JSONObject(entity.getData().toString());
                    freight = jsonObject.getInt("freight");
                } catch (JSONException jsonException) {
                    jsonException.printStackTrace();
                }
                // Sets the method label and payState for the method that was priced: 2 for methods
                // 1 and 3, and 1 for method 2.
                if (deliveryMethod == 3) {
                    method_et.setText("物流配送（线上支付）");
                    contain_fee.setText("包含运费");
                    payState = 2;
                } else if (deliveryMethod == 1) {
                    method_et.setText("本地配送（先付款后发货）");
                    contain_fee.setText("包含运费");
                    payState = 2;
                } else if (deliveryMethod == 2) {
                    method_et.setText("本地配送（货到付款）");
                    contain_fee.setText("包含运费");
                    payState = 1;
                }
                int promotionDiscount = 0;
                de_fee.getPaint().setFlags(0);
                tvPromotionFreight.setVisibility(View.GONE);
                if (freight > 0) {
                    if (promotionsFreight != null && promotionsFreight.isProcessing() && toPrice >= promotionsFreight.getConditionAmount()) {
                        de_fee.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                        tvPromotionFreight.setVisibility(View.VISIBLE);
                        promotionDiscount = freight;
                    }
                }
                BigDecimal bigDecimal2 = new BigDecimal((double) freight / 100);
                de_fee.setText("¥ " + bigDecimal2.setScale(2,BigDecimal.ROUND_HALF_UP));
                BigDecimal bigDecimal3 = new BigDecimal((double) (freight - promotionDiscount) / 100);
                delivery_price.setText("¥ " + bigDecimal3.setScale(2,BigDecimal.ROUND_HALF_UP));

                // Uses the coupon discount from the last getDiscount() run, capping the saving at
                // the subtotal just as getDiscount() does.
                double total = toPrice - getDiscount;
                double total0;
                if (total < 0) {
                    total0 = freight - promotionDiscount;
                } else {
                    total0 = total + freight - promotionDiscount;

                }
                BigDecimal bigDecimal4 = new BigDecimal((double) total0 / 100);
                total_price.setText("¥ " + bigDecimal4.setScale(2,BigDecimal.ROUND_HALF_UP));
                BigDecimal bigDecimal5 = new BigDecimal((double) (toPrice) / 100);
                merch_price.setText("" + bigDecimal5.setScale(2,BigDecimal.ROUND_HALF_UP));
                // The method sheet closes only after a successful response, so on error it stays
                // open and shows the error message.
                if (mDialog != null && mDialog.isShowing())
                {
                    mDialog.dismiss();
                }
            }

            @Override
            public void onError(Throwable t) {
                super.onError(t);
                ToastUtils.showShort(t.getMessage());
            }
        });
    }
}
