/*
 * Shows the detail screen for one gift product, identified by an integer id and a supplier id read
 * from the launching Intent. onCreate makes the status bar transparent and swaps the toolbar title
 * and back icon as the app bar collapses or expands. initData sets up the WebView, the horizontal
 * spec list and the attribute list, then requests the product detail; when it arrives it fills the
 * name, image banner, specs and attributes and then requests an HTML description for the WebView.
 * The cart badge is refreshed from a stored count on resume and from EventBus events received
 * between initView's register and onDestroy's unregister. A response that is not a success with
 * data shows the server message and closes the screen.
 */
package com.wellarix.kitchen.view.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CollapsingToolbarLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.ImageActivity;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.AttrsAdapter;
import com.wellarix.kitchen.adapter.GiftSpecAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.GiftProductDetailEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.L;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.widget.AppBarStateChangeListener;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implementing OnBannerListener lets the banner report taps to OnBannerClick, which opens the
 * tapped image in ImageActivity.
 */
public class GiftProductDetailActivity extends BaseActivity implements OnBannerListener {
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.cart_toolbar_iv)
    ImageView cartToolbarIv;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.name_tv)
    TextView nameTv;
    @BindView(R.id.range_new_price_tv)
    TextView rangeNewPriceTv;
    @BindView(R.id.new_price_tv0)
    TextView newPriceTv0;
    @BindView(R.id.range_ly)
    LinearLayout rangeLy;
    @BindView(R.id.new_price_tv)
    TextView newPriceTv;
    @BindView(R.id.certain_ly)
    LinearLayout certainLy;
    @BindView(R.id.location_name)
    TextView locationName;
    @BindView(R.id.sold_number)
    TextView soldNumber;
    @BindView(R.id.rv_spec)
    RecyclerView rvSpec;
    @BindView(R.id.webView)
    WebView mWebView;
    @BindView(R.id.rv_list_attrs)
    RecyclerView rvListAttrs;
    @BindView(R.id.ll_attrs)
    LinearLayout llAttrs;
    @BindView(R.id.toolbar_title)
    TextView toolbarTitle;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.collapsingToolbar)
    CollapsingToolbarLayout collapsingToolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.ll_introduce_desc)
    LinearLayout llIntroduceDesc;

    /**
     * Read from the "mId" extra, defaulting to -1 when absent; it is passed as is to the detail
     * request and appended to the page URL.
     */
    int mId;
    String supplierId;

    /**
     * The same list object is handed to specAdapter, so the click handler below changes selection
     * by flipping check flags on these items and then notifying the adapter.
     */
    private List<GiftProductDetailEntity.SaleCombListBean> specList = new ArrayList<>();
    GiftSpecAdapter specAdapter;

    AttrsAdapter attrsAdapter;
    /**
     * Filled from the detail's introduce list and given to the banner, so a banner position is
     * also an index into this list.
     */
    private List<String> picList = new ArrayList<>();

    /**
     * The layout id goes to BaseActivity, which owns inflating it.
     */
    public GiftProductDetailActivity() {
        super(R.layout.activity_gift_product_detail);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        // Clearing the translucent flag and drawing the system bar background is what lets
        // setStatusBarColor take effect; the layout flags put content under the status bar.
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        RelativeLayout rlToolbarBody = findViewById(R.id.rl_toolbar_body);
        // The toolbar body must cover the status bar plus a 44dp bar, e.g. a 72px status bar at 3x
        // density gives 72 + 132 = 204px.
        Toolbar.LayoutParams layoutParams = new Toolbar.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(this) + ConvertUtils.dp2px(44));
        rlToolbarBody.setLayoutParams(layoutParams);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, R.color.toolbar_transparent));
        toolbarTitle.setVisibility(View.GONE);
        // The collapse threshold uses the same status bar plus 44dp height, so the state changes
        // just as the toolbar body would cover the remaining header.
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener(Utils.dip2px(mContext, 44) + Utils.getStatusBarHeight(this)) {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // Collapsed shows the title with the plain back icon; every other state hides the
                // title and uses the detail back icon over the image.
                if (state == State.COLLAPSED) {
                    toolbarTitle.setVisibility(View.VISIBLE);
                    ivBack.setImageResource(R.mipmap.back);
                } else {
                    toolbarTitle.setVisibility(View.GONE);
                    ivBack.setImageResource(R.mipmap.icon_detail_btn_back);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        setTitle("赠品详情");
        mId = getIntent().getIntExtra("mId", -1);
        // Falls back to BaseCom.supplierId when the extra is missing or an empty string.
        supplierId = TextUtils.isEmpty(getIntent().getStringExtra("mSupplierId")) ? BaseCom.supplierId : getIntent().getStringExtra("mSupplierId");
        String url = "https://mall.example/h5/index.html#/productDetail?id=" + mId;
        WebSettings webSettings = mWebView.getSettings();
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webSettings.setDomStorageEnabled(true);
        //如果访问的页面中要与Javascript交互，则webview必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        //支持多窗口
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        //5.0以上混合内容只加载图片等被动内容
        if (Build.VERSION.SDK_INT > 21) {
            // The check is strictly greater than 21, so this applies from API 22 onward only.
            mWebView.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }
        mWebView.getSettings().setBlockNetworkImage(false);
        webSettings.setSupportZoom(true);
        webSettings.setBuiltInZoomControls(true);
        webSettings.setDisplayZoomControls(false);

        // A cached copy is used whenever one exists, even if stale; the network is used only when
        // nothing is cached.
        webSettings.setCacheMode(WebSettings.LOAD_CACHE_ELSE_NETWORK);
        webSettings.setAllowFileAccess(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setLoadsImagesAutomatically(true);
        webSettings.setDefaultTextEncodingName("utf-8");
        webSettings.setUseWideViewPort(true);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        webSettings.setLoadWithOverviewMode(true);
        // Alpha 1 out of 255 keeps the view almost fully transparent until onPageFinished sets it
        // to 0.
        mWebView.setBackgroundColor(Color.argb(1, 0, 0, 0));
        mWebView.loadUrl(url);
        mWebView.setWebViewClient(new WebViewClient() {

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                view.loadUrl(url);
                return true;
            }
        });
        mWebView.setWebChromeClient(new WebChromeClient() {

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
            }

            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                return true;
            }

            public void openFileChooser(ValueCallback<Uri> valueCallback, String acceptType, String capture) {
            }
        });
        mWebView.setWebViewClient(new WebViewClient() {
            @Override
            public WebResourceResponse shouldInterceptRequest(WebView view, String url) {
                return super.shouldInterceptRequest(view, url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                // Load errors are only logged; the page is neither reloaded nor hidden.
                L.e(error.toString());
                super.onReceivedError(view, request, error);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // onDestroy sets mWebView to null, so a page finishing after teardown touches
                // nothing.
                if (mWebView != null) {
                    mWebView.setBackgroundColor(0);
                    // Software rendering is applied to the WebView once the page is done.
                    mWebView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
                    mWebView.setVisibility(View.VISIBLE);
                }
            }
        });
        cartToolbarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(GiftProductDetailActivity.this, CartsActivity.class));
            }
        });
        specAdapter = new GiftSpecAdapter(specList);
        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        mLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        // Horizontal layout makes the specs a single scrolling row.
        rvSpec.setLayoutManager(mLinearLayoutManager);
        rvSpec.setAdapter(specAdapter);
        //增加间距
        rvSpec.addItemDecoration(new RecyclerView.ItemDecoration() {
            @Override
            public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
                // Every item gets 8dp on its right and bottom and none on the left or top.
                outRect.right = Utils.dip2px(GiftProductDetailActivity.this, 8);
                outRect.bottom = Utils.dip2px(GiftProductDetailActivity.this, 8);
            }
        });
        specAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Single selection: with three specs and a tap on position 1, all three are
                // cleared, then only item 1 is checked and the whole list redraws.
                for (int j = 0; j < specList.size(); j++) {
                    specList.get(j).setCheck(false);
                }
                specList.get(position).setCheck(true);
                specAdapter.notifyDataSetChanged();
            }
        });
        // Starts empty; the attribute list is filled only when the detail response contains
        // attributes.
        attrsAdapter = new AttrsAdapter(new ArrayList<>());
        rvListAttrs.setLayoutManager(new LinearLayoutManager(GiftProductDetailActivity.this));
        rvListAttrs.setAdapter(attrsAdapter);
        //获得数据
        RemoteDataSource.getInstance(this).getGiftProductDetail(supplierId, mId, new BaseObserver<BaseModel<GiftProductDetailEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Subscriptions are handed to BaseActivity through addDisposable rather than kept
                // here.
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<GiftProductDetailEntity> baseModel) {
                // Success needs both code 200 and non-null data; any other response takes the
                // toast-and-finish branch.
                if (baseModel.getCode() == 200 && baseModel.getData() != null) {
                    GiftProductDetailEntity entity = baseModel.getData();
                    nameTv.setText(entity.getName());

                    // Clearing first keeps repeated responses from appending duplicate images.
                    picList.clear();
                    for (int i = 0; i < entity.getIntroduce().size(); i++) {
                        picList.add(entity.getIntroduce().get(i));
                    }
                    //设置内置样式，共有六种可以点入方法内逐一体验使用。
                    banner.setBannerStyle(1);
                    //设置图片加载器，图片加载器在下方
                    banner.setImageLoader(new MyLoader());
                    //设置轮播的动画效果，内含多种特效，可点入方法内查找后内逐一体验
                    banner.setBannerAnimation(Transformer.Default);
                    //设置轮播间隔时间
                    banner.setDelayTime(4000);
                    //设置是否为自动轮播，默认是“是”。
                    banner.isAutoPlay(true);
                    //设置指示器的位置，小点点，左中右。
                    banner.setIndicatorGravity(6).setImages(picList)
                            //轮播图片的点击监听
                            .setOnBannerListener(GiftProductDetailActivity.this)
                            //轮播方法一定要加，不然前面设置的属性不生效！
                            .start();

                    // Replaced in place rather than reassigned so the adapter and the click
                    // handler keep sharing one list.
                    specList.clear();
                    specList.addAll(entity.getSaleCombList());
                    specAdapter.setNewData(specList);

                    // The attribute section is shown only when the list is non-empty, and hidden
                    // for null or empty.
                    if (ObjectUtils.isNotEmpty(entity.getAttrs())) {
                        llAttrs.setVisibility(View.VISIBLE);
                        attrsAdapter.setNewData(entity.getAttrs());
                    } else {
                        llAttrs.setVisibility(View.GONE);
                    }

                    // Runs only after the detail has loaded and uses the id from the returned
                    // entity rather than mId.
                    RemoteDataSource.getInstance(GiftProductDetailActivity.this).getProductDescription(entity.getId(), new BaseObserver<String>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(String description) {
                            // An empty or null description hides the whole description section.
                            if (TextUtils.isEmpty(description)) {
                                llIntroduceDesc.setVisibility(View.GONE);
                            } else {
                                llIntroduceDesc.setVisibility(View.VISIBLE);
                                // The fragment is wrapped in a full HTML page whose viewport
                                // matches the device width and disables user scaling, with 12px
                                // body padding.
                                String str = "<html><head><meta content=\"width=device-width, initial-scale=1.0, " + "maximum-scale=1.0, user-scalable=0\" name=\"viewport\" /></head>" + "<body style=\"padding:12px;margin:0px\">" + description + "</body></html>";
                                // loadData replaces whatever the WebView is showing, including the
                                // page requested earlier in this method.
                                mWebView.loadData(Utils.getNewContent(str), "text/html", "utf-8");
                            }
                        }
                    });
                } else {
                    // The server message is shown and the screen closes, so no partial detail is
                    // left on screen.
                    ToastUtils.showShort(baseModel.getMsg());
                    GiftProductDetailActivity.this.finish();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // The stored "carts_count" (0 if absent) refreshes the badge each time this screen returns
        // to the foreground, such as after leaving the cart screen.
        setCartNum((Integer) SPUtil.get(this, "carts_count", 0));
    }

    public void setCartNum(int num) {
        // Counts above 99 show "99+" (150 shows "99+", 7 shows "7"); zero or negative hides the
        // badge.
        if (num > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText(num > 99 ? "99+" : "" + num);
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    @Override
    protected void initView() {
        super.initView();
        // Must stay paired with the unregister in onDestroy; EventBus rejects registering the same
        // subscriber twice.
        EventBus.getDefault().register(this);
        backLy.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                GiftProductDetailActivity.this.finish();
            }
        });
    }


    @Override
    protected void onDestroy() {
        // The WebView is cleared, detached from its parent and destroyed in that order, then
        // nulled so late callbacks skip it.
        if (mWebView != null) {
            mWebView.clearCache(true);
            mWebView.clearHistory();
            if (mWebView.getParent() instanceof ViewGroup) {
                ((ViewGroup) mWebView.getParent()).removeView(mWebView);
            }
            mWebView.destroy();
            mWebView = null;
            // Removes the WebView database files by these names from the app's storage.
            mContext.deleteDatabase("webview.db");
            mContext.deleteDatabase("webviewCache.db");
        }
        // Ends event delivery before BaseActivity tears down, matching the register in initView.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only "carts_count" events are handled; their object must be an Integer, otherwise the
        // cast throws ClassCastException.
        if (event.getFlag().equals("carts_count")) {
            setCartNum((Integer) event.getObject());
        }
    }

    @Override
    public void OnBannerClick(int position) {
        Intent intent = new Intent(mContext, ImageActivity.class);
        // position is used directly as an index into picList, which backs the banner images.
        intent.putExtra("imgPath", picList.get(position));
        startActivity(intent);
    }

    /**
     * Banner image loader; each path is a String from picList and is loaded with Glide on the
     * application context, so the request is not tied to this Activity.
     */
    private class MyLoader extends ImageLoader {
        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            //Glide 加载图片简单用法
            Glide.with(context.getApplicationContext())
                    .load((String) path)
                    .into(imageView);
        }
    }
}
