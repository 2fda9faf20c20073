/*
 * Shows one flash-sale product loaded by the id passed in the launching intent. When the product
 * arrives, the code fills in the name, sold count, prices, banner and an embedded web detail page,
 * and picks the bottom bar from the activity status (0, 1 or anything else). A main-thread Handler
 * calls setSeckillTimeView once a second. That call switches a not-yet-started sale to running
 * once its start time passes, and counts down to its end time. Bottom-sheet dialogs are built on
 * first tap and then reused; the buy dialog checks quantity against stock and the per-person
 * limit, then hands the order JSON to PaymentActivity. The productEntity field is state shared by
 * the dialog listeners, the share board and the timer, and onDestroy stops the timer and tears
 * down the WebView.
 */
package com.wellarix.kitchen.view.market;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.graphics.Paint;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.BottomSheetDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.InputFilter;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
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
import com.wellarix.kitchen.ImageActivity;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.DialogCouponAdapter;
import com.wellarix.kitchen.adapter.PromotionAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.PromotionEntity;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivitySeckillDetailBinding;
import com.wellarix.kitchen.utils.L;
import com.wellarix.kitchen.utils.TimeUtils;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.cart.PaymentActivity;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.wellarix.kitchen.widget.InputFilterMinMax;
import com.wellarix.kitchen.widget.MessageEvent;
import com.youth.banner.Banner;
import com.youth.banner.BannerConfig;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.io.File;
import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implementing OnBannerListener lets the banner send its taps to OnBannerClick, which is passed as
 * a method reference when the banner starts.
 */
public class SeckillDetailActivity extends BaseActivity implements OnBannerListener {

