/*
 * Shows one order, fetched by the order number in the launching intent, and lets the user pay,
 * cancel, confirm, finish, modify, reorder or start after-sale service for it. initData creates
 * the OrderViewModel and calls getDetail, which stores the result in mEntity, mStatus, payState,
 * deliveryMethod and getAmount before setStatus turns the status code into the visibility of
 * banners, buttons and time rows. onResume rebuilds the payment dialog each time. A pay tap calls
 * getMyDebt, which loads the wallet balance and then the debt, sets the cent totals, runs
 * calculatorPayAmount and shows the dialog; its confirm button acts on payOnline.
 */
package com.wellarix.kitchen.view.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.OrderDetailNewAdapter;
import com.wellarix.kitchen.adapter.OrderGiftsAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.AmountData;
import com.wellarix.kitchen.data.entity.AnotherEntity;
import com.wellarix.kitchen.data.entity.AnotherTwoEntity;
import com.wellarix.kitchen.data.entity.BalanceData;
import com.wellarix.kitchen.data.entity.DeliveryDetailEntity;
import com.wellarix.kitchen.data.entity.OrderDetailEntity;
import com.wellarix.kitchen.data.entity.OrderStatus;
import com.wellarix.kitchen.data.entity.PayInfoEntity;
import com.wellarix.kitchen.data.entity.PaymentCheckEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.data.remote.transform.APIException;
import com.wellarix.kitchen.databinding.ActivityOrderDetailBinding;
import com.wellarix.kitchen.utils.ActivityManager;
import com.wellarix.kitchen.utils.CustomToastUtil;
import com.wellarix.kitchen.utils.TimeUtils;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.viewmodel.OrderViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.math.BigDecimal;
import java.net.URLEncoder;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class OrderDetailActivity  extends BaseActivity {
    /**
     * Prefix for the Alipay branch of the payment dialog: the URL-encoded QR code URL from the
     * pay-info response is appended to it. Because the result starts with "alipays:",
     * shouldOverrideUrlLoading hands it to an external VIEW intent instead of loading it in a
     * WebView.
     */
    public static final String SERVER_HOST = "alipays://platformapi/startapp?appId=20000067&url=";
    /**
     * Butter Knife binds these fields to the activity layout. Each *_time text is filled in
     * getDetail's callback, and setStatus shows or hides the matching *_ly row, so the text can be
     * set even while its row is hidden.
     */
    @BindView(R.id.order_time)
    TextView order_time;
    @BindView(R.id.pay_time)
    TextView pay_time;
    @BindView(R.id.send_time)
    TextView send_time;
    @BindView(R.id.get_time)
    TextView get_time;
    @BindView(R.id.finish_time)
    TextView finish_time;
    @BindView(R.id.apply_time)
    TextView apply_time;
    @BindView(R.id.cancel_time)
    TextView cancel_time;
    @BindView(R.id.refund_time)
    TextView refund_time;
    @BindView(R.id.refuse_time)
    TextView refuse_time;
    @BindView(R.id.pay_tv)
    TextView pay_tv;
    @BindView(R.id.get_time_delivery)
    TextView getTimeDelivery;
    @BindView(R.id.refuse_time_ly)
    LinearLayout refuse_time_ly;
    @BindView(R.id.refund_time_ly)
    LinearLayout refund_time_ly;
    @BindView(R.id.cancel_time_ly)
    LinearLayout cancel_time_ly;
    @BindView(R.id.apply_time_ly)
    LinearLayout apply_time_ly;
    @BindView(R.id.finish_time_ly)
    LinearLayout finish_time_ly;
    @BindView(R.id.get_time_ly)
    LinearLayout get_time_ly;
    @BindView(R.id.send_time_ly)
    LinearLayout send_time_ly;
    @BindView(R.id.pay_time_ly)
    LinearLayout pay_time_ly;
    @BindView(R.id.local_tv)
    TextView local_tv;
    @BindView(R.id.get_time_delivery_ly)
    LinearLayout getTimeDeliveryLy;
    /**
     * cancel_tv, modify_tv, finish_tv, driver_tv, confirm_tv and return_tv sit inside button_ly.
     * When setStatus hides button_ly, these buttons stay off screen whatever their own visibility
     * is.
     */
    @BindView(R.id.cancel_tv)
    TextView cancel_tv;
    @BindView(R.id.modify_tv)
    TextView modify_tv;
    @BindView(R.id.finish_tv)
    TextView finish_tv;
    @BindView(R.id.driver_tv)
    TextView driverTv;
    @BindView(R.id.confirm_tv)
    TextView confirm_tv;
    @BindView(R.id.return_tv)
    TextView return_tv;
    @BindView(R.id.button_ly)
    LinearLayout button_ly;
    /**
     * Summary fields for order number, delivery method text, reward integral, contact phone and
     * address. getDetail rewrites them all on every refresh.
     */
    @BindView(R.id.order_numb)
    TextView order_numb;
    @BindView(R.id.method)
    TextView method;
    @BindView(R.id.delivery_pay)
    TextView delivery_pay;
    @BindView(R.id.integral)
    TextView integral;
    @BindView(R.id.numb_tv)
    TextView numb_tv;
    @BindView(R.id.anotherlist_id)
    TextView anotherlistId;
    @BindView(R.id.address_detail)
    TextView address_detail;
    @BindView(R.id.name_tv)
    TextView name_tv;
    /**
     * Money labels. getDetail fills them from cent values divided by 100 and rounded half-up to
     * two decimals, so 12345 cents shows as 123.45.
     */
    @BindView(R.id.total_balance)
    TextView totalBalance;
    @BindView(R.id.total_price)
    TextView total_price;
    @BindView(R.id.delivery_price)
    TextView delivery_price;
    @BindView(R.id.save_price)
    TextView save_price;
    @BindView(R.id.merch_price)
    TextView merch_price;
    @BindView(R.id.merch_name)
    TextView merch_name;
    /**
     * Item list for the order. Each refresh gives it a new OrderDetailNewAdapter built over mList.
     */
    @BindView(R.id.detail_rv)
    RecyclerView mRv;
    /**
     * Countdown label. Only setRemainTime's timer writes to it, once per second, while the order
     * status is 1.
     */
    @BindView(R.id.rest_time)
    TextView mRestTime;
    @BindView(R.id.content_ly)
    NestedScrollView content_ly;
    /**
     * Logistics query row, shown for delivery method 3. It is hidden again when the order has no
     * logistics entries or the logistics query returns a non-"200" status.
     */
    @BindView(R.id.delivery_tv)
    LinearLayout delivery_tv;
    /**
     * Status banners. Each status case in setStatus makes exactly one of these visible and hides
     * the rest.
     */
    @BindView(R.id.remain_pay_ly)
    LinearLayout remain_pay_ly;
    @BindView(R.id.remain_send_ly)
    LinearLayout remain_send_ly;
    @BindView(R.id.remain_receive_ly)
    LinearLayout remain_receive_ly;
    @BindView(R.id.received_ly)
    LinearLayout received_ly;
    @BindView(R.id.finished_ly)
    LinearLayout finished_ly;
    @BindView(R.id.refund_ly)
    LinearLayout refund_ly;
    @BindView(R.id.cancel_ly)
    LinearLayout cancel_ly;
    @BindView(R.id.refunded_ly)
    LinearLayout refunded_ly;
    @BindView(R.id.failure_ly)
    LinearLayout failure_ly;
    /**
     * Latest-logistics row. initView fills it with a fixed label and the current time, and
     * getDelivery overwrites both with the first tracking entry.
     */
    @BindView(R.id.delivery_detail_ly)
    LinearLayout delivery_detail_ly;
    @BindView(R.id.delivery_detail)
    TextView delivery_detail;
    @BindView(R.id.delivery_time)
    TextView delivery_time;
    @BindView(R.id.time_id)
    TextView timeId;
    /**
     * Wallet rows. They are shown only when the order reports usedBalance 1.
     */
    @BindView(R.id.ll_balance)
    LinearLayout llBalance;
    @BindView(R.id.address_ly)
    LinearLayout address_ly;
    /**
     * Gift list. getDetail hides its container when the gift list is empty and gives it a new
     * OrderGiftsAdapter otherwise.
     */
    @BindView(R.id.rv_gifts)
    RecyclerView rvGifts;
    @BindView(R.id.ll_gift)
    LinearLayout llGift;
    /**
     * Received-amount block. It is visible only for statuses 6 to 10, 13 and 14, where it compares
     * the received total with the order amount.
     */
    @BindView(R.id.ll_real_total)
    LinearLayout llRealTotal;
    @BindView(R.id.tv_real_total)
    TextView tvRealTotal;
    @BindView(R.id.tv_real_total_tip)
    TextView tvRealTotalTip;
    @BindView(R.id.tv_real_price)
    TextView tvRealPrice;
    @BindView(R.id.ll_real_price)
    LinearLayout llRealPrice;

    /**
     * Points row. It is shown only for orderType 3, where the points total is summed from the
     * items' combination entries.
     */
    @BindView(R.id.ll_pointsRequired)
    LinearLayout ll_pointsRequired;
    @BindView(R.id.tv_pointsRequired)
    TextView tv_pointsRequired;

    /**
     * Backing list for mAdapter. getDetail clears and refills it in place, then builds a new
     * adapter over it.
     */
    private List<OrderDetailEntity.OrderItemsVOListBean> mList = new ArrayList<>();
    private Dialog confirmDialog;
    private OrderDetailNewAdapter mAdapter;
    /**
     * Countdown for unpaid orders. The old timer is cancelled before a new one starts, when a
     * refresh brings a status other than 1, and in onDestroy, so no timer keeps writing to
     * mRestTime after those points.
     */
    private CountDownTimer mTimer;
    /**
     * Status code from the latest detail response. setStatus switches on it; its comment lists
     * what each value from 1 to 14 stands for.
     */
    private int mStatus;
    /**
     * Created anew by every onDialog call. The agree and refuse listeners dismiss whichever
     * instance was built last.
     */
    private Dialog orderDialog;
    /**
     * Pay state from the latest detail (0 unpaid, 1 paid). It picks the no-logistics message and
     * the pay-time row for status 13.
     */
    private int payState = 0;
    private int payStatus = 0;
    /**
     * onDialog reads this value twice: once for the prompt text and again when agree is tapped.
     * Each click case therefore sets it before calling onDialog.
     */
    private int from = 0;//0:取消   1:申请退货  2:确认收货   3: 完成订单
    /**
     * Gate for the modify button. It is 1 while the order-status check is in flight and goes back
     * to 0 on success or error, so repeated taps do not start parallel checks.
     */
    private int doubleClick = 0;
    /**
     * Yuan value rounded to two decimals, derived in getDetail from amount, debt, refund and, when
     * the wallet was used, balanceAmount. If the sum is not positive it is 0, and 0 sends
     * getMyDebt into the free-pay branch when there is no debt.
     */
    private double getAmount;//App端需要付款金额
    /**
     * Last WeChat pay uid, passed to launchPay as the mini program path parameter.
     */
    private String payUid;//payment uid
    /**
     * Chosen payment route: -1 none, 1 Alipay, 2 WeChat, 3 wallet only. getMyDebt sets it to 1,
     * the row listeners and calculatorPayAmount change it, and the confirm button in the payment
     * dialog dispatches on it.
     */
    private Integer payOnline = -1;
    /**
     * onResume replaces this dialog each time, and the checkbox and label fields below are rebound
     * to the new dialog's views.
     */
    private CustomDialog payOnlineDialog;
    private TextView tvWxPayAmount, tvAliPayAmount, tvPayTotal, tvPayTotalTip;
    /**
     * Becomes true once Alipay pay info arrives. The next onResume with payOnline 1 then opens the
     * payment-check dialog and resets this flag and payOnline.
     */
    private boolean isPayCallBack = false;
    private LinearLayout llPayItemView;
    private CheckBox cbWxPay, cbAliPay, cbBalancePay;
    private TextView tvBalancePay, tvBalanceAmount;
    private LinearLayout llWeChat, llAlipay, llBalancePay;
    private ActivityOrderDetailBinding mBinding;
    /**
     * Wallet balance from getMyBalance. calculatorPayAmount reads its amount, so it can only run
     * after the balance request has succeeded.
     */
    BalanceData mBalanceData = null;
    /**
     * Cents owed for the order: amount + debt + refund, plus balanceAmount when the wallet was
     * already used.
     */
    int mOrderPayTotal = 0;
    /**
     * Signed cents from the debt query. A supplier debt is added as a positive value and a refund
     * is subtracted as a negative value.
     */
    int mMyDebtPayTotal = 0;
    /**
     * mOrderPayTotal + mMyDebtPayTotal. A payment channel shows this amount when the wallet is
     * unchecked.
     */
    int mRealPayTotal = 0;
    /**
     * Wallet cents to spend. calculatorPayAmount sets it, and it is sent as balanceAmount or as
     * the balance argument of getPayInfo3.
     */
    int useBalanceTotal = 0;
    /**
     * Set by loadingDialog(). Payment callbacks and launchPay dismiss it, so loadingDialog() has
     * to have run before they do.
     */
    private Dialog mLoadingDialog;
    private OrderViewModel mViewModel;
    private CustomDialog payOutTimeDialog;
    /**
     * Latest detail response. setStatus, the click handlers and the payment code read it without a
     * null check, so they rely on a successful getDetail first.
     */
    private OrderDetailEntity mEntity = null;
    private String orderNumber;
    ImageView imageView1, imageView2, imageView3, imageView4;
    TextView textView;
    /**
     * Key from the reorder response. The dialogs' add buttons pass it to getAnotherTwo.
     */
    String randomKey;
    /**
     * Products from the last reorder response. The image dialogs read entries 0 to 3 from this
     * list.
     */
    public List<AnotherEntity.ProductSaleVOListBean> productSaleVOListBeanList;
    public List<AnotherEntity> anotherEntityList;
    /**
     * Product count set only when the reorder result type is 2. The dialogs use it to choose how
     * many images to show.
     */
    int size;
    BigDecimal total;

    /**
     * Passes the layout resource to BaseActivity.
     */
    public OrderDetailActivity() {
        super(R.layout.activity_order_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registers onEvent for MessageEvent posts; onDestroy unregisters it.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        Log.d("kkk", "payonline:" + payOnline);
        // On return from the Alipay app, payOnline is 1 and isPayCallBack is true, so the
        // payment-check dialog opens. Both values are reset so later resumes do not open it again.
        if (payOnline == 1 && isPayCallBack) {
            onConfirmDialog().show();
            payOnline = -1;
            isPayCallBack = false;
        }
        // Rebuilds the payment dialog on every resume. The checkbox and label fields therefore
        // exist before any pay tap can reach getMyDebt or calculatorPayAmount.
        payOnlineDialog();
    }

    @Override
    protected void initView() {
        super.initView();
        // Every request in this screen uses this extra as its order number.
        orderNumber = getIntent().getStringExtra("orderNumber");
        // Both stay hidden until the first detail arrives. setStatus then shows the content, and
        // each status case decides the button row.
        content_ly.setVisibility(View.GONE);
        button_ly.setVisibility(View.GONE);
        delivery_detail.setText("物流查询");
        // Placeholder shown until getDelivery returns; the time passed here is in seconds.
        delivery_time.setText(TimeUtils.millis2Stringdata(System.currentTimeMillis() / 1000));
    }

    /**
     * Builds the timeout notice once and reuses it. It cannot be cancelled by back or an outside
     * tap; only the agree button dismisses it. It is shown from getDetail(true) when the order's
     * cancelType is 3.
     */
    public void showPayOutTimeDialog() {
        if (payOutTimeDialog == null) {
            View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_tip, null);
            TextView tvContent = view.findViewById(R.id.content_tv);
            TextView tvAgree = view.findViewById(R.id.agree);
            tvContent.setText("支付超时，订单支付失败 \n（若已支付，系统将自动退款）");
            tvAgree.setOnClickListener(view1 -> {
                if (payOutTimeDialog != null && payOutTimeDialog.isShowing()) {
                    payOutTimeDialog.dismiss();
                }
            });
            payOutTimeDialog = new CustomDialog(mContext, view, R.style.ADDialog);
            payOutTimeDialog.setCancelable(false);
            payOutTimeDialog.setCanceledOnTouchOutside(false);
        }
        payOutTimeDialog.show();
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Inflates the layout through data binding. initData needs mBinding for setViewModel.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before setViewModel and getDetail use it.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        getDetail();
        // Shows or hides the shared loading view from the view model's LiveData, using the tip
        // text held in mTip.
        mViewModel.getLoadingState().observe(this, isShow -> {
            if (isShow) {
                showLoading(mViewModel.mTip.get());
            } else {
                dismissLoading();
            }
        });
    }

    /**
     * 创建ViewModel实例
     */
    public void obtainViewModel() {
        // Gets OrderViewModel from the application-scoped factory, scoped to this activity.
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(OrderViewModel.class);
    }

    /**
     * Plain refresh, without the payment-timeout check.
     */
    private void getDetail() {
        getDetail(false);
    }

    /**
     * isPayRf is true only after the payment check reports the order as paid. A cancelType of 3 in
     * that refreshed detail opens the timeout notice.
     */
    private void getDetail(boolean isPayRf) {
        mViewModel.getOrderDetail(orderNumber, new BaseObserver<OrderDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(OrderDetailEntity orderDetailEntity) {
                if (isPayRf && orderDetailEntity.getCancelType() == 3) {
                    showPayOutTimeDialog();
                }
                // An empty or null gift list hides the gift block. Otherwise a new adapter is
                // built each refresh.
                if (ObjectUtils.isEmpty(orderDetailEntity.getGiftOrderItemsVOList())) {
                    llGift.setVisibility(View.GONE);
                } else {
                    llGift.setVisibility(View.VISIBLE);
                    OrderGiftsAdapter adapter = new OrderGiftsAdapter(orderDetailEntity.getGiftOrderItemsVOList());
                    rvGifts.setLayoutManager(new LinearLayoutManager(mContext));
                    rvGifts.setAdapter(adapter);
                }
                // Flags only the final item as last. With three items, indexes 0 and 1 get false
                // and index 2 gets true.
                for (int i = 0; i < orderDetailEntity.getOrderItemsVOList().size(); i++) {
                    if (i == orderDetailEntity.getOrderItemsVOList().size() - 1) {
                        orderDetailEntity.getOrderItemsVOList().get(i).setLast(true);
                    } else {
                        orderDetailEntity.getOrderItemsVOList().get(i).setLast(false);
                    }
                }
                // These fields must be set before setStatus runs below, because it reads mEntity,
                // mStatus, payState and deliveryMethod.
                mEntity = orderDetailEntity;
                mStatus = orderDetailEntity.getStatus();
                merch_name.setText(orderDetailEntity.getSupplierName());
                payState = orderDetailEntity.getPayState();//0:未支付   1:已支付
                deliveryMethod = orderDetailEntity.getDeliveryMethod();
                mList.clear();
                mList.addAll(orderDetailEntity.getOrderItemsVOList());
                payStatus = orderDetailEntity.getPayStatus();
                // A new adapter on every refresh picks up the status, delivery method, freight and
                // order type from this response together with the items.
                mAdapter = new OrderDetailNewAdapter(mList, orderDetailEntity.getStatus(), orderDetailEntity.getDeliveryMethod(), orderDetailEntity.getNumber(), orderDetailEntity.getFreight(), orderDetailEntity.getSupplierId(), orderDetailEntity.getOrderType());
                mRv.setLayoutManager(new LinearLayoutManager(mContext));
                mRv.setAdapter(mAdapter);
                mAdapter.notifyDataSetChanged();
                setStatus();
                //剩余时间
                if (mStatus == 1) {
                    setRemainTime(orderDetailEntity.getRemainPayTime());
                } else {
                    if (mTimer != null) mTimer.cancel();
                }
                address_detail.setText(orderDetailEntity.getAddress());
                name_tv.setText(orderDetailEntity.getAddressReceiveName());
                numb_tv.setText(orderDetailEntity.getAddressPhone());
                // Item total in yuan; 12345 cents becomes 123.45 after rounding.
                BigDecimal b1 = new BigDecimal(orderDetailEntity.getItemsTotal() / 100.0);
                //3：积分商品
                if (orderDetailEntity.getOrderType() == 3) {
                    ll_pointsRequired.setVisibility(View.VISIBLE);
                    int integral = 0;
                    for (OrderDetailEntity.OrderItemsVOListBean entity : orderDetailEntity.getOrderItemsVOList()) {
                        List<OrderDetailEntity.OrderItemsVOListBean.CombVOListBean> combVOList = entity.getCombVOList();
                        for (OrderDetailEntity.OrderItemsVOListBean.CombVOListBean combVOListBean : combVOList) {
                            integral = integral + combVOListBean.getPointsRequired() * combVOListBean.getQuantity();
                        }
                    }
                    String totalPrice = integral + "积分";
                    if (orderDetailEntity.getItemsTotal() > 0) {
                        totalPrice = integral + "积分" + "+" + b1.setScale(2, BigDecimal.ROUND_HALF_UP) + "元";
                    }
                    merch_price.setText(totalPrice);
                    tv_pointsRequired.setText(integral + "积分");
                } else {
                    ll_pointsRequired.setVisibility(View.GONE);
                    merch_price.setText("¥ " + b1.setScale(2, BigDecimal.ROUND_HALF_UP));
                }

                // Adjustments and freight are converted from cents the same way as the item total.
                BigDecimal b2 = new BigDecimal(orderDetailEntity.getAdjustmentsTotal() / 100.0);
                save_price.setText("¥ " + b2.setScale(2, BigDecimal.ROUND_HALF_UP));
                BigDecimal b3 = new BigDecimal(orderDetailEntity.getFreight() / 100.0);
                delivery_price.setText("¥ " + b3.setScale(2, BigDecimal.ROUND_HALF_UP));
                total = new BigDecimal(orderDetailEntity.getAmount() / 100.0);
                // With the wallet used, the wallet line shows balanceAmount negated, and the real
                // price is amount plus balanceAmount. For amount 5000 and balanceAmount -2000
                // these show 20.00 and 30.00.
                if (orderDetailEntity.getUsedBalance() == 1) {//使用了钱包
                    llBalance.setVisibility(View.VISIBLE);
                    llRealPrice.setVisibility(View.VISIBLE);
                    BigDecimal b5 = new BigDecimal(orderDetailEntity.getBalanceAmount() * (-1) / 100.0);
                    totalBalance.setText(b5.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                    BigDecimal b6 = new BigDecimal((orderDetailEntity.getAmount() + orderDetailEntity.getBalanceAmount()) / 100.0);
                    tvRealPrice.setText(b6.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                } else {
                    llBalance.setVisibility(View.GONE);
                    llRealPrice.setVisibility(View.GONE);
                }
                total_price.setText(total.setScale(2, BigDecimal.ROUND_HALF_UP) + "");
                order_numb.setText(orderNumber);
                integral.setText(orderDetailEntity.getIntegral() + "");
                // Delivery method 1 and 2 show the local text, 3 shows the logistics row. Any
                // other value leaves both views as they were.
                if (orderDetailEntity.getDeliveryMethod() == 1) {
                    method.setText("本地配送（先付款后发货）");
                    delivery_tv.setVisibility(View.GONE);
                    local_tv.setVisibility(View.VISIBLE);
                } else if (orderDetailEntity.getDeliveryMethod() == 2) {
                    method.setText(" 本地配送（货到付款）");
                    delivery_tv.setVisibility(View.GONE);
                    local_tv.setVisibility(View.VISIBLE);
                } else if (orderDetailEntity.getDeliveryMethod() == 3) {
                    method.setText("物流配送（线上支付）");
                    delivery_tv.setVisibility(View.VISIBLE);
                    local_tv.setVisibility(View.GONE);
                }
                // With logistics entries, only the first one is queried. With none, the query row
                // is hidden and the local text depends on payState.
                if (orderDetailEntity.getLogisticsInfoList().size() != 0) {
                    getDelivery(orderDetailEntity.getLogisticsInfoList().get(0).getLogisticsCategory(),
                            orderDetailEntity.getLogisticsInfoList().get(0).getLogisticsId());
                } else {
                    delivery_tv.setVisibility(View.GONE);
                    local_tv.setVisibility(View.VISIBLE);
                    if (payState == 1) {
                        local_tv.setText("商家自行配送，暂无物流信息");
                    } else {
                        local_tv.setText("暂无物流信息");
                    }
                }

                // These statuses compare the received total, (amount + debt + refund) / 100, with
                // amount / 100. For amount 5000, debt 500 and refund 0, the block shows 55.00 and
                // an orange extra-payment line of 5.00. A negative difference shows a green refund
                // line, and zero shows no line.
                switch (orderDetailEntity.getStatus()) {
                    case 6:
                    case 7:
                    case 8:
                    case 9:
                    case 10:
                    case 13:
                    case 14:
                        llRealTotal.setVisibility(View.VISIBLE);
                        BigDecimal realMoney = new BigDecimal((orderDetailEntity.getAmount() + (orderDetailEntity.getDebtAmount() + orderDetailEntity.getRefundAmount())) / 100.0);
                        // A received total of zero or less is shown as 0.00, but the difference
                        // below still uses the unclamped value.
                        if (realMoney.doubleValue() > 0) {
                            tvRealTotal.setText(String.format("收货金额：¥ %s", realMoney.setScale(2, BigDecimal.ROUND_HALF_UP)));
                        } else {
                            tvRealTotal.setText(String.format("收货金额：¥ %s", "0.00"));
                        }
                        BigDecimal mBigDecimal = new BigDecimal(realMoney.doubleValue() - orderDetailEntity.getAmount() / 100.0);
                        tvRealTotalTip.setVisibility(View.GONE);
                        if (mBigDecimal.doubleValue() > 0) {
                            tvRealTotalTip.setVisibility(View.VISIBLE);
                            tvRealTotalTip.setText(String.format("需补交金额：¥ %s", mBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP)));
                            tvRealTotalTip.setTextColor(Color.parseColor("#FF9500"));
                        } else if (mBigDecimal.doubleValue() < 0) {
                            BigDecimal mBigDecimal1 = new BigDecimal(orderDetailEntity.getAmount() / 100.0 - realMoney.doubleValue());
                            tvRealTotalTip.setVisibility(View.VISIBLE);
                            tvRealTotalTip.setText(String.format("退款金额：¥ %s", mBigDecimal1.setScale(2, BigDecimal.ROUND_HALF_UP)));
                            tvRealTotalTip.setTextColor(Color.parseColor("#38CC0A"));
                        } else {
                            tvRealTotalTip.setVisibility(View.GONE);
                        }
                        break;
                    default:
                        llRealTotal.setVisibility(View.GONE);
                        break;
                }

                // Amount due in the app: amount + debt + refund, plus balanceAmount when the
                // wallet was used, divided by 100. For 5000 + 0 + (-1000) that is 40.00; a sum of
                // zero or less gives 0.
                BigDecimal totalPayAmount;
                if (orderDetailEntity.getUsedBalance() == 1) {//使用了钱包
                    totalPayAmount = new BigDecimal((orderDetailEntity.getAmount() + orderDetailEntity.getDebtAmount() + orderDetailEntity.getRefundAmount() + orderDetailEntity.getBalanceAmount()) / 100.0);
                } else {
                    totalPayAmount = new BigDecimal((orderDetailEntity.getAmount() + orderDetailEntity.getDebtAmount() + orderDetailEntity.getRefundAmount()) / 100.0);
                }
                if (totalPayAmount.doubleValue() > 0) {
                    getAmount = totalPayAmount.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else {
                    getAmount = 0;
                }
                // Each timestamp is formatted as yyyy-MM-dd HH:mm:ss with a new formatter per
                // call.
                order_time.setText(TimeUtils.millis2String(orderDetailEntity.getConfirmedTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                pay_time.setText(TimeUtils.millis2String(orderDetailEntity.getPaidTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                getTimeDelivery.setText(TimeUtils.millis2String(orderDetailEntity.getSendTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));

                // This runs after setStatus, so a zero stock-out time hides the shipping-time row
                // even for statuses whose case showed it.
                if (orderDetailEntity.getStockOutTime() == 0) {
                    send_time_ly.setVisibility(View.GONE);
                } else {
                    send_time_ly.setVisibility(View.VISIBLE);
                }
                send_time.setText(TimeUtils.millis2String(orderDetailEntity.getStockOutTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                get_time.setText(TimeUtils.millis2String(orderDetailEntity.getReceiveTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                finish_time.setText(TimeUtils.millis2String(orderDetailEntity.getFulfilledTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                apply_time.setText(TimeUtils.millis2String(orderDetailEntity.getApplyRefundSalesTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                cancel_time.setText(TimeUtils.millis2String(orderDetailEntity.getCancelTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                refund_time.setText(TimeUtils.millis2String(orderDetailEntity.getRefundAmountTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
                refuse_time.setText(TimeUtils.millis2String(orderDetailEntity.getRejectApplyRefundTime(), new SimpleDateFormat("yyyy-MM-dd HH:mm:ss")));
            }
        });
    }

    /**
     * Delivery method from the latest detail: 1 local pay-first, 2 cash on delivery, 3 logistics
     * with online payment, as the labels in getDetail show.
     */
    private int deliveryMethod;

    private void setStatus() {//1：待付款；2：待发货；3：定金待发货；4：定金待退款；5：待审核；
        // 6：已发货；7：定金待付款；8：待收货；9：待自取；
        // 10：已完成；11：已取消；12：已退款；13：已拒绝；14：待退货
        content_ly.setVisibility(View.VISIBLE);
        // Each case sets the banner, button and time-row visibility for one group of statuses. A
        // status outside 1 to 14 leaves every view as the previous refresh left it.
        switch (mStatus) {
            case 1://待付款
                // Unpaid: countdown, cancel and pay buttons, with every time row hidden.
                mRestTime.setVisibility(View.VISIBLE);
                remain_pay_ly.setVisibility(View.VISIBLE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.GONE);
                driverTv.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.GONE);
                delivery_pay.setVisibility(View.GONE);
                button_ly.setVisibility(View.VISIBLE);
                return_tv.setVisibility(View.GONE);
                confirm_tv.setVisibility(View.GONE);
                finish_tv.setVisibility(View.GONE);
                cancel_tv.setVisibility(View.VISIBLE);
                modify_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.VISIBLE);
                pay_time_ly.setVisibility(View.GONE);
                send_time_ly.setVisibility(View.GONE);
                get_time_ly.setVisibility(View.GONE);
                finish_time_ly.setVisibility(View.GONE);
                apply_time_ly.setVisibility(View.GONE);
                cancel_time_ly.setVisibility(View.GONE);
                refund_time_ly.setVisibility(View.GONE);
                refuse_time_ly.setVisibility(View.GONE);
                break;
            case 2://已付款
            case 3://定金待发货
            case 4://定金待退款
            case 5://待审核
                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.VISIBLE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.GONE);
                driverTv.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.GONE);
                delivery_pay.setVisibility(View.GONE);
                // Paid or awaiting review. The button row depends on the delivery method and on
                // afterSaleStatus (1 means after-sale is enabled).
                return_tv.setText("申请退款");
                if (deliveryMethod == 1) {//本地配送（先付款后发货）   不显示物流
                    if (mEntity.getAfterSaleStatus() == 1) {
                        button_ly.setVisibility(View.VISIBLE);
                    } else {
                        button_ly.setVisibility(View.GONE);
                    }
                    return_tv.setVisibility(View.VISIBLE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    pay_time_ly.setVisibility(View.VISIBLE);
                } else if (deliveryMethod == 2) {//货到付款
                    button_ly.setVisibility(View.GONE);
                    return_tv.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    // For cash on delivery, modify is offered only while the status is 2. The
                    // button row itself stays hidden here.
                    if (mStatus == 2) {
                        modify_tv.setVisibility(View.VISIBLE);
                    } else {
                        modify_tv.setVisibility(View.GONE);
                    }

                    pay_tv.setVisibility(View.GONE);
                    pay_time_ly.setVisibility(View.GONE);
                } else {
                    if (mEntity.getAfterSaleStatus() == 1) {//售后退款权限    0：关闭  1：开启
                        button_ly.setVisibility(View.VISIBLE);
                    } else {
                        button_ly.setVisibility(View.GONE);
                    }
                    return_tv.setVisibility(View.VISIBLE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    pay_time_ly.setVisibility(View.VISIBLE);
                }
                // Status 2 overrides every branch above: cancel replaces the refund button. With
                // button_ly hidden, both stay off screen.
                if (mStatus == 2) {//已付款
                    cancel_tv.setVisibility(View.VISIBLE);
                    return_tv.setVisibility(View.GONE);
                }
                send_time_ly.setVisibility(View.GONE);
                get_time_ly.setVisibility(View.GONE);
                finish_time_ly.setVisibility(View.GONE);
                apply_time_ly.setVisibility(View.GONE);
                cancel_time_ly.setVisibility(View.GONE);
                refund_time_ly.setVisibility(View.GONE);
                refuse_time_ly.setVisibility(View.GONE);
                break;
            case 6://已发货
            case 7://定金待付款
                // Shipped: the awaiting-receipt banner and logistics row. The driver contact
                // appears only when a driver phone is present.
                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.VISIBLE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.GONE);
                driverTv.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.VISIBLE);
                if (deliveryMethod == 1) {//本地配送（先付款后发货）  不显示物流
                    timeId.setVisibility(View.VISIBLE);
                    if (mEntity.getDriverPhone() != null && !mEntity.getDriverPhone().equals("")) {
                        driverTv.setVisibility(View.VISIBLE);
                    }
                    button_ly.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    pay_time_ly.setVisibility(View.VISIBLE);
                } else if (deliveryMethod == 2) {//货到付款
                    if (mEntity.getDriverPhone() != null && !mEntity.getDriverPhone().equals("")) {
                        driverTv.setVisibility(View.VISIBLE);
                    }
                    // Cash on delivery shows the pay button here, because payment happens on
                    // receipt.
                    button_ly.setVisibility(View.VISIBLE);
                    return_tv.setVisibility(View.GONE);
                    confirm_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.VISIBLE);
                    pay_time_ly.setVisibility(View.GONE);
                } else {
                    timeId.setVisibility(View.VISIBLE);
                    return_tv.setVisibility(View.GONE);
                    finish_tv.setVisibility(View.GONE);
                    cancel_tv.setVisibility(View.GONE);
                    modify_tv.setVisibility(View.GONE);
                    pay_tv.setVisibility(View.GONE);
                    pay_time_ly.setVisibility(View.VISIBLE);
                    if (mEntity.getAfterSaleStatus() == 1) {
                        button_ly.setVisibility(View.VISIBLE);
                        confirm_tv.setVisibility(View.VISIBLE);
                    } else {
                        button_ly.setVisibility(View.GONE);
                        confirm_tv.setVisibility(View.GONE);
                    }
                }
                // The after-sale button is relabelled and then hidden, whichever delivery branch
                // ran.
                return_tv.setText("申请售后");
                return_tv.setVisibility(View.GONE);
                send_time_ly.setVisibility(View.VISIBLE);
                get_time_ly.setVisibility(View.GONE);
                finish_time_ly.setVisibility(View.GONE);
                apply_time_ly.setVisibility(View.GONE);
                cancel_time_ly.setVisibility(View.GONE);
                refund_time_ly.setVisibility(View.GONE);
                refuse_time_ly.setVisibility(View.GONE);
                break;
            case 8://待收货
            case 9://待自取
                // Awaiting receipt or pickup: only pay-first local delivery offers confirm. Cash
                // on delivery shows the pay-on-delivery button and hides the button row.
                timeId.setVisibility(View.VISIBLE);
                getTimeDeliveryLy.setVisibility(View.VISIBLE);
                get_time_ly.setVisibility(View.GONE);
                anotherlistId.setVisibility(View.GONE);
                button_ly.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.GONE);
                modify_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.GONE);

                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.VISIBLE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.VISIBLE);
                send_time_ly.setVisibility(View.VISIBLE);
                finish_time_ly.setVisibility(View.GONE);
                apply_time_ly.setVisibility(View.GONE);
                cancel_time_ly.setVisibility(View.GONE);
                refund_time_ly.setVisibility(View.GONE);
                refuse_time_ly.setVisibility(View.GONE);
                return_tv.setText("申请售后");
                return_tv.setVisibility(View.GONE);
                if (mEntity.getDriverPhone() != null && !mEntity.getDriverPhone().equals("")) {
                    driverTv.setVisibility(View.VISIBLE);
                } else {
                    driverTv.setVisibility(View.GONE);
                }
                if (deliveryMethod == 1) {//本地配送（先付款后发货）  不显示物流
                    confirm_tv.setVisibility(View.VISIBLE);
                } else if (deliveryMethod == 2) {//货到付款
                    delivery_pay.setVisibility(View.VISIBLE);
                    button_ly.setVisibility(View.GONE);
                    pay_time_ly.setVisibility(View.GONE);
                } else {
                    delivery_pay.setVisibility(View.GONE);
                    pay_time_ly.setVisibility(View.VISIBLE);
                }
                break;
            case 10://已完成
                // Completed: shows reorder and the finish-time row, and hides the pay-time row.
                getTimeDeliveryLy.setVisibility(View.GONE);
                get_time_ly.setVisibility(View.GONE);
                anotherlistId.setVisibility(View.VISIBLE);
                button_ly.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.GONE);
                modify_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.GONE);

                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.VISIBLE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.GONE);
                driverTv.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.VISIBLE);
                delivery_pay.setVisibility(View.GONE);

                pay_time_ly.setVisibility(View.GONE);
                send_time_ly.setVisibility(View.VISIBLE);
                finish_time_ly.setVisibility(View.VISIBLE);
                apply_time_ly.setVisibility(View.GONE);
                cancel_time_ly.setVisibility(View.GONE);
                refund_time_ly.setVisibility(View.GONE);
                refuse_time_ly.setVisibility(View.GONE);
                break;
            case 11://已取消
                // Cancelled: shows the cancel time and the reorder button.
                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.VISIBLE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.GONE);
                driverTv.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.GONE);
                anotherlistId.setVisibility(View.VISIBLE);
                button_ly.setVisibility(View.VISIBLE);
                cancel_tv.setVisibility(View.GONE);
                modify_tv.setVisibility(View.GONE);
                pay_tv.setVisibility(View.GONE);
                delivery_pay.setVisibility(View.GONE);

                pay_time_ly.setVisibility(View.GONE);
                get_time_ly.setVisibility(View.GONE);
                finish_time_ly.setVisibility(View.GONE);
                apply_time_ly.setVisibility(View.GONE);
                cancel_time_ly.setVisibility(View.VISIBLE);
                refund_time_ly.setVisibility(View.GONE);
                refuse_time_ly.setVisibility(View.GONE);
                break;
            case 12://已退款
                // Refunded: no buttons; shows the pay, apply and refund times.
                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.VISIBLE);
                failure_ly.setVisibility(View.GONE);
                driverTv.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.VISIBLE);
                button_ly.setVisibility(View.GONE);
                delivery_pay.setVisibility(View.GONE);

                pay_time_ly.setVisibility(View.VISIBLE);
                get_time_ly.setVisibility(View.GONE);
                finish_time_ly.setVisibility(View.GONE);
                apply_time_ly.setVisibility(View.VISIBLE);
                cancel_time_ly.setVisibility(View.GONE);
                refund_time_ly.setVisibility(View.VISIBLE);
                refuse_time_ly.setVisibility(View.GONE);
                break;
            case 13://已拒绝
                // Rejected: shows the apply and reject times; the button row is hidden.
                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.GONE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.VISIBLE);
                driverTv.setVisibility(View.GONE);
                delivery_detail_ly.setVisibility(View.VISIBLE);
                button_ly.setVisibility(View.GONE);
                delivery_pay.setVisibility(View.GONE);

                if (payState == 1) {//0：未付款    1：已付款
                    pay_time_ly.setVisibility(View.GONE);
                } else {
                    pay_time_ly.setVisibility(View.VISIBLE);
                }
                get_time_ly.setVisibility(View.GONE);
                finish_time_ly.setVisibility(View.GONE);
                apply_time_ly.setVisibility(View.VISIBLE);
                cancel_time_ly.setVisibility(View.GONE);
                refund_time_ly.setVisibility(View.GONE);
                refuse_time_ly.setVisibility(View.VISIBLE);
                break;
            case 14://待退货
                // Awaiting return: the refund banner and apply time. The pay-time row is hidden
                // only for pay-first local delivery.
                mRestTime.setVisibility(View.GONE);
                remain_pay_ly.setVisibility(View.GONE);
                remain_send_ly.setVisibility(View.GONE);
                remain_receive_ly.setVisibility(View.GONE);
                received_ly.setVisibility(View.GONE);
                finished_ly.setVisibility(View.GONE);
                refund_ly.setVisibility(View.VISIBLE);
                cancel_ly.setVisibility(View.GONE);
                refunded_ly.setVisibility(View.GONE);
                failure_ly.setVisibility(View.GONE);
                driverTv.setVisibility(View.GONE);
                button_ly.setVisibility(View.GONE);
                delivery_pay.setVisibility(View.GONE);
                if (deliveryMethod == 1) {//本地配送（先付款后发货）  不显示物流
                    pay_time_ly.setVisibility(View.GONE);
                    get_time_ly.setVisibility(View.GONE);
                    finish_time_ly.setVisibility(View.GONE);
                    apply_time_ly.setVisibility(View.VISIBLE);
                    cancel_time_ly.setVisibility(View.GONE);
                    refund_time_ly.setVisibility(View.GONE);
                    refuse_time_ly.setVisibility(View.GONE);
                } else {
                    pay_time_ly.setVisibility(View.VISIBLE);
                    get_time_ly.setVisibility(View.GONE);
                    finish_time_ly.setVisibility(View.GONE);
                    apply_time_ly.setVisibility(View.VISIBLE);
                    cancel_time_ly.setVisibility(View.GONE);
                    refund_time_ly.setVisibility(View.GONE);
                    refuse_time_ly.setVisibility(View.GONE);
                }
                break;
        }
        // These overrides come after the switch, so they beat any case. A timed-out order
        // (canUpdate 0) loses modify, and points orders lose modify, reorder and after-sale.
        if (mEntity.getCanUpdate() == 0) {
            //是否超时，0：超时    1：不超时
            modify_tv.setVisibility(View.GONE);
        }
        //3：积分商品
        if (mEntity.getOrderType() == 3) {
            modify_tv.setVisibility(View.GONE);
            anotherlistId.setVisibility(View.GONE);
            return_tv.setVisibility(View.GONE);

        }
    }

    @OnClick({R.id.cancel_tv, R.id.pay_tv, R.id.finish_tv, R.id.back_ly, R.id.delivery_pay,
            R.id.modify_tv, R.id.confirm_tv, R.id.detail_img, R.id.return_tv, R.id.delivery_tv, R.id.driver_tv, R.id.anotherlist_id})
    public void onViewClicked(View view) {
        // The preferences supply the user token for the logistics web page.
        SharedPreferences mySP = mContext.getSharedPreferences("mySP", MODE_PRIVATE);
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        switch (view.getId()) {
            // Reorder. Result type 1 only toasts. Type 2 records the product count and opens the
            // small dialog below 4 products or the large one at 4 or more. Any other type opens
            // the empty dialog only when size, left from an earlier type-2 result or still 0, is
            // zero.
            case R.id.anotherlist_id:
                mViewModel.getAnother(orderNumber, new BaseObserver<AnotherEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(AnotherEntity anotherentity) {
                        productSaleVOListBeanList = anotherentity.getProductSaleVOList();
                        randomKey = anotherentity.getRandomKey();
                        if (anotherentity.getAnotherResultType() == 1) {
                            Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
                        } else if (anotherentity.getAnotherResultType() == 2) {
                            size = anotherentity.getProductSaleVOList().size();
                            if (size < 4) {
                                dialogInexstenceFew();
                            } else {
                                if (size >= 4) {
                                    dialogInexstenceMore();
                                }
                            }
                        } else {
                            if (size == 0) {
                                dialogInexstenceNull();
                            }
                        }
                    }

                });
                break;
            // from is set before onDialog, so the prompt and the agree action both match cancel.
            case R.id.cancel_tv://from  0:取消   1:申请退货  2:确认收货
                from = 0;
                onDialog().show();
                break;
            // Both pay buttons go through getMyDebt, which shows the payment dialog only after the
            // balance and debt requests return.
            case R.id.pay_tv:
            case R.id.delivery_pay:
                getMyDebt();
                break;
            // Checks the server status before opening ChangeOrderActivity. Status 1, or status 2
            // with payState 1, opens it; anything else toasts and refreshes. The local payState
            // here hides the field of the same name.
            case R.id.modify_tv:
                if (doubleClick == 0) {
                    doubleClick = 1;
                    mViewModel.getOrderStatus(orderNumber, new BaseObserver<OrderStatus>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(OrderStatus result) {
                            Intent modify = new Intent(mContext, ChangeOrderActivity.class);
                            modify.putExtra("orderNumber", orderNumber);
                            int orderStatus = result.getOrderStatus();
                            int payState = result.getPayState();
                            if (orderStatus == 1) {
                                startActivity(modify);
                            } else if (orderStatus == 2) {
                                if (payState == 1) {
                                    startActivity(modify);
                                } else {
                                    ToastUtils.showShort("订单状态发生变化");
                                    getDetail();
                                }
                            } else {
                                ToastUtils.showShort("订单状态发生变化");
                                getDetail();
                            }
                            doubleClick = 0;
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            doubleClick = 0;
                        }
                    });
                }
                break;
            case R.id.back_ly:
                finish();
                break;
            // from 2 and from 3 make onDialog ask for and send confirm-receipt and finish-order.
            case R.id.confirm_tv:
                from = 2;
                onDialog().show();
                break;
            case R.id.finish_tv:
                from = 3;
                onDialog().show();
                break;
            // Passes the amount and freight in cents plus status and order number. The receiver
            // must read the extra keys with exactly these spellings.
            case R.id.return_tv:
                Intent str = new Intent(this, AfterSaleActivity.class);
                str.putExtra("toatl", mEntity.getAmount());
                str.putExtra("status", mStatus);
                str.putExtra("freight", mEntity.getFreight());
                str.putExtra("orderNumber", orderNumber);
                startActivity(str);
                break;
            // Opens the logistics page in WebActivity with the order number and the stored user
            // token; an absent token gives an empty value.
            case R.id.delivery_tv://查看物流
                Intent delivery_intent = new Intent(mContext, WebActivity.class);
                delivery_intent.putExtra("url", "https://mall.example/h5/index.html#/deliveryDetail?orderNum=" + orderNumber + "&token=" + mySP.getString("user-token", ""));
                delivery_intent.putExtra("title", "物流详情");
                startActivity(delivery_intent);
                break;
            case R.id.detail_img://会员积分说明
                Intent point_intent = new Intent(mContext, WebActivity.class);
                point_intent.putExtra("url", "https://mall.example/h5/index.html#/htmlText?type=MEMBER_POINT_DESCRIPTION");
                point_intent.putExtra("title", "会员积分说明");
                startActivity(point_intent);
                break;
            case R.id.driver_tv://联系司机
                // ACTION_DIAL only opens the dialer with the number filled in. The button shows
                // only when the driver phone is non-empty.
                Intent phone = new Intent(Intent.ACTION_DIAL);
                phone.setData(Uri.parse("tel:" + mEntity.getDriverPhone()));
                startActivity(phone);
                break;
        }

    }

    /**
     * Shows product images for a reorder list of up to three items: the first image always, the
     * second for two or three items, the third for three. The add button sends getAnotherTwo with
     * randomKey, then dismisses and toasts at once without waiting for the response.
     */
    public void dialogInexstenceFew() {//当可添加的订单小于4个时
        View inflate = View.inflate(mContext, R.layout.dialog_inexistence_few, null);
        TextView cancel_id = inflate.findViewById(R.id.cancel_id);
        TextView goadd_id = inflate.findViewById(R.id.goadd_id);
        imageView1 = inflate.findViewById(R.id.image_more1_id);
        imageView2 = inflate.findViewById(R.id.image_more2_id);
        imageView3 = inflate.findViewById(R.id.image_more3_id);
        final CustomDialog dialog = new CustomDialog(mContext, inflate, R.style.ADDialog);
        Glide.with(this).load(productSaleVOListBeanList.get(0).getHomePageImg()).fitCenter().into(imageView1);
        if (size == 2) {
            imageView2.setVisibility(View.VISIBLE);
            Glide.with(this).load(productSaleVOListBeanList.get(1).getHomePageImg()).fitCenter().into(imageView2);
        } else if (size == 3) {
            imageView2.setVisibility(View.VISIBLE);
            imageView3.setVisibility(View.VISIBLE);
            Glide.with(this).load(productSaleVOListBeanList.get(1).getHomePageImg()).fitCenter().into(imageView2);
            Glide.with(this).load(productSaleVOListBeanList.get(2).getHomePageImg()).fitCenter().into(imageView3);
        }
        cancel_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        goadd_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RemoteDataSource.getInstance(mContext).getAnotherTwo(randomKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe(new BaseObserver<AnotherTwoEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(AnotherTwoEntity anotherTwoentity) {
                            }

                        });
                dialog.dismiss();
                Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }


    /**
     * Shows the first four product images. The extra text view appears only when there are more
     * than four products. Adding works as in the small dialog: a request with randomKey, then an
     * immediate dismiss and toast.
     */
    public void dialogInexstenceMore() {//当可添加的订单不少于4个时
        View inflate = View.inflate(mContext, R.layout.dialog_inexistence_more, null);
        TextView cancel_id = inflate.findViewById(R.id.cancel_id);
        TextView goadd_id = inflate.findViewById(R.id.goadd_id);
        imageView1 = inflate.findViewById(R.id.image_more1_id);
        imageView2 = inflate.findViewById(R.id.image_more2_id);
        imageView3 = inflate.findViewById(R.id.image_more3_id);
        imageView4 = inflate.findViewById(R.id.image_more4_id);
        textView = inflate.findViewById(R.id.text_more5_id);
        textView.setVisibility(View.GONE);
        Glide.with(this).load(productSaleVOListBeanList.get(0).getHomePageImg()).fitCenter().into(imageView1);
        Glide.with(this).load(productSaleVOListBeanList.get(1).getHomePageImg()).fitCenter().into(imageView2);
        Glide.with(this).load(productSaleVOListBeanList.get(2).getHomePageImg()).fitCenter().into(imageView3);
        Glide.with(this).load(productSaleVOListBeanList.get(3).getHomePageImg()).fitCenter().into(imageView4);
        if (size > 4) {
            textView.setVisibility(View.VISIBLE);
        }
        final CustomDialog dialog = new CustomDialog(mContext, inflate, R.style.ADDialog);
        cancel_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();

            }
        });
        goadd_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                RemoteDataSource.getInstance(mContext).getAnotherTwo(randomKey)
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .safeSubscribe(new BaseObserver<AnotherTwoEntity>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(AnotherTwoEntity anotherTwoentity) {

                            }

                        });
                dialog.dismiss();
                Toast.makeText(mContext, "添加成功", Toast.LENGTH_SHORT).show();
            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Shown when nothing can be added back. The add button opens MainActivity and dismisses the
     * dialog.
     */
    public void dialogInexstenceNull() {//当可添加的订单为空时
        View inflate = View.inflate(mContext, R.layout.dialog_inexistence_null, null);
        TextView cancel_id = inflate.findViewById(R.id.cancel_id);
        TextView goadd_id = inflate.findViewById(R.id.goadd_id);
        final CustomDialog dialog = new CustomDialog(mContext, inflate, R.style.ADDialog);

        cancel_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        goadd_id.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent main = new Intent(mContext, MainActivity.class);
                startActivity(main);
                if (dialog != null) {
                    dialog.dismiss();
                }

            }
        });
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                dialogInterface.dismiss();

            }
        });
        dialog.show();
    }

    /**
     * Called directly from the Alipay pay-info callback with a fresh WebView, not installed as a
     * WebViewClient. It dismisses the loading dialog first, so the spinner from the confirm tap
     * goes away whichever branch runs.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        //拦截支付宝的地址
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
            } catch (Exception e) {
                Context context = this;
                (new AlertDialog.Builder(this)).setMessage("未检测到支付宝客户端，请安装后重试。").setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        Uri alipayUrl = Uri.parse("https://d.alipay.com");
                        ((Activity) context).startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                    }
                }).setNegativeButton("取消", (DialogInterface.OnClickListener) null).show();
            }

            return true;
        } else if (!url.startsWith("http") && !url.startsWith("https")) {
            return true;
        } else {
            view.setWebChromeClient(new WebChromeClient() {
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            view.loadUrl(url);
            return true;
        }
    }

    /**
     * Builds a new full-screen dialog on each call, with a transparent background and 0.7 dim. Its
     * prompt and its agree action both depend on from.
     */
    public Dialog onDialog() {
        orderDialog = new Dialog(mContext);
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_order);
        orderDialog.setCanceledOnTouchOutside(true);//外部是否能点
        Window window = orderDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//屏幕后背景透明
        window.setAttributes(lp);
        TextView refuse = orderDialog.findViewById(R.id.refuse);
        TextView agree = orderDialog.findViewById(R.id.agree);
        TextView content_tv = orderDialog.findViewById(R.id.content_tv);
        if (from == 0) {
            content_tv.setText("确认取消订单吗");
        } else if (from == 1) {
            content_tv.setText("确认申请退货吗");
        } else if (from == 2) {
            content_tv.setText("确认收货");
        } else {
            content_tv.setText("确认完成交易吗");
        }

        RelativeLayout outside = orderDialog.findViewById(R.id.outside);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (from == 0) {//from  0:取消   1:申请退货  2:确认收货
                    cancelOrder();
                    orderDialog.dismiss();
                } else if (from == 1) {
                    refundOrder();
                    orderDialog.dismiss();
                } else if (from == 2) {
                    // Hides the confirm button before the request returns, so it cannot be tapped
                    // again. The refresh in confirmOrder redraws the buttons afterwards.
                    confirmOrder();
                    confirm_tv.setVisibility(View.GONE);
                    orderDialog.dismiss();
                } else {
                    finishOrder();
                    orderDialog.dismiss();
                }
            }
        });
        return orderDialog;
    }

    /**
     * 取消订单
     */
    private void cancelOrder() {
        // Sends {"orderNumber": ...} as a JSON body. On success it toasts, posts "cancel_order" so
        // subscribers elsewhere can update, and refreshes this screen. On error it toasts the
        // exception message.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        mViewModel.cancelOrder(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel data) {
                ToastUtils.showShort("取消成功");
                EventBus.getDefault().post(new MessageEvent("cancel_order"));
                getDetail();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 申请退货
     */
    private void refundOrder() {
        // Same request pattern as cancelOrder, posting "refund_order" on success.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        mViewModel.refundOrder(body,
                new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel data) {
                        ToastUtils.showShort("申请成功");
                        EventBus.getDefault().post(new MessageEvent("refund_order"));
                        getDetail();
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
    }

    /**
     * 确认收货
     */
    private void confirmOrder() {
        // Same request pattern, posting "confirm_order" on success.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        mViewModel.confirmOrder(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel data) {
                ToastUtils.showShort("确认成功");
                EventBus.getDefault().post(new MessageEvent("confirm_order"));
                getDetail();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 完成订单
     */
    private void finishOrder() {
        // Same request pattern, posting "finish_order" on success.
        JSONObject jsonObject1 = new JSONObject();
        try {
            jsonObject1.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
        mViewModel.finishOrder(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel data) {
                ToastUtils.showShort("成功");
                EventBus.getDefault().post(new MessageEvent("finish_order"));
                getDetail();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showShort(throwable.getMessage());
            }
        });
    }

    /**
     * 设置剩余时间
     *
     * @param time 剩余毫秒数
     */
    private void setRemainTime(long time) {
        // The timer ticks every second from the server's remaining milliseconds. Formatting in GMT
        // makes the millis read as a duration: 3723000 becomes 01:02:03, and 25 hours (90000000)
        // shows as 01:00:00 because HH wraps at a day.
        if (mStatus == 1) {//待付款
            if (mTimer != null) mTimer.cancel();
            mTimer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    SimpleDateFormat formatter = new SimpleDateFormat("HH:mm:ss", Locale.CHINA);
                    formatter.setTimeZone(TimeZone.getTimeZone("GMT+00:00"));
                    String hms = formatter.format(new Date(millisUntilFinished));
                    try {
                        mRestTime.setText("剩余时间：" + hms);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onFinish() {
                    // When the countdown ends, a refresh picks up the server's new status, such as
                    // a cancellation.
                    getDetail();
                }
            }.start();
        }
    }

    /**
     * 获取物流信息
     *
     * @param com 物流公司
     * @param num 物流单号
     */
    private void getDelivery(String com, String num) {
        // Queries tracking by company code and tracking number. A status string of "200" shows the
        // first data entry's text and time; anything else hides the query row and shows the server
        // message in the local text.
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("num", num);
            jsonObject.put("com", com);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mViewModel.getDeliveryDetail(body, new BaseObserver<DeliveryDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DeliveryDetailEntity deliveryDetailEntity) {
                if (deliveryDetailEntity.getStatus().equals("200")) {
                    delivery_detail.setText(deliveryDetailEntity.getData().get(0).getContext());
                    delivery_time.setText(deliveryDetailEntity.getData().get(0).getTime());
                } else {
                    delivery_tv.setVisibility(View.GONE);
                    local_tv.setVisibility(View.VISIBLE);
                    local_tv.setText(deliveryDetailEntity.getMessage());
                }
            }
        });
    }

    /**
     * New full-screen dialog on each call. Refuse just refreshes. Agree asks the server whether
     * the order is paid: payStatus 0 toasts and keeps the dialog open; anything else refreshes
     * with the timeout check, closes the dialog and posts "fresh_orders". An error closes it with
     * a toast.
     */
    public Dialog onConfirmDialog() {
        confirmDialog = new Dialog(mContext);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.dialog_confirm_payment);
        confirmDialog.setCanceledOnTouchOutside(true);//外部是否能点
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//屏幕后背景透明
        window.setAttributes(lp);
        TextView refuse = confirmDialog.findViewById(R.id.refuse);
        TextView agree = confirmDialog.findViewById(R.id.agree);
        TextView content_tv = confirmDialog.findViewById(R.id.content_tv);
        RelativeLayout outside = confirmDialog.findViewById(R.id.outside);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getDetail();
                confirmDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mViewModel.getCheck(orderNumber, new BaseObserver<PaymentCheckEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PaymentCheckEntity entity) {
                        if (entity.getPayStatus() == 0) {
                            ToastUtils.showShort("当前订单未支付成功，请继续支付");
                        } else {
                            getDetail(true);
                            confirmDialog.dismiss();
                            EventBus.getDefault().post(new MessageEvent("fresh_orders"));
                        }
                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        confirmDialog.dismiss();
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });
            }
        });
        return confirmDialog;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("check_pay")) {
            if (ActivityManager.getCurrentActivity() == this) {
                onConfirmDialog().show();
            }
        } else if (event.getFlag().equals("change_orders")) {
            getDetail();
        }
    }

    /**
     * Sends a WeChat request to open the mini program's main page with the pay uid in the path,
     * using the release build type. The loading dialog is dismissed once the request is sent.
     */
    private void launchPay(String uid) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINIPROGRAM_ID"; // 小程序原始id
        req.path = "pages/main/main?PayUid=" + uid;                  //拉起小程序页面的可带参路径，不填默认拉起小程序首页
        req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
        api.sendReq(req);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }

    /**
     * Creates and stores a new full-screen, dimmed, transparent loading dialog. Payment callbacks
     * dismiss whatever instance is stored.
     */
    public Dialog loadingDialog() {
        mLoadingDialog = new Dialog(mContext);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_loading0);
        mLoadingDialog.setCanceledOnTouchOutside(true);//外部是否能点
        Window window = mLoadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));//屏幕后背景透明
        window.setAttributes(lp);
        return mLoadingDialog;
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling the timer stops onTick and onFinish from touching views or requesting a
        // refresh after the activity is gone.
        if (mTimer != null) mTimer.cancel();
        EventBus.getDefault().unregister(this);
    }

    public void getMyDebt() {
        // Defaults to Alipay with the wallet checked. If the order already used the wallet, the
        // wallet checkbox is locked on and its row cannot be clicked.
        cbWxPay.setChecked(false);
        cbAliPay.setChecked(true);
        if (mEntity.getUsedBalance() == 0) {//没有使用钱包
            cbBalancePay.setChecked(true);
            cbBalancePay.setEnabled(true);
            llBalancePay.setClickable(true);
        } else {
            cbBalancePay.setChecked(true);
            cbBalancePay.setEnabled(false);
            llBalancePay.setClickable(false);
        }
        // Alipay is the preselected route, matching the checkbox state just set.
        payOnline = 1;
        // Loads the wallet balance first, then the supplier debt inside its callback. The totals,
        // calculatorPayAmount and the dialog therefore run only after both requests succeed.
        mViewModel.getMyBalance(mEntity.getSupplierId(), new BaseObserver<BaseModel<BalanceData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<BalanceData> model) {
                mBalanceData = model.getData();
                String str = "";
                // With the wallet already used, the shown balance adds the frozen part back. A
                // balance of 3000 and balanceAmount -2000 show "钱包余额：¥ 50.00 冻结：¥ 20.00".
                if (mEntity.getUsedBalance() == 1) {
                    BigDecimal b5 = new BigDecimal(mEntity.getBalanceAmount() * (-1) / 100.0);
                    str = "钱包余额：¥ " + new BigDecimal(mBalanceData.getAmount() / 100.0 + b5.doubleValue()).setScale(2, BigDecimal.ROUND_HALF_UP);
                    str = str + " 冻结：¥ " + b5.setScale(2, BigDecimal.ROUND_HALF_UP);
                } else {
                    str = "钱包余额：¥ " + new BigDecimal(mBalanceData.getAmount() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP);
                }
                tvBalancePay.setText(str);
                mViewModel.getMyDebt(mEntity.getSupplierId(), new BaseObserver<BaseModel<AmountData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel<AmountData> amountDataBaseModel) {
                        int amount = amountDataBaseModel.getData().getAmount();
                        // A non-zero amount means a debt or refund from the supplier; zero means
                        // the order is paid as it is.
                        if (amount != 0) {//欠款/退款
                            SpannableStringBuilder spanBuilder = new SpannableStringBuilder();
                            TextAppearanceSpan span = new TextAppearanceSpan(mContext, R.style.style_span_red);
                            // With the wallet used, the order's receiveAmount replaces getAmount
                            // as the base shown in the breakdown.
                            double actualAmount = getAmount;
                            if (mEntity.getUsedBalance() == 1) {
                                actualAmount = new BigDecimal(mEntity.getReceiveAmount() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                            }
                            SpannableStringBuilder sp0 = new SpannableStringBuilder("¥ " + actualAmount);
                            sp0.setSpan(span, 0, sp0.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            BigDecimal myBigDecimal = new BigDecimal(amount / 100.0);
                            // For amount 5000, debt 0, refund 0 and no wallet use, this gives 5000
                            // cents.
                            mOrderPayTotal = mEntity.getAmount() + mEntity.getDebtAmount() + mEntity.getRefundAmount() + (mEntity.getUsedBalance() == 1 ? mEntity.getBalanceAmount() : 0);
                            // A positive value is a refund, shown after "-退款" and taken off the
                            // order amount. A negative value is flipped and shown after "+欠款" as
                            // a debt added to it. Example: actualAmount 50.00 with amount 1000
                            // gives ¥40.00 and mMyDebtPayTotal -1000; with -1000, ¥60.00 and 1000.
                            if (amount > 0) {
                                TextAppearanceSpan span1 = new TextAppearanceSpan(mContext, R.style.style_span_red);
                                SpannableStringBuilder sp1 = new SpannableStringBuilder("¥ " + myBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                                sp1.setSpan(span1, 0, sp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanBuilder.append("（含订单金额：");
                                spanBuilder.append(sp0);
                                spanBuilder.append("-退款");
                                spanBuilder.append(sp1);
                                spanBuilder.append("）");
                                BigDecimal bigDecimal = new BigDecimal(actualAmount - myBigDecimal.doubleValue());
                                mMyDebtPayTotal = -amount;
                                mRealPayTotal = mOrderPayTotal + mMyDebtPayTotal;
                                tvPayTotal.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                                tvPayTotalTip.setText(spanBuilder);
                                tvPayTotalTip.setVisibility(View.VISIBLE);
                            } else {
                                amount = -amount;
                                myBigDecimal = new BigDecimal(amount / 100.0);
                                TextAppearanceSpan span1 = new TextAppearanceSpan(mContext, R.style.style_span_red);
                                SpannableStringBuilder sp1 = new SpannableStringBuilder("¥ " + myBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                                sp1.setSpan(span1, 0, sp1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                spanBuilder.append("（含订单金额：");
                                spanBuilder.append(sp0);
                                spanBuilder.append("+欠款");
                                spanBuilder.append(sp1);
                                spanBuilder.append("）");
                                BigDecimal bigDecimal = new BigDecimal(actualAmount + myBigDecimal.doubleValue());
                                mMyDebtPayTotal = amount;
                                mRealPayTotal = mOrderPayTotal + mMyDebtPayTotal;
                                tvPayTotal.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                                tvPayTotalTip.setText(spanBuilder);
                                tvPayTotalTip.setVisibility(View.VISIBLE);
                            }
                        } else {//直接支付
                            // Nothing left to pay: freePay3 is sent with the current
                            // useBalanceTotal. On success the loading and payment dialogs close
                            // after one second and the detail refreshes. Error 508 shows an
                            // insufficient-balance toast.
                            if (getAmount == 0) {//不需要支付，直接支付成功
                                tvPayTotalTip.setVisibility(View.GONE);
                                JSONObject jsonObject1 = new JSONObject();
                                try {
                                    jsonObject1.put("balanceAmount", useBalanceTotal);
                                    jsonObject1.put("orderNumber", orderNumber);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
                                loadingDialog().show();
                                mViewModel.freePay3(body, new BaseObserver<BaseModel>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }

                                    @Override
                                    public void onNext(BaseModel baseModel) {
                                        new Handler().postDelayed(new Runnable() {
                                                                      public void run() {
                                                                          mLoadingDialog.dismiss();
                                                                          payOnlineDialog.dismiss();
                                                                          getDetail();
                                                                      }
                                                                  }
                                                , 1000);
                                    }

                                    @Override
                                    public void onError(Throwable throwable) {
                                        super.onError(throwable);
                                        if (throwable instanceof APIException) {
                                            APIException exception = (APIException) throwable;
                                            if (exception.getCode() == 508) {
                                                CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "可用余额不足，请返回重新支付", R.mipmap.delete, 2000);
                                            } else {
                                                ToastUtils.showShort(exception.getMessage());
                                            }
                                        } else {
                                            ToastUtils.showShort(throwable.getMessage());
                                        }
                                        mLoadingDialog.dismiss();
                                    }
                                });
                            } else {
                                // Plain payment: the total shows the base amount, there is no debt
                                // part, and the real total equals the order total.
                                double actualAmount = getAmount;
                                if (mEntity.getUsedBalance() == 1) {
                                    actualAmount = new BigDecimal(mEntity.getReceiveAmount() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                                }
                                BigDecimal bigDecimal = new BigDecimal(actualAmount);
                                tvPayTotal.setText("¥ " + bigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                                tvPayTotalTip.setVisibility(View.GONE);
                                mOrderPayTotal = mEntity.getAmount() + mEntity.getDebtAmount() + mEntity.getRefundAmount() + (mEntity.getUsedBalance() == 1 ? mEntity.getBalanceAmount() : 0);
                                mMyDebtPayTotal = 0;
                                mRealPayTotal = mEntity.getAmount() + mEntity.getDebtAmount() + mEntity.getRefundAmount() + (mEntity.getUsedBalance() == 1 ? mEntity.getBalanceAmount() : 0);
                            }
                        }
                        // This runs in every branch. In the free-pay case the dialog therefore
                        // appears briefly until the delayed runnable dismisses it.
                        calculatorPayAmount();
                        payOnlineDialog.show();
                    }
                });
            }
        });
    }

    /**
     * Splits what is owed between the wallet and the selected channel, writes the amount labels
     * and useBalanceTotal, and may switch payOnline. It reads mBalanceData and the three cent
     * totals, so getMyDebt's requests must have finished first.
     */
    public void calculatorPayAmount() {
        int useBal = mBalanceData.getAmount();
        BigDecimal myBigDecimal;
        // With the wallet checked, the available amount is balanceAmount when the order already
        // used the wallet, otherwise the whole wallet balance.
        if (cbBalancePay.isChecked()) {//余额选中
            myBigDecimal = new BigDecimal(useBal / 100.0);
            if (mEntity.getUsedBalance() == 1) {
                myBigDecimal = new BigDecimal(mEntity.getBalanceAmount() * (-1) / 100.0);
                tvBalanceAmount.setText("-¥" + myBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            int hasUseBalanceTotal = mEntity.getUsedBalance() == 1 ? mEntity.getBalanceAmount() : useBal;
            // The wallet covers the order. For example, wallet 6000 against an order total of 5000
            // spends 5000. A positive debt still goes to the selected channel; with no debt,
            // payment switches to wallet only and the channel list is hidden.
            if (hasUseBalanceTotal >= mOrderPayTotal) {//可用余额 >= 应支付订单实收金额（订单金额+欠款-退款）
                useBalanceTotal = mOrderPayTotal;//订单金额+欠款-退款
                myBigDecimal = new BigDecimal(mOrderPayTotal / 100.0);
                BigDecimal myDebtBigDecimal = new BigDecimal(mMyDebtPayTotal / 100.0);
                if (mEntity.getUsedBalance() == 0) {
                    tvBalanceAmount.setText("-¥" + myBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                if (mMyDebtPayTotal > 0) {//只支付欠款
                    if (cbAliPay.isChecked()) {
                        tvAliPayAmount.setText("-¥" + myDebtBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvWxPayAmount.setText("");
                    } else if (cbWxPay.isChecked()) {
                        tvAliPayAmount.setText("");
                        tvWxPayAmount.setText("-¥" + myDebtBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        tvAliPayAmount.setText("");
                        tvWxPayAmount.setText("");
                    }
                } else {
                    payOnline = 3;
                    cbAliPay.setChecked(false);
                    cbWxPay.setChecked(false);
                    llPayItemView.setVisibility(View.GONE);
                }
            } else {//可用余额不足
                // The wallet falls short, so all of it is spent and the remainder plus debt goes
                // to the selected channel. Wallet 2000, order 5000 and debt 500 give
                // useBalanceTotal 2000 and a channel amount of 35.00.
                useBalanceTotal = useBal;//可用余额使用完
                int needPayPrice = mOrderPayTotal - (mEntity.getUsedBalance() == 1 ? 0 : useBal);//订单金额+欠款-退款 - 可用余额 = 需支付
                myBigDecimal = new BigDecimal((useBal / 100.0));
                if (mEntity.getUsedBalance() == 0) {
                    tvBalanceAmount.setText("-¥" + myBigDecimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                BigDecimal needPayAmount = new BigDecimal((needPayPrice + mMyDebtPayTotal) / 100.0);

                if (cbAliPay.isChecked()) {//支付宝
                    tvAliPayAmount.setText("-¥" + needPayAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvWxPayAmount.setText("");
                } else if (cbWxPay.isChecked()) {
                    tvAliPayAmount.setText("");
                    tvWxPayAmount.setText("-¥" + needPayAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    tvAliPayAmount.setText("");
                    tvWxPayAmount.setText("");
                }
            }
        } else {//余额未选中
            // With the wallet unchecked, nothing is taken from it and the selected channel shows
            // the full real total.
            BigDecimal totalAmount = new BigDecimal(mRealPayTotal / 100.0);
            tvBalanceAmount.setText("");
            useBalanceTotal = 0;
            int hasUseBalanceTotal = mEntity.getUsedBalance() == 1 ? mEntity.getBalanceAmount() : useBal;
            if (hasUseBalanceTotal >= mOrderPayTotal) {//可用余额 >= 应支付订单总金额（订单金额+欠款-退款）
                // If wallet-only mode had hidden the channel list, unchecking the wallet brings it
                // back with Alipay selected and payOnline set to 1.
                if (!cbBalancePay.isChecked() && llPayItemView.getVisibility() == View.GONE) {
                    payOnline = 1;
                    cbAliPay.setChecked(true);
                    cbWxPay.setChecked(false);
                    llPayItemView.setVisibility(View.VISIBLE);
                    if (cbAliPay.isChecked()) {//支付宝
                        tvAliPayAmount.setText("-¥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvWxPayAmount.setText("");
                    } else if (cbWxPay.isChecked()) {
                        tvAliPayAmount.setText("");
                        tvWxPayAmount.setText("-¥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                } else if (cbAliPay.isChecked()) {//支付宝
                    tvAliPayAmount.setText("-¥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvWxPayAmount.setText("");
                } else if (cbWxPay.isChecked()) {
                    tvAliPayAmount.setText("");
                    tvWxPayAmount.setText("-¥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            } else {
                if (cbAliPay.isChecked()) {//支付宝
                    tvAliPayAmount.setText("-¥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvWxPayAmount.setText("");
                } else if (cbWxPay.isChecked()) {
                    tvAliPayAmount.setText("");
                    tvWxPayAmount.setText("-¥" + totalAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }

    /**
     * Builds a new payment view and points every checkbox and label field at it. The checkboxes
     * cannot be clicked themselves; the rows toggle them and recalculate through
     * calculatorPayAmount.
     */
    private void payOnlineDialog() {
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_pay_view, null);
        llAlipay = view.findViewById(R.id.ll_alipay);
        cbAliPay = view.findViewById(R.id.cb_alipay);
        llWeChat = view.findViewById(R.id.ll_wxpay);
        cbWxPay = view.findViewById(R.id.cb_wxpay);
        llBalancePay = view.findViewById(R.id.ll_balance_pay);
        cbBalancePay = view.findViewById(R.id.cb_balance_pay);
        tvBalancePay = view.findViewById(R.id.tv_balance_pay);
        tvAliPayAmount = view.findViewById(R.id.tv_alipy_amount);
        tvWxPayAmount = view.findViewById(R.id.tv_wxpay_amount);
        tvBalanceAmount = view.findViewById(R.id.tv_balance_amount);
        llPayItemView = view.findViewById(R.id.ll_pay_item_view);
        tvAliPayAmount.setText("");
        tvWxPayAmount.setText("");
        tvBalanceAmount.setText("");
        cbBalancePay.setClickable(false);
        cbAliPay.setClickable(false);
        cbWxPay.setClickable(false);
        TextView textView = view.findViewById(R.id.tv_confirm);
        tvPayTotal = view.findViewById(R.id.tv_pay_total);
        tvPayTotalTip = view.findViewById(R.id.tv_pay_total_tip);
        payOnlineDialog = new CustomDialog(mContext, view, R.style.ADDialog);
        payOnlineDialog.setCancelable(true);
        payOnlineDialog.setCanceledOnTouchOutside(true);
        // The Alipay and WeChat rows work as radio buttons: each sets its own route (1 or 2),
        // clears the other and recalculates.
        llAlipay.setOnClickListener(view1 -> {
            cbWxPay.setChecked(false);
            cbAliPay.setChecked(true);
            payOnline = 1;
            calculatorPayAmount();
        });
        llWeChat.setOnClickListener(view1 -> {
            cbWxPay.setChecked(true);
            cbAliPay.setChecked(false);
            //1:支付宝   2:微信   3:余额
            payOnline = 2;
            calculatorPayAmount();
        });
        // The wallet row toggles the wallet. When the order already used the wallet, getMyDebt
        // made this row unclickable.
        llBalancePay.setOnClickListener(view1 -> {
            cbBalancePay.setChecked(!cbBalancePay.isChecked());
            calculatorPayAmount();
        });
        textView.setOnClickListener(view1 -> {
            // Refuses to pay with no route chosen, or in wallet-only mode after the wallet was
            // unchecked.
            if (payOnline == -1) {
                Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
            } else {
                if (payOnline == 3 && !cbBalancePay.isChecked()) {
                    Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    payOnlineDialog.dismiss();
                    loadingDialog().show();
                    switch (payOnline) {
                        // Wallet only: freePay3 sends balanceAmount and the order number, then
                        // refreshes on success. Error 508 shows the insufficient-balance toast.
                        case 3:
                            JSONObject jsonObject1 = new JSONObject();
                            try {
                                jsonObject1.put("balanceAmount", useBalanceTotal);
                                jsonObject1.put("orderNumber", orderNumber);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject1.toString());
                            mViewModel.freePay3(body, new BaseObserver<BaseModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    mLoadingDialog.dismiss();
                                    getDetail();
                                }

                                @Override
                                public void onError(Throwable throwable) {
                                    super.onError(throwable);
                                    if (throwable instanceof APIException) {
                                        APIException exception = (APIException) throwable;
                                        if (exception.getCode() == 508) {
                                            CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "可用余额不足，请返回重新支付", R.mipmap.delete, 2000);
                                        } else {
                                            ToastUtils.showShort(exception.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showShort(throwable.getMessage());
                                    }
                                    mLoadingDialog.dismiss();
                                }
                            });
                            break;
                        // Alipay: asks for pay info with the wallet share as a string.
                        // isPayCallBack is set so the next onResume opens the payment-check
                        // dialog, and the QR URL is encoded, prefixed with SERVER_HOST and opened.
                        case 1:
                            mViewModel.getPayInfo3(orderNumber, "ALI",
                                    useBalanceTotal + "",
                                    new BaseObserver<PayInfoEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            addDisposable(d);
                                        }

                                        @Override
                                        public void onNext(PayInfoEntity payInfoEntity) {
                                            isPayCallBack = true;
                                            WebView webView = new WebView(OrderDetailActivity.this);
                                            String url = "";
                                            try {
                                                url = URLEncoder.encode(payInfoEntity.getQrCodeUrl(), "UTF-8");
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                            url = SERVER_HOST + url;
                                            shouldOverrideUrlLoading(webView, url);
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            super.onError(throwable);
                                            if (throwable instanceof APIException) {
                                                APIException exception = (APIException) throwable;
                                                if (exception.getCode() == 508) {
                                                    CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "可用余额不足，请返回重新支付", R.mipmap.delete, 2000);
                                                } else {
                                                    ToastUtils.showShort(exception.getMessage());
                                                }
                                            } else {
                                                ToastUtils.showShort(throwable.getMessage());
                                            }
                                            mLoadingDialog.dismiss();
                                        }
                                    });
                            break;
                        // WeChat: asks for pay info with the wallet share, then opens the mini
                        // program with the returned pay uid.
                        case 2:
                            mViewModel.getPayInfo3(orderNumber, "WX",
                                    useBalanceTotal + "",
                                    new BaseObserver<PayInfoEntity>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {
                                            addDisposable(d);
                                        }

                                        @Override
                                        public void onNext(PayInfoEntity payInfoEntity) {
                                            payUid = payInfoEntity.getPayUid();
                                            launchPay(payUid);
                                        }

                                        @Override
                                        public void onError(Throwable throwable) {
                                            super.onError(throwable);
                                            if (throwable instanceof APIException) {
                                                APIException exception = (APIException) throwable;
                                                if (exception.getCode() == 508) {
                                                    CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "可用余额不足，请返回重新支付", R.mipmap.delete, 2000);
                                                } else {
                                                    ToastUtils.showShort(exception.getMessage());
                                                }
                                            } else {
                                                ToastUtils.showShort(throwable.getMessage());
                                            }
                                            mLoadingDialog.dismiss();
                                        }
                                    });
                            break;
                    }
                }
            }
        });
        payOnlineDialog.setContentView(view);
    }
}
