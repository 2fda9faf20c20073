/*
 * Shows one product's detail page and lets the user manage that product's cart quantity, favourite
 * state, promotions, coupons and sharing. Each onResume reloads the detail, promotion list and
 * coupon list through MarketViewModel. getMerchDetail fills the banner, attributes,
 * recommendations and spec list, then selects a spec into selectSpecData and selectSpecListIndex.
 * selectedProductSKUStatus and the cart buttons read that shared selection, and the buttons are
 * only made clickable after the first successful detail load. A Handler ticks a one-second
 * countdown for promoted specs, and cart-count events arriving through EventBus refresh the badge
 * and reload the detail.
 */
package com.wellarix.kitchen.view.market;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.BottomSheetDialog;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.SyncCartUtils.SyncCartListener;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.AttrsAdapter;
import com.wellarix.kitchen.adapter.DialogCouponAdapter;
import com.wellarix.kitchen.adapter.GoodsSpecAdapter;
import com.wellarix.kitchen.adapter.PromotionAdapter;
import com.wellarix.kitchen.adapter.RecommendProductAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.entity.PromotionEntity;
import com.wellarix.kitchen.data.entity.RecommendedProductBean;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.databinding.ActivityMerchDetailBinding;
import com.wellarix.kitchen.utils.L;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.TimeUtils;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.wellarix.kitchen.widget.AppBarStateChangeListener;
import com.wellarix.kitchen.widget.InputAlertDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBannerListener so taps on banner images reach OnBannerClick, which opens a
 * full-screen preview of the product pictures.
 */
public class MerchDetailActivity extends BaseActivity implements OnBannerListener {