    public static final String URL = "url";


    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.name_tv)
    TextView mNameTv;

    @BindView(R.id.delete_price)
    TextView mDeleteTv;
    @BindView(R.id.new_price_tv)
    TextView mNewPrice;

    /**
     * Read by onActivityResult for a camera result; when it is empty, no file Uri is built and the
     * web page receives a null result.
     */
    private String mCurrentPhotoPath;
    /**
     * onActivityResult only acts on request codes 1 (album) and 2 (camera); any other code returns
     * right after the share SDK has seen the result.
     */
    private static final int REQUEST_CODE_ALBUM = 1;
    private static final int REQUEST_CODE_CAMERA = 2;
    private static final int REQUEST_CODE_PERMISSION_CAMERA = 3;

    @BindView(R.id.coupon_ly)
    LinearLayout couponLy;

    @BindView(R.id.promotion_ly)
    LinearLayout promotionLy;


    /**
     * Banner image URLs copied from the product's introduce list; OnBannerClick indexes into this
     * list, so it must hold the same images in the same order the banner was given.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Its size decides whether tapping the promotion row shows a toast or the promotion dialog;
     * the dialog's adapter is built over this same list instance.
     */
    private List<PromotionEntity> mPromotionList = new ArrayList<>();
    private ActivitySeckillDetailBinding mBinding;
    /**
     * Created in initView over the couponList instance below and reused by couponDialog, so
     * changes to couponList are what the coupon sheet shows.
     */
    private DialogCouponAdapter adapter;
    private List<MyCouponBean> couponList = new ArrayList<>();

    private Thread mThread;
    /**
     * Buy sheet, built once by payDialog on the first tap of the pay button. Texts it sets from
     * productEntity at build time are not refreshed on later opens.
     */
    private BottomSheetDialog mDialog;
    private BottomSheetDialog mPromotionDialog;
    private BottomSheetDialog mCouponDialog;
    private int mId;
    /**
     * Id of the coupon last tapped in the coupon sheet; addCoupon sends it as the couponId field
     * of its request body.
     */
    private int couponId;
    private MarketViewModel mViewModel;
    private String mLastPhothPath;


    @BindView(R.id.sold_number)
    TextView sold_number;

    @BindView(R.id.location_name)
    TextView location_name;

    @BindView(R.id.certain_ly)
    LinearLayout certain_ly;

    @BindView(R.id.collect_ly)
    LinearLayout collect_ly;

    @BindView(R.id.collected_ly)
    LinearLayout collected_ly;

    /**
     * Order total handed to PaymentActivity as "toPrice"; it is buy count times getDiscountPrice,
     * in the same unit as that price, not divided by 100.
     */
    double totalPrice;
    double getPrice;


    private List<MerchDetailEntity.ProductSaleCombListBean> mComboList = new ArrayList<>();
    /**
     * Pending WebView file-chooser callbacks, one per callback style; onActivityResult answers
     * whichever is set and then nulls it so each is answered once.
     */
    private ValueCallback<Uri> uploadMessage;
    private ValueCallback<Uri[]> uploadMessageAboveL;

    @BindView(R.id.activity_name)
    TextView activity_name;

    @BindView(R.id.share_toolbar_iv)
    ImageView shareToolbarIv;
    private int productSaleId;
    /**
     * Starts as an empty entity rather than null and is replaced by each successful load. Dialog
     * listeners and the timer read this field at click or tick time, so they see the latest
     * product.
     */
    private SeckillProductEntity productEntity = new SeckillProductEntity();
    /**
     * Epoch-millisecond bounds copied from the loaded product; setSeckillTimeView counts toward
     * the start while status is 0 and toward the end while status is 1.
     */
    private long seckillEndTime;
    private long seckillStartTime;
    private int from = 0;
    private int supplierId = 0;
    private String supplierName = "";
    private String imUsername = "";
    @BindView(R.id.pay_ly)
    LinearLayout pay_ly;

    @BindView(R.id.take_off_ly)
    LinearLayout take_off_ly;

    @BindView(R.id.take_off_tv)
    TextView take_off_tv;

    @BindView(R.id.ll_seckill_time)
    LinearLayout llSeckillTime;

    @BindView(R.id.tv_seckill_status_tip)
    TextView tvSeckillStatusTip;

    @BindView(R.id.tv_seckill_title)
    TextView tvSeckillTitle;

    @BindView(R.id.tv_seckill_time_hours)
    TextView tvSeckillTimeHours;

    @BindView(R.id.tv_seckill_time_minutes)
    TextView tvSeckillTimeMinutes;

    @BindView(R.id.tv_seckill_time_seconds)
    TextView tvSeckillTimeSeconds;

    @BindView(R.id.banner)
    Banner banner;


    @BindView(R.id.coupon_name)
    TextView coupon_name;


    /**
     * Passes the layout id to BaseActivity, which bindingData later uses as layoutId for the
     * data-binding content view.
     */
    public SeckillDetailActivity() {
        super(R.layout.activity_seckill_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Product id for the detail request, -1 when the intent has no "mId" extra;
        // getSeckillProduct sends it as a string, so 42 goes out as "42".
        mId = getIntent().getIntExtra("mId", -1);
        supplierId = getIntent().getIntExtra("supplierId", 0);
        // Registration here must be matched by the unregister in onDestroy, or the bus keeps a
        // reference to the finished activity.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void initView() {
        super.initView();
        // Strike-through marks the list price as the crossed-out price beside the flash-sale
        // price.
        mDeleteTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mId = getIntent().getIntExtra("mId", -1);
        // The adapter is created before any coupon dialog exists, so couponDialog can attach it to
        // its RecyclerView later.
        adapter = new DialogCouponAdapter(couponList);


        WebSettings settings = mWebView.getSettings();
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setDomStorageEnabled(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        // Mixed-content mode lets an HTTPS page load some HTTP resources in the compatibility
        // manner; the call is only made above API level 21.
        if (Build.VERSION.SDK_INT > 21) {
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);

        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        // Single-column layout with wide viewport and overview mode fits the detail page to the
        // screen width.
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        // Pinch zoom works through the built-in controls while the on-screen zoom buttons stay
        // hidden.
        settings.setDisplayZoomControls(false);
        // Cached resources are used whenever present, even if stale, and the network is only hit
        // on a cache miss.
        settings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        settings.setAllowFileAccess(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setLoadsImagesAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");

        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        // The chrome client only stores the file-chooser callbacks; it opens no picker itself, and
        // the value is delivered later by onActivityResult.
        mWebView.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                // Returning true tells the WebView the callback has been taken and will be
                // answered, so it waits for onReceiveValue.
                SeckillDetailActivity.this.uploadMessageAboveL = filePathCallback;
                return true;
            }

            // Has no @Override because it is not part of the public WebChromeClient API; older
            // WebView versions look it up by name for the single-Uri callback.
            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
                SeckillDetailActivity.this.uploadMessage = valueCallback;
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }
        });

        // A WebView holds one WebViewClient, so this client, set last, is the one in effect; it
        // logs load errors and otherwise keeps default behaviour.
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Errors are only logged; the page keeps whatever the WebView shows for the failed
                // resource.
                L.e(error.toString());
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
            }
        });

    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // The binding comes from setting the content view through DataBindingUtil with the layout
        // id passed to the constructor; initData needs mBinding later to attach the view model.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }


    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before the request calls below, since getSeckillProduct uses
        // mViewModel right away.
        obtainViewModel();

        getSeckillProduct();
        getPromotion();
        getCouponList();

        // Binding the view model gives the layout access to its observable fields.
        mBinding.setViewModel(mViewModel);

        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed;
        // the loading text comes from the view model's mTip field.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(@Nullable Boolean isLoading) {
                if (isLoading) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });
    }

    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(MarketViewModel.class);
    }

    private void getLunBo() {

    }

    private void getCouponList() {
    }

    private void getPromotion() {
    }

    private void getSeckillProduct() {
        // The subscription is registered through addDisposable so the base activity can dispose
        // it. Each onNext replaces productEntity and redraws every part of the screen that depends
        // on it.
        mViewModel.getSeckillProduct(mId + "", new BaseObserver<BaseModel<SeckillProductEntity>>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(BaseModel<SeckillProductEntity> seckillProductEntityBaseModel) {
                // Every later field and view update reads this new entity, so it is assigned
                // first.
                productEntity = seckillProductEntityBaseModel.getData();
                imUsername = productEntity.getImUsername();
                supplierName = productEntity.getSupplierName();

                seckillEndTime = productEntity.getEndTime();
                seckillStartTime = productEntity.getStartTime();

                // The embedded page is keyed by productSaleId, not by mId, so the web detail shows
                // the sale item behind this flash-sale entry.
                String url = "https://shop.example/h5/index.html#/productDetail?id=" + productEntity.getProductSaleId();
                mWebView.loadUrl(url);
                productSaleId = productEntity.getProductSaleId();
                mNameTv.setText(productEntity.getName());
                // The sold count is stock minus remaining stock, e.g. stock 100 and remaining 30
                // show 70 sold; when remaining is 0 or less the full stock, 100, is shown.
                if (productEntity.getRemainingStock() <= 0) {
                    sold_number.setText("已售" + productEntity.getStock() + "件");
                } else {
                    sold_number.setText("已售" + (productEntity.getStock() - productEntity.getRemainingStock()) + "件");
                }
                tvSeckillTitle.setText("每人限购" + productEntity.getLimitCount() + "件");
                // Status 0: the tip shows the start time as month, day, hour and minute, the
                // countdown and pay bar are hidden, and the disabled bar says the sale has not
                // started.
                if (productEntity.getActivityStatus() == 0) {
                    SimpleDateFormat sdfRules = new SimpleDateFormat("MM月dd日 HH:mm");
                    tvSeckillStatusTip.setText("预告 " + TimeUtils.millis2String(productEntity.getStartTime(), sdfRules));
                    tvSeckillStatusTip.setVisibility(View.VISIBLE);
                    llSeckillTime.setVisibility(View.GONE);
                    pay_ly.setVisibility(View.GONE);
                    take_off_ly.setVisibility(View.VISIBLE);
                    take_off_tv.setText("未开始");

                    // setSeckillTimeView runs once right away, so a start time already in the past
                    // flips the screen to running without waiting a second.
                    setSeckillTimeView();

                    // Removing pending callbacks before posting keeps a single ticking chain when
                    // the product is loaded more than once.
                    timerHandler.removeCallbacks(timerRunnable);
                    timerHandler.postDelayed(timerRunnable, 1000);
                } else if (productEntity.getActivityStatus() == 1) {
                    tvSeckillStatusTip.setVisibility(View.GONE);
                    llSeckillTime.setVisibility(View.VISIBLE);
                    setSeckillTimeView();
                    timerHandler.removeCallbacks(timerRunnable);
                    timerHandler.postDelayed(timerRunnable, 1000);

                    if (productEntity.getRemainingStock() <= 0) {
                        pay_ly.setVisibility(View.GONE);
                        take_off_ly.setVisibility(View.VISIBLE);
                        take_off_tv.setText("已抢光");
                    } else {
                        pay_ly.setVisibility(View.VISIBLE);
                        take_off_ly.setVisibility(View.GONE);

                    }
                } else {
                    // Any other status is treated as ended: no timer is started and only the ended
                    // bar and tip are shown.
                    tvSeckillStatusTip.setText("活动已结束");
                    tvSeckillStatusTip.setVisibility(View.VISIBLE);
                    llSeckillTime.setVisibility(View.GONE);
                    pay_ly.setVisibility(View.GONE);
                    take_off_ly.setVisibility(View.VISIBLE);
                    take_off_tv.setText("已结束");
                }
                // Prices arrive in hundredths; 1999 becomes 19.99, and the BigDecimal rounds
                // half-up to two places before display.
                double old_price = productEntity.getDiscountPrice() / 100.0;
                BigDecimal b1 = new BigDecimal(old_price);
                mNewPrice.setText(b1.setScale(2, BigDecimal.ROUND_HALF_UP) + " 抢购价");
                // The list price is a numeric string in hundredths, e.g. "2999" shows as 29.99;
                // when it is null the crossed-out price is left blank.
                if (productEntity.getShowPrice() != null) {
                    double old_price2 = Integer.parseInt(productEntity.getShowPrice()) / 100.0;
                    BigDecimal b2 = new BigDecimal(old_price2);
                    mDeleteTv.setText("¥" + b2.setScale(2, BigDecimal.ROUND_HALF_UP));
                } else {
                    mDeleteTv.setText("");
                }

                // The list is cleared before refilling so a second load does not append duplicates
                // to the banner.
                picList.clear();
                for (int i = 0; i < productEntity.getIntroduce().size(); i++) {
                    picList.add(productEntity.getIntroduce().get(i));
                }

                // The banner autoplays every 4000 ms with a centred circle indicator and loads its
                // images through MyLoader.
                banner.setBannerStyle(BannerConfig.CIRCLE_INDICATOR);
                banner.setImageLoader(new MyLoader());
                banner.setBannerAnimation(Transformer.Default);
                banner.setDelayTime(4000);
                banner.isAutoPlay(true);
                banner.setIndicatorGravity(BannerConfig.CENTER);
                banner.setImages(picList)
                        .setOnBannerListener(SeckillDetailActivity.this::OnBannerClick)
                        .start();

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }


    @OnClick({R.id.back_ly, R.id.pay_tv, R.id.promotion_ly, R.id.coupon_ly, R.id.collected_ly, R.id.collect_ly, R.id.chat_ly, R.id.share_toolbar_rl})
    public void onViewClicked(View view) {
        // The tap is routed by view id across the eight ids bound in the annotation above.
        switch (view.getId()) {

            // With no promotions a toast is shown and no dialog is built; otherwise the dialog is
            // built on the first tap and shown again on later ones.
            case R.id.promotion_ly:
                if (mPromotionList.size() == 0) {
                    ToastUtils.showShort("暂无活动");
                    return;
                }
                if (mPromotionDialog == null) {
                    promotionDialog();
                }
                mPromotionDialog.show();
                break;
            case R.id.back_ly:
                finish();
                break;
            case R.id.collect_ly:
                // The body is {"productSaleId": productSaleId}, the loaded product's id (mId is the
                // activity product id). The uncollect call below uses it as well.
                JSONObject params = new JSONObject();
                try {
                    params.put("productSaleId", productSaleId);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
                mViewModel.addCollect(body, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseModel integerBaseModel) {
                        ToastUtils.showShort("收藏成功");
                        // On success the collect row is swapped for the collected row, so the next
                        // tap on the same spot goes to the uncollect case.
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
                // Uncollect sends the same productSaleId as collect; on success the rows swap
                // back.
                mViewModel.deleteCollect(productSaleId, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        addDisposable(disposable);
                    }

                    @Override
                    public void onNext(BaseModel integerBaseModel) {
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
            case R.id.chat_ly:
                // The chat page gets the other party's IM user name from the loaded product and
                // the token saved under "user-token"; a missing token is sent as an empty string.
                SharedPreferences sharedPreferences = getSharedPreferences("mySP", Context.MODE_PRIVATE);
                Intent chatIntent = new Intent(mContext, WebActivity.class);
                chatIntent.putExtra("url", "https://shop.example/h5/index.html#/chat?anotherImId=" + imUsername + "&token=" + sharedPreferences.getString("user-token", ""));
                chatIntent.putExtra("title", supplierName);
                startActivity(chatIntent);
                break;
            case R.id.pay_tv:
                from = 1;
                // The buy sheet is built once; later taps reopen it with its listeners reading the
                // current productEntity.
                if (mDialog == null) {
                    payDialog();
                }

                mDialog.show();

                break;
            case R.id.share_toolbar_rl:
                // The share board lists two platforms. The link, title and description are built
                // only when a platform is tapped, so they come from the product loaded at that
                // time.
                if (productEntity != null) {
                    ShareAction shareAction = new ShareAction(SeckillDetailActivity.this)
                            .setDisplayList(SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE)
                            .setShareboardclickCallback(new ShareBoardlistener() {
                                @Override
                                public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                                    // Share URL, title and description are trimmed before use; a
                                    // thumbnail is added only when the home-page image is non-null
                                    // and not empty.
                                    UMWeb umWeb = new UMWeb(productEntity.getShareUrl().trim());
                                    umWeb.setTitle(productEntity.getName().trim());
                                    umWeb.setDescription(productEntity.getShareContent().trim());
                                    if (productEntity.getHomePageImg() != null && !productEntity.getHomePageImg().equals("")) {
                                        umWeb.setThumb(new UMImage(SeckillDetailActivity.this, productEntity.getHomePageImg()));
                                    }

                                    new ShareAction(SeckillDetailActivity.this)
                                            .withMedia(umWeb)
                                            .setPlatform(share_media)
                                            .setCallback(new UMShareListener() {
                                                @Override
                                                public void onStart(SHARE_MEDIA share_media) {

                                                }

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
                                            }).share();
                                }
                            });
                    // The board is shown centred with circular item backgrounds, a title, a cancel
                    // button and no page indicator.
                    ShareBoardConfig config = new ShareBoardConfig();
                    config.setTitleText("分享到微信");
                    config.setCancelButtonText("取消");
                    config.setIndicatorVisibility(false);
                    config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                    config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                    shareAction.open(config);

                }
                break;
            case R.id.coupon_ly:
                // With an empty coupon list a toast is shown and the dialog is not built;
                // otherwise it is built on first use and reused.
                if (couponList.size() == 0) {
                    ToastUtils.showShort("暂无优惠券");
                    return;
                }
                if (mCouponDialog == null) {
                    couponDialog();
                }
                mCouponDialog.show();

                break;
        }
    }

    private void payDialog() {
        // Cancelable both by back press and by touching outside, so the user can leave the sheet
        // without the close icon.
        mDialog = new BottomSheetDialog(mContext);
        mDialog.setCancelable(true);
        mDialog.setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_seckill_merch, null);
        ImageView closeImg = layout.findViewById(R.id.close_img);
        TextView sureTv = layout.findViewById(R.id.sure_tv);
        TextView nameTv = layout.findViewById(R.id.name_tv);
        TextView quantityTv = layout.findViewById(R.id.quantity_tv);
        TextView itemNameTv = layout.findViewById(R.id.item_name_tv);
        TextView priceTv = layout.findViewById(R.id.price_tv);
        ImageView subtractImg = layout.findViewById(R.id.subtract);
        ImageView addImg = layout.findViewById(R.id.add);
        EditText mount = layout.findViewById(R.id.mount);
        TextView showPriceTv = layout.findViewById(R.id.show_price_tv);
        TextView limitCountTv = layout.findViewById(R.id.tv_buy_limitCount);

        // These texts are filled once from productEntity when the sheet is built; reopening the
        // sheet does not refresh them.
        itemNameTv.setText(productEntity.getCombName());
        double p = productEntity.getDiscountPrice() / 100.0;
        BigDecimal b = new BigDecimal(p);
        priceTv.setText("¥ " + b.setScale(2, BigDecimal.ROUND_HALF_UP) + " 抢购价");
        limitCountTv.setText("限购" + productEntity.getLimitCount() + "件");
        showPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Same hundredths-to-two-places conversion as the main list price, e.g. "2999" becomes
        // 29.99; null leaves the crossed-out price empty.
        if (productEntity.getShowPrice() != null) {
            int price = Integer.parseInt(productEntity.getShowPrice());
            double p2 = price / 100.0;
            BigDecimal b2 = new BigDecimal(p2);
            showPriceTv.setText("¥ " + b2.setScale(2, BigDecimal.ROUND_HALF_UP));
        } else {
            showPriceTv.setText("");
        }
        nameTv.setText(productEntity.getName());
        // Shows the remaining stock; the amount field starts at 0, so the user must raise it
        // before confirming.
        quantityTv.setText(productEntity.getRemainingStock() + "");
        mount.setText("0");
        // The input filter takes 0 and the per-person limit, the same bounds the plus button
        // enforces.
        mount.setFilters(new InputFilter[]{new InputFilterMinMax(0, productEntity.getLimitCount())});

        subtractImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // An empty field counts as 0; the value only goes down while it is above 0, so the
                // amount never drops below zero, and the cursor is moved to the end of the new
                // text.
                Integer a = 0;
                if (!mount.getText().toString().equals("")) {
                    a = Integer.valueOf(mount.getText().toString());
                }
                if (a > 0) {
                    mount.setText("" + (a - 1));
                    mount.setSelection(mount.getText().toString().length());
                }
            }
        });

        addImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Integer a = 0;
                if (!mount.getText().toString().equals("")) {
                    a = Integer.valueOf(mount.getText().toString());
                }
                // Stock is checked before the limit: with 3 left and amount 3, 4 exceeds stock and
                // the stock toast shows; with 10 left, limit 5 and amount 5, the limit toast shows
                // instead.
                if (productEntity.getRemainingStock() <= 0 || (a + 1 > productEntity.getRemainingStock())) {
                    ToastUtils.showShort("超出库存数量");
                    return;
                }
                if (a >= productEntity.getLimitCount()) {
                    ToastUtils.showShort("限购" + productEntity.getLimitCount() + "件");
                    return;
                }
                mount.setText("" + (a + 1));
                mount.setSelection(mount.getText().toString().length());
            }
        });

        sureTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // An empty field counts as 0 and fails the minimum check; an amount above the
                // remaining stock is refused before any JSON is built.
                int buyCount = 0;
                if (!mount.getText().toString().equals("")) {
                    buyCount = Integer.parseInt(mount.getText().toString());
                }
                if (buyCount <= 0) {
                    ToastUtils.showShort("最少抢购1件");
                    return;
                }
                if (buyCount > productEntity.getRemainingStock()) {
                    ToastUtils.showLong("超出库存数量");
                    return;
                }
                JSONObject params = new JSONObject();
                JSONArray productCombNums = new JSONArray();
                JSONArray productSales = new JSONArray();
                try {
                    // The total is recomputed on every confirm, e.g. 2 items at 1999 give 3998 in
                    // price units.
                    totalPrice = 0.00;
                    JSONObject object = new JSONObject();
                    // One entry holds the activity product id, the combination id and the buy
                    // count as a string; it is the only entry in productCombNums.
                    object.put("activityProductId", productEntity.getActivityProductId());
                    object.put("combId", productEntity.getCombId());
                    object.put("buyNum", buyCount + "");
                    productCombNums.put(object);

                    totalPrice = buyCount * productEntity.getDiscountPrice();

                    // The combo array is stored as its JSON string under productCombNumList, while
                    // productSales nests the same array as real JSON inside an object with
                    // productSaleId.
                    params.put("productSaleId", productEntity.getProductSaleId());
                    params.put("supplierId", productEntity.getSupplierId());
                    params.put("productCombNumList", productCombNums.toString());

                    JSONObject object2 = new JSONObject();
                    object2.put("productCombNums", productCombNums);
                    object2.put("productSaleId", productEntity.getProductSaleId());
                    productSales.put(object2);

                    params.put("productSales", productSales);

                    if (productCombNums.length() == 0) {
                        ToastUtils.showShort("最少抢购1件");
                    } else {
                        // PaymentActivity receives the product type constant, the supplier id as a
                        // string, the whole params JSON, the total and the productSales JSON; the
                        // sheet is dismissed before the new screen starts.
                        Intent intent = new Intent(mContext, PaymentActivity.class);
                        intent.putExtra("ProductType", BaseCom.SECKILL_PRODUCT);
                        intent.putExtra("supplierId", productEntity.getSupplierId() + "");
                        intent.putExtra("combo", params.toString());
                        intent.putExtra("toPrice", totalPrice);
                        intent.putExtra("productCombo", productSales.toString());
                        mDialog.dismiss();
                        startActivity(intent);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });

        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        mDialog.setContentView(layout);
    }

    private void promotionDialog() {
        // The adapter wraps mPromotionList by reference; the sheet is built only after that list
        // has been checked as non-empty.
        mPromotionDialog = new BottomSheetDialog(mContext);
        mPromotionDialog.setCancelable(true);
        mPromotionDialog.setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_promotion, null);
        ImageView closeImg = layout.findViewById(R.id.close_img);
        PromotionAdapter adapter = new PromotionAdapter(mPromotionList);
        RecyclerView promotionRv = layout.findViewById(R.id.promotion_rv);
        promotionRv.setLayoutManager(new LinearLayoutManager(mContext));
        promotionRv.setAdapter(adapter);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mPromotionDialog.dismiss();
            }
        });
        mPromotionDialog.setContentView(layout);
    }

    /**
     * Reuses the adapter field instead of making a new one, so the sheet always shows the current
     * couponList.
     */
    private void couponDialog() {
        mCouponDialog = new BottomSheetDialog(mContext);
        mCouponDialog.setCancelable(true);
        mCouponDialog.setCanceledOnTouchOutside(true);
        View layout = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        ImageView closeImg = layout.findViewById(R.id.close_img);
        closeImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mCouponDialog.dismiss();
            }
        });
        RecyclerView rv = layout.findViewById(R.id.coupon_rv);
        rv.setLayoutManager(new LinearLayoutManager(mContext));
        rv.setAdapter(adapter);
        // Only taps on the available_tv child are handled: the coupon's id is stored in couponId
        // and a claim request is sent.
        adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final MyCouponBean bean = (MyCouponBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.available_tv:
                        couponId = bean.getId();
                        addCoupon();
                        break;
                }
            }
        });
        mCouponDialog.setContentView(layout);
    }

    private void addCoupon() {
        JSONObject params = new JSONObject();
        try {
            // The body is {"couponId": couponId}, sent as UTF-8 JSON.
            params.put("couponId", couponId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), params.toString());
        mViewModel.getCoupon(body, new BaseObserver<BaseModel>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(BaseModel integerBaseModel) {
                ToastUtils.showShort("领取成功");
                // After a successful claim the coupon list is requested again so the sheet can
                // reflect the claimed coupon.
                getCouponList();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
            }
        });
    }

    @Override
    public void OnBannerClick(int position) {
        // Opens the image screen with the tapped picture's URL; position indexes picList, which
        // holds the images given to the banner.
        Intent intent = new Intent(mContext, ImageActivity.class);
        intent.putExtra("imgPath", picList.get(position));
        startActivity(intent);
    }

    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // The banner passes each item as an Object, which is cast to String here; using the
            // application context means the load is not tied to this activity's lifecycle.
            Glide.with(context.getApplicationContext())
                    .load((String) path)
                    .into(imageView);
        }
    }

    @Override
    protected void onDestroy() {
        // The WebView's cache and history are cleared and it is destroyed, then its two cache
        // databases are deleted from the app's storage.
        mWebView.clearCache(true);
        mWebView.clearHistory();
        mWebView.destroy();
        mContext.deleteDatabase("webview.db");
        mContext.deleteDatabase("webviewCache.db");
        EventBus.getDefault().unregister(this);
        UMShareAPI.get(this).release();
        // Stopping the timer here ends the once-a-second chain, which otherwise keeps reposting
        // itself and touching views after destruction.
        if (timerHandler != null) {
            timerHandler.removeCallbacks(timerRunnable);
        }
        super.onDestroy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (grantResults == null) {
            int length = grantResults.length;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);

        // The share SDK is handed every result first, before the request-code filter, so its share
        // callbacks still fire.
        UMShareAPI.get(this).onActivityResult(requestCode, resultCode, intent);

        if (requestCode != REQUEST_CODE_ALBUM && requestCode != REQUEST_CODE_CAMERA) {
            return;
        }

        // With no pending file-chooser callback there is nobody to answer, so the result is
        // dropped.
        if (uploadMessage == null && uploadMessageAboveL == null) return;

        // A cancelled or failed pick is reported as null, and the callbacks are cleared so the
        // page can open the chooser again.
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
        // The album result is the returned intent's data Uri; the camera result is a file Uri for
        // mCurrentPhotoPath, and a media-scan broadcast is sent so the photo appears in galleries.
        if (resultCode == RESULT_OK) {
            Uri result = null;
            switch (requestCode) {
                case REQUEST_CODE_ALBUM:
                    if (intent != null) {
                        result = intent.getData();
                    }
                    break;
                case REQUEST_CODE_CAMERA:
                    if (!TextUtils.isEmpty(mCurrentPhotoPath)) {
                        File file = new File(mCurrentPhotoPath);
                        Uri uri = Uri.fromFile(file);
                        sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
                        result = Uri.fromFile(file);
                        mLastPhothPath = mCurrentPhotoPath;
                    }
                    break;
            }

            // Each callback style gets its own shape: the old one a single Uri, the newer one a
            // one-element array, and each is nulled after delivery.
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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("Seckill_Merch_Mount")) {
        }
    }


    // Refreshes the countdown once per second
    Handler timerHandler = new Handler();
    /**
     * Reposts itself every 1000 ms on the Handler created with the activity; the chain runs until
     * onDestroy removes it.
     */
    Runnable timerRunnable = new Runnable() {
        @Override
        public void run() {
            setSeckillTimeView();
            timerHandler.postDelayed(this, 1000);
        }
    };

    public void setSeckillTimeView() {
        // Status 0 only checks whether the start time has passed: a non-empty span means not yet,
        // and nothing on screen changes.
        if (productEntity.getActivityStatus() == 0) {

            // The map holds the remaining span to the given time under DD, HH, MM and SS keys; the
            // code treats an empty map as that time having been reached.
            Map<String, String> fitTimeSpanByNowMap = TimeUtils.getFitTimeSpanByNowMap(seckillStartTime, 4);
            if (fitTimeSpanByNowMap.isEmpty()) {
                llSeckillTime.setVisibility(View.VISIBLE);
                tvSeckillStatusTip.setVisibility(View.GONE);
                // Once the start is reached the status is set to 1 and the method calls itself
                // once, so the same tick already draws the countdown to the end time.
                productEntity.setActivityStatus(1);
                setSeckillTimeView();
                pay_ly.setVisibility(View.VISIBLE);
                take_off_ly.setVisibility(View.GONE);
                return;
            }
        } else if (productEntity.getActivityStatus() == 1) {
            // Status 1 counts down to seckillEndTime; other status values fall through and the
            // method draws nothing.
            Map<String, String> fitTimeSpanByNowMap = TimeUtils.getFitTimeSpanByNowMap(seckillEndTime, 4);


            // When the end is reached the digits are zeroed and the ended bar and tip replace the
            // pay bar; later ticks repeat this same ended state.
            if (fitTimeSpanByNowMap.isEmpty()) {
                tvSeckillTimeHours.setText("00");
                tvSeckillTimeMinutes.setText("00");
                tvSeckillTimeSeconds.setText("00");
                llSeckillTime.setVisibility(View.GONE);
                tvSeckillStatusTip.setVisibility(View.VISIBLE);
                tvSeckillStatusTip.setText("活动已结束");
                pay_ly.setVisibility(View.GONE);
                take_off_ly.setVisibility(View.VISIBLE);
                take_off_tv.setText("已结束");
                return;
            }

            int hh = 0;
            int mm = 0;
            int ss = 0;

            // Days are folded into hours, and a missing key counts as 0, e.g. DD 1 and HH 3 give
            // 27 hours.
            if (fitTimeSpanByNowMap.containsKey("DD")) {
                hh = Integer.valueOf(fitTimeSpanByNowMap.get("DD").toString()) * 24;
            }
            if (fitTimeSpanByNowMap.containsKey("HH")) {
                hh = hh + Integer.valueOf(fitTimeSpanByNowMap.get("HH").toString());
            }

            // Values below 10 get a leading zero, so 5 shows as "05"; hours of three or more
            // digits are shown in full, e.g. "100".
            if (String.valueOf(hh).length() <= 1) {
                tvSeckillTimeHours.setText("0" + hh);
            } else {
                tvSeckillTimeHours.setText(hh + "");
            }

            if (fitTimeSpanByNowMap.containsKey("MM")) {
                mm = Integer.valueOf(fitTimeSpanByNowMap.get("MM").toString());
            }

            if (String.valueOf(mm).length() <= 1) {
                tvSeckillTimeMinutes.setText("0" + mm);
            } else {
                tvSeckillTimeMinutes.setText(mm + "");
            }


            if (fitTimeSpanByNowMap.containsKey("SS")) {
                ss = Integer.valueOf(fitTimeSpanByNowMap.get("SS").toString());
            }
            if (String.valueOf(ss).length() <= 1) {
                tvSeckillTimeSeconds.setText("0" + ss);
            } else {
                tvSeckillTimeSeconds.setText(ss + "");
            }

        }

    }
}
