/*
 * Hosts the app's main tabbed screen and routes everything that reaches it from outside. Five
 * fragments sit behind a bottom navigation bar whose titles, icon arrays and fragment list all
 * share one index order, with the cart at index 3. Launch and new intents carrying a push action
 * are mapped to detail screens. Each resume may fetch version info and reconfigure the update
 * dialog built in initView. EventBus flags, registered in onCreate and unregistered in onDestroy,
 * drive the payment, logout and blacklist dialogs, the cart badge and tab switching. The supplier
 * id and name are shared through BaseCom statics and the "mySP" preferences.
 */
package com.wellarix.kitchen.view;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Path;
import android.graphics.PathMeasure;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.allenliu.versionchecklib.v2.AllenVersionChecker;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.blankj.utilcode.util.ConvertUtils;
import com.next.easynavigation.constant.Anim;
import com.next.easynavigation.view.EasyNavigationBar;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.CartCountEntity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.PaymentCheckEntity;
import com.wellarix.kitchen.data.entity.PushLinkData;
import com.wellarix.kitchen.data.entity.VersionEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.ActivityMainBinding;
import com.wellarix.kitchen.push.PushHelper;
import com.wellarix.kitchen.utils.ActivityManager;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.allItems.NewAllItemsActivity;
import com.wellarix.kitchen.view.allItems.NewAllItemsFragment;
import com.wellarix.kitchen.view.cart.NewCartFragment;
import com.wellarix.kitchen.view.commonlyused.CommonlyUsedListFragment;
import com.wellarix.kitchen.view.login.LoginActivity;
import com.wellarix.kitchen.view.market.ChooseMerchActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.view.market.NewMarketFragment;
import com.wellarix.kitchen.view.market.PromotionProductActivity;
import com.wellarix.kitchen.view.market.SeckillActivity;
import com.wellarix.kitchen.view.me.MeFragment;
import com.wellarix.kitchen.view.me.MyCouponActivity;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.view.orders.RefundDetailsActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainActivity extends BaseActivity {

    /**
     * Window in milliseconds within which a second back press exits; compared against lastTime in
     * onBackPressed.
     */
    private long duration = 2000;
    /**
     * Time of the last back press that showed the exit toast. It starts at 0, so the first press
     * always lands outside the window and only shows the toast.
     */
    private long lastTime;
    /**
     * Tab titles, index-aligned with both icon arrays and mFragmentList. Index 3 is the cart tab,
     * which setMsgPointCount(3, ...), selectTab(3) and getChildAt(3) all rely on.
     */
    private String[] mTitles = {"首页", "全部商品", "常用清单", "购物车", "我的"};
    /**
     * Icons for unselected tabs, in the same order as mTitles.
     */
    private int[] mIconUnselectIds = {
            R.mipmap.tabbar_home, R.mipmap.tabbar_unselected_classification, R.mipmap.tabbar_unselected_order,
            R.mipmap.tabbar_unselected_cart, R.mipmap.tabbar_unselected_me};

    /**
     * Icons for the selected tab, in the same order as mTitles.
     */
    private int[] mIconSelectIds = {R.mipmap.tabbar_active_home, R.mipmap.tabbar_active_classification,
            R.mipmap.tabbar_active_order, R.mipmap.tabbar_active_cart, R.mipmap.tabbar_active_me};

    @BindView(R.id.navigationBar)
    EasyNavigationBar navigationBar;
    /**
     * Rebuilt on every initView call; cleared first so a second call from onNewIntent does not
     * append a second set of five fragments.
     */
    private List<Fragment> mFragmentList = new ArrayList<>();
    /**
     * Recreated by onUpdateDialog; checkUpdate rewrites its texts, cancelability and button
     * visibility before showing it.
     */
    public Dialog updateDialog;
    private Dialog confirmDialog;
    private Dialog blackListDialog;

    private MainViewModel mViewModel;
    private ActivityMainBinding mBinding;

    /**
     * These four views belong to updateDialog and are reassigned each time onUpdateDialog runs, so
     * checkUpdate always edits the current dialog.
     */
    TextView content_tv;
    TextView refuse;
    TextView title_tv;
    TextView tvDivide;
    /**
     * Created lazily on the first "507" event and reused afterwards, so repeated events never
     * build a second dialog.
     */
    CustomDialog dialog507;

    /**
     * Keeps the "show_ad_dialog" event to a single post on the paths where no update prompt
     * appears; the first such path clears it.
     */
    boolean isFirstRunApp = true;

    /**
     * Kept as a field because it is also inserted into mFragmentList at index 3, the cart tab.
     */
    private NewCartFragment cartFragment = null;

    /**
     * Filled from the version response. When localDownloadUrl is empty, the agree button opens
     * downloadUrl with ACTION_VIEW; otherwise it downloads localDownloadUrl inside the app.
     */
    String downloadUrl;
    int  brand;
    String localDownloadUrl;
    /**
     * Starts at 1 so the first onResume runs checkUpdate. checkUpdate then stores the server's
     * mandatory flag here, and any value other than 1 stops later resumes from checking again.
     */
    int mandatoryUpdat = 1;

    @BindView(R.id.rl_main)
    RelativeLayout rlMain;

    /**
     * Hands the layout resource to BaseActivity, which bindingData reads back as layoutId.
     */
    public MainActivity() {
        super(R.layout.activity_main);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration happens before the launch intent is handled and is paired with unregister
        // in onDestroy.
        EventBus.getDefault().register(this);

        onMengNoticeIntent(getIntent());
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Sets the content view through data binding so that mBinding exists before initData calls
        // setViewModel on it.
        mBinding = DataBindingUtil.setContentView(mActivity, this.layoutId);
    }

    /**
     * Acts only on intents whose action is "UMENG_PUSH_ACTION". It reads the jumpType string and
     * the serialized PushLinkData, picks one target activity with its extras, and starts it if one
     * was chosen. jumpType "0", "7", any unknown value, and "-1" with an unlisted notice name all
     * start nothing. For example, jumpType "2" opens MerchDetailActivity with "mId" set to the
     * product sale id.
     */
    public void onMengNoticeIntent(Intent intent) {
        if (!TextUtils.isEmpty(intent.getAction()) && intent.getAction().equals("UMENG_PUSH_ACTION")) {
            String jumpType = intent.getStringExtra("jumpType");
            PushLinkData pushLinkData = (PushLinkData) intent.getSerializableExtra("linkData");

            Intent intent1 = null;
            // For "-1", the target depends on the notice name, compared after upper-casing, so the
            // casing the server sends does not matter.
            if (jumpType.equals("-1")) {

                /**
                 * 原因：采购单缺货提醒，采购单供应商取消提醒，厨师长将采购单商品剔除开厨房提醒
                 * 去向：采购单详情
                 * 字段：采购单号
                 */
                if(pushLinkData.getNoticeName().toUpperCase().equals("ORDER_STOCK_OUT_NOTICE")
                        ||pushLinkData.getNoticeName().toUpperCase().equals("ORDER_SUPPLIER_CANCEL_NOTICE")
                        ||pushLinkData.getNoticeName().toUpperCase().equals("ORDER_AUTO_CANCEL_NOTICE")){
                    intent1 = new Intent(mContext, OrderDetailActivity.class);
                    // Order stock-out, supplier-cancel and auto-cancel notices open the order
                    // detail, keyed by the order number.
                    intent1.putExtra("orderNumber", pushLinkData.getOrderNumber());
                }else if(pushLinkData.getNoticeName().toUpperCase().equals("SUPPLIER_AGREE_AFTER_SALE_1_NOTICE")
                        ||pushLinkData.getNoticeName().toUpperCase().equals("SUPPLIER_AGREE_AFTER_SALE_2_NOTICE")
                        ||pushLinkData.getNoticeName().toUpperCase().equals("SUPPLIER_REFUSE_AFTER_SALE_NOTICE")
                        ||pushLinkData.getNoticeName().toUpperCase().equals("AFTER_SALE_WAREHOUSING_NOTICE")){
                    intent1 = new Intent(mContext, RefundDetailsActivity.class);
                    // The four after-sale notices open the refund details, keyed by the after-sale
                    // number under the extra "number".
                    intent1.putExtra("number", pushLinkData.getOrderAfterSaleNumber());
                }else if(pushLinkData.getNoticeName().toUpperCase().equals("GET_COUPON_NOTICE")
                        ||pushLinkData.getNoticeName().toUpperCase().equals("COUPON_VALID_LIMIT_NOTICE")){
                    // Coupon notices open the coupon list without any extra.
                    intent1 = new Intent(mContext, MyCouponActivity.class);
                }

            } else if (jumpType.equals("0")) {

            } else if (jumpType.equals("1")) {
                intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("url", pushLinkData.getUrl());
                intent1.putExtra("title", "新年礼包");
            } else if (jumpType.equals("2")) {
                intent1 = new Intent(mContext, MerchDetailActivity.class);
                intent1.putExtra("mId", pushLinkData.getProductSaleId());
            } else if (jumpType.equals("3")) {
                intent1 = new Intent(mContext, NewAllItemsActivity.class);
                // Both extras are built from frontTypeId by concatenating with an empty string, so
                // they travel as Strings, and "name" carries the id rather than a name.
                intent1.putExtra("mId", "" + pushLinkData.getFrontTypeId());
                intent1.putExtra("name", "" + pushLinkData.getFrontTypeId());
            } else if (jumpType.equals("4")) {
                intent1 = new Intent(mContext, SeckillActivity.class);
                intent1.putExtra("mId", "" + pushLinkData.getActivityId());
            } else if (jumpType.equals("5")) {
                intent1 = new Intent(mContext, PromotionProductActivity.class);
                intent1.putExtra("id", pushLinkData.getProductPromotionId());
            } else if (jumpType.equals("6")) {
                // Type 6 builds the notice page address from the notice id plus the "user-token"
                // stored in "mySP"; when no token is stored, the empty default is appended.
                SharedPreferences sharedPreferences = mContext.getSharedPreferences("mySP", Context.MODE_PRIVATE);
                intent1 = new Intent(mContext, WebActivity.class);
                intent1.putExtra("url", "https://mall.shop.example/h5/index.html#/noticeDetail?id="+pushLinkData.getNoticeId()+"&token="+ sharedPreferences.getString("user-token", ""));
                intent1.putExtra("title", "公告详情");
            } else if (jumpType.equals("7")) {

            }

            // intent1 is still null whenever no branch above chose a target.
            if (intent1 != null) {
                startActivity(intent1);
            }
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes later getIntent calls return this new intent. The tabs and data are then
        // rebuilt before the push payload is routed.
        setIntent(intent);
        initView();
        initData();

        onMengNoticeIntent(intent);
    }

    @Override
    protected void onStart() {
        super.onStart();
        // isWX is reset before showing, so a single set of the flag yields a single confirm dialog
        // on this start.
        if (BaseCom.isWX == 1) {
            BaseCom.isWX = 0;
            onConfirmDialog().show();
        }
        Window window = getWindow();
        // Clearing the translucent flag and adding FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS lets
        // setStatusBarColor below take effect, so the status bar is drawn transparent over the
        // content.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        // 内容延伸到透明状态栏下
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    @Override
    protected void initView() {
        super.initView();

        // A fresh cart fragment is created on each initView call, and the field is updated to the
        // instance placed at index 3.
        cartFragment = NewCartFragment.newInstance("title", false);

        mFragmentList.clear();
        mFragmentList.add(NewMarketFragment.newInstance("title"));
        mFragmentList.add(NewAllItemsFragment.newInstance("title", 0));
        mFragmentList.add(CommonlyUsedListFragment.newInstance("title"));
        mFragmentList.add(cartFragment);
        mFragmentList.add(MeFragment.newInstance("title"));

        // The bar takes the titles, icons and fragments in matching order; the cart's position 3
        // in each array must stay in step with the hard-coded index 3 used elsewhere.
        navigationBar.titleItems(mTitles)
                .normalIconItems(mIconUnselectIds)
                .selectIconItems(mIconSelectIds)
                .fragmentList(mFragmentList)
                .fragmentManager(getSupportFragmentManager())
                .tabTextSize(10)//文字大小
                .iconSize(24)//图标大小
                .normalTextColor(Color.parseColor("#9D9B98"))//未选中的字体颜色
                .selectTextColor(Color.parseColor("#FF9500"))//选中时的字体颜色
                .canScroll(false)
                .smoothScroll(true)//点击切换fragment是否有动画
                .anim(Anim.ZoomIn)//Fragment切换动画
                .navigationHeight(49)//导航栏区域自定义高度
                .build();

        navigationBar.onTabClickListener(new EasyNavigationBar.OnTabClickListener() {
            @Override
            public boolean onTabClickEvent(View view, int position) {
                return false;
            }
        });

        // Builds the update dialog and assigns content_tv, refuse, title_tv and tvDivide.
        // checkUpdate, reached from onResume, writes into these views.
        onUpdateDialog();
        // Also invoked again when the "UMENG_PUSH_REGISTER_SUCCESS" event arrives.
        setPushInfo();
    }

    @Override
    protected void initData() {
        super.initData();

        // Must be assigned before getId and updateCartCount below, which both call into
        // mViewModel.
        mViewModel = obtainViewModel(this);
        mBinding.setViewModel(mViewModel);

        getId();

        // Shows the loading indicator with the view model's mTip text while the state is true and
        // hides it when false.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (aBoolean) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });

        updateCartCount();
    }

    /**
     * Builds a full-screen, transparent-background dialog with a 0.7 dim and stores its text views
     * in fields so checkUpdate can configure it per response. Its key listener returns true on
     * every path, so the dialog consumes all keys. Dismissing it by either button posts
     * "show_ad_dialog", so the ad dialog follows the update prompt. Returns the new dialog, which
     * also replaces updateDialog.
     */
    public Dialog onUpdateDialog() {
        updateDialog = new Dialog(mContext);
        updateDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        View view = View.inflate(mContext, R.layout.dialog_set, null);

        updateDialog.setContentView(view);
        Window window = updateDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(params);
        TextView agree = updateDialog.findViewById(R.id.agree);
        content_tv = updateDialog.findViewById(R.id.content_tv);
        refuse = updateDialog.findViewById(R.id.refuse);
        title_tv = updateDialog.findViewById(R.id.title_tv);
        tvDivide = updateDialog.findViewById(R.id.tvDivide);

        // 拦截所有按键，返回键不能关闭更新弹窗
        updateDialog.setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {

                if (event.getAction() == KeyEvent.ACTION_DOWN) {
                    int keycode = event.getKeyCode();
                    if (keycode == KeyEvent.KEYCODE_SEARCH) {
                        return true;
                    }
                }

                return true;

            }
        });

        // Fires on every dismiss, from refuse or from agree.
        updateDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                EventBus.getDefault().post(new MessageEvent<>("show_ad_dialog"));
            }
        });

        RelativeLayout outside = updateDialog.findViewById(R.id.outside);
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                updateDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog is dismissed first, and that dismissal posts "show_ad_dialog" before
                // the download or link opening starts.
                updateDialog.dismiss();

                // TextUtils.isEmpty covers both null and "", so a response without a local address
                // falls back to opening downloadUrl in an external viewer.
                if (TextUtils.isEmpty(localDownloadUrl)) {
                    Uri uri = Uri.parse(downloadUrl);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    startActivity(intent);
                }else {
                    // setDirectDownload(true) starts the download into the app's external
                    // Downloads directory; the path ends in "/" so the library's file name is
                    // appended to it.
                    AllenVersionChecker
                            .getInstance()
                            .downloadOnly(
                                    UIData.create().setDownloadUrl(localDownloadUrl)//下载地址
                            ).setDownloadAPKPath(getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS).getPath() + "/")//下载路径
                            .setDirectDownload(true)
                            .executeMission(MainActivity.this);//开始下载
                }


            }
        });

        return updateDialog;
    }

    /**
     * Returns this package's versionName, or null if the lookup throws; checkUpdate passes the
     * result to Utils.checkVersionName as the local version.
     */
    public String getVersionName(Context context) {
        try {
            PackageInfo packInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return packInfo.versionName;
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Requests version info for channel 1 and the device's Build.BRAND, with the subscription
     * tracked through addDisposable. A response without downloadUrl counts as "no update". The
     * minimum-version comparison is tested before the latest-version comparison, so it overrides
     * the pop and mandatory flags and always shows a non-cancelable dialog without a refuse
     * button.
     */
    private void checkUpdate() {
        String brand = Build.BRAND;
        RemoteDataSource.getInstance(mContext).version(1, brand, new BaseObserver<VersionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(VersionEntity entity) {
                if (entity.getDownloadUrl() != null) {
                    downloadUrl = entity.getDownloadUrl();
                    localDownloadUrl = entity.getLocalDownloadUrl();
                    // Stored before any branch runs, so onResume sees the server's mandatory flag
                    // even when no dialog is shown.
                    mandatoryUpdat = entity.getMandatoryUpdate();
                    String getVersion = entity.getVersion();
                    String getMinimumVersion = entity.getMinimumVersion();
                    String localVersion = getVersionName(MainActivity.this);
                    if (Utils.checkVersionName(getMinimumVersion, localVersion)) {

                        title_tv.setText("您的版本过低，请更新版本后重新启动！");
                        content_tv.setText(entity.getContent());
                        updateDialog.setCancelable(false);
                        refuse.setVisibility(View.GONE);
                        tvDivide.setVisibility(View.GONE);
                        updateDialog.show();

                    } else if (Utils.checkVersionName(getVersion, localVersion)) {

                        // pop 1 shows the prompt; the mandatory flag only decides whether the user
                        // may refuse or tap outside to cancel.
                        if (entity.getPop() == 1) {

                            if (entity.getMandatoryUpdate() == 1) {
                                updateDialog.setCancelable(false);
                                refuse.setVisibility(View.GONE);
                                tvDivide.setVisibility(View.GONE);
                            } else {
                                updateDialog.setCanceledOnTouchOutside(true);
                                refuse.setVisibility(View.VISIBLE);
                                tvDivide.setVisibility(View.VISIBLE);
                            }

                            title_tv.setText("有新版本（" + entity.getVersion() + "）");
                            content_tv.setText(entity.getContent());
                            updateDialog.show();

                        } else if(entity.getPop() == 0 && entity.getMandatoryUpdate()==1 ) {
                            Uri uri = Uri.parse(downloadUrl);
                            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                            startActivity(intent);
                        }else {
                            // Unlike the other no-prompt paths, this one posts "show_ad_dialog"
                            // without checking isFirstRunApp, so it posts on every check that
                            // lands here.
                            EventBus.getDefault().post(new MessageEvent<>("show_ad_dialog"));
                            isFirstRunApp = false;
                        }

                    } else {
                        // Local version is current: the ad dialog is triggered once per activity
                        // instance.
                        if (isFirstRunApp) {
                            EventBus.getDefault().post(new MessageEvent<>("show_ad_dialog"));
                            isFirstRunApp = false;
                        }
                    }
                } else {
                    if (isFirstRunApp) {
                        EventBus.getDefault().post(new MessageEvent<>("show_ad_dialog"));
                        isFirstRunApp = false;
                    }
                }
            }

        });

    }

    /**
     * ViewModelProviders scopes the result to the given activity, so every caller passing the same
     * activity receives the same MainViewModel built by ViewModelFactory.
     */
    public static MainViewModel obtainViewModel(FragmentActivity activity) {
        return ViewModelProviders.of(activity, ViewModelFactory.getInstance(activity.getApplication())).get(MainViewModel.class);
    }

    /**
     * Resolves the current supplier into BaseCom. With no saved "supplierId" and a non-empty list,
     * the first entry is used; otherwise the saved id and name are used, which are empty strings
     * when nothing is saved. For example, saved id "" with three entities gives entities[0]. Both
     * branches post "which_one" once the supplier is set.
     */
    private void getId() {
        final SharedPreferences sharedPreferences = getSharedPreferences("mySP", Context.MODE_PRIVATE);

        mViewModel.getMerchList(new BaseObserver<List<MerchGuyEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<MerchGuyEntity> entities) {
                if (sharedPreferences.getString("supplierId", "").equals("") && entities.size() > 0) {
                    BaseCom.supplierId = entities.get(0).getId();
                    BaseCom.supplierName = entities.get(0).getNickname();

                    EventBus.getDefault().post(new MessageEvent<>("which_one"));
                } else {
                    BaseCom.supplierId = sharedPreferences.getString("supplierId", "");
                    BaseCom.supplierName = sharedPreferences.getString("supplierName", "");

                    EventBus.getDefault().post(new MessageEvent<>("which_one"));
                }

            }

        });
    }

    @Override
    protected void onResume() {
        super.onResume();

        // Re-checks on each resume only while the last response marked the update mandatory; the
        // "911" event calls checkUpdate regardless.
        if (mandatoryUpdat == 1) {
            checkUpdate();
        }
    }

    /**
     * Dispatches EventBus messages on the main thread by their flag string; flags that match no
     * branch are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("UMENG_PUSH_REGISTER_SUCCESS")) {
            setPushInfo();
        } else if(event.getFlag().equals("check_pay")){

            // The confirm dialog is shown only when the current activity's toString contains
            // "MainActivity", i.e. when this screen is on top; it then clears BaseCom.isWX.
            if (ActivityManager.getCurrentActivity().toString().contains("MainActivity")) {
                BaseCom.isWX = 0;
                onConfirmDialog().show();
            }

        } else if (event.getFlag().equals("507")) {
            // Built once and kept, so its listeners capture this dialog instance for later events.
            if (dialog507 == null) {
                View view = View.inflate(mContext, R.layout.dialog_507, null);

                TextView refuse = view.findViewById(R.id.refuse);
                TextView agree = view.findViewById(R.id.agree);

                dialog507 = new CustomDialog(mContext, view, R.style.ADDialog);

                dialog507.setCancelable(false);
                refuse.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog507 != null) {
                            dialog507.dismiss();
                        }

                        final SharedPreferences sp = getSharedPreferences("mySP", Context.MODE_PRIVATE);
                        // user-id is read before the preferences are cleared, so the push alias
                        // can still be removed for that user.
                        String user_id = sp.getString("user-id", "");
                        PushHelper.delAlias(mContext, "wellarix", user_id);

                        SharedPreferences.Editor sharedata = sp.edit();

                        sharedata.putString("user-id", "");
                        sharedata.putString("user-token", "");
                        sharedata.putInt("isLogin", 0);
                        sharedata.putString("supplierId", "");
                        sharedata.putString("supplierName", "");
                        sharedata.putInt("num", 0);
                        sharedata.putInt("sharenum", 0);
                        // commit writes synchronously, so the cleared login state is on disk
                        // before LoginActivity starts.
                        sharedata.commit();
                        // The in-memory supplier copy is cleared to match the cleared preferences.
                        BaseCom.supplierId = "";
                        BaseCom.supplierName = "";
                        startActivity(LoginActivity.class);

                    }
                });

                agree.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        if (dialog507 != null) {
                            dialog507.dismiss();
                        }

                        startActivity(ChooseMerchActivity.class);
                    }
                });
            }

            // Skips showing when the dialog is already visible, so repeated events do not re-show
            // it.
            if (!dialog507.isShowing()) {
                dialog507.show();
            }
        } else if (event.getFlag().equals("start_order_detail")) {
            Intent intent = new Intent(mContext, OrderDetailActivity.class);
            // The event object is turned into the order number with toString.
            intent.putExtra("orderNumber", event.getObject().toString());
            startActivity(intent);
        } else if (event.getFlag().equals("blacklist")) {
            onBlackListDialog().show();
        } else if (event.getFlag().equals("carts_count")) {

            // The object is unboxed to int, which matches the Integer that updateCartCount posts;
            // the count becomes the badge on tab 3, the cart.
            int count = (int) event.getObject();
            navigationBar.setMsgPointCount(3, count);
        } else if (event.getFlag().equals("update_carts_count")) {
            updateCartCount();
        } else if (event.getFlag().equals("nav_to_carts")) {
            // Switches to the cart tab, index 3 in mFragmentList.
            navigationBar.selectTab(3);
        } else if (event.getFlag().equals("911")) {
            checkUpdate();
        }
    }

    /**
     * Builds a new payment-confirmation dialog on each call and replaces confirmDialog. Tapping
     * outside or on refuse dismisses it. Agree queries the pay status of the order number stored
     * under "used_orderNumber": status 2 posts "confirm_order" and closes the dialog, status 0
     * shows a toast and leaves it open, and any other status does nothing. Request errors are
     * shown as a toast with the throwable's message.
     */
    public Dialog onConfirmDialog() {
        confirmDialog = new Dialog(mContext);
        confirmDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        confirmDialog.setContentView(R.layout.dialog_confirm_payment);
        confirmDialog.setCanceledOnTouchOutside(true);
        Window window = confirmDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(params);
        TextView refuse = confirmDialog.findViewById(R.id.refuse);
        TextView agree = confirmDialog.findViewById(R.id.agree);
        TextView content_tv = confirmDialog.findViewById(R.id.content_tv);
        RelativeLayout outside = confirmDialog.findViewById(R.id.outside);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                confirmDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SharedPreferences sp = getSharedPreferences("mySP", Context.MODE_PRIVATE);
                String orderNumber = sp.getString("used_orderNumber", "");

                mViewModel.getCheck(orderNumber, new BaseObserver<PaymentCheckEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(PaymentCheckEntity entity) {

                        if (entity.getPayStatus() == 2) {
                            EventBus.getDefault().post(new MessageEvent<>("confirm_order"));
                            confirmDialog.dismiss();
                        } else if (entity.getPayStatus() == 0) {
                            ToastUtils.showShort("当前订单未支付成功，请继续支付");
                        }

                    }

                    @Override
                    public void onError(Throwable throwable) {
                        super.onError(throwable);
                        ToastUtils.showShort(throwable.getMessage());
                    }
                });

            }
        });

        return confirmDialog;
    }

    /**
     * Builds a new blacklist dialog on each call and replaces blackListDialog. Its only wired
     * button runs the same logout as the "507" dialog's refuse: it removes the push alias for the
     * stored user id, clears the login and supplier keys in "mySP" and in BaseCom, and opens
     * LoginActivity.
     */
    public Dialog onBlackListDialog() {
        blackListDialog = new Dialog(mContext);
        blackListDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        blackListDialog.setContentView(R.layout.dialog_blacklist);
        blackListDialog.setCanceledOnTouchOutside(true);
        Window window = blackListDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        params.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(0));
        window.setAttributes(params);
        TextView agree = blackListDialog.findViewById(R.id.agree);

        RelativeLayout outside = blackListDialog.findViewById(R.id.outside);
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                final SharedPreferences sp = getSharedPreferences("mySP", Context.MODE_PRIVATE);
                String user_id = sp.getString("user-id", "");
                PushHelper.delAlias(mContext, "wellarix", user_id);

                SharedPreferences.Editor sharedata = sp.edit();

                sharedata.putString("user-id", "");
                sharedata.putString("user-token", "");
                sharedata.putInt("isLogin", 0);
                sharedata.putString("supplierId", "");
                sharedata.putString("supplierName", "");
                sharedata.putInt("num", 0);
                sharedata.putInt("sharenum", 0);
                sharedata.commit();
                BaseCom.supplierId = "";
                BaseCom.supplierName = "";
                startActivity(LoginActivity.class);
            }
        });
        return blackListDialog;
    }

    @Override
    public void onBackPressed() {
        // Exits only when two presses fall within duration. For example, a press at t=10000 with
        // lastTime 0 shows the toast and stores 10000. A press at 11500 gives a gap of 1500 ≤ 2000
        // and kills the process, while a press at 12500 would give 2500 and show the toast again.
        long time = System.currentTimeMillis();
        if (time - lastTime > duration) {
            ToastUtils.showShort("再按一次退出");
            lastTime = time;
        } else {
            android.os.Process.killProcess(android.os.Process.myPid());
            Runtime.getRuntime();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate, so this activity stops receiving events once
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Fetches the cart count with an empty argument, caches it in SPUtil under "carts_count", and
     * posts it as a "carts_count" event. onEvent here turns that event into the tab-3 badge, so
     * the badge updates only through the event.
     */
    public void updateCartCount() {
        mViewModel.getCartCount("", new BaseObserver<BaseModel<CartCountEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<CartCountEntity> listBaseModel) {
                int count = listBaseModel.getData().getCountNum();
                SPUtil.put(MainActivity.this, "carts_count", count);
                EventBus.getDefault().post(new MessageEvent("carts_count", count));
            }

        });
    }

    /**
     * Measures the curve of the most recent addCart call; the update listener reads positions from
     * it on each frame.
     */
    private PathMeasure mPathMeasure;
    //贝塞尔曲线中间过程的点的坐标
    private float[] mCurrentPosition = new float[2];

    /**
     * Flies a 12dp dot from the given point, in window coordinates, to the cart tab icon. Both
     * ends are converted to rlMain's coordinates by subtracting rlMain's window position. A
     * quadratic curve is drawn whose control point sits at the horizontal midpoint and the start's
     * height, so the dot leaves horizontally and bends toward the icon. For example, start (300,
     * 800) and icon at (600, 1900) with width 100 inside rlMain at (0, 0) give end (620, 1900) and
     * control point (460, 800).
     */
    public void addCart(int[] location) {
        ImageView goods = new ImageView(MainActivity.this);
        goods.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, com.wellarix.kitchen.R.drawable.shape_shopping_cart_num_bg));
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ConvertUtils.dp2px(12), ConvertUtils.dp2px(12));
        // With no layout rules, RelativeLayout places the dot at its top-left corner, so the
        // translations set later equal positions inside rlMain.
        rlMain.addView(goods, params);

        // 获取主布局中视图所在的位置
        int[] mainLocation = new int[2];
        rlMain.getLocationInWindow(mainLocation);
        // 获取导航栏中购物车子控件Icon所在的坐标位置
        int[] endLocation = new int[2];
        // Child 3 of the navigation layout is the cart tab, and the target is its tab_icon_iv
        // view.
        View endView = navigationBar.getNavigationLayout().getChildAt(3).findViewById(R.id.tab_icon_iv);
        endView.getLocationInWindow(endLocation);

        // 计算商品在移动范围上的实际坐标
        float startX = location[0] - mainLocation[0] + goods.getWidth() / 2;
        float startY = location[1] - mainLocation[1] + goods.getHeight() / 2;
        // The end point is the icon's top edge, shifted right by one fifth of its width.
        float endX = endLocation[0] - mainLocation[0] + endView.getWidth() / 5;
        float endY = endLocation[1] - mainLocation[1];

        //=============属性动画=================
        Path path = new Path();
        path.moveTo(startX, startY);
        //设置二阶贝塞尔曲线上的控制点坐标
        path.quadTo((startX + endX) / 2, startY, endX, endY);
        mPathMeasure = new PathMeasure(path, false);
        // 创建动画控制器，并设置动画参数
        final ValueAnimator valueAnimator = ValueAnimator.ofFloat(0, mPathMeasure.getLength());
        valueAnimator.setDuration(500);
        valueAnimator.setInterpolator(new LinearInterpolator());
        // 监听动画执行位置并改变父布局中商品视图位置
        valueAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                //getPosTan() 取出动画执行到当前长度时图片的位置
                mPathMeasure.getPosTan(value, mCurrentPosition, null);
                // Translation is applied from the dot's top-left origin, so the values from
                // getPosTan become its position in rlMain.
                goods.setTranslationX(mCurrentPosition[0]);
                goods.setTranslationY(mCurrentPosition[1]);
            }
        });
        valueAnimator.start();
        valueAnimator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Removing the dot when the animation ends keeps one extra view from piling up in
                // rlMain for each addCart call.
                rlMain.removeView(goods);
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
    }
}
