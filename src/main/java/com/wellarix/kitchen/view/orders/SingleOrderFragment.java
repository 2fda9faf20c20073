/*
 * Lists the user's orders for one status tab and lets the user act on each order from the list:
 * cancel, confirm receipt, finish, modify, open after-sale or detail, track delivery, call the
 * driver, and pay. Page one reloads from initView, from pull-to-refresh, from EventBus flags, and
 * from onResume and setUserVisibleHint through a handler message delayed 300 ms that fetches only
 * while the tab is visible; load-more appends later pages. A row tap stores orderNumber, and for
 * confirm actions the from code, in fields that the dialogs and request callbacks read later, so
 * each action works on the most recently tapped row. Payment runs getMyDebt, which fetches the
 * wallet balance and then the debt, fills the pay dialog through calculatorPayAmount and shows it.
 * The dialog's confirm button requests pay info for Alipay or the WeChat mini program, or pays
 * from the balance with freePay3, and onConfirmDialog later asks the server whether the order was
 * paid.
 */
package com.wellarix.kitchen.view.orders;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.TextAppearanceSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.OrdersNewAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.data.entity.AmountData;
import com.wellarix.kitchen.data.entity.BalanceData;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.data.entity.OrderStatus;
import com.wellarix.kitchen.data.entity.PayInfoEntity;
import com.wellarix.kitchen.data.entity.PaymentCheckEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.data.remote.transform.APIException;
import com.wellarix.kitchen.databinding.FragmentSingleOrderBinding;
import com.wellarix.kitchen.utils.ActivityManager;
import com.wellarix.kitchen.utils.CustomToastUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.math.RoundingMode;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves one tab. The row handlers, both confirm dialogs and the payment callbacks
 * share the orderNumber, from, payOnline and amount fields, and a later row tap overwrites them
 * even while an earlier request for another order is still pending.
 */
public class SingleOrderFragment extends BaseFragment {
    /**
     * Both live inside the pay dialog layout; getMyDebt writes the total to pay into tvPayTotal
     * and the order-plus-debt breakdown into tvPayTotalTip, or hides the tip when there is no
     * debt.
     */
    TextView tvPayTotal, tvPayTotalTip;
    /**
     * Rows of the pay dialog, bound once in initPayDialog; tapping a row is the only way the user
     * changes a method, because the checkboxes themselves are made non-clickable.
     */
    private LinearLayout llAlipay, llWeChat, llBalancePay, llPayItemView;
    private CheckBox cbAliPay, cbWxPay, cbBalancePay;
    /**
     * tvAliPayAmount, tvWxPayAmount and tvBalanceAmount show the per-method amounts that
     * calculatorPayAmount writes; tvBalancePay shows the wallet line from getMyDebt.
     */
    private TextView tvAlipay, tvWeChat, tvAliPayAmount, tvWxPayAmount, tvBalanceAmount, tvBalancePay;
    /**
     * Replaced by every loadingDialog() call and null until the first one; launchPay,
     * shouldOverrideUrlLoading and the payment callbacks dismiss whichever instance was created
     * last.
     */
    private Dialog mLoadingDialog;

    /**
     * Stores the flag that the handler reads and posts a reload 300 ms later. A message is posted
     * on every call, including when the tab is being hidden, but the handler fetches only if the
     * tab is still visible when the message arrives.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        this.isVisibleToUser = isVisibleToUser;
        Log.d("hhh", "visib");
        handler.sendEmptyMessageDelayed(0, 300);
    }

    /**
     * Reloads through the same delayed handler message. When payOnline is still 1 and the Alipay
     * pay-info callback has set isPayCallBack, the user is returning from the payment app, so the
     * check dialog is shown once and both flags are reset so the next resume does not show it
     * again.
     */
    @Override
    public void onResume() {
        super.onResume();
        Log.d("hhh", "resume");
        handler.sendEmptyMessageDelayed(0, 300);
        Log.d("kkk", "payonline:" + payOnline);
        if (payOnline == 1 && isPayCallBack) {
            onConfirmDialog().show();
            payOnline = -1;
            isPayCallBack = false;
        }
    }

    /**
     * Registers for MessageEvent before any view exists; the matching unregister is in onDestroy,
     * so onEvent can run while the tab is hidden or its view is gone.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.d("hhh", "create");
        EventBus.getDefault().register(this);
    }

    /**
     * The string is the tab code that initView maps to a status filter; the JF shop flag then
     * defaults to false.
     */
    public static Fragment newInstance(String data) {
        SingleOrderFragment singleOrderFragment = new SingleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        singleOrderFragment.setArguments(bundle);
        return singleOrderFragment;
    }

    /**
     * With isJFShopOrder true, getOrderList and loadMore send orderTypes "3" instead of an empty
     * string.
     */
    public static Fragment newInstance(String data, Boolean isJFShopOrder) {
        SingleOrderFragment singleOrderFragment = new SingleOrderFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putBoolean("isJFShopOrder", isJFShopOrder);
        singleOrderFragment.setArguments(bundle);
        return singleOrderFragment;
    }

    private FragmentSingleOrderBinding mBinding;
    private MainViewModel mViewModel;

    /**
     * Inflates through data binding and binds the view model that MainActivity.obtainViewModel
     * returns for the host activity; every request in this fragment goes through mViewModel, so it
     * must be set before initView runs.
     */
    @Override
    protected View bindingData(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mBinding = FragmentSingleOrderBinding.inflate(inflater, container, false);
        mViewModel = MainActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }


    @BindView(R.id.order_rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    /**
     * The same list instance is handed to the adapter, so it is only changed in place
     * (clear/addAll) followed by notifyDataSetChanged, never reassigned.
     */
    private List<OrderListEntity.ResultsBean> mList = new ArrayList<>();
    private OrdersNewAdapter mAdapter;

    /**
     * One-based page index. getOrderList resets it to 1, loadMore increments it before asking and
     * steps it back if the request fails.
     */
    private int pageNum = 1;
    /**
     * Array-style list of server status codes sent as the filter; "[]" is sent for the all-orders
     * tab, and a tab code with no case in initView leaves it empty.
     */
    private String mStatus = "";

    /**
     * Selects both the text and the request in onDialog: 0 cancel, 1 refund, 2 confirm receipt,
     * any other value finish; the row handlers set 0, 2 and 3.
     */
    private int from = 0;
    private int index = 0;
    /**
     * Tab code read from the "data" argument; switching on it in initView throws
     * NullPointerException if the argument is missing.
     */
    private String status;
    /**
     * Order number of the most recently tapped row, read later by the four order requests, the
     * payment calls and the paid check.
     */
    private String orderNumber;
    private Dialog orderDialog;
    private Dialog confirmDialog;

    private long lastTime;
    private long duration = 100;
    /**
     * 1 while the modify status check is in flight, so repeated taps on modify start no second
     * request; reset to 0 in both onNext and onError.
     */
    private int doubleClick = 0;

    boolean isVisibleToUser;
    /**
     * Set to 1 in initView and back to 0 after the first successful list load; it is only written
     * to the log.
     */
    int isCreate = 0;
    boolean isJFShopOrder = false;
    /**
     * Each message fetches the first page again if the tab is visible when the message is handled;
     * messages are not merged, so a resume plus a visibility change can load the list twice.
     */
    private Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (isVisibleToUser) {
                Log.d("hhh", "getData");
                getOrderList();
            }
        }
    };

    /**
     * The pay dialog is built before the adapter's listener is attached, because the pay_tv branch
     * calls getMyDebt, which uses the dialog's views straight away. The tab code picks the status
     * filter, for example "2" sends "[2,3,4,5]" and "3" sends "[6,7]".
     */
    @Override
    protected void initView(View view) {
        super.initView(view);
        isCreate = 1;
        Bundle bundle = getArguments();
        status = bundle.getString("data");
        isJFShopOrder = bundle.getBoolean("isJFShopOrder", false);
        switch (status) {
            case "0":
                mStatus = "[]";
                break;
            case "1":
                mStatus = "[1]";
                break;
            case "2":
                mStatus = "[2,3,4,5]";
                break;
            case "3":
                mStatus = "[6,7]";
                break;
            case "4":
                mStatus = "[8,9]";
                break;
            case "6":
                mStatus = "[10]";
                break;
            case "7":
                mStatus = "[11,12,13]";
                break;
            default:
                break;
        }
        initPayDialog();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new OrdersNewAdapter(mList);
        mRv.setAdapter(mAdapter);
        // Every child click first records the row's order number, both in orderNumber and in the
        // "mySP" preferences under used_orderNumber, before any branch runs; commit() writes
        // synchronously.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int pos) {
                OrderListEntity.ResultsBean entity = (OrderListEntity.ResultsBean) adapter.getItem(pos);
                orderNumber = entity.getOrderNumber();
                SharedPreferences sp = mContext.getSharedPreferences("mySP", Context.MODE_PRIVATE);
                SharedPreferences.Editor editor = sp.edit();
                editor.putString("used_orderNumber", orderNumber);
                editor.commit();
                switch (view.getId()) {
                    case R.id.cancel_tv:
                        // from has to be set before onDialog() because the dialog chooses its text
                        // when built and its OK action when tapped, both from this field.
                        from = 0;
                        onDialog().show();
                        break;
                    case R.id.confirm_tv:
                        from = 2;
                        onDialog().show();
                        break;
                    case R.id.ll_item:
                        Intent intent1 = new Intent(mContext, OrderDetailActivity.class);
                        // Reads the status from mList by position; the adapter was built over
                        // mList, so this is the same row as entity.
                        intent1.putExtra("status", mList.get(pos).getStatus());
                        intent1.putExtra("orderNumber", entity.getOrderNumber());
                        startActivity(intent1);
                        break;
                    case R.id.delivery_tv:
                        // Opens the delivery page in WebActivity, passing the order number and the
                        // stored user-token as query parameters; a missing token is sent as an
                        // empty string.
                        Intent intent = new Intent(mContext, WebActivity.class);
                        intent.putExtra("url", "https://shop.example/h5/index.html#/deliveryDetail?orderNum=" + orderNumber + "&token=" + sp.getString("user-token", ""));
                        intent.putExtra("title", "物流详情");
                        startActivity(intent);
                        break;
                    case R.id.driver_tv:
                        // ACTION_DIAL only opens the dialer with the driver's number filled in, so
                        // no call permission is involved.
                        Intent intent2 = new Intent(Intent.ACTION_DIAL);
                        intent2.setData(Uri.parse("tel:" + entity.getDriverPhone()));
                        startActivity(intent2);
                        break;
                    case R.id.finish_tv:
                        from = 3;
                        onDialog().show();
                        break;
                    case R.id.modify_tv:
                        //校验订单状态后进入改单页面
                        if (doubleClick == 0) {
                            doubleClick = 1;
                            // Asks the server for the current order state before opening the
                            // change screen, so the edit screen opens only for a state that still
                            // allows it.
                            mViewModel.getOrderStatus(entity.getOrderNumber(), new BaseObserver<OrderStatus>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(OrderStatus orderStatus) {
                                    Intent intent = new Intent(mContext, ChangeOrderActivity.class);
                                    intent.putExtra("orderNumber", entity.getOrderNumber());

                                    // Editing is allowed for status 1, or for status 2 with
                                    // payState 1; any other combination shows a toast and reloads
                                    // the list so the row reflects the new state.
                                    int status = orderStatus.getOrderStatus();
                                    int payState = orderStatus.getPayState();
                                    if (status == 1) {
                                        startActivity(intent);
                                    } else if (status == 2) {
                                        if (payState == 1) {
                                            startActivity(intent);
                                        } else {
                                            ToastUtils.showShort("订单状态发生变化");
                                            getOrderList();
                                        }
                                    } else {
                                        ToastUtils.showShort("订单状态发生变化");
                                        getOrderList();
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
                    case R.id.return_tv:
                        // AfterSaleActivity opens only when afterSaleStatus is 1 and the order
                        // status is 2 to 5; every other combination opens the order detail
                        // instead.
                        if (entity.getAfterSaleStatus() == 1) {
                            if (entity.getStatus() == 2 || entity.getStatus() == 3 || entity.getStatus() == 4 || entity.getStatus() == 5) {
                                Intent intent3 = new Intent(mContext, AfterSaleActivity.class);
                                // The extra key is spelled "toatl"; whatever reads the amount has
                                // to use the same key.
                                intent3.putExtra("toatl", entity.getAmount());
                                intent3.putExtra("status", entity.getStatus());
                                intent3.putExtra("orderNumber", entity.getOrderNumber());
                                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent3);
                            } else {
                                Intent intent3 = new Intent(mContext, OrderDetailActivity.class);
                                intent3.putExtra("orderNumber", entity.getOrderNumber());

                                intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                mContext.startActivity(intent3);
                            }
                        } else {
                            Intent intent3 = new Intent(mContext, OrderDetailActivity.class);
                            intent3.putExtra("orderNumber", entity.getOrderNumber());

                            intent3.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            mContext.startActivity(intent3);
                        }
                        break;
                    case R.id.pay_tv:
                        // Starts the payment chain with the row's supplier and amounts; getMyDebt
                        // stores the amounts and opens the pay dialog once both balance requests
                        // return.
                        getMyDebt(entity.getSupplierId(), entity.getPaymentAmount(), entity.getReceiveAmount(), entity.getUsedBalance(), entity.getBalanceAmount());
                        break;
                }
            }
        });


        // First load for this tab; onResume and the handler may load it again shortly after.
        getOrderList();
        // Orange refresh header with white accents, and the status bar takes the org colour with
        // light icons.
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getOrderList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
    }

    /**
     * Always requests page 1 with 20 rows and replaces the whole list. On failure the old rows
     * stay and only the refresh animation stops.
     */
    public void getOrderList() {
        Log.d("hhh000", isCreate + "");
        pageNum = 1;
        String orderTypes = isJFShopOrder ? "3" : "";
        mViewModel.getOrderList(1, 20, mStatus, orderTypes, new BaseObserver<OrderListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(OrderListEntity data) {
                mList.clear();
                mList.addAll(data.getResults());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();
                // The empty-orders view is attached only after an empty result; it stays attached
                // to the adapter afterwards.
                if (data.getResults().size() == 0) {
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_orders, null);
                    mAdapter.setEmptyView(emptyView);
                }
                isCreate = 0;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Pre-increment asks for the next page, for example page 2 after a refresh; results are
     * appended. On failure pageNum is stepped back, so the next load-more asks for the same page
     * again.
     */
    private void loadMore() {
        String orderTypes = isJFShopOrder ? "3" : "";
        mViewModel.getOrderList(++pageNum, 20, mStatus, orderTypes, new BaseObserver<OrderListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(OrderListEntity data) {
                mList.addAll(data.getResults());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_single_order;
    }

    /**
     * The order-change flags reload the list. This fragment posts the same flags after its own
     * actions, so each of its own actions reloads again here, and every other registered instance
     * reloads as well. check_pay shows the confirm dialog only on the visible tab while
     * MainActivity is the current activity.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        if (messageEvent.getFlag().equals("cancel_order")) {
            getOrderList();
        } else if (messageEvent.getFlag().equals("refund_order")) {
            getOrderList();
        } else if (messageEvent.getFlag().equals("confirm_order")) {
            getOrderList();
        } else if (messageEvent.getFlag().equals("finish_order")) {
            getOrderList();
        } else if (messageEvent.getFlag().equals("fresh_orders")) {
            getOrderList();
        }else if (messageEvent.getFlag().equals("change_orders")) {
            getOrderList();
        }  else if (messageEvent.getFlag().equals("check_pay")) {
            if (getUserVisibleHint() && ActivityManager.getCurrentActivity() instanceof MainActivity) {
                onConfirmDialog().show();
            }
        }
    }


    /**
     * Starts the WeChat mini program with the pay UID as a query parameter, for example "P1" gives
     * the path "pages/main/main?PayUid=P1". The loading dialog is dismissed right after the
     * request is sent, without waiting for any payment result.
     */
    private void launchPay(String payOrderNum) {
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, "YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = "YOUR_MINI_PROGRAM_ID"; // 填小程序原始id
        req.path = "pages/main/main" + "?PayUid=" + payOrderNum;
        req.miniprogramType = 0;//0 正式  1 测试  2预览
        api.sendReq(req);
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
    }


    /**
     * The first colour is the refresh header's primary colour and white its accent; the status bar
     * colour is then set on the host window.
     */
    private void setThemeColor(int color, int statusBarColor) {
        mRefreshLayout.setPrimaryColorsId(color, android.R.color.white);
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(mContext, statusBarColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            // Clearing only the light-status-bar bit with AND NOT keeps every other system UI flag
            // and gives light status bar icons; the flag exists from API 23, hence the version
            // check.
            window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR));//状态栏字体改为浅色
        }
    }

    //　普通dialog
    public Dialog onDialog() {
        orderDialog = new Dialog(mContext);
        orderDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        orderDialog.setContentView(R.layout.dialog_order);
        orderDialog.setCanceledOnTouchOutside(true);
        Window window = orderDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        TextView tvCancel = orderDialog.findViewById(R.id.refuse);
        TextView tvOk = orderDialog.findViewById(R.id.agree);
        TextView contentTv = orderDialog.findViewById(R.id.content_tv);
        if (from == 0) {
            contentTv.setText("确认取消订单吗");
        } else if (from == 1) {
            contentTv.setText("确认申请退款吗");
        } else if (from == 2) {
            contentTv.setText("确认收货");
        } else {
            contentTv.setText("确认完成交易吗");
        }
        RelativeLayout outside = orderDialog.findViewById(R.id.outside);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                orderDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The request starts and the dialog closes at once; its outcome is only reported
                // later by toast from the request callback.
                if (from == 0) {
                    cancelOrder();
                    orderDialog.dismiss();
                } else if (from == 1) {
                    refundOrder();
                    orderDialog.dismiss();
                } else if (from == 2) {
                    confirmOrder();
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
     * Sends {"orderNumber": …} as a JSON body. On success the list reloads, the cancel_order flag
     * is posted, and the loading state is cleared; failures show the error message and clear it
     * too.
     */
    private void cancelOrder() {
        JSONObject json = new JSONObject();
        try {
            // JSONException is only caught here; if orderNumber is null, org.json leaves the key
            // out rather than throwing.
            json.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        mViewModel.cancelOrder(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel baseModel) {
                ToastUtils.showShort("取消成功");
                getOrderList();
                EventBus.getDefault().post(new MessageEvent<Integer>("cancel_order"));
                mViewModel.setLoadingState(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mViewModel.setLoadingState(false);
            }
        });
    }

    /**
     * Same request shape and callback handling as cancelOrder, against the refund call, posting
     * refund_order on success.
     */
    private void refundOrder() {
        JSONObject json = new JSONObject();
        try {
            json.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        mViewModel.refundOrder(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel baseModel) {
                ToastUtils.showShort("申请成功");
                getOrderList();
                EventBus.getDefault().post(new MessageEvent<Integer>("refund_order"));
                mViewModel.setLoadingState(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mViewModel.setLoadingState(false);
            }
        });
    }

    /**
     * Same request shape and callback handling as cancelOrder, against the confirm-receipt call,
     * posting confirm_order on success.
     */
    private void confirmOrder() {
        JSONObject json = new JSONObject();
        try {
            json.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        mViewModel.confirmOrder(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel baseModel) {
                ToastUtils.showShort("确认成功");
                getOrderList();
                EventBus.getDefault().post(new MessageEvent<Integer>("confirm_order"));
                mViewModel.setLoadingState(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mViewModel.setLoadingState(false);
            }
        });
    }

    /**
     * Same request shape and callback handling as cancelOrder, against the finish call, posting
     * finish_order on success.
     */
    private void finishOrder() {
        JSONObject json = new JSONObject();
        try {
            json.put("orderNumber", orderNumber);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                json.toString());
        mViewModel.finishOrder(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel baseModel) {
                ToastUtils.showShort("成功");
                getOrderList();
                EventBus.getDefault().post(new MessageEvent<Integer>("finish_order"));
                mViewModel.setLoadingState(false);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mViewModel.setLoadingState(false);
            }
        });
    }

    /**
     * New payment-check dialog on every call, laid out like onDialog. Cancel reloads the list and
     * closes it.
     */
    public Dialog onConfirmDialog() {
        confirmDialog = new Dialog(mContext);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.dialog_confirm_payment);
        confirmDialog.setCanceledOnTouchOutside(true);
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        TextView tvCancel = confirmDialog.findViewById(R.id.refuse);
        TextView tvOk = confirmDialog.findViewById(R.id.agree);
        TextView contentTv = confirmDialog.findViewById(R.id.content_tv);
        RelativeLayout outside = confirmDialog.findViewById(R.id.outside);

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getOrderList();
                confirmDialog.dismiss();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //根据orderNumber去查询已支付未支付
                mViewModel.getCheck(orderNumber, new BaseObserver<PaymentCheckEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PaymentCheckEntity p) {
                        int payStatus = p.getPayStatus();
                        if (payStatus == 0) {
                            ToastUtils.showShort("当前订单未支付成功，请继续支付");
                        } else {
                            getOrderList();
                            confirmDialog.dismiss();
                        }
                    }
                });
            }
        });
        return confirmDialog;
    }

    /**
     * Creates and stores a new loading dialog each time it is called; callers dismiss it through
     * mLoadingDialog, which then refers to this latest instance.
     */
    public Dialog loadingDialog() {
        mLoadingDialog = new Dialog(mContext);
        mLoadingDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        mLoadingDialog.setContentView(R.layout.dialog_loading0);
        mLoadingDialog.setCanceledOnTouchOutside(true);
        Window window = mLoadingDialog.getWindow();
        WindowManager.LayoutParams lp = window.getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        lp.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);
        return mLoadingDialog;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate; without it EventBus would keep calling onEvent
        // on the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Built once in initPayDialog and reused for every payment; getMyDebt shows it and the confirm
     * button or the free-pay callback dismisses it.
     */
    public CustomDialog payDialog;
    /**
     * Payment method code: -1 none, 1 Alipay, 2 WeChat, 3 balance only. Set by the method rows, by
     * getMyDebt and by calculatorPayAmount; onResume puts it back to -1.
     */
    private Integer payOnline = -1;
    /**
     * Set only when Alipay pay info arrives; onResume consumes it together with payOnline == 1.
     */
    private boolean isPayCallBack = false;

    /**
     * Inflates the pay dialog once and keeps references to its views. The amount labels start
     * blank and the checkboxes are not clickable, so checked state changes only through the row
     * listeners and through code.
     */
    public void initPayDialog() {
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

        TextView tvConfirm = view.findViewById(R.id.tv_confirm);
        tvPayTotal = view.findViewById(R.id.tv_pay_total);
        tvPayTotalTip = view.findViewById(R.id.tv_pay_total_tip);
        payDialog = new CustomDialog(mContext, view, R.style.ADDialog);
        payDialog.setCancelable(true);
        payDialog.setCanceledOnTouchOutside(true);
        // Alipay and WeChat exclude each other, while the balance checkbox is independent; every
        // change recomputes the amounts.
        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWxPay.setChecked(false);
                cbAliPay.setChecked(true);
                payOnline = 1;
                calculatorPayAmount();
            }
        });
        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                payOnline = 2;
                calculatorPayAmount();
            }
        });
        // Toggles the balance; getMyDebt makes this row unclickable when the order has already
        // used balance.
        llBalancePay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbBalancePay.setChecked(!cbBalancePay.isChecked());
                calculatorPayAmount();
            }
        });
        tvConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Blocks confirming with no method, and with payOnline 3 (balance only) once the
                // balance checkbox has been unticked again.
                if (payOnline == -1) {
                    Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else if (payOnline == 3 && !cbBalancePay.isChecked()) {
                    Toast.makeText(mContext, "请选择支付方式", Toast.LENGTH_SHORT).show();
                } else {
                    // The pay dialog closes before the request starts and the loading dialog
                    // covers the wait; every error path below dismisses the loading dialog.
                    payDialog.dismiss();
                    loadingDialog().show();
                    switch (payOnline) {
                        case 1:
                            // Sends the chosen method and useBalanceTotal as a string of cents. On
                            // success the QR code URL is URL-encoded and appended to the Alipay
                            // scheme URL, which shouldOverrideUrlLoading opens; an encoding
                            // failure leaves the URL with nothing appended.
                            RemoteDataSource.getInstance(mContext).getPayInfoV3(orderNumber, "ALI", "" + useBalanceTotal, new BaseObserver<PayInfoEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(PayInfoEntity data) {
                                    isPayCallBack = true;
                                    WebView webView = new WebView(mContext);
                                    String url = "alipays://platformapi/startapp?appId=20000067&url=";
                                    String payUrl = "";
                                    try {
                                        payUrl = URLEncoder.encode(data.getQrCodeUrl(), "UTF-8");
                                    } catch (Exception e) {
                                        e.printStackTrace();
                                        payUrl = "";
                                    }
                                    url += payUrl;
                                    shouldOverrideUrlLoading(webView, url);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (e instanceof APIException) {
                                        APIException f1 = (APIException) e;
                                        // Code 508 shows the insufficient-balance toast with an
                                        // icon for 2000 ms on the top activity; other API errors
                                        // and plain throwables show their own message.
                                        if (f1.getCode() == 508) {
                                            CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "可用余额不足，请返回重新支付", R.mipmap.delete, 2000);
                                        } else {
                                            ToastUtils.showShort(f1.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                    mLoadingDialog.dismiss();
                                }
                            });
                            break;
                        case 2:
                            RemoteDataSource.getInstance(mContext).getPayInfoV3(orderNumber, "WX", "" + useBalanceTotal, new BaseObserver<PayInfoEntity>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(PayInfoEntity data) {
                                    // Keeps the pay UID in the field and launches the mini program
                                    // with it; isPayCallBack is not set on this path, so onResume
                                    // does not show the check dialog afterwards.
                                    payUid = data.getPayUid();
                                    launchPay(payUid);
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (e instanceof APIException) {
                                        APIException f1 = (APIException) e;
                                        if (f1.getCode() == 508) {
                                            CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "可用余额不足，请返回重新支付", R.mipmap.delete, 2000);
                                        } else {
                                            ToastUtils.showShort(f1.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                    mLoadingDialog.dismiss();
                                }
                            });
                            break;
                        case 3:
                            // Balance-only payment sends balanceAmount as useBalanceTotal in cents
                            // plus the order number; success closes the loading dialog and reloads
                            // the list.
                            JSONObject json = new JSONObject();
                            try {
                                json.put("balanceAmount", useBalanceTotal);
                                json.put("orderNumber", orderNumber);

                            } catch (JSONException e) {
                                e.printStackTrace();
                            }
                            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                    json.toString());
                            mViewModel.freePay3(body, new BaseObserver<BaseModel>() {
                                @Override
                                public void onSubscribe(Disposable d) {
                                    addDisposable(d);
                                }

                                @Override
                                public void onNext(BaseModel baseModel) {
                                    mLoadingDialog.dismiss();
                                    getOrderList();
                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    if (e instanceof APIException) {
                                        APIException f1 = (APIException) e;
                                        if (f1.getCode() == 508) {
                                            CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "可用余额不足，请返回重新支付", R.mipmap.delete, 2000);
                                        } else {
                                            ToastUtils.showShort(f1.getMessage());
                                        }
                                    } else {
                                        ToastUtils.showShort(e.getMessage());
                                    }
                                    mLoadingDialog.dismiss();
                                }
                            });
                            break;
                    }
                }
            }
        });
    }

    /**
     * Called directly with a new WebView, not as a WebViewClient callback. mContext must be a
     * BaseActivity or the cast throws ClassCastException. Any URL starting with "alipay", which
     * covers "alipays:", is handed to the system as ACTION_VIEW; when no app can open it the
     * exception is caught and an install prompt is shown. HTTP URLs load into the given WebView.
     * Every path returns true.
     */
    public boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Activity context = (BaseActivity) mContext;
        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }
        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                context.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(url)));
            } catch (Exception e) {
                new AlertDialog.Builder(mContext)
                        .setMessage("未检测到支付宝客户端，请安装后重试。")
                        .setPositiveButton("立即安装", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                Uri alipayUrl = Uri.parse("https://d.alipay.com");
                                context.startActivity(new Intent("android.intent.action.VIEW", alipayUrl));
                            }
                        }).setNegativeButton("取消", null).show();
            }
            return true;
        } else if (url.startsWith("http") || url.startsWith("https")) {
            webView.setWebChromeClient(new WebChromeClient() {
                @Override
                public void onProgressChanged(WebView view, int newProgress) {
                    super.onProgressChanged(view, newProgress);
                }
            });
            webView.loadUrl(url);
            return true;
        }
        return true;
    }

    private String payUid;
    /**
     * All amounts are in cents and are shown as yuan by dividing by 100.00 and rounding HALF_UP to
     * two places. The balance that counts is mBalanceAmount when the order already used balance,
     * otherwise the wallet amount. With the balance ticked and covering the order, useBalanceTotal
     * is the order total; otherwise it is the whole wallet and the rest goes online. With the
     * balance unticked, useBalanceTotal is 0 and mRealPayTotal goes online. mBalanceData must
     * already be set by getMyDebt's balance response, or this throws.
     */
    public void calculatorPayAmount() {

        int amount = mBalanceData.getAmount();
        int subMount = 0;
        if (cbBalancePay.isChecked()) {
            // BigDecimal from a double only becomes a clean two-decimal amount after setScale, for
            // example 1234 cents gives 12.34.
            BigDecimal balanceBg1 = new BigDecimal(amount / 100.00);
            if (mUserBalance == 1) {
                // When the order already used balance, the balance line shows the negated
                // mBalanceAmount instead of the wallet figure.
                balanceBg1 = new BigDecimal(-mBalanceAmount / 100.00);
                tvBalanceAmount.setText("-¥" + balanceBg1.setScale(2, BigDecimal.ROUND_HALF_UP));
            }
            // Example: wallet 5000, order 3000 and no debt take this branch, so useBalanceTotal
            // becomes 3000, the balance line reads "-¥30.00", payOnline becomes 3 and the online
            // rows are hidden.
            boolean subPayTotal = (mUserBalance == 1 ? mBalanceAmount : amount) >= mOrderPayTotal;
            if (subPayTotal) {
                subMount = mOrderPayTotal;
                useBalanceTotal = subMount;
                BigDecimal bg1 = new BigDecimal(mOrderPayTotal / 100.00);
                BigDecimal bg2 = new BigDecimal(mMyDebtPayTotal / 100.00);
                if (mUserBalance == 0) {
                    tvBalanceAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                // Only a positive mMyDebtPayTotal (debt owed) still needs an online method, for
                // example a debt of 500 shows "-¥5.00" on the ticked method. A zero or negative
                // value, a refund, makes the payment balance only.
                if (mMyDebtPayTotal > 0) {
                    //需要支付的金额>0，则显示应支付或者应退款
                    if (cbAliPay.isChecked()) {
                        tvAliPayAmount.setText("-¥" + bg2.setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvWxPayAmount.setText("");
                    } else if (cbWxPay.isChecked()) {
                        tvAliPayAmount.setText("");
                        tvWxPayAmount.setText("-¥" + bg2.setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else {
                        tvAliPayAmount.setText("");
                        tvWxPayAmount.setText("");
                    }
                } else {
                    //选余额支付
                    payOnline = 3;
                    cbAliPay.setChecked(false);
                    cbWxPay.setChecked(false);
                    llPayItemView.setVisibility(View.GONE);
                }
            } else {
                // Example: wallet 1000, order 3000 and debt 500 give useBalanceTotal 1000, realPay
                // 2000 and an online amount of 2500, shown as "-¥25.00". When the order already
                // used balance, realPay is the full order total.
                subMount = amount;
                useBalanceTotal = subMount;
                int realPay = mOrderPayTotal - (mUserBalance == 1 ? 0 : subMount);
                if (mUserBalance == 0) {
                    tvBalanceAmount.setText("-¥" + balanceBg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
                subMount = realPay + mMyDebtPayTotal;
                BigDecimal bg1 = new BigDecimal(subMount / 100.00);
                if (cbAliPay.isChecked()) {
                    tvAliPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvWxPayAmount.setText("");
                } else if (cbWxPay.isChecked()) {
                    tvAliPayAmount.setText("");
                    tvWxPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    tvAliPayAmount.setText("");
                    tvWxPayAmount.setText("");
                }
            }
        } else {
            // Example: order 3000 with a refund of 500 gives mRealPayTotal 2500, shown as
            // "-¥25.00" on the ticked online method.
            subMount = mRealPayTotal;
            BigDecimal bg1 = new BigDecimal(mRealPayTotal / 100.00);
            tvBalanceAmount.setText("");
            useBalanceTotal = 0;
            //判断余额是否大于等于订单金额
            boolean isFreePay = (mUserBalance == 1 ? mBalanceAmount : amount) >= mOrderPayTotal;
            if (isFreePay) {
                // The online rows hidden by an earlier balance-only choice are shown again and
                // Alipay is re-ticked, so payOnline never stays 3 once the balance is unticked.
                if (!cbBalancePay.isChecked() && llPayItemView.getVisibility() == View.GONE) {
                    payOnline = 1;
                    cbAliPay.setChecked(true);
                    cbWxPay.setChecked(false);
                    llPayItemView.setVisibility(View.VISIBLE);
                    if (cbAliPay.isChecked()) {
                        tvAliPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvWxPayAmount.setText("");
                    } else if (cbWxPay.isChecked()) {
                        tvAliPayAmount.setText("");
                        tvWxPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                } else {
                    if (cbAliPay.isChecked()) {
                        tvAliPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                        tvWxPayAmount.setText("");
                    } else if (cbWxPay.isChecked()) {
                        tvAliPayAmount.setText("");
                        tvWxPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                }
            } else {
                if (cbAliPay.isChecked()) {
                    tvAliPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                    tvWxPayAmount.setText("");
                } else if (cbWxPay.isChecked()) {
                    tvAliPayAmount.setText("");
                    tvWxPayAmount.setText("-¥" + bg1.setScale(2, BigDecimal.ROUND_HALF_UP));
                }
            }
        }
    }


    /**
     * initPayDialog must have run, since the first lines use its checkboxes. Alipay and balance
     * start ticked; when the order already used balance, the balance choice is locked on. The
     * arguments are stored before the requests because calculatorPayAmount reads these fields
     * after both responses arrive. There is no onError override on the balance request here.
     */
    public void getMyDebt(String supplierId, int paymentAmount, int receiveAmount, int useBalance, int balanceAmount) {
        cbWxPay.setChecked(false);
        cbAliPay.setChecked(true);
        if (useBalance == 0) {
            cbBalancePay.setChecked(true);
            cbBalancePay.setEnabled(true);
            llBalancePay.setClickable(true);
        } else {
            cbBalancePay.setChecked(true);
            cbBalancePay.setEnabled(false);
            llBalancePay.setClickable(false);
        }
        mPaymentAmount = paymentAmount;
        mUserBalance = useBalance;
        mBalanceAmount = balanceAmount;
        mReceiveAmount = receiveAmount;
        payOnline = 1;
        //获取余额
        mViewModel.getMyBalance(supplierId, new BaseObserver<BaseModel<BalanceData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<BalanceData> data) {
                mBalanceData = data.getData();
                String balanceRes;
                if (mUserBalance == 1) {
                    // Example: wallet amount 5000 with mBalanceAmount -800 gives a frozen figure
                    // of 8.00 and a wallet figure of 58.00, the wallet amount plus the frozen
                    // figure.
                    BigDecimal bgNewFreeze = new BigDecimal((mBalanceAmount * -1) / 100.00);
                    balanceRes = "钱包余额：¥ " + new BigDecimal((mBalanceData.getAmount() / 100.00) + bgNewFreeze.doubleValue()).setScale(2, RoundingMode.HALF_UP);
                    balanceRes += " 冻结：¥ " + bgNewFreeze.setScale(2, RoundingMode.HALF_UP);
                } else {
                    balanceRes = "钱包余额：¥ " + new BigDecimal(mBalanceData.getAmount() / 100.00).setScale(2, RoundingMode.HALF_UP);
                }
                tvBalancePay.setText(balanceRes);
                tvBalancePay.setText(balanceRes);
                // The debt request runs only after the balance has arrived, so mBalanceData is set
                // before calculatorPayAmount runs in this callback.
                RemoteDataSource.getInstance(mContext).getMyDebt(supplierId, new BaseObserver<BaseModel<AmountData>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onNext(BaseModel<AmountData> baseModel) {
                        // The amount to pay is paymentAmount, or receiveAmount when the order
                        // already used balance; paymentDb is that in yuan rounded to two places,
                        // and 0 when it is not positive.
                        BigDecimal bg1 = new BigDecimal(paymentAmount / 100.00);
                        if (useBalance == 1) {
                            bg1 = new BigDecimal(receiveAmount / 100.00);
                        }
                        double paymentDb = 0;
                        if (bg1.doubleValue() > 0) {
                            paymentDb = bg1.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
                        }

                        int subMount = baseModel.getData().getAmount();
                        // With no debt and nothing to pay, the order is settled through freePay3
                        // at once with the useBalanceTotal computed for this order, without waiting for the user.
                        if (subMount == 0) {
                            if (paymentDb == 0) {
                                tvPayTotalTip.setVisibility(View.GONE);
                                mOrderPayTotal = paymentAmount;
                                mMyDebtPayTotal = 0;
                                mRealPayTotal = mOrderPayTotal;
                                // Runs first so that useBalanceTotal, which goes into the request
                                // body below, reflects the balance ticked at the start of
                                // getMyDebt.
                                calculatorPayAmount();
                                loadingDialog().show();
                                JSONObject json = new JSONObject();
                                try {
                                    json.put("balanceAmount", useBalanceTotal);
                                    json.put("orderNumber", orderNumber);
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"),
                                        json.toString());
                                mViewModel.freePay3(body, new BaseObserver<BaseModel>() {
                                    @Override
                                    public void onSubscribe(Disposable d) {
                                        addDisposable(d);
                                    }


                                    @Override
                                    public void onNext(BaseModel baseModel) {
                                        // Waits one second before closing the loading and pay
                                        // dialogs and reloading; the pay dialog is also shown by
                                        // the lines after this branch while the request is
                                        // pending.
                                        new Handler().postDelayed(new Runnable() {
                                            @Override
                                            public void run() {
                                                mLoadingDialog.dismiss();
                                                payDialog.dismiss();
                                                getOrderList();
                                            }
                                        }, 1000);
                                    }

                                    @Override
                                    public void onError(Throwable e) {
                                        super.onError(e);
                                        ToastUtils.showShort(e.getMessage());
                                        mLoadingDialog.dismiss();
                                    }
                                });
                            } else {
                                //需要支付
                                BigDecimal bgp = new BigDecimal(paymentDb);
                                // No debt but something to pay: the total is the order amount
                                // alone and the breakdown line is hidden.
                                tvPayTotal.setText("¥ " + bgp.setScale(2, BigDecimal.ROUND_HALF_UP));
                                tvPayTotalTip.setVisibility(View.GONE);
                                mOrderPayTotal = paymentAmount;
                                mMyDebtPayTotal = 0;
                                mRealPayTotal = mOrderPayTotal;
                            }
                        } else {
                            SpannableStringBuilder builder = new SpannableStringBuilder();
                            String debtLeft;
                            String debtRight;
                            // builder1 holds the order amount in red for the breakdown line.
                            TextAppearanceSpan redSpan = new TextAppearanceSpan(mContext, R.style.style_span_red);
                            //RED
                            debtLeft = "¥ " + paymentDb;
                            SpannableStringBuilder builder1 = new SpannableStringBuilder(debtLeft);
                            builder1.setSpan(redSpan, 0, builder1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                            BigDecimal debtNum = new BigDecimal(subMount / 100.00);
                            mOrderPayTotal = paymentAmount;
                            // A positive amount is a refund taken off the order; a negative one is
                            // a debt added to it. Example: order 3000 with 500 gives mRealPayTotal
                            // 2500 and "¥ 25.00", with -500 it gives 3500 and "¥ 35.00".
                            if (subMount > 0) {
                                // A new span instance is needed because builder1 and builder2 are
                                // both appended into builder, and one span object can cover only
                                // one range within a single Spannable.
                                redSpan = new TextAppearanceSpan(mContext, R.style.style_span_red);
                                SpannableStringBuilder builder2 = new SpannableStringBuilder("¥ " + debtNum.setScale(2, BigDecimal.ROUND_HALF_UP));
                                builder2.setSpan(redSpan, 0, builder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                debtLeft = "（含订单金额：";
                                debtRight = "-退款";
                                builder.append(debtLeft);
                                builder.append(builder1);
                                builder.append(debtRight);
                                builder.append(builder2);
                                builder.append("）");
                                mMyDebtPayTotal = -subMount;
                                mRealPayTotal = mOrderPayTotal + mMyDebtPayTotal;
                                BigDecimal bgp = new BigDecimal(paymentDb - debtNum.doubleValue());
                                tvPayTotal.setText("¥ " + bgp.setScale(2, BigDecimal.ROUND_HALF_UP));
                                tvPayTotalTip.setText(builder);
                                tvPayTotalTip.setVisibility(View.VISIBLE);
                            } else if (subMount < 0) {
                                subMount = -subMount;
                                debtNum = new BigDecimal(subMount / 100.00);
                                redSpan = new TextAppearanceSpan(mContext, R.style.style_span_red);
                                SpannableStringBuilder builder2 = new SpannableStringBuilder("¥ " + debtNum.setScale(2, BigDecimal.ROUND_HALF_UP));
                                builder2.setSpan(redSpan, 0, builder2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                                debtLeft = "（含订单金额：";
                                debtRight = "+欠款";
                                builder.append(debtLeft);
                                builder.append(builder1);
                                builder.append(debtRight);
                                builder.append(builder2);
                                builder.append("）");
                                mMyDebtPayTotal = subMount;
                                mRealPayTotal = mOrderPayTotal + mMyDebtPayTotal;
                                // Example: order 30.00 with a debt of 5.00 shows "¥ 35.00".
                                BigDecimal bgp = new BigDecimal(paymentDb + debtNum.doubleValue());
                                tvPayTotal.setText("¥ " + bgp.setScale(2, BigDecimal.ROUND_HALF_UP));
                                tvPayTotalTip.setText(builder);
                                tvPayTotalTip.setVisibility(View.VISIBLE);
                            }
                        }
                        // Runs after every branch, including the free-pay branch, so the pay
                        // dialog always opens with the per-method amounts filled in.
                        calculatorPayAmount();
                        payDialog.show();
                    }
                });
            }
        });

    }

    /**
     * Null until the first balance response in getMyDebt; calculatorPayAmount dereferences it
     * without a check.
     */
    BalanceData mBalanceData = null;
    /**
     * Cents; set from paymentAmount by getMyDebt.
     */
    int mOrderPayTotal = 0;//订单总支付金额
    /**
     * Cents; positive when debt is added, negative when a refund is taken off, 0 without either.
     */
    int mMyDebtPayTotal = 0;//欠款金额
    /**
     * Cents; always mOrderPayTotal plus mMyDebtPayTotal, for example 3000 + 500 = 3500.
     */
    int mRealPayTotal = 0;//实际要支付的金额
    /**
     * Cents; sent as balanceAmount to freePay3 and as a string to getPayInfoV3; 0 whenever the
     * balance is unticked.
     */
    int useBalanceTotal = 0; //使用的余额

    int mPaymentAmount = 0;
    int mUserBalance = 0;//订单是否已使用余额，1为已使用
    /**
     * Cents; used as the balance that counts instead of the wallet amount when mUserBalance is 1.
     */
    int mBalanceAmount = 0;
    int mReceiveAmount = 0;
}