    @BindView(R.id.certain_ly)
    LinearLayout certain_ly;
    @BindView(R.id.coupon_ly)
    LinearLayout couponLy;
    @BindView(R.id.promotion_ly)
    LinearLayout promotionLy;
    @BindView(R.id.location_name)
    TextView location_name;
    @BindView(R.id.activity_name)
    TextView activity_name;
    @BindView(R.id.coupon_name)
    TextView coupon_name;
    @BindView(R.id.range_ly)
    LinearLayout range_ly;
    @BindView(R.id.take_off_ly)
    LinearLayout take_off_ly;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name_tv)
    TextView mNameTv;
    @BindView(R.id.new_price_tv0)
    TextView mLargerPrice;
    @BindView(R.id.new_price_tv)
    TextView mNewPrice;
    @BindView(R.id.range_new_price_tv)
    TextView mSmallerPrice;
    @BindView(R.id.take_off_tv)
    TextView takeOffTv;
    @BindView(R.id.delete_price)
    TextView mDeleteTv;
    @BindView(R.id.sold_number)
    TextView sold_number;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.collect_ly)
    LinearLayout collect_ly;
    @BindView(R.id.collected_ly)
    LinearLayout collected_ly;

    private MarketViewModel mViewModel;
    /**
     * Product id taken from the "mId" intent extra, or -1 when the extra is missing. It is sent to
     * the detail, favourite and unfavourite requests and used in the detail page URL.
     */
    private int mId;
    /**
     * Supplier id from the "mSupplierId" extra, or BaseCom.supplierId when that extra is empty or
     * missing. It scopes the detail, promotion and coupon requests and is appended to the share
     * link.
     */
    String supplierId;
    private List<String> picList = new ArrayList<>();
    private BottomSheetDialog mPromotionDialog;
    private BottomSheetDialog mCouponDialog;
    private List<PromotionEntity> mPromotionList = new ArrayList<>();
    private List<MyCouponBean> couponList = new ArrayList<>();
    private MerchDetailEntity mEntity = new MerchDetailEntity();
    private DialogCouponAdapter adapter;
    /**
     * Id of the coupon the user last tapped to claim in the coupon dialog; addCoupon reads it when
     * it builds the request body.
     */
    private int couponId;
    private int productSaleId;
    private ActivityMerchDetailBinding mBinding;
    private Thread mThread;
    public static final String URL = "url";
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.share_toolbar_iv)
    ImageView shareToolbarIv;
    @BindView(R.id.share_toolbar_rl)
    RelativeLayout shareToolbarRl;
    @BindView(R.id.cart_toolbar_iv)
    ImageView cartToolbarIv;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.ll_carts_num)
    LinearLayout llCartsNum;
    @BindView(R.id.tv_add_carts)
    TextView tvAddCarts;
    @BindView(R.id.ll_promotion_bar)
    LinearLayout llPromotionBar;
    @BindView(R.id.tv_promotion_info)
    TextView tvPromotionInfo;
    @BindView(R.id.tv_time_hours)
    TextView tvTimeHours;
    @BindView(R.id.tv_time_minutes)
    TextView tvTimeMinutes;
    @BindView(R.id.tv_time_seconds)
    TextView tvTimeSeconds;
    @BindView(R.id.tv_subtract)
    TextView tvSubtract;
    @BindView(R.id.et_mount)
    EditText etMount;
    @BindView(R.id.tv_add)
    TextView tvAdd;
    @BindView(R.id.ll_introduce_desc)
    LinearLayout llIntroduceDesc;
    @BindView(R.id.rv_list_attrs)
    RecyclerView rvListAttrs;
    @BindView(R.id.ll_attrs)
    LinearLayout llAttrs;
    @BindView(R.id.rv_list_recommed)
    RecyclerView rvListRecommed;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.linearlayout_id)
    LinearLayout linearlayoutId;
    private int selectCombsId = 0;//选中的规格的id
    private GoodsSpecAdapter specAdapter;
    private List<ProductCombsEntity> specList = new ArrayList<>();
    ProductCombsEntity selectSpecData = null;//被选中的规格的值
    private int selectSpecListIndex = 0;//被选中的规格的数组下标 ，默认：0

    private int from = 0;
    private int oversold = 0;//商品超卖标志
    private String supplierName = "";
    private String imUsername = "";
    private boolean isGiftActivity = false;
    AttrsAdapter attrsAdapter;

    public MerchDetailActivity() {
        super(R.layout.activity_merch_detail);
    }

    int number = -1;

    /**
     * Reads the launch extras and sets up a transparent status bar and the app bar's collapse
     * behaviour. mId and the other extras are read here and again in initView, from the same
     * intent.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // "combsId" picks the spec to preselect once the detail arrives; it is -1 when absent, and
        // getMerchDetail then falls back to the first spec.
        mId = getIntent().getIntExtra("mId", -1);
        selectCombsId = getIntent().getIntExtra("combsId", -1);
        number = getIntent().getIntExtra("number", -1);
        // Registration lets onEvent receive cart-count events; onDestroy unregisters, so the two
        // calls stay paired.
        EventBus.getDefault().register(this);

        Window window = getWindow();
        // Clearing the translucent flag and using layout-fullscreen with layout-stable lets
        // content draw behind a fully transparent status bar, so the banner reaches the top of the
        // screen.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        ((RelativeLayout) findViewById(R.id.rl_toolbar_body)).setLayoutParams(new Toolbar.LayoutParams(Toolbar.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(this) + ConvertUtils.dp2px(44)));
        // The toolbar body set just above is the status bar height plus 44 dp tall, so its icons
        // sit below the status bar. The toolbar starts transparent with its title hidden, which
        // matches the expanded app bar.
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_transparent));
        toolbarTitle.setVisibility(View.GONE);
        //给AppBarLayout设置滑动监听
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener(Utils.dip2px(mContext, 44) + Utils.getStatusBarHeight(this)) {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Once collapsed, the title appears and the back and share icons switch to the
                // plain variants; any other state restores the hidden title and the detail-style
                // icons.
                if (state == State.COLLAPSED) {
                    toolbarTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.back);
                    shareToolbarIv.setImageResource(R.mipmap.icon_share);
                } else {
                    toolbarTitle.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.icon_detail_btn_back);
                    shareToolbarIv.setImageResource(R.mipmap.icon_detail_btn_share);
                }
            }
        });
    }

    /**
     * 各模块按钮设置点击事件
     */
    public void setButtonViewClickable(boolean clickable) {
        // initView passes false before any data exists and getMerchDetail's onNext passes true, so
        // the cart, share and favourite controls stay inert until an entity and a selected spec
        // are loaded.
        shareToolbarRl.setClickable(clickable);
        cartToolbarRl.setClickable(clickable);
        collect_ly.setClickable(clickable);
        tvAddCarts.setClickable(clickable);
        tvAdd.setClickable(clickable);
        tvSubtract.setClickable(clickable);
        etMount.setClickable(clickable);
    }

    @Override
    protected void initView() {
        // Wires the WebView, the spec list, the cart quantity controls and the recommendation
        // grid. Only the listeners are set here; the lists fill later in getMerchDetail.
        super.initView();
        mDeleteTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mId = getIntent().getIntExtra("mId", -1);
        // A null extra and an empty string both take the fallback, because TextUtils.isEmpty is
        // true for both.
        supplierId = TextUtils.isEmpty(getIntent().getStringExtra("mSupplierId")) ? BaseCom.supplierId : getIntent().getStringExtra("mSupplierId");
        isGiftActivity = getIntent().getBooleanExtra("isGiftActivity", false);
        // The coupon adapter wraps couponList itself, so getCouponList can clear and refill that
        // list in place and only needs to notify the adapter.
        adapter = new DialogCouponAdapter(couponList);
        // The detail page URL ends with the product id, so an id of 42 loads the path with
        // "?id=42". A gift-activity product later replaces this page with HTML it fetches itself.
        String url = "https://shop.example/h5/index.html#/productDetail?id=" + mId;

        // 详情加载完成前禁用按钮
        setButtonViewClickable(false);

        // Wide viewport and overview mode are set here, and set again further down, so the page is
        // laid out at its own width and scaled to fit the screen.
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        // 开启 DOM storage API 功能
        webSettings.setDomStorageEnabled(true);
        // 开启 JavaScript 支持
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        // The check is a strict greater-than, so mixed-content compatibility mode is applied only
        // from API 22 upward.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);

        webSettings.setSupportZoom(true);//支持缩放，默认为true。是下面那个的前提。
        webSettings.setDisplayZoomControls(false);
        webSettings.setBuiltInZoomControls(true);//设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);// 优先使用缓存
        //设置不可访问本地文件
        webSettings.setAllowFileAccess(false);
        //支持通过JS打开新窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //支持自动加载图片
        webSettings.setLoadsImagesAutomatically(true);
        //设置编码格式
        webSettings.setDefaultTextEncodingName("utf-8");

        //支持内容重新布局
        //自适应屏幕
        webSettings.setUseWideViewPort(true);//将图片调整到适合webView的大小
        // NARROW_COLUMNS rewraps text columns to the screen width; together with the wide
        // viewport, this keeps description pages from needing horizontal scrolling.
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);// 缩放至屏幕的大小
        //设置网页背景色 透明
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        // 载入 url
        mWebView.loadUrl(url);
        // 视图在 WebView 内部加载，而不是在打开系统浏览器或其它浏览器。
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loading the URL into the same view and returning true keeps link navigation
                // inside this WebView instead of passing it to another app.
                view.loadUrl(url);
                return true;
            }
        });

        mWebView.setWebChromeClient(new WebChromeClient() {
            // This method has no @Override because WebChromeClient declares no such public method.
            // It only stores the single-Uri callback so that onActivityResult can answer it.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                uploadMessage = valueCallback;

            }

            @Override
            public boolean onShowFileChooser(WebView mWebView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView that the app will deliver the chosen files
                // through filePathCallback. onActivityResult answers it and clears
                // uploadMessageAboveL.
                uploadMessageAboveL = filePathCallback;

                return true;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {

            }
        });

        // This client logs resource load errors through L.e and otherwise keeps the default
        // request and page-finished behaviour.
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                L.e(error.toString());
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });


        cartToolbarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The toolbar cart icon opens the cart screen. onResume then refreshes the badge
                // and the detail when the user comes back.
                startActivity(new Intent(MerchDetailActivity.this, CartsActivity.class));
            }
        });

        //规则数组
        specAdapter = new GoodsSpecAdapter(specList);
        // Specs appear as one horizontal row of chips, each separated by 8 dp on its right and
        // bottom through the item decoration below.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        //设置RecyclerView列表为横向列表
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvSpec.setLayoutManager(layoutManager);
        rvSpec.setAdapter(specAdapter);
        rvSpec.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                outRect.right = Utils.dip2px(MerchDetailActivity.this, 8);
                outRect.bottom = Utils.dip2px(MerchDetailActivity.this, 8);
            }
        });
        // A tap unchecks every spec, checks the tapped one and makes it the shared selection
        // (selectSpecData and selectSpecListIndex) that the cart buttons act on.
        specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                //全部设为false
                for (int i = 0; i < specList.size(); i++) {
                    specList.get(i).setChecked(false);
                }
                // Only a product with status 1 refreshes price, promotion and cart UI for the new
                // spec; for any other status the chip selection changes but the page stays as
                // getMerchDetail left it.
                if (mEntity.getStatus() == 1) {//商品状态-上架

                    //当前设为true
                    specList.get(position).setChecked(true);
                    selectSpecData = specList.get(position);
                    selectSpecListIndex = position;
                    //刷新adapter
                    specAdapter.notifyDataSetChanged();
                    selectedProductSKUStatus();
                } else {
                    specList.get(position).setChecked(true);
                    selectSpecData = specList.get(position);
                    selectSpecListIndex = position;
                    //刷新adapter
                    specAdapter.notifyDataSetChanged();
                }

            }
        });

        //加入购物车
        tvAddCarts.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The first add always sends a count of 1 with sync state 2. Before the sync
                // reports back, the count is already set on selectSpecData, which is the object
                // that gets synced.
                if (selectSpecData == null) return;
                //默认是1
                selectSpecData.setSyncState(2);//添加到购物车
                selectSpecData.setCartCount(1);
                SyncCartUtils.getmInstance(mContext).syncCartData(selectSpecData, new SyncCartListener() {
                    @Override
                    public void success() {
                        // On success the stepper replaces the add button. The spec in specList
                        // also gets count 1, so the value survives when the same chip is tapped
                        // again.
                        etMount.setText("1");
                        selectSpecData.setCartCount(1);
                        specList.get(selectSpecListIndex).setCartCount(1);
                        tvAddCarts.setVisibility(View.GONE);
                        llCartsNum.setVisibility(View.VISIBLE);
                    }

                    @Override
                    public void fail() {

                    }
                });
            }
        });


        //购物车中已添加数量
        etMount.setKeyListener(null);
        // With the key listener removed the field takes no typing; a tap instead opens
        // InputAlertDialog prefilled with the current count, which is the only way to enter a
        // number directly.
        etMount.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                if (selectSpecData == null) return;
                InputAlertDialog dialog = new InputAlertDialog(mContext, R.style.ADDialog);
                dialog.setDefaultValue(etMount.getText().toString());
                dialog.setListener(new InputAlertDialog.InputAlertDialogView() {
                    @Override
                    public void onOKListener(final Dialog dialog, final String val) {
                        // Sync state 1 updates an existing cart line. Integer.parseInt(val) runs
                        // before the sync, so the count that is sent is exactly the number
                        // entered.
                        selectSpecData.setSyncState(1);//修改商品市场
                        selectSpecData.setCartCount(Integer.parseInt(val));
                        SyncCartUtils.getmInstance(mContext).syncCartData(selectSpecData, new SyncCartListener() {
                            @Override
                            public void success() {
                                etMount.setText(val);
                                specList.get(selectSpecListIndex).setCartCount(Integer.parseInt(val));
                                selectSpecData.setCartCount(Integer.parseInt(val));
                                // The dialog closes only on a successful sync; when the sync fails
                                // it stays open with the typed value.
                                dialog.dismiss();
                            }

                            @Override
                            public void fail() {

                            }
                        });
                    }

                    @Override
                    public void onCancelListener(Dialog cancelDialog) {
                        cancelDialog.dismiss();
                    }

                });
                dialog.show();
            }
        });

        // The watcher turns the stepper back into the add button whenever the field reaches zero
        // or less, whichever path (dialog, minus button or selectedProductSKUStatus) wrote the
        // text.
        etMount.addTextChangedListener(new TextWatcher() {
            private String lastStr;

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                lastStr = s.toString();
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Example: minus tapped at 1 writes "0", the value is 0, so the add button returns
                // and both selectSpecData and the specList entry get count 0.
                int value = Integer.valueOf(s.toString());
                if (value <= 0) {//商品数量设为0 ， UI恢复
                    tvAddCarts.setVisibility(View.VISIBLE);
                    llCartsNum.setVisibility(View.GONE);
                    selectSpecData.setCartCount(0);
                    specList.get(selectSpecListIndex).setCartCount(0);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        //加入购物车后，再修改数量
        //减
        tvSubtract.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (selectSpecData == null) return;
                // Example: with "3" shown, the count sent is 2; on success the field shows "2" and
                // both copies of the spec hold 2, and on failure the field is rewritten to "3".
                Integer value = Integer.valueOf(etMount.getText().toString());

                if (value > 0) {
                    selectSpecData.setCartCount(value - 1);
                } else {
                    selectSpecData.setCartCount(value);
                }

                selectSpecData.setSyncState(1);//修改商品市场
                SyncCartUtils.getmInstance(mContext).syncCartData(selectSpecData, new SyncCartListener() {
                    @Override
                    public void success() {
                        // The count stored afterwards is read back from the field that was just
                        // set, so the field, selectSpecData and specList agree after a successful
                        // sync.
                        etMount.setText("" + (value - 1));
                        selectSpecData.setCartCount(Integer.valueOf(etMount.getText().toString()));
                        specList.get(selectSpecListIndex).setCartCount(Integer.valueOf(etMount.getText().toString()));
                    }

                    @Override
                    public void fail() {
                        // Failure rewrites the old value, so the field keeps showing the count the
                        // cart had before the tap.
                        etMount.setText("" + String.valueOf(value));
                    }
                });

            }
        });

        //加入购物车后，再修改数量，增
        tvAdd.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View view) {
                if (selectSpecData == null) return;
                // Example: with "4" shown, the count sent is 5 and the field shows "5" only once
                // the sync succeeds. value is captured before the sync so the callbacks use the
                // count from the moment of the tap.
                Integer value = Integer.valueOf(etMount.getText().toString());

                selectSpecData.setSyncState(1);//修改商品市场
                selectSpecData.setCartCount(value + 1);
                SyncCartUtils.getmInstance(mContext).syncCartData(selectSpecData, new SyncCartListener() {
                    @Override
                    public void success() {
                        etMount.setText("" + (value + 1));
                        selectSpecData.setCartCount(value + 1);
                        specList.get(selectSpecListIndex).setCartCount(value + 1);
                    }

                    @Override
                    public void fail() {
                        // A failed sync restores the pre-tap count, so the field keeps matching
                        // the cart.
                        if (etMount != null && ObjectUtils.isNotEmpty(value)) {
                            etMount.setText("" + String.valueOf(value));
                        }
                    }
                });

            }
        });


        //适配器
        attrsAdapter = new AttrsAdapter(new ArrayList<>());
        // Attributes are a vertical list that starts empty; getMerchDetail hands it the entity's
        // attrs with setNewData.
        LinearLayoutManager layoutManager2 = new LinearLayoutManager(this);
        rvListAttrs.setLayoutManager(layoutManager2);
        rvListAttrs.setAdapter(attrsAdapter);


        //适配器
        recommendProductAdapter = new RecommendProductAdapter(recommendProductList);
        //横向两行
        int mColumn = 2;
        // With HORIZONTAL orientation the span count of 2 means two rows that scroll sideways, not
        // two columns.
        GridLayoutManager layoutManager3 = new GridLayoutManager(mContext, mColumn, LinearLayoutManager.HORIZONTAL, false);
        rvListRecommed.setLayoutManager(layoutManager3);
        rvListRecommed.setAdapter(recommendProductAdapter);

        recommendProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // A tap on the card body opens another detail screen for that product id, which
                // stacks on top of this one.
                RecommendedProductBean item = (RecommendedProductBean) adapter.getItem(position);
                if (view.getId() == R.id.item_ly) {
                    Intent intent = new Intent(mContext, MerchDetailActivity.class);
                    intent.putExtra("mId", item.getId());
                    startActivity(intent);
                    //item.getId()跳转商品详情
                } else if (view.getId() == R.id.addcarts_iv) {
                    //添加购物车

                    if (item.getProductCombs().size() > 1) {
                        // A product with several combinations goes through showAddCartsDialogV2 so
                        // the user can choose one; otherwise its first combination is added with
                        // count 1 and sync state 2, without a result callback.
                        showAddCartsDialogV2(item.getProductCombs(), item.getName(), item.getHomePageImg());//多个规则
                    } else {
                        item.getProductCombs().get(0).setSyncState(2);//添加到购物车
                        item.getProductCombs().get(0).setCartCount(1);
                        SyncCartUtils.getmInstance(mContext).syncCartData(item.getProductCombs().get(0));
                    }
                }
            }
        });

    }

    @Override
    protected void bindingData() {
        // Content is set through DataBindingUtil so that mBinding exists; initData calls
        // setViewModel on it and depends on this having run first.
        super.bindingData();
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The detail, promotions and coupons reload on every resume, so counts changed on the cart
        // screen show here on return. mViewModel must already be set by initData.
        getMerchDetail();
        getPromotion();
        getCouponList();
        // The badge reads the "carts_count" preference (0 when absent) after 300 ms rather than at
        // once, giving the stored count time to be updated after returning from another screen.
        new Handler().postDelayed(new Runnable() {
            // 延时刷新购物车角标
            @Override
            public void run() {
                setCartNum((Integer) SPUtil.get(MerchDetailActivity.this, "carts_count", 0));
            }
        }, 300);

    }

    //适配器
    RecommendProductAdapter recommendProductAdapter;
    //推荐商品产品列表
    List<RecommendedProductBean> recommendProductList = new ArrayList<>();

    @Override
    protected void initData() {
        // The ViewModel is obtained and bound before the loading observer is attached, because
        // that observer reads mViewModel.mTip.
        super.initData();

        obtainViewModel();
        //将ViewModel与ActivityDataBinding绑定
        mBinding.setViewModel(mViewModel);

        //监听网络请求时的加载框
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // true shows the loading dialog with the ViewModel's current tip text and false
                // dismisses it; one observer serves every request that drives this LiveData.
                if (isLoading) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });
    }

    /**
     * 获取ViewModel
     */
    public void obtainViewModel() {
        // The factory is built from the application, so the ViewModel is scoped to this activity
        // and survives configuration changes.
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(MarketViewModel.class);
    }

    /**
     * 根据产品状态展示不同页面
     */
    public void selectedProductSKUStatus() {
        // Requires selectSpecData to be set. For a listed product (status 1) it redraws price,
        // promotion bar, stock label and cart controls from that spec; for any other status it
        // changes nothing.
        if (mEntity.getStatus() == 1) {//商品状态-上架
            //SKU售价
            BigDecimal bg = new BigDecimal(selectSpecData.getSellPrice() / 100.0);
            // Prices are whole hundredths: a sellPrice of 1999 becomes 19.99, and half-up rounding
            // to two places yields "19.99".
            mNewPrice.setText(bg.setScale(2, BigDecimal.ROUND_HALF_UP) + "");

            // The struck-through original price shows only when showPrice is positive; a showPrice
            // of 2500 displays "¥ 25.00" with the strike-through flag set in initView.
            if (selectSpecData.getShowPrice() > 0) {//有划线价
                int num = selectSpecData.getShowPrice();
                BigDecimal bg2 = new BigDecimal(num / 100.0);
                mDeleteTv.setText("¥ " + bg2.setScale(2, BigDecimal.ROUND_HALF_UP));
                mDeleteTv.setVisibility(View.VISIBLE);
            } else {

                mDeleteTv.setVisibility(View.GONE);
            }

            //根据SKU的销售状态呈现UI
            //SKU设置金额，加入购物车数量复原
            etMount.setText("" + selectSpecData.getCartCount());
            // A promotion flag of 1 shows the countdown bar and starts the timer; any other value
            // hides the bar.
            if (selectSpecData.getPromotionFlag() == 1) {//有促销，进倒计时UI

                llPromotionBar.setVisibility(View.VISIBLE);
                // A positive catchLimit shows "限购N件"; otherwise the text is made INVISIBLE rather
                // than GONE, so the bar keeps its layout.
                if (selectSpecData.getCatchLimit() > 0) {//有促销数量
                    tvPromotionInfo.setVisibility(View.VISIBLE);
                    tvPromotionInfo.setText("限购" + selectSpecData.getCatchLimit() + "件");
                } else {
                    tvPromotionInfo.setVisibility(View.INVISIBLE);
                }

                // The countdown end comes from the spec's validEnded. The timer view is filled
                // once right away so the bar never shows stale digits for the first second.
                activiEndTime = selectSpecData.getValidEnded();
                if (timerHandler != null) {
                    setSeckillTimeView(); //设置倒计时初始时间显示
                    // Removing callbacks before posting keeps a single tick chain; otherwise each
                    // spec tap would add another runnable and the clock would update several times
                    // per second.
                    timerHandler.removeCallbacks(endTimerRunnable);
                    timerHandler.postDelayed(endTimerRunnable, 1000);//定时器
                }
                // An enough-stock flag of 1 hides the restocking label, and the cart controls then
                // follow the cart count: stepper when above 0, add button when 0.
                if (selectSpecData.getEnoughFlag() == 1) {//库存充足
                    take_off_ly.setVisibility(View.GONE);
                    //切换加入购物车按钮UI
                    if (selectSpecData.getCartCount() > 0) {
                        tvAddCarts.setVisibility(View.GONE);
                        llCartsNum.setVisibility(View.VISIBLE);
                    } else {
                        tvAddCarts.setVisibility(View.VISIBLE);
                        llCartsNum.setVisibility(View.GONE);
                    }
                } else {
                    // Without stock, "补货中" is shown and both the add button and the stepper are
                    // hidden, so nothing can be added for this spec.
                    take_off_ly.setVisibility(View.VISIBLE);
                    takeOffTv.setText("补货中");
                    //切换加入购物车按钮UI
                    tvAddCarts.setVisibility(View.GONE);
                    llCartsNum.setVisibility(View.GONE);
                }

            } else {//无特价，进入SKU原价UI;
                // For a spec without a promotion the bar is hidden, and the same stock and
                // cart-count rules apply as in the promoted branch.
                llPromotionBar.setVisibility(View.GONE);
                if (selectSpecData.getEnoughFlag() == 1) {//SKU库存充足
                    take_off_ly.setVisibility(View.GONE);
                    //切换加入购物车按钮UI
                    if (selectSpecData.getCartCount() > 0) {//已添加数量
                        tvAddCarts.setVisibility(View.GONE);
                        llCartsNum.setVisibility(View.VISIBLE);
                    } else {
                        tvAddCarts.setVisibility(View.VISIBLE);
                        llCartsNum.setVisibility(View.GONE);
                    }
                } else {
                    take_off_ly.setVisibility(View.VISIBLE);
                    takeOffTv.setText("补货中");
                    //切换加入购物车按钮UI
                    tvAddCarts.setVisibility(View.GONE);
                    llCartsNum.setVisibility(View.GONE);
                }

            }
        }

    }

    /**
     * Runs the countdown ticks on the thread that created the activity. onDestroy and
     * setSeckillTimeView remove endTimerRunnable from it.
     */
    Handler timerHandler = new Handler();
    Runnable endTimerRunnable = new Runnable() {
        @Override
        public void run() {

            // The runnable reposts itself before updating the view, so it runs every second until
            // removeCallbacks stops it.
            timerHandler.postDelayed(this, 1000);

            setSeckillTimeView();
        }
    };
    /**
     * Promotion end time taken from the selected spec's validEnded, passed to TimeUtils to get the
     * remaining time span.
     */
    private long activiEndTime = 0;

    //设置秒杀剩余时间
    public void setSeckillTimeView() {
        // Uses the DD, HH, MM and SS entries of the map returned by TimeUtils; an empty map means
        // the promotion has ended.
        Map<String, String> endtime = TimeUtils.getFitTimeSpanByNowMap(activiEndTime, 4);
        // When time runs out the ticks stop, the bar is hidden and the detail is fetched again so
        // the page shows the spec's prices without the promotion.
        if (endtime.isEmpty()) {
            timerHandler.removeCallbacks(endTimerRunnable);
            getMerchDetail();
            llPromotionBar.setVisibility(View.GONE);
        } else {

            int time_hours = 0;
            if (endtime.containsKey("DD")) {
                // Days fold into the hours box: DD 2 and HH 5 give 2 × 24 + 5 = 53 hours, so the
                // hour text can run past 24 and past two digits.
                time_hours = (Integer.valueOf(endtime.get("DD").toString()) * 24);
            }
            if (endtime.containsKey("HH")) {
                time_hours += Integer.valueOf(endtime.get("HH").toString());
            }
            // Single-digit values get a leading zero, so 7 hours shows "07" and 53 shows "53";
            // minutes and seconds below pad the same way.
            if (String.valueOf(time_hours).length() <= 1) {
                tvTimeHours.setText("0" + time_hours);
            } else {
                tvTimeHours.setText("" + time_hours);
            }

            int time_minutes = 0;
            if (endtime.containsKey("MM")) {
                time_minutes = Integer.valueOf(endtime.get("MM").toString());
            }
            if (String.valueOf(time_minutes).length() <= 1) {
                tvTimeMinutes.setText("0" + time_minutes);
            } else {
                tvTimeMinutes.setText("" + time_minutes);
            }

            int time_seconds = 0;
            if (endtime.containsKey("SS")) {
                time_seconds = Integer.valueOf(endtime.get("SS").toString());
            }
            if (String.valueOf(time_seconds).length() <= 1) {
                tvTimeSeconds.setText("0" + time_seconds);
            } else {
                tvTimeSeconds.setText("" + time_seconds);
            }
        }
    }


    /**
     * Fetches the product and rebuilds every section of the page from it. setSeckillTimeView and
     * onEvent call it again, as does every onResume, so each step first replaces what the previous
     * load left.
     */
    private void getMerchDetail() {
        // The id goes as a string, and the gift flag and supplierId choose which product data the
        // ViewModel requests.
        mViewModel.getMerchDetail(isGiftActivity, mId + "", supplierId, new BaseObserver<MerchDetailEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to addDisposable, and each request in this activity
                // does the same.
                addDisposable(d);
            }

            @Override
            public void onNext(MerchDetailEntity entity) {
                //有活动名称时显示
                if (entity.getPromotionName() != null) {
                    // When the promotion name is null, the label keeps whatever text it already
                    // had.
                    activity_name.setText(entity.getPromotionName());

                }
                //是否展示商品介绍
                if (entity.getIncludeDesc() == 1) {
                    llIntroduceDesc.setVisibility(View.VISIBLE);
                    if (isGiftActivity) {
                        // Only gift-activity products fetch their description separately; it is
                        // then loaded into mWebView in place of the page from initView.
                        RemoteDataSource.getInstance(MerchDetailActivity.this).getProductDescription(entity.getId(), new BaseObserver<String>() {
                            @Override
                            public void onSubscribe(Disposable d) {
                                addDisposable(d);
                            }

                            @Override
                            public void onNext(String s) {
                                // The fragment is wrapped in a full HTML document with a
                                // device-width viewport that cannot be zoomed and 12 px padding
                                // before being passed to Utils.getNewContent and loadData.
                                String body = "<html><head><meta content=\"width=device-width, initial-scale=1.0, maximum-scale=1.0, user-scalable=0\" name=\"viewport\" /></head>" +
                                        "<body style=\"padding:12px;margin:0px\">" + s;
                                body += "</body></html>";
                                body = Utils.getNewContent(body);
                                mWebView.loadData(body, "text/html", "utf-8");
                            }
                        });
                    }
                } else {
                    llIntroduceDesc.setVisibility(View.GONE);
                }
                // The attribute section appears only for a non-empty list; otherwise it is hidden
                // and the adapter keeps its previous data.
                if (ObjectUtils.isNotEmpty(entity.getAttrs())) {
                    llAttrs.setVisibility(View.VISIBLE);
                    attrsAdapter.setNewData(entity.getAttrs());
                } else {
                    llAttrs.setVisibility(View.GONE);
                }

                // The recommendation list is cleared on every load and refilled only when
                // recommendations exist; with none the section is hidden.
                recommendProductList.clear();
                if (ObjectUtils.isNotEmpty(entity.getRecommendedProducts())) {
                    llRecommend.setVisibility(View.VISIBLE);
                    recommendProductList.addAll(entity.getRecommendedProducts());
                    recommendProductAdapter.notifyDataSetChanged();
                } else {
                    llRecommend.setVisibility(View.GONE);
                }

                // These fields hold entity values for later use: productSaleId keeps the entity
                // id, mEntity supplies status and share data, and oversold and supplierName keep
                // the flags shown alongside.
                imUsername = entity.getImUsername();

                productSaleId = entity.getId();
                mNameTv.setText(entity.getName());
                mEntity = entity;
                supplierName = entity.getSupplierName();
                sold_number.setText("已售" + entity.getSoldQuantity() + "件");
                oversold = entity.getOverSold();
                entity.getProductSaleCombList().size();
                int status = entity.getStatus();
                location_name.setText(entity.getSupplierAddress());
                // picList is rebuilt in place because OnBannerClick previews from this same list,
                // so the preview always matches the banner.
                picList.clear();
                for (int i = 0; i < entity.getIntroduce().size(); i++) {
                    picList.add(entity.getIntroduce().get(i));
                }
                // The banner is reconfigured and restarted on each load: circle indicator,
                // centred, with autoplay every 4000 ms, using MyLoader to load each URL.
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new MyLoader());
                banner.setBannerAnimation(Transformer.Default);
                banner.setDelayTime(4000);
                banner.isAutoPlay(true);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.setImages(picList).setOnBannerListener(MerchDetailActivity.this::OnBannerClick).start();
                // An isCollect of 0 shows the add-favourite row and any other value shows the
                // remove-favourite row; the click handlers swap the two rows after a successful
                // request.
                if (entity.getIsCollect() == 0) {
                    collect_ly.setVisibility(View.VISIBLE);
                    collected_ly.setVisibility(View.GONE);
                } else {
                    collect_ly.setVisibility(View.GONE);
                    collected_ly.setVisibility(View.VISIBLE);
                }

                //规格判断
                specList.clear();
                // The spec list is replaced with the fresh entities, so earlier checked flags and
                // cart counts do not carry over.
                specList.addAll(entity.getSaleCombList());

                //规格状态选择
                if (specList.size() > 0) {
                    // On a reload the existing selection is found by id in the new list, so
                    // selectSpecData and the index point at the fresh object with the current cart
                    // count.
                    if (selectSpecData != null) {
                        //切换sku至购物车选中的sku
                        for (int i = 0; i < specList.size(); i++) {
                            int valueCombs = specList.get(i).getId();
                            if (valueCombs == selectSpecData.getId()) {
                                specList.get(i).setChecked(true);
                                selectSpecData = specList.get(i);
                                selectSpecListIndex = i;
                                selectCombsId = selectSpecData.getId();
                                break;
                            }
                        }
                    } else {
                        // selectCombsId is -1 when the intent has no "combsId", so that case falls
                        // through to the first spec. A positive id that matches no spec also
                        // falls back to the first spec.
                        if (selectCombsId > 0) {//带下标进入商品详情,选中对应下标的规则
                            for (int i = 0; i < specList.size(); i++) {
                                int valueCombs = specList.get(i).getId();
                                if (valueCombs == selectCombsId) {
                                    specList.get(i).setChecked(true);
                                    selectSpecData = specList.get(i);
                                    selectSpecListIndex = i;
                                    break;
                                }
                            }
                        } else {//选中第一个规则
                            specList.get(0).setChecked(true);
                            selectSpecData = specList.get(0);
                            selectSpecListIndex = 0;
                        }
                        if (selectSpecData == null) {//未找到对应规则,选中第一个规则
                            specList.get(0).setChecked(true);
                            selectSpecData = specList.get(0);
                            selectSpecListIndex = 0;
                        }

                        selectCombsId = selectSpecData.getId();
                    }
                }
                //数组刷新
                specAdapter.setNewData(specList);

                //SKU下架状态处理
                if (status == 0) {//商品已下架，清空商品ui
                    // An off-shelf product (status 0) hides both cart controls, shows a price of
                    // "0.00" and hides the struck-through price; selectedProductSKUStatus is
                    // skipped.
                    take_off_ly.setVisibility(View.VISIBLE);
                    //切换加入购物车按钮UI
                    tvAddCarts.setVisibility(View.GONE);
                    llCartsNum.setVisibility(View.GONE);
                    mNewPrice.setText("0.00");
                    mDeleteTv.setVisibility(View.GONE);
                } else {
                    // Every other status hides the off-shelf label and redraws the page for the
                    // selected spec, which is null when the spec list came back empty.
                    take_off_ly.setVisibility(View.GONE);
                    //根据SKU信息刷新页面
                    selectedProductSKUStatus();
                }

                // Buttons become clickable only here, after a successful load. A failed first load
                // leaves them disabled until a later load succeeds.
                setButtonViewClickable(true);
            }

            @Override
            public void onError(Throwable e) {
                // The base observer handles the error first, then the message is shown as a long
                // toast.
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * One handler covers the back, promotion, coupon, favourite, unfavourite and share controls,
     * with the control chosen by view id.
     */
    @OnClick({R.id.back_ly, R.id.promotion_ly, R.id.coupon_ly, R.id.collected_ly, R.id.collect_ly, R.id.share_toolbar_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.promotion_ly:
                // An empty list gives a toast instead of an empty dialog.
                if (mPromotionList.size() == 0) {
                    ToastUtils.showShort("暂无活动");
                    return;
                }
                // The coupon dialog is built once and reused, sharing the adapter refreshed by
                // getCouponList. The promotion dialog is built on each open, since getPromotion
                // assigns a new list and PromotionAdapter keeps the list it was built with.
                promotionDialog();
                mPromotionDialog.show();
                break;
            case R.id.coupon_ly:
                if (couponList.size() == 0) {
                    ToastUtils.showShort("暂无优惠券");
                    return;
                }
                // The coupon dialog is built lazily on first open and reused afterwards.
                if (mCouponDialog == null)
                    couponDialog();
                mCouponDialog.show();
                break;
            case R.id.collect_ly:
                // The favourite request body is JSON holding productSaleId set to mId, sent as
                // application/json in UTF-8.
                JSONObject jsonObject = new JSONObject();
                try {
                    jsonObject.put("productSaleId", mId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
                mViewModel.addCollect(body, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel entity) {
                        ToastUtils.showShort("收藏成功");
                        collect_ly.setVisibility(View.GONE);
                        collected_ly.setVisibility(View.VISIBLE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
                break;
            case R.id.collected_ly:
                // Removing a favourite sends mId directly instead of a JSON body. On success the
                // rows swap back, so the add row is visible again.
                mViewModel.deleteCollect(mId, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel entity) {
                        ToastUtils.showShort("取消收藏成功");
                        collect_ly.setVisibility(View.VISIBLE);
                        collected_ly.setVisibility(View.GONE);

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showShort(e.getMessage());
                    }
                });
                break;
            case R.id.share_toolbar_rl:
                // The share board lists two platforms; picking one builds the web link described
                // below and shares it on that platform.
                if (mEntity != null) {
                    ShareAction shareAction = new ShareAction(this).setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE).setShareboardclickCallback(new ShareBoardlistener() {
                        @Override
                        public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                            // The link is the entity's shareUrl with surrounding spaces trimmed
                            // and "&supplierId=" plus supplierId appended; title and description
                            // are trimmed the same way.
                            UMWeb web = new UMWeb(mEntity.getShareUrl().trim() + "&supplierId=" + supplierId);
                            web.setTitle(mEntity.getName().trim());//标题
                            web.setDescription(mEntity.getShareContent().trim());//描述
                            // The first introduce image becomes the thumbnail when one exists;
                            // otherwise the link is shared without one.
                            if (mEntity.getIntroduce() != null && mEntity.getIntroduce().size() > 0) {
                                UMImage thumb = new UMImage(MerchDetailActivity.this, mEntity.getIntroduce().get(0));
                                web.setThumb(thumb);  //缩略图
                            }
                            new ShareAction(MerchDetailActivity.this).withMedia(web)
                                    .setPlatform(share_media)//传入平台
                                    .setCallback(new UMShareListener() {
                                        @Override
                                        public void onResult(SHARE_MEDIA share_media) {
                                            ToastUtils.showShort("分享成功");
                                        }

                                        @Override
                                        public void onError(SHARE_MEDIA share_media, Throwable throwable) {
                                            ToastUtils.showShort("分享失败:" + throwable.getMessage());
                                        }

                                        @Override
                                        public void onCancel(SHARE_MEDIA share_media) {

                                        }

                                        @Override
                                        public void onStart(SHARE_MEDIA share_media) {

                                        }
                                    }).share();//分享

                        }
                    });
                    // The board opens centred with round item backgrounds, no page indicator and
                    // "取消" as its cancel button.
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setTitleText("分享到微信");//title
                    config.setCancelButtonText("取消");//取消button
                    config.setIndicatorVisibility(false);//底下的三点
                    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);//中间
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);//圆角

                    shareAction.open(config);
                }

                break;
        }
    }

    /**
     * Loads the supplier's promotions and controls whether the promotion row shows; the dialog
     * reads mPromotionList when it is opened.
     */
    private void getPromotion() {
        mViewModel.getPromotionList(supplierId, new BaseObserver<List<PromotionEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<PromotionEntity> list) {
                // The list reference is replaced, not copied into, which is why promotionDialog
                // builds a fresh adapter each time it opens.
                mPromotionList = list;
                // The row is hidden for an empty list and shown again by a later non-empty
                // list.
                if (mPromotionList.size() == 0) {
                    promotionLy.setVisibility(View.GONE);
                } else {
                    promotionLy.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Builds a new bottom sheet each call, closable by its close image, by back or by touching
     * outside. The adapter wraps the current mPromotionList.
     */
    private void promotionDialog() {
        mPromotionDialog = new BottomSheetDialog(mContext);
        mPromotionDialog.setCancelable(true);
        mPromotionDialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_promotion, null);
        ImageView closeImg = view.findViewById(R.id.close_img);
        PromotionAdapter adapter = new PromotionAdapter(mPromotionList);
        RecyclerView promotionRv = view.findViewById(R.id.promotion_rv);
        promotionRv.setLayoutManager(new LinearLayoutManager(mContext));
        promotionRv.setAdapter(adapter);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPromotionDialog.dismiss();
            }
        });
        mPromotionDialog.setContentView(view);
    }

    /**
     * Builds the coupon bottom sheet around the shared adapter, so later getCouponList refreshes
     * appear in the open dialog.
     */
    private void couponDialog() {
        mCouponDialog = new BottomSheetDialog(mContext);
        mCouponDialog.setCancelable(true);
        mCouponDialog.setCanceledOnTouchOutside(true);

        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        ImageView closeImg = view.findViewById(R.id.close_img);
        RecyclerView couponRv = view.findViewById(R.id.coupon_rv);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCouponDialog.dismiss();
            }
        });
        couponRv.setLayoutManager(new LinearLayoutManager(mContext));
        couponRv.setAdapter(adapter);
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCouponBean item = (MyCouponBean) adapter.getItem(position);
                // Only the available_tv child claims a coupon: its id is saved to couponId and
                // addCoupon sends the request.
                if (view.getId() == R.id.available_tv) {
                    couponId = item.getId();
                    addCoupon();
                }
            }
        });
        mCouponDialog.setContentView(view);
    }

    /**
     * Refreshes couponList in place and updates the coupon row. addCoupon calls it again after a
     * successful claim.
     */
    private void getCouponList() {
        mViewModel.getDialogCoupon(supplierId, new BaseObserver<List<MyCouponBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<MyCouponBean> list) {
                // Clearing and refilling the list the adapter wraps, instead of assigning a new
                // list, keeps the adapter bound to the same list.
                couponList.clear();
                couponList.addAll(list);
                adapter.notifyDataSetChanged();
                // An empty list hides the coupon row; otherwise the row shows the first coupon's
                // name.
                if (couponList.size() == 0) {
                    couponLy.setVisibility(View.GONE);
                } else {
                    coupon_name.setText(couponList.get(0).getName());
                }
            }
        });
    }

    /**
     * Claims the coupon in couponId by sending JSON with a couponId field; on success a toast
     * shows and the list reloads so the dialog reflects the claim.
     */
    private void addCoupon() {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("couponId", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
        mViewModel.getCoupon(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel entity) {
                ToastUtils.showShort("领取成功");
                getCouponList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    /**
     * The position from the banner indexes picList, which matches the banner's images because both
     * are set in the same load.
     */
    @Override
    public void OnBannerClick(int position) {
        //预览图片
        showPictureView(picList, position);
    }

    /**
     * Path of a photo taken for the WebView file chooser; onActivityResult turns it into a file
     * Uri for a camera result.
     */
    private String mCurrentPhotoPath;
    /**
     * Pending file-chooser callbacks: uploadMessage comes from openFileChooser and takes one Uri,
     * uploadMessageAboveL comes from onShowFileChooser and takes an array. Each is cleared once it
     * has been answered.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    /**
     * Each image URL is wrapped as a LocalMedia path, and the preview opens at the tapped position
     * with the default picture style.
     */
    public void showPictureView(List<String> previewImages, int position) {
        List<LocalMedia> selectList = new ArrayList<>();
        for (int i = 0; i < previewImages.size(); i++) {
            LocalMedia media = new LocalMedia();
            media.setPath(previewImages.get(i));
            selectList.add(media);
        }
        PictureSelector.create(MerchDetailActivity.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
    }

    /**
     * Tears down the WebView and its cache databases, then undoes onCreate's registrations. The
     * timer callbacks are removed so no tick runs after the views are gone.
     */
    @Override
    protected void onDestroy() {
        // The WebView is cleared and destroyed before mWebView is set to null, so no reference to
        // the destroyed view stays in the activity.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
        mWebView = null;
        mContext.deleteDatabase("webview.db");
        mContext.deleteDatabase("webviewCache.db");
        // Unregistering pairs with the register call in onCreate, and releasing UMShareAPI frees
        // what the share flow set up.
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        if (timerHandler != null) {
            timerHandler.removeCallbacks(endTimerRunnable);
        }
        super.onDestroy();
    }

    /**
     * Passes results on to the share library, then answers any pending WebView file-chooser
     * callback for album or camera request codes.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        // The share library gets every result, whatever the request code, before the file-chooser
        // handling below.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);
        if (requestCode == REQUEST_CODE_ALBUM || requestCode == REQUEST_CODE_CAMERA) {
            // Without a pending callback there is nothing to answer, so the result is ignored.
            if (uploadMessage == null && uploadMessageAboveL == null) {
                return;
            }
            // A cancelled or failed pick still answers both callbacks with null and clears them,
            // so the page is not left waiting.
            if (resultCode != RESULT_OK) {
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(null);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(null);
                    uploadMessageAboveL = null;
                }
            }
            if (resultCode == RESULT_OK) {
                Uri result = null;
                // An album pick takes the Uri from the returned intent; a camera shot uses
                // mCurrentPhotoPath, announces the file to the media scanner and records it as
                // mLastPhothPath.
                if (requestCode == REQUEST_CODE_ALBUM) {
                    if (intent != null) {
                        result = intent.getData();
                    }
                } else if (requestCode == REQUEST_CODE_CAMERA) {
                    if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                        File f = new File(mCurrentPhotoPath);
                        Uri contentUri = Uri.fromFile(f);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, contentUri));
                        result = Uri.fromFile(f);
                        mLastPhothPath = mCurrentPhotoPath;
                    }
                }
                // The single-Uri callback gets result directly, while the newer callback gets a
                // one-element array holding it, which may be null when nothing was returned.
                if (uploadMessage != null) {
                    uploadMessage.onReceiveValue(result);
                    uploadMessage = null;
                }
                if (uploadMessageAboveL != null) {
                    uploadMessageAboveL.onReceiveValue(new Uri[]{result});
                    uploadMessageAboveL = null;
                }

            }
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults == null) {
            return;
        }
    }

    /**
     * Set to mCurrentPhotoPath after a successful camera result in onActivityResult.
     */
    private String mLastPhothPath;

    /**
     * 相册请求码
     */
    private static final int REQUEST_CODE_ALBUM = 1;

    /**
     * 拍照请求码
     */
    private static final int REQUEST_CODE_CAMERA = 2;

    /**
     * 请求Camera权限码
     */
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 3;

    /**
     * The badge hides at 0 or below and caps its text: 7 shows "7", while 150 shows "99+".
     */
    public void setCartNum(int num) {
        if (num > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText(num > 99 ? "99+" : "" + num);
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }


    /**
     * ThreadMode.MAIN delivers the event on the main thread, so it can update views directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("carts_count")) {
            // Only "carts_count" events count; the object must be an Integer, and the detail
            // reloads so the spec cart counts match the new total.
            setCartNum((Integer) event.getObject());
            getMerchDetail();
        }
    }

    /**
     * Image loader for the banner: every path is one of the URL strings from picList.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Glide gets the application context instead of the activity, and the path is cast to
            // String since the banner only receives String URLs.
            Glide.with(context.getApplicationContext()).load((String) path).into(imageView);
            //Glide 加载图片简单用法
        }
    }

}
