/*
 * Shows the supplier's wallet balance and lets the user top it up with either a preset amount or a
 * typed one. initData fills the shared mDataList of presets, and at most one of them is selected
 * at a time. When the custom box gains focus, none are selected. The pay button sends either
 * balanceConfigId or an amount in cents to payBalance, keeps the returned orderNumber, and hands
 * payment to an outside app: a VIEW intent for state 1 or a mini-program request for state 2. On
 * return, onResume or a check_pay event opens a dialog that asks the server whether the order was
 * paid and then refreshes the balance.
 */
package com.wellarix.kitchen.view.me;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.StringUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.BalanceConfigListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.BalanceConfigItemData;
import com.wellarix.kitchen.data.entity.BalanceData;
import com.wellarix.kitchen.data.entity.PayInfoEntity;
import com.wellarix.kitchen.data.entity.PaymentCheckEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.ActivityManager;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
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

public class MyWalletActivity extends BaseActivity {

    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.iv_amount)
    ImageView ivAmount;
    @BindView(R.id.tv_amount)
    TextView tvAmount;
    @BindView(R.id.iv_freezeAmount)
    ImageView ivFreezeAmount;
    @BindView(R.id.tv_freezeAmount)
    TextView tvFreezeAmount;
    @BindView(R.id.ll_qkmx)
    LinearLayout llQkmx;
    @BindView(R.id.ll_tkjl)
    LinearLayout llTkjl;
    @BindView(R.id.ll_yemx)
    LinearLayout llYemx;
    @BindView(R.id.rl_amount)
    RelativeLayout rlAmount;
    @BindView(R.id.rl_freezeAmount)
    RelativeLayout rlFreezeAmount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.et_custom_amount)
    EditText etCustomAmount;

    /**
     * Displays mDataList as a grid; the handlers below change the items' selected flags and then
     * call notifyDataSetChanged so the grid redraws.
     */
    BalanceConfigListAdapter mAdapter;

    int tradePayState = 1;// 1 ali 2 wx

    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.cb_alipay)
    CheckBox cbAliPay;
    @BindView(R.id.ll_wxpay)
    LinearLayout llWeChat;
    @BindView(R.id.cb_wxpay)
    CheckBox cbWxPay;

    @BindView(R.id.tv_pay_amount)
    TextView tvPayAmount;
    private Dialog confirmDialog;
    private Dialog mLoadingDialog;
    private boolean isPayCallBack = false;//是否点击过支付 从支付返回

    /**
     * Set from the top-up response, read by the payment-status check, and reset to "" once the
     * order is refused or settled in the status dialog.
     */
    private String orderNumber="";

    public MyWalletActivity() {
        super(R.layout.activity_my_wallet);
    }

    @Override
    protected void initView() {
        super.initView();

        backLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        rlAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("可用余额可用来抵扣订单金额");
            }
        });

        rlFreezeAmount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ToastUtils.showShort("当前有订单已抵扣余额，但未支付，抵扣余额已冻结");
            }
        });

        llQkmx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(DebtListActivity.class);
            }
        });

        llTkjl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(RefundListActivity.class);
            }
        });

        llYemx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(BalanceListActivity.class);
            }
        });

        // The checkboxes ignore direct taps, so only the row listeners below change them, which
        // keeps the checked box and tradePayState in step.
        cbAliPay.setClickable(false);
        cbWxPay.setClickable(false);

        mAdapter = new BalanceConfigListAdapter(mDataList);
        // Three columns, so presets wrap into rows of three.
        rvList.setLayoutManager(new GridLayoutManager(this, 3));
        rvList.setAdapter(mAdapter);

        // Makes the preset choice exclusive: every item is cleared first, the custom box is greyed
        // and unfocused, and then only the tapped item is marked, leaving exactly one selection.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (BalanceConfigItemData mDatum : mDataList) {
                    mDatum.setSelected(false);
                }
                etCustomAmount.setBackgroundResource(R.drawable.shape_input_box_gray);
                etCustomAmount.clearFocus();
                ((BalanceConfigItemData) adapter.getItem(position)).setSelected(true);
                mAdapter.notifyDataSetChanged();
            }
        });

        // Focusing the custom box clears every preset, which makes the pay button fall back to the
        // typed amount; losing focus does not reselect any preset.
        etCustomAmount.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                if (hasFocus){
                    for (BalanceConfigItemData mDatum : mDataList) {
                        mDatum.setSelected(false);
                    }
                    mAdapter.notifyDataSetChanged();
                    etCustomAmount.setBackgroundResource(R.drawable.shape_item_box_selected_orange);
                }
            }
        });

        llAlipay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWxPay.setChecked(false);
                cbAliPay.setChecked(true);
                tradePayState = 1;
            }
        });

        llWeChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cbWxPay.setChecked(true);
                cbAliPay.setChecked(false);
                tradePayState = 2;
            }
        });

        // Cleans the typed amount into digits with at most one dot. For example "a.5.3" becomes
        // ".5.3", then "0.5.3" from the leading-dot rule, then "0.53" once later dots are dropped.
        etCustomAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                String temp = editable.toString();
                // 只允许数字和最多1个小数点
                String validChar = temp.replaceAll("[^\\d.]", "");

                // 规则1：禁止以.开头
                if (validChar.startsWith(".")){
                    validChar = "0"+validChar.substring(1);
                }
                // 规则2：以0.开头时保留首位0
                if (validChar.startsWith("0") && validChar.length() > 1 && validChar.charAt(1) == '.'){
                    validChar = "0"+validChar.substring(1);
                }
                // 规则3：简单处理当前只允许最多1个小数点（防止连续两个小数点或多个小数点）
                int firstDotIndex = validChar.indexOf('.');
                if (firstDotIndex != -1){
                    validChar = validChar.substring(0,firstDotIndex+1)+validChar.substring(firstDotIndex+1).replace(".","");
                }

                // Rewrites only when cleaning changed something; setText fires afterTextChanged
                // again, and this check ends that second pass because the text is already clean by
                // then.
                if (!temp.equals(validChar)){
                    etCustomAmount.setText(validChar);
                    etCustomAmount.setSelection(validChar.length()); // 光标移到末尾
                }
            }
        });

        // A selected preset takes priority and sends its id; only when none is selected is the
        // custom text required and sent as an amount.
        tvPayAmount.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                // 查找选中的充值金额项
                BalanceConfigItemData selectedItem = null;
                for (BalanceConfigItemData mDatum : mDataList) {
                    if (mDatum.isSelected()) {
                        selectedItem = mDatum;
                        break;
                    }
                }
                try {
                    JSONObject params = new JSONObject();
                    params.put("supplierId", BaseCom.supplierId);
                    params.put("tradePayState", tradePayState);
                    if (selectedItem != null) {
                        params.put("balanceConfigId", selectedItem.getId());
                    } else {
                        if (StringUtils.isEmpty(etCustomAmount.getText())) {
                            ToastUtils.showLong("请输入自定义金额");
                            return;
                        }
                        // Converts the typed amount to cents, and intValue truncates any extra
                        // digits: "12.5" gives 1250, "12.345" gives 1234.
                        params.put("amount", new BigDecimal(etCustomAmount.getText().toString()).multiply(new BigDecimal(100)).intValue());
                    }

                    // Shown before the request and dismissed first thing in onNext.
                    loadingDialog().show();

                    RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                    RemoteDataSource.getInstance(MyWalletActivity.this).payBalance(requestBody, new BaseObserver<BaseModel<PayInfoEntity>>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                        }

                        @Override
                        public void onNext(BaseModel<PayInfoEntity> model) {
                            mLoadingDialog.dismiss();
                            // Kept for the status query made by the confirm dialog's agree button.
                            orderNumber = model.getData().getOrderNumber();

                            // State 1 sets isPayCallBack so that onResume, when the user comes
                            // back from the outside app, opens the status dialog instead of only
                            // refreshing the balance.
                            if (tradePayState == 1) {
                                isPayCallBack = true;

                                WebView view = new WebView(mContext);

                                // If encoding throws, the trace is printed and the link is built
                                // with an empty url parameter.
                                String urlEncoder = "";
                                try {
                                    urlEncoder =URLEncoder.encode(model.getData().getQrCodeUrl(),"UTF-8");
                                } catch (Exception e) {
                                    e.printStackTrace();
                                }
                                String url ="alipays://platformapi/startapp?appId=20000067&url="+urlEncoder;
                                // The new WebView only satisfies the signature; for this scheme
                                // shouldOverrideUrlLoading fires an intent and does not load
                                // anything into it.
                                shouldOverrideUrlLoading(view, url);
                            } else {
                                launchPay(model.getData().getPayUid());
                            }
                        }

                    });


                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

    }

    /**
     * Starts payment by sending a mini-program launch request with payUid in the page path. This
     * method registers no callback for the result, so the outcome is learned later through the
     * status dialog.
     */
    private void launchPay(String payUid) {

        //不使用任何回调拉起支付
        String APP_ID = "YOUR_WECHAT_APP_ID";
        IWXAPI api = WXAPIFactory.createWXAPI(mContext, APP_ID);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        //拉小程序的原始ID
        req.userName = "YOUR_MINI_PROGRAM_ID";
        //拉起小程序页面的可带参路径
        req.path = "pages/main/main?PayUid="+payUid;

        req.miniprogramType = 0; // 正式版
        api.sendReq(req);

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

    }

    /**
     * Routes a payment URL by its scheme and returns true on every path. URLs starting with
     * alipays or alipay go to whatever app handles them through a VIEW intent. If starting it
     * throws, for example when no app handles the scheme, a dialog offers a download page. URLs
     * starting with http load in the given WebView with a chrome client attached. Other schemes do
     * nothing.
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {

        // Casts mContext to BaseActivity, so it must be one; the value is captured for the install
        // button's listener.
        BaseActivity context = (BaseActivity) mContext;

        if (mLoadingDialog != null) {
            mLoadingDialog.dismiss();
        }

        if (url.startsWith("alipays:") || url.startsWith("alipay")) {
            try {
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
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
            view.setWebChromeClient(new WebChromeClient() {

                public void onProgressChanged(WebView view, int progress) {
                    super.onProgressChanged(view, progress);

                }
            });

            view.loadUrl(url);
            return true;
        }
        return true;
    }

    /**
     * Opens the status dialog for a check_pay event, but only when ActivityManager reports this
     * screen as current. An event that arrives while another screen is in front shows nothing
     * here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent ){
        if (messageEvent.getFlag().equals("check_pay")){
            // 查看支付状态
            if (ActivityManager.getCurrentActivity() instanceof MyWalletActivity) {
                onConfirmDialog().show();
            }
        }
    }

    /**
     * Also runs on first display, when isPayCallBack is still false, so the balance loads then.
     * After a state-1 payment the flag is used once: the dialog shows, the flag clears, and the
     * next resume only refreshes the balance.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (tradePayState == 1 && isPayCallBack) {
            onConfirmDialog().show();
            isPayCallBack = false;
        } else {
            getUserWallet();
        }
    }

    /**
     * Holds the presets and their selected flags; it is passed to the adapter at construction and
     * again in setNewData.
     */
    List<BalanceConfigItemData> mDataList = new ArrayList<>();

    @Override
    protected void initData() {
        super.initData();

        RemoteDataSource.getInstance(this).getBalanceConfigList(BaseCom.supplierId, new BaseObserver<BaseModel<List<BalanceConfigItemData>>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }
            @Override
            public void onNext(BaseModel<List<BalanceConfigItemData>> model) {
                // Clearing first keeps a repeated load from duplicating items. The first preset is
                // preselected; with an empty or null list nothing is selected, and the pay button
                // uses the custom amount.
                mDataList.clear();
                if (!ObjectUtils.isEmpty(model.getData())) {
                    mDataList.addAll(model.getData());
                    // 选中第一个
                    mDataList.get(0).setSelected(true);
                }
                mAdapter.setNewData(mDataList);
            }
        });

    }

    /**
     * Server values are in cents: each is divided by 100, rounded half-up to two places, and
     * stripped of trailing zeros. So 12345 shows "¥ 123.45", and 1000 gives 10.00, then 1E+1, then
     * "¥ 10" via toPlainString.
     */
    private void getUserWallet() {
        RemoteDataSource.getInstance(MyWalletActivity.this).getMyBalance(BaseCom.supplierId, new BaseObserver<BaseModel<BalanceData>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseModel<BalanceData> model) {
                // 可用余额
                BigDecimal  amountB = new BigDecimal(model.getData().getAmount()/100.0);
                tvAmount.setText("¥ "+amountB.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());

                //在制余额 冻结
                BigDecimal  freezeAmountB = new BigDecimal(model.getData().getFreezeAmount()/100.0);
                tvFreezeAmount.setText("¥ "+freezeAmountB.setScale(2,BigDecimal.ROUND_HALF_UP).stripTrailingZeros().toPlainString());
                //部分格式化会可能出现科学计数法 要纯文本
            }
        });
    }

    /**
     * Builds a new full-screen dialog on every call and stores it in confirmDialog, so the
     * listeners inside dismiss the dialog they belong to. Refuse drops the order, while agree asks
     * the server for its pay status.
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
        // A transparent window background lets the layout draw its own panel, while dimAmount
        // darkens the screen behind it.
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(lp);

        TextView refuse = (TextView) confirmDialog.findViewById(R.id.refuse);
        TextView agree = (TextView) confirmDialog.findViewById(R.id.agree);
        TextView content_tv = (TextView) confirmDialog.findViewById(R.id.content_tv);
        RelativeLayout outside = (RelativeLayout) confirmDialog.findViewById(R.id.outside);

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Clears orderNumber, so the order is forgotten, and refreshes the balance.
                orderNumber = "";
                getUserWallet();
                confirmDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // payStatus 0 keeps the dialog open so the user can finish paying and check again.
                // Any other value counts as settled: the order is forgotten, the balance is
                // refreshed, and the custom amount is cleared.
                RemoteDataSource.getInstance(MyWalletActivity.this).getBalanceCheck(orderNumber, new BaseObserver<BaseModel<PaymentCheckEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel<PaymentCheckEntity> ordersModel) {

                        if (ordersModel.getData().getPayStatus() == 0) {
                            ToastUtils.showShort("当前订单未支付成功，请继续支付");
                        } else {
                            orderNumber = "";
                            getUserWallet();
                            etCustomAmount.setText("");
                            confirmDialog.dismiss();
                        }
                    }
                });


            }
        });

        return confirmDialog;

    }

    /**
     * Created on the first call and reused afterwards, so mLoadingDialog stays null until the
     * first pay request; that is why launchPay and shouldOverrideUrlLoading check it for null.
     */
    public Dialog loadingDialog() {
        if (mLoadingDialog == null) {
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
        }
        return mLoadingDialog;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injects the @BindView fields after super.onCreate has run.
        ButterKnife.bind(this);
    }

    @Override
    protected void onDestroy() {
        // Posts refreshMe before teardown, so subscribers to that flag learn that the wallet
        // screen is closing.
        EventBus.getDefault().post(new MessageEvent("refreshMe"));
        super.onDestroy();
    }
}
