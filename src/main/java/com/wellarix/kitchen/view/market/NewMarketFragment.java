/*
 * Builds the market home screen for the supplier held in BaseCom.supplierId: two image banners, a
 * brand grid, a notice marquee, supplier tiles, a coupon strip, flash-sale cards, recommendation
 * groups and a paged two-column product feed. Each section has its own loader that calls
 * MainViewModel or RemoteDataSource, hands its Disposable to addDisposable and shows or hides its
 * container by whether the response is empty. Pull-to-refresh and the EventBus "which_one" event
 * rerun these loaders, while load-more pages only the product feed. Taps on banners, tiles, popup
 * ads and recommendation images all go through openContentDTO, which routes by an integer content
 * type. Other EventBus events patch cart counts in place and drive a startup chain of notification
 * prompt, popup ads and in-app card message.
 */
package com.wellarix.kitchen.view.market;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Point;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.BottomSheetDialog;
import android.support.v4.app.Fragment;
import android.support.v4.content.ContextCompat;
import android.support.v4.widget.NestedScrollView;
import android.support.v7.widget.CardView;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.ConvertUtils;
import com.blankj.utilcode.util.ObjectUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.makeramen.roundedimageview.RoundedImageView;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.sunfusheng.marqueeview.MarqueeView;
import com.umeng.message.inapp.IUmengInAppMsgCloseCallback;
import com.umeng.message.inapp.InAppMessageManager;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.BrandItemsV2Adapter;
import com.wellarix.kitchen.adapter.DialogCouponAdapter;
import com.wellarix.kitchen.adapter.MarketAdapter;
import com.wellarix.kitchen.adapter.MarketCouponAdapter;
import com.wellarix.kitchen.adapter.MarketInnerAdapter;
import com.wellarix.kitchen.adapter.MarketSeckillCardAdapter;
import com.wellarix.kitchen.adapter.OptimizationProductAdapter;
import com.wellarix.kitchen.adapter.PopupCouponListAdapter;
import com.wellarix.kitchen.adapter.ServiceDriverPhoneByOrderAdapter;
import com.wellarix.kitchen.adapter.ServicePhoneAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.BrandItemEntity;
import com.wellarix.kitchen.data.entity.ContentDTOBean;
import com.wellarix.kitchen.data.entity.HGLunboEntity;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;
import com.wellarix.kitchen.data.entity.LogoEntity;
import com.wellarix.kitchen.data.entity.LunboEntity;
import com.wellarix.kitchen.data.entity.MarketRecommandListItemData;
import com.wellarix.kitchen.data.entity.MerchDetailEntity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.NoticeEntity;
import com.wellarix.kitchen.data.entity.OptimizationProductEntity;
import com.wellarix.kitchen.data.entity.OrderListEntity;
import com.wellarix.kitchen.data.entity.PopupAdEntity;
import com.wellarix.kitchen.data.entity.PopupAdListEntity;
import com.wellarix.kitchen.data.entity.ProductBean;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.data.entity.SeckillListEntity;
import com.wellarix.kitchen.data.entity.ServicePhoneData;
import com.wellarix.kitchen.data.entity.SupplierLunboEntity;
import com.wellarix.kitchen.data.entity.UpdateHomeCartsCountEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.data.remote.transform.BaseErrorCheckerTransformer;
import com.wellarix.kitchen.data.remote.transform.SchedulerTransformer;
import com.wellarix.kitchen.databinding.FragmentMarketNewBinding;
import com.wellarix.kitchen.utils.CustomToastUtil;
import com.wellarix.kitchen.utils.NotificationUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.allItems.NewAllItemsActivity;
import com.wellarix.kitchen.view.me.MyCouponActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;
import com.wellarix.kitchen.widget.SpacesItemDecoration;
import com.youth.banner.Banner;
import com.youth.banner.Transformer;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.loader.ImageLoader;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;

import java.io.IOException;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Implements OnBannerListener so taps on the first banner come back to OnBannerClick of this
 * fragment; the second banner gets its own anonymous listener instead, because it indexes a
 * different entity list.
 */
public class NewMarketFragment extends BaseFragment implements OnBannerListener {
    /**
     * Each banner sits inside a CardView, and the banner loaders hide or show the card and the
     * banner together so an empty list leaves no blank card behind.
     */
    @BindView(R.id.banner)
    Banner banner;
    @BindView(R.id.cv_banner)
    CardView cvBanner;
    @BindView(R.id.banner2)
    Banner banner2;
    @BindView(R.id.cv_banner2)
    CardView cvBanner2;
    /**
     * Both service icons are hidden in initView; the service dialog is reached through the phone
     * icons imgPhone and imgPhone2 in onViewClicked.
     */
    @BindView(R.id.imgService)
    ImageView imgService;
    @BindView(R.id.search_ly)
    LinearLayout search_ly;
    @BindView(R.id.rv_coupon)
    RecyclerView rv_coupon;
    @BindView(R.id.rv_seckill)
    RecyclerView rv_seckill;
    /**
     * Shows the recommendation groups through MarketAdapter; the cart-count branch of onEvent
     * reaches each group's inner list by looking up the market_rv id inside a group row.
     */
    @BindView(R.id.market_rv)
    RecyclerView mRv;

    /**
     * Brand grid whose layout manager is replaced on every brand response in initItemData,
     * depending on how many brands arrived.
     */
    @BindView(R.id.gview)
    RecyclerView mGview;
    @BindView(R.id.iv_top_bg)
    ImageView ivTopBg;

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    @BindView(R.id.mq_view)
    MarqueeView marqueeView;
    @BindView(R.id.ll_toutiao)
    LinearLayout llToutiao;
    /**
     * Sticky toolbar, shown by the scroll listener in initView once the page scrolls near the
     * scrolling search bar search_ly2; the views whose names end in 2 belong to the toolbar copy
     * that scrolls with the content.
     */
    @BindView(R.id.ll_toolbar)
    LinearLayout llToolbar;
    @BindView(R.id.nestedScrollView)
    NestedScrollView nestedScrollView;
    @BindView(R.id.ll_recommend)
    LinearLayout llRecommend;
    @BindView(R.id.recommend_rv)
    RecyclerView recommendRv;
    @BindView(R.id.ll_coupon)
    LinearLayout ll_coupon;
    @BindView(R.id.ll_supplierid_lunbo)
    LinearLayout llSupplieridLunbo;
    /**
     * Both status bar spacers receive the system status bar height in initView, so the toolbar
     * content below them starts under the system bar rather than behind it.
     */
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;
    @BindView(R.id.ll_toolbar2)
    LinearLayout llToolbar2;
    @BindView(R.id.imgService2)
    ImageView imgService2;
    @BindView(R.id.search_ly2)
    LinearLayout search_ly2;
    @BindView(R.id.fake_status_bar2)
    View fakeStatusBar2;
    /**
     * Outer wrapper of llSupplieridLunbo; getSupplierLunBo shows or hides both together, so an
     * empty tile response leaves no empty frame.
     */
    @BindView(R.id.ll_supplierid_lunbo_main)
    LinearLayout llSupplieridLunboMain;
    /**
     * Both supplier name labels are set from BaseCom.supplierName when the "which_one" event
     * arrives.
     */
    @BindView(R.id.item_tv)
    TextView item_tv;
    @BindView(R.id.item_tv2)
    TextView item_tv2;
    /**
     * Image URLs of the first banner in the same order as lunboEntity, so a banner position
     * indexes both lists; for example position 2 is picList item 2 and lunboEntity item 2.
     */
    private List<String> picList = new ArrayList<>();
    /**
     * Image URLs of the second banner, kept in the same order as hglunboEntity so the banner click
     * can index hglunboEntity by position.
     */
    private List<String> pic2List = new ArrayList<>();
    /**
     * Notice titles fed to the marquee; getNotice clears and refills it from each non-empty
     * response.
     */
    List<String> messages = new ArrayList<>();
    /**
     * Brand tiles rebuilt on each brand response; every response also wraps this list in a new
     * BrandItemsV2Adapter.
     */
    List<BrandItemEntity> list = new ArrayList<>();
    MarketAdapter mAdapter;
    MarketCouponAdapter marketCouponAdapter;
    MarketSeckillCardAdapter marketSeckillCardAdapter;
    /**
     * List handed to MarketAdapter at creation; recommendList writes into the ViewModel's own
     * mRecommend list rather than into this one.
     */
    private List<RecommendEntity.ResultsBeanX> mRecommend = new ArrayList<>();
    private int page = 1;
    private List<LunboEntity> lunboEntity = new ArrayList<>();
    private List<NoticeEntity> mNotice = new ArrayList<>();
    private List<HGLunboEntity> hglunboEntity = new ArrayList<>();
    private List<SupplierLunboEntity> supplierLunboEntity = new ArrayList<>();
    private MainViewModel mViewModel;
    private FragmentMarketNewBinding mBinding;
    OptimizationProductAdapter mOptProductAdapter;
    /**
     * Backing list of mOptProductAdapter for the paged feed; getOptProductList clears it on
     * refresh and appends measured products one at a time.
     */
    public List<ProductBean> optProducts = new ArrayList<>();
    /**
     * Service dialog kept between calls of showServiceDialog; when both it and phoneAdapter are
     * set, a new response only swaps the adapter data instead of building a new dialog.
     */
    CustomDialog serviceDialog;
    ServicePhoneAdapter phoneAdapter;
    /**
     * Starts true so the first setSystemNoticeSetting call only flips it to false and returns;
     * from the second call on, the notification prompt and popup-ad chain run.
     */
    boolean isFirstRunApp = true;
    /**
     * Holds the flash-sale rotation timer; seckillList clears it before each new response and
     * onDestroy clears it, so a fresh response replaces the old timer rather than adding a second
     * one.
     */
    CompositeDisposable seckillDisposable = new CompositeDisposable();
    /**
     * Popup ad currently shown by showPopupAdList; the type 2 branch of openContentDTO reads its
     * id when claiming a coupon.
     */
    PopupAdEntity adEntity;
    /**
     * Number of feed pages loaded so far, starting at 0; each request asks for page pageIndex + 1,
     * so after a refresh the first call asks for page 1.
     */
    private int pageIndex = 0;
    /**
     * Shared by the coupon strip filled in getCouponList and the bottom sheet shown by
     * showCouponDialog; the type 18 branch of openContentDTO assigns a new list to this field.
     */
    private List<MyCouponBean> couponList = new ArrayList<>();
    ServicePhoneData contact;
    /**
     * Popup ads with content type 7, collected by checkPopupAd and walked in order by
     * showPopupAdList; it stays null until checkPopupAd has received a response with code 200.
     */
    private List<PopupAdEntity> mPopupAdList;
    /**
     * Brand grid adapter, replaced with a new instance on every brand response in initItemData.
     */
    BrandItemsV2Adapter adapter;

    public NewMarketFragment() {
    }

    /**
     * Stores str in the fragment arguments under the key "data" before returning the new fragment.
     */
    public static Fragment newInstance(String str) {
        NewMarketFragment translateFragment = new NewMarketFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", str);
        translateFragment.setArguments(bundle);
        return translateFragment;
    }

    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //获取当前Fragment绑定的UI布局对象
        mBinding = FragmentMarketNewBinding.inflate(inflater, container, false);
        //获取父Activity提供的ViewModel对象
        mViewModel = MainActivity.obtainViewModel(getActivity());
        //设置UI变量，把ViewModel对象传递给Data Binding类，在UI布局中就可以直接引用了
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    /**
     * Registering here pairs with the unregister in onDestroy, so onEvent receives posts for the
     * whole fragment lifetime and not only while the view is visible.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
    }

    /**
     * Returns whether any part of view is visible in its parent's coordinates;
     * View.getLocalVisibleRect fills the rect passed in, so the screen size written into it first
     * is overwritten. As a side effect the view's tag becomes its window y plus offsetDp converted
     * to pixels; for a window y of 500 and 10dp at density 2 the tag is 520. mContext must be an
     * Activity, or the cast fails.
     */
    public static boolean getLocalVisibleRect(Context mContext, View view, int offsetDp) {
        Point point = new Point();
        ((Activity) mContext).getWindowManager().getDefaultDisplay().getSize(point);
        Rect localVisibleRect = new Rect(0, 0, point.x, point.y);

        int[] location = new int[2];
        view.getLocationInWindow(location);
        location[1] += ConvertUtils.dp2px(offsetDp);
        view.setTag(location[1]);
        return view.getLocalVisibleRect(localVisibleRect);
    }

    /**
     * Wires the fixed parts of the page once: status bar spacers, sticky toolbar, the group list,
     * the staggered product feed, theme colors and the refresh and load-more handlers; the data
     * itself arrives later from onStart, refresh and EventBus events.
     */
    @Override
    protected void initView(View v) {
        super.initView(v);
        fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(mContext)));
        fakeStatusBar2.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(mContext)));

        Utils.getStatusBarHeight(mContext);
        // Shows the sticky toolbar once scrollY reaches 35dp above the top of search_ly2; with
        // search_ly2 at 400px and density 3, 35dp is 105px, so the toolbar appears from scrollY
        // 295 and hides again below it.
        nestedScrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView nsv, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                int top = search_ly2.getTop();
                //滚动到搜索栏附近时显示吸顶工具栏
                if (scrollY >= (top - ConvertUtils.dp2px(35))) {
                    llToolbar.setVisibility(View.VISIBLE);
                } else {
                    llToolbar.setVisibility(View.GONE);
                }
            }
        });

        // The service icons are hidden for good; the phone icons are the entry to the service
        // dialog.
        imgService.setVisibility(View.GONE);
        imgService2.setVisibility(View.GONE);
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // MarketAdapter gets mRecommend and the ViewModel; a change duration of 0 makes
        // notifyItemChanged from cart updates redraw rows without a visible cross-fade.
        mAdapter = new MarketAdapter(mRecommend, mViewModel);
        mRv.setAdapter(mAdapter);
        mRv.getItemAnimator().setChangeDuration(0);
        // bindToRecyclerView lets BaseQuickAdapter's getViewByPosition find child views later,
        // which the cart-count branch of onEvent uses to reach a group's inner list.
        mAdapter.bindToRecyclerView(mRv);

        mOptProductAdapter = new OptimizationProductAdapter(mContext, optProducts);
        // Two-column vertical staggered grid, so each product card can take the height measured
        // from its own image in getOptProductList.
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRv.setLayoutManager(staggeredGridLayoutManager);
        recommendRv.addItemDecoration(new SpacesItemDecoration(10));
        recommendRv.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Recomputing span assignments whenever scrolling changes state lets the grid
                // close gaps that appear when cards of different heights are laid out again while
                // scrolling back up.
                staggeredGridLayoutManager.invalidateSpanAssignments();
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
            }
        });
        recommendRv.setAdapter(mOptProductAdapter);
        ((SimpleItemAnimator) recommendRv.getItemAnimator()).setSupportsChangeAnimations(false);
        recommendRv.getItemAnimator().setChangeDuration(0);
        // Binding the adapter to the list is what makes its getViewByPosition and item child click
        // handling work.
        mOptProductAdapter.bindToRecyclerView(recommendRv);
        mOptProductAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean itemData = (ProductBean) adapter.getItem(position);
                // The cart button first asks the server for the product; its window position goes
                // to showAddCartsDialog as an "x|y" string, for example "120|860".
                if (view.getId() == R.id.addcarts_iv) {
                    int[] location = new int[2];
                    view.getLocationInWindow(location);
                    RemoteDataSource.getInstance(mContext).getMerchDetail("" + itemData.getId(), BaseCom.supplierId, new BaseObserver<MerchDetailEntity>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(MerchDetailEntity merchDetailEntity) {
                            // Only status 1 opens the add-to-cart dialog; any other status shows
                            // the off-shelf toast. Network errors show the error message as a long
                            // toast.
                            if (merchDetailEntity.getStatus() == 1) {
                                ((BaseActivity) mContext).showAddCartsDialog(merchDetailEntity, location[0] + "|" + location[1]);
                            } else {
                                ToastUtils.showShort("此商品已下架");
                            }
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showLong(e.getMessage());
                        }
                    });
                } else {
                    // Any other child view tap opens the product detail page with the product id
                    // under "mId".
                    Intent intent = new Intent(mContext, MerchDetailActivity.class);
                    intent.putExtra("mId", Integer.valueOf(itemData.getId()));
                    startActivity(intent);
                }
            }
        });

        // Sets the refresh header and the status bar to the same color and switches the status bar
        // text to white.
        setThemeColor(R.color.org, R.color.org);
        // Reloads every section of the page. Only recommendList and getOptProductList finish the
        // refresh indicator, so it may stop before the banners, notices or coupons have arrived.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initItemData();
                getLunBo();
                getHGLunBo();
                getSupplierLunBo();
                getNotice();
                getCouponList();
                seckillList();
                recommendList();
                getOptProductList(true);
            }
        });

        // Load-more fetches only the next feed page; getOptProductList(false) keeps the current
        // products and calls finishLoadMore when done.
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getOptProductList(false);
            }
        });
    }

    /**
     * Reloads the brand grid each time the fragment starts, such as when returning from another
     * screen; the other sections wait for a refresh or the "which_one" event.
     */
    @Override
    public void onStart() {
        super.onStart();
        initItemData();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    protected void initData() {
        // Clears the global BaseCom.isIMOpen flag whenever this fragment runs its data setup.
        super.initData();
        BaseCom.isIMOpen = false;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_market_new;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Each pair of ids is the same control in the scrolling toolbar and in the sticky toolbar, so
     * both copies behave alike; the service icon ids have no case here and do nothing.
     */
    @OnClick({R.id.item_ly, R.id.search_ly, R.id.imgPhone, R.id.imgService, R.id.item_ly2, R.id.search_ly2, R.id.imgPhone2, R.id.imgService2})
    public void onViewClicked(View view) {
        switch (view.getId()) {

            case R.id.imgPhone:
            case R.id.imgPhone2:
                showServiceDialog();
                break;
            case R.id.search_ly2:
            case R.id.search_ly:
                ((BaseActivity) getActivity()).startActivity(SearchActivity.class);
                break;
            case R.id.item_ly:
            case R.id.item_ly2:
                //全部分类
                ((BaseActivity) getActivity()).startActivity(ChooseMerchActivity.class);
                break;
        }
    }

    /**
     * Fetches the supplier's service contacts and shows them in a dialog; tapping a contact dials
     * its number, and tapping the appended driver entry opens the driver list instead.
     */
    public void showServiceDialog() {
        mViewModel.concatInfo(BaseCom.supplierId, new BaseObserver<ServicePhoneData>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ServicePhoneData servicePhoneData) {
                contact = servicePhoneData;
                // Appends a local entry flagged as default, labelled to match the check in the
                // click handler; it goes onto each fresh response, so a shown list holds it once.
                contact.getCustomerList().add(new ServicePhoneData.CustomerListDTO(BaseCom.supplierId, "联系司机", true));
                // When both the dialog and phoneAdapter exist, only the data is swapped; otherwise
                // a new view, adapter and dialog are built from the response.
                if (serviceDialog != null && phoneAdapter != null) {
                    phoneAdapter.setNewData(contact.getCustomerList());
                } else {
                    View view = View.inflate(mContext, R.layout.view_service_phone, null);
                    RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
                    ImageView ivClose = view.findViewById(R.id.iv_close);
                    ServicePhoneAdapter adapter = new ServicePhoneAdapter(servicePhoneData.getCustomerList());
                    rvList.setLayoutManager(new LinearLayoutManager(mContext));
                    rvList.setAdapter(adapter);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The dialog is dismissed before acting, so the dialer or the driver
                            // dialog is not shown on top of it.
                            if (serviceDialog != null) {
                                serviceDialog.dismiss();
                            }
                            ServicePhoneData.CustomerListDTO itemData = (ServicePhoneData.CustomerListDTO) adapter.getItem(position);
                            // Default entries never dial; among them only the one labelled like
                            // the appended driver entry opens showCellDriverPhone.
                            if (itemData.isDefault) {
                                if (itemData.getStateDesc().equalsIgnoreCase("联系司机")) {
                                    showCellDriverPhone();
                                }
                            } else {
                                // ACTION_DIAL opens the dialer with the number filled in and
                                // leaves placing the call to the user.
                                Intent intent = new Intent(Intent.ACTION_DIAL);
                                Uri data = Uri.parse("tel:" + itemData.getPhoneNumber());
                                intent.setData(data);
                                startActivity(intent);
                            }
                        }
                    });
                    serviceDialog = new CustomDialog(mContext, view, R.style.ADDialog);
                    ivClose.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            if (serviceDialog != null) {
                                serviceDialog.dismiss();
                            }
                        }
                    });
                }
                serviceDialog.show();
            }
        });
    }

    /**
     * Requests page 1 with up to 100 orders, filtered by the status list string passed in, and
     * offers each returned order's driver phone in a dialog.
     */
    public void showCellDriverPhone() {
        mViewModel.getOrderList(1, 100, "[6,7,8,9]", "", new BaseObserver<OrderListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(OrderListEntity orderListEntity) {
                // A null or empty order list shows a toast instead of an empty dialog.
                if (orderListEntity.getResults() != null && orderListEntity.getResults().size() > 0) {
                    View view = View.inflate(mContext, R.layout.view_service_driver_phone, null);
                    RecyclerView rvList = (RecyclerView) view.findViewById(R.id.rv_list);
                    ServiceDriverPhoneByOrderAdapter adapter = new ServiceDriverPhoneByOrderAdapter(orderListEntity.getResults());
                    rvList.setLayoutManager(new LinearLayoutManager(mContext));
                    rvList.setAdapter(adapter);
                    // Builds a new dialog on every call; tapping a row dismisses it and opens the
                    // dialer with that order's driver phone.
                    CustomDialog dialog = new CustomDialog(mContext, view, R.style.ADDialog);
                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            if (dialog != null) {
                                dialog.dismiss();
                            }
                            OrderListEntity.ResultsBean itemData = (OrderListEntity.ResultsBean) adapter.getItem(position);
                            Intent intent = new Intent(Intent.ACTION_DIAL);
                            Uri data = Uri.parse("tel:" + itemData.getDriverPhone());
                            intent.setData(data);
                            startActivity(intent);
                        }
                    });
                    dialog.show();
                } else {
                    ToastUtils.showLong("暂无司机联系方式");
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
            }
        });
    }

    /**
     * Loads the brand grid for the current supplier; with no supplier id it returns at once and
     * the grid keeps whatever it showed before.
     */
    private void initItemData() {
        if (TextUtils.isEmpty(BaseCom.supplierId)) {
            return;
        }

        mViewModel.getLogo(BaseCom.supplierId, new BaseObserver<LogoEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(LogoEntity strings) {
                strings.getLogoImg();
                // The brand request is sent only from inside the logo success callback, so if the
                // logo request fails the brand grid is not reloaded.
                mViewModel.itemBrandsV2(BaseCom.supplierId, new BaseObserver<List<ItemBrandsEntity>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(List<ItemBrandsEntity> itemBrandsEntities) {
                        // The list is cleared first, so an empty brand response leaves an empty
                        // grid rather than the previous supplier's brands.
                        list.clear();
                        if (itemBrandsEntities.size() != 0) {
                            for (int i = 0; i < itemBrandsEntities.size(); i++) {
                                list.add(new BrandItemEntity(itemBrandsEntities.get(i).getImg(), itemBrandsEntities.get(i).getName()));
                            }
                        }
                        adapter = new BrandItemsV2Adapter(list);
                        // More than 10 brands use a horizontal grid of 2 rows that scrolls
                        // sideways; 12 brands give 2 rows of 6 columns. Up to 10 brands use a
                        // 5-column vertical grid, so 7 brands fill one row of 5 and one of 2.
                        if (list.size() > 10) {
                            mGview.setLayoutManager(new GridLayoutManager(mContext, 2, GridLayoutManager.HORIZONTAL, false));
                        } else {
                            mGview.setLayoutManager(new GridLayoutManager(mContext, 5));
                        }
                        mGview.setAdapter(adapter);
                        // The click reads id and name from the response list by position, which
                        // matches the tile list because both were built in the same order.
                        adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                            @Override
                            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                                Intent intent = new Intent(mContext, NewAllItemsActivity.class);
                                intent.putExtra("mId", itemBrandsEntities.get(position).getId());
                                intent.putExtra("name", itemBrandsEntities.get(position).getName());
                                startActivity(intent);
                            }
                        });
                        // Turns off focus for the grid so it does not take focus inside the scroll
                        // view.
                        mGview.setFocusable(false);
                    }


                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                    }
                });
            }
        });
    }

    /**
     * Banner image loader that treats each banner entry as a URL string and loads it with Glide.
     */
    private class MyLoader extends ImageLoader {

        @Override
        public void displayImage(Context context, Object path, ImageView imageView) {
            // Uses the application context so the load is not tied to one activity; the path is
            // cast to String, which holds because both banners are given lists of image URL
            // strings.
            Glide.with(context.getApplicationContext())
                    .load((String) path)
                    .into(imageView);
        }
    }

    /**
     * startWithList restarts the marquee with the current titles; a tap on any title opens the
     * notice list rather than that notice.
     */
    private void initNews() {
        // 设置循环较多是数组，也可是list<string>list
        marqueeView.startWithList(messages);
        marqueeView.setOnItemClickListener(new MarqueeView.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TextView textView) {
                startActivity(new Intent(mContext, NoticeListActivity.class));
            }
        });
    }

    /**
     * 优惠券领取
     */
    private void getCouponList() {
        // Fills the horizontal coupon strip for the current supplier; an empty or null response
        // hides the whole coupon section.
        RemoteDataSource.getInstance(mContext).getDialogCoupon(BaseCom.supplierId, new BaseObserver<List<MyCouponBean>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);

            }

            @Override
            public void onNext(List<MyCouponBean> myCouponBeans) {
                // The shared list is cleared before the emptiness check, so an empty response also
                // empties the data the strip adapter holds.
                couponList.clear();
                if (!ObjectUtils.isEmpty(myCouponBeans)) {
                    ll_coupon.setVisibility(View.VISIBLE);
                    couponList.addAll(myCouponBeans);
                    // The adapter, its layout and its claim listener are created only on the first
                    // non-empty response; later responses reuse it and pass the refilled list to
                    // setNewData.
                    if (marketCouponAdapter == null) {
                        marketCouponAdapter = new MarketCouponAdapter(couponList);
                        rv_coupon.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false));
                        rv_coupon.setAdapter(marketCouponAdapter);

                        marketCouponAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                if (view.getId() == R.id.tv_confirm) {
                                    MyCouponBean myCouponBean = (MyCouponBean) adapter.getItem(position);
                                    // Only a coupon whose getUsed() returns 2 sends a claim
                                    // request; after success the bean is set to 0 locally and the
                                    // strip redraws without fetching the list again.
                                    if (myCouponBean.getUsed() == 2) {
                                        JSONObject json = new JSONObject();
                                        try {
                                            json.put("couponId", myCouponBean.getId());
                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                        }
                                        // Sends a JSON body with a single couponId field, for
                                        // example {"couponId":42}.
                                        RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
                                        RemoteDataSource.getInstance(mContext).getCoupon(body, new BaseObserver<BaseModel>() {
                                            @Override
                                            public void onSubscribe(Disposable d) {
                                                addDisposable(d);
                                            }

                                            @Override
                                            public void onNext(BaseModel couponEntity) {
                                                ToastUtils.showShort("领取成功");
                                                myCouponBean.setUsed(0);
                                                marketCouponAdapter.notifyDataSetChanged();
                                            }

                                            @Override
                                            public void onError(Throwable e) {
                                                super.onError(e);
                                                ToastUtils.showShort(e.getMessage());
                                            }
                                        });
                                    }
                                }
                            }
                        });
                    } else {

                        marketCouponAdapter.setNewData(couponList);
                        marketCouponAdapter.notifyDataSetChanged();
                    }
                } else {
                    ll_coupon.setVisibility(View.GONE);
                }

            }
        });
    }

    /**
     * Loads the flash-sale cards and starts a timer that every 5 seconds redraws each card with
     * more than 3 products through a short fade.
     */
    private void seckillList() {
        RemoteDataSource.getInstance(mContext).getSeckillList2(BaseCom.supplierId, new BaseObserver<BaseModel<List<SeckillListEntity>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<List<SeckillListEntity>> listBaseModel) {
                // Stops the previous timer before anything else, so a new response never leaves
                // two timers redrawing the same cards.
                seckillDisposable.clear();
                if (ObjectUtils.isEmpty(listBaseModel.getData())) {
                    rv_seckill.setVisibility(View.GONE);
                } else {
                    rv_seckill.setVisibility(View.VISIBLE);
                    // The adapter, layout, click listener and binding are set up only on the first
                    // non-empty response; later responses call setNewData on the same adapter.
                    if (marketSeckillCardAdapter == null) {
                        marketSeckillCardAdapter = new MarketSeckillCardAdapter(mContext, listBaseModel.getData());
                        rv_seckill.setLayoutManager(new LinearLayoutManager(mContext));
                        rv_seckill.setAdapter(marketSeckillCardAdapter);
                        // Without an item animator, the notifyItemChanged from the timer swaps the
                        // card content without a default change animation on top of the manual
                        // fade.
                        rv_seckill.setItemAnimator(null);
                        marketSeckillCardAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                            @Override
                            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                                SeckillListEntity seckillListEntity = (SeckillListEntity) adapter.getItem(position);
                                Intent intent = new Intent(mContext, SeckillActivity.class);
                                // The activity id is passed as a string under "mId"; the same
                                // extra shape is used by the type 14 branch of openContentDTO.
                                intent.putExtra("mId", "" + seckillListEntity.getActivityId());
                                startActivity(intent);
                            }
                        });
                        // Binding lets the timer find each card's inner list through
                        // getViewByPosition.
                        marketSeckillCardAdapter.bindToRecyclerView(rv_seckill);
                    } else {
                        marketSeckillCardAdapter.setNewData(listBaseModel.getData());
                        marketSeckillCardAdapter.notifyDataSetChanged();
                    }
                    if (!ObjectUtils.isEmpty(listBaseModel.getData())) {
                        // intervalRange with a count of Long.MAX_VALUE ticks first after 5 seconds
                        // and then every 5 seconds, so in practice it never completes. Each tick
                        // runs on RxJava's computation scheduler and is moved to the main thread
                        // before touching views.
                        Observable.intervalRange(0, Long.MAX_VALUE, 5, 5, TimeUnit.SECONDS)
                                .doOnSubscribe(disposable -> {
                                    seckillDisposable.add(disposable);
                                })
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(index -> {
                                    // The adapter is read again on each tick, so the loop always
                                    // walks the data of the latest response.
                                    if (marketSeckillCardAdapter != null) {
                                        for (int i = 0; i < marketSeckillCardAdapter.getData().size(); i++) {
                                            SeckillListEntity item = marketSeckillCardAdapter.getItem(i);
                                            // Only cards with more than 3 products rotate; a card
                                            // with 3 or fewer stays still.
                                            if (item.getProducts().size() > 3) {
                                                // getViewByPosition returns null for cards that are
                                                // not on screen, and those are skipped on this tick.
                                                RecyclerView recyclerView = (RecyclerView) marketSeckillCardAdapter.getViewByPosition(i, R.id.rv_seckill);
                                                if (recyclerView != null) {
                                                    // 开始隐藏动画
                                                    for (int itemIndex = 0; itemIndex < recyclerView.getChildCount(); itemIndex++) {
                                                        View childAt = recyclerView.getChildAt(itemIndex);
                                                        if (childAt != null) {
                                                            childAt.animate()
                                                                    .alpha(0f)
                                                                    .scaleX(0.5f)
                                                                    .scaleY(0.5f)
                                                                    .setDuration(100)
                                                                    .start();
                                                        }
                                                    }
                                                    int finalI = i;
                                                    // After 200 ms, when the fade is done, the card is
                                                    // rebound through notifyItemChanged so its adapter
                                                    // draws the next content; finalI copies the loop
                                                    // index because the Runnable needs an effectively
                                                    // final value.
                                                    recyclerView.postDelayed(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            marketSeckillCardAdapter.notifyItemChanged(finalI);
                                                        }
                                                    }, 200);

                                                }
                                            }
                                        }
                                    }
                                }, e -> {
                                    System.out.println("Error: " + e);
                                }, () -> {
                                    System.out.println("Completed!");
                                });
                    }
                }

            }
        });
    }

    //推荐商品列表
    private void recommendList() {
        // Jumps the page back to the top before loading, so a refresh or supplier change starts
        // from the first section.
        nestedScrollView.scrollTo(0, 0);
        mViewModel.getRecommendV2(BaseCom.supplierId, new BaseObserver<RecommendEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RecommendEntity recommendEntity) {
                // The results replace the ViewModel's recommendation list; the refresh indicator
                // is finished on success and on error alike.
                mViewModel.mRecommend.clear();
                mViewModel.mRecommend.addAll(recommendEntity.getResults());
                mRefreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Loads one page of 10 products into the staggered feed; refresh true first resets the page
     * count, empties the list and enables load-more again.
     */
    public void getOptProductList(boolean refresh) {
        if (refresh) {
            pageIndex = 0;
            optProducts.clear();
            // The adapter is told right away, so the old products disappear before the new page
            // arrives.
            mOptProductAdapter.notifyDataSetChanged();
            mRefreshLayout.setEnableLoadMore(true);
        }

        // Asks for page pageIndex + 1 with 10 items; after a refresh and two load-mores pageIndex
        // is 3, so the next load-more asks for page 4.
        RemoteDataSource.getInstance(mContext).getOptimizationProduct(pageIndex + 1, 10, BaseCom.supplierId).compose(SchedulerTransformer.create())
                .compose(new BaseErrorCheckerTransformer<>())
                .map(new Function<BaseModel<OptimizationProductEntity>, List<ProductBean>>() {
                    @Override
                    public List<ProductBean> apply(BaseModel<OptimizationProductEntity> entity) throws Exception {
                        // Each response is reduced to its product list.
                        return entity.getData().getResults();
                    }
                })
                .flatMap(new Function<List<ProductBean>, ObservableSource<ProductBean>>() {
                    @Override
                    public ObservableSource<ProductBean> apply(List<ProductBean> optProductEntity) throws Exception {
                        // Splitting the page into single products lets each one be measured and
                        // inserted as soon as it is ready, instead of waiting for the whole page.
                        return Observable.fromIterable(optProductEntity);
                    }
                })
                .observeOn(Schedulers.io())
                .map(new Function<ProductBean, ProductBean>() {
                    // Runs after observeOn(Schedulers.io()), so the blocking Glide get below
                    // happens off the main thread, where Glide does not allow it.
                    @Override
                    public ProductBean apply(ProductBean productBean) throws Exception {
                        // Only products with a home page image are measured and get a new URL;
                        // others keep the width, height and image they arrived with.
                        if (!TextUtils.isEmpty(productBean.getHomePageImg())) {
                            // Appends the fixed query suffix followed by 172dp in pixels, for
                            // example 516 at density 3; the same URL is stored back into the
                            // product after measuring.
                            String imgStr = productBean.getHomePageImg() + "?imageView2/2/w/" + ConvertUtils.dp2px(172);
                            try {
                                // Downloads the image as a bitmap sized for a 172 by 128 dp target
                                // and blocks until it is ready, so the card height can follow the
                                // image.
                                Bitmap bitmap = Glide.with(NewMarketFragment.this.mContext)
                                        .asBitmap()
                                        .load(imgStr)
                                        .into(ConvertUtils.dp2px(172), ConvertUtils.dp2px(128)).get();
                                // The measured width and height are stored on the product for the
                                // staggered grid to size its card.
                                if (bitmap != null) {
                                    int imgHeight = bitmap.getHeight();
                                    productBean.setWidth(bitmap.getWidth());
                                    productBean.setHeight(imgHeight);
                                } else {
                                    // Falls back to 172 by 128 dp in pixels when Glide returns no
                                    // bitmap.
                                    productBean.setWidth(ConvertUtils.dp2px(172));
                                    productBean.setHeight(ConvertUtils.dp2px(128));
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                                productBean.setWidth(ConvertUtils.dp2px(172));
                                productBean.setHeight(ConvertUtils.dp2px(128));
                            }
                            productBean.setHomePageImg(imgStr);
                        }
                        return productBean;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ProductBean productBean) {
                        // Each product is appended and inserted at the index indexOf finds,
                        // normally the last position, so cards appear one by one as they are
                        // measured.
                        optProducts.add(productBean);
                        int size = optProducts.size();
                        if (size > 0) {
                            int addIndex = optProducts.indexOf(productBean);
                            mOptProductAdapter.notifyItemInserted(addIndex);
                        }
                    }

                    // On error the indicator of the matching action is finished and pageIndex
                    // stays as it was, so the next load-more asks for the same page again.
                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        if (refresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // pageIndex only grows after a whole page completed; with pageIndex 1
                        // before this page, it becomes 2 and the next request asks for page 3.
                        pageIndex++;
                        if (refresh) {
                            mRefreshLayout.finishRefresh();
                        } else {
                            mRefreshLayout.finishLoadMore();
                        }
                        // The feed section is shown whenever the list holds any product, including
                        // ones from earlier pages.
                        if (optProducts.size() > 0) {
                            llRecommend.setVisibility(View.VISIBLE);
                        } else {
                            llRecommend.setVisibility(View.GONE);
                        }
                    }
                });
    }

    /**
     * 获取轮播数据
     */
    private void getLunBo() {
        // Loads the first banner; the entity list and the URL list are filled from the same
        // response in the same order, which OnBannerClick relies on.
        mViewModel.getLunBo(BaseCom.supplierId, new BaseObserver<List<LunboEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<LunboEntity> homeDataEntities) {
                lunboEntity = homeDataEntities;
                picList.clear();
                // An empty response hides the card and the banner and leaves picList empty, so
                // initBanner is not called.
                if (homeDataEntities.size() == 0) {
                    cvBanner.setVisibility(View.GONE);
                    banner.setVisibility(View.GONE);
                } else {
                    cvBanner.setVisibility(View.VISIBLE);
                    banner.setVisibility(View.VISIBLE);
                    for (int i = 0; i < homeDataEntities.size(); i++) {
                        String homePageImg = homeDataEntities.get(i).getImg();
                        picList.add(homePageImg);
                    }
                    // The banner is configured and started again on every non-empty response, with
                    // the refilled picList.
                    initBanner();

                }
            }
        });
    }

    /**
     * 获取第二组轮播数据
     */
    private void getHGLunBo() {
        // Loads the second banner, with no supplier id argument; hglunboEntity and pic2List stay
        // aligned for the click handler in initBanner2.
        mViewModel.getHGLunBo(new BaseObserver<List<HGLunboEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<HGLunboEntity> homeDataEntities) {
                hglunboEntity = homeDataEntities;
                pic2List.clear();
                if (homeDataEntities.size() == 0) {
                    cvBanner2.setVisibility(View.GONE);
                    banner2.setVisibility(View.GONE);
                } else {
                    cvBanner2.setVisibility(View.VISIBLE);
                    banner2.setVisibility(View.VISIBLE);
                    for (int i = 0; i < homeDataEntities.size(); i++) {
                        String homePageImg = homeDataEntities.get(i).getImg();
                        pic2List.add(homePageImg);
                    }
                    initBanner2();

                }
            }
        });
    }

    /**
     * 获取供货商轮播数据
     */
    private void getSupplierLunBo() {
        // Shows the supplier tiles with a layout picked by how many entries arrived, from one to
        // six; each tile's click opens its entry's content.
        mViewModel.getSupplierLunBo(BaseCom.supplierId, new BaseObserver<List<SupplierLunboEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<SupplierLunboEntity> homeDataEntities) {
                supplierLunboEntity = homeDataEntities;
                // Old tiles are removed first, so a refresh or supplier change never stacks a
                // second tile layout under the first.
                llSupplieridLunbo.removeAllViews();
                if (homeDataEntities.size() > 0) {
                    llSupplieridLunbo.setVisibility(View.VISIBLE);
                    llSupplieridLunboMain.setVisibility(View.VISIBLE);
                    // Counts 1 to 5 each use the layout with that many image slots; the image at
                    // index i goes into slot i + 1 and its click uses entry i.
                    if (homeDataEntities.size() == 1) {
                        View view1 = View.inflate(mContext, R.layout.item_supplier_lunbo_1, null);
                        RoundedImageView RoundedImageView1 = view1.findViewById(R.id.iv_image_1);
                        Glide.with(mContext).load(homeDataEntities.get(0).getImg()).into(RoundedImageView1);
                        RoundedImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(0));
                            }
                        });
                        llSupplieridLunbo.addView(view1);
                    } else if (homeDataEntities.size() == 2) {
                        View view2 = View.inflate(mContext, R.layout.item_supplier_lunbo_2, null);
                        RoundedImageView RoundedImageView1 = view2.findViewById(R.id.iv_image_1);
                        RoundedImageView RoundedImageView2 = view2.findViewById(R.id.iv_image_2);
                        Glide.with(mContext).load(homeDataEntities.get(0).getImg()).into(RoundedImageView1);
                        Glide.with(mContext).load(homeDataEntities.get(1).getImg()).into(RoundedImageView2);
                        RoundedImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(0));
                            }
                        });
                        RoundedImageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(1));
                            }
                        });
                        llSupplieridLunbo.addView(view2);
                    } else if (homeDataEntities.size() == 3) {
                        View view3 = View.inflate(mContext, R.layout.item_supplier_lunbo_3, null);
                        RoundedImageView RoundedImageView1 = view3.findViewById(R.id.iv_image_1);
                        RoundedImageView RoundedImageView2 = view3.findViewById(R.id.iv_image_2);
                        RoundedImageView RoundedImageView3 = view3.findViewById(R.id.iv_image_3);
                        Glide.with(mContext).load(homeDataEntities.get(0).getImg()).into(RoundedImageView1);
                        Glide.with(mContext).load(homeDataEntities.get(1).getImg()).into(RoundedImageView2);
                        Glide.with(mContext).load(homeDataEntities.get(2).getImg()).into(RoundedImageView3);
                        RoundedImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(0));
                            }
                        });
                        RoundedImageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(1));
                            }
                        });
                        RoundedImageView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(2));
                            }
                        });
                        llSupplieridLunbo.addView(view3);
                    } else if (homeDataEntities.size() == 4) {
                        View view4 = View.inflate(mContext, R.layout.item_supplier_lunbo_4, null);
                        RoundedImageView RoundedImageView1 = view4.findViewById(R.id.iv_image_1);
                        RoundedImageView RoundedImageView2 = view4.findViewById(R.id.iv_image_2);
                        RoundedImageView RoundedImageView3 = view4.findViewById(R.id.iv_image_3);
                        RoundedImageView RoundedImageView4 = view4.findViewById(R.id.iv_image_4);
                        Glide.with(mContext).load(homeDataEntities.get(0).getImg()).into(RoundedImageView1);
                        Glide.with(mContext).load(homeDataEntities.get(1).getImg()).into(RoundedImageView2);
                        Glide.with(mContext).load(homeDataEntities.get(2).getImg()).into(RoundedImageView3);
                        Glide.with(mContext).load(homeDataEntities.get(3).getImg()).into(RoundedImageView4);
                        RoundedImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(0));
                            }
                        });
                        RoundedImageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(1));
                            }
                        });
                        RoundedImageView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(2));
                            }
                        });
                        RoundedImageView4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(3));
                            }
                        });
                        llSupplieridLunbo.addView(view4);
                    } else if (homeDataEntities.size() == 5) {
                        View view5 = View.inflate(mContext, R.layout.item_supplier_lunbo_5, null);
                        RoundedImageView RoundedImageView1 = view5.findViewById(R.id.iv_image_1);
                        RoundedImageView RoundedImageView2 = view5.findViewById(R.id.iv_image_2);
                        RoundedImageView RoundedImageView3 = view5.findViewById(R.id.iv_image_3);
                        RoundedImageView RoundedImageView4 = view5.findViewById(R.id.iv_image_4);
                        RoundedImageView RoundedImageView5 = view5.findViewById(R.id.iv_image_5);
                        Glide.with(mContext).load(homeDataEntities.get(0).getImg()).into(RoundedImageView1);
                        Glide.with(mContext).load(homeDataEntities.get(1).getImg()).into(RoundedImageView2);
                        Glide.with(mContext).load(homeDataEntities.get(2).getImg()).into(RoundedImageView3);
                        Glide.with(mContext).load(homeDataEntities.get(3).getImg()).into(RoundedImageView4);
                        Glide.with(mContext).load(homeDataEntities.get(4).getImg()).into(RoundedImageView5);
                        RoundedImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(0));
                            }
                        });
                        RoundedImageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(1));
                            }
                        });
                        RoundedImageView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(2));
                            }
                        });
                        RoundedImageView4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(3));
                            }
                        });
                        RoundedImageView5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(4));
                            }
                        });
                        llSupplieridLunbo.addView(view5);
                    } else {
                        // Six or more entries use the six-slot layout and show entries 0 to 5;
                        // with 8 entries, entries 6 and 7 get no tile.
                        View view6 = View.inflate(mContext, R.layout.item_supplier_lunbo_6, null);
                        RoundedImageView RoundedImageView1 = view6.findViewById(R.id.iv_image_1);
                        RoundedImageView RoundedImageView2 = view6.findViewById(R.id.iv_image_2);
                        RoundedImageView RoundedImageView3 = view6.findViewById(R.id.iv_image_3);
                        RoundedImageView RoundedImageView4 = view6.findViewById(R.id.iv_image_4);
                        RoundedImageView RoundedImageView5 = view6.findViewById(R.id.iv_image_5);
                        RoundedImageView RoundedImageView6 = view6.findViewById(R.id.iv_image_6);
                        Glide.with(mContext).load(homeDataEntities.get(0).getImg()).into(RoundedImageView1);
                        Glide.with(mContext).load(homeDataEntities.get(1).getImg()).into(RoundedImageView2);
                        Glide.with(mContext).load(homeDataEntities.get(2).getImg()).into(RoundedImageView3);
                        Glide.with(mContext).load(homeDataEntities.get(3).getImg()).into(RoundedImageView4);
                        Glide.with(mContext).load(homeDataEntities.get(4).getImg()).into(RoundedImageView5);
                        Glide.with(mContext).load(homeDataEntities.get(5).getImg()).into(RoundedImageView6);
                        RoundedImageView1.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(0));
                            }
                        });
                        RoundedImageView2.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(1));
                            }
                        });
                        RoundedImageView3.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(2));
                            }
                        });
                        RoundedImageView4.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(3));
                            }
                        });
                        RoundedImageView5.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(4));
                            }
                        });
                        RoundedImageView6.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                intentSupplierLunbo(homeDataEntities.get(5));
                            }
                        });
                        llSupplieridLunbo.addView(view6);
                    }

                } else {
                    // No entries hide both the tile row and its wrapper.
                    llSupplieridLunbo.setVisibility(View.GONE);
                    llSupplieridLunboMain.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Opens a tile's content for the current supplier, using the entry's content and its state
     * value as the content type.
     */
    public void intentSupplierLunbo(SupplierLunboEntity supplierLunboEntity) {
        openContentDTO(BaseCom.supplierId, supplierLunboEntity.getContent(), supplierLunboEntity.getState());
    }

    /**
     * 获取公告
     */
    private void getNotice() {
        // Loads notices for the marquee; a null or empty response hides the headline row.
        mViewModel.getNotice(BaseCom.supplierId, new BaseObserver<List<NoticeEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<NoticeEntity> noticeEntities) {
                if (ObjectUtils.isNotEmpty(noticeEntities)) {
                    llToutiao.setVisibility(View.VISIBLE);
                    // Clears the marquee's old views and the title list before refilling both, so
                    // titles from the previous response never mix with new ones.
                    marqueeView.removeAllViews();
                    messages.clear();
                    mNotice = noticeEntities;
                    if (noticeEntities.size() != 0) {
                        for (int i = 0; i < noticeEntities.size(); i++) {
                            messages.add(noticeEntities.get(i).getTitle());
                        }

                        initNews();
                    }
                } else {
                    llToutiao.setVisibility(View.GONE);
                }
            }
        });
    }

    /**
     * Configures and starts the first banner when picList has entries: Glide-based loader, default
     * transition, 4000 ms between slides and autoplay, with clicks sent to OnBannerClick.
     */
    private void initBanner() {
        if (picList.size() != 0) {
            banner.setBannerStyle(1);
            //设置图片加载器
            banner.setImageLoader(new MyLoader());
            banner.setBannerAnimation(Transformer.Default);
            //设置轮播时间
            banner.setDelayTime(4000);
            //设置是否自动轮播（不设置则默认自动）
            banner.isAutoPlay(true);
            //设置指示器位置（当banner模式中有指示器时）
            banner.setIndicatorGravity(6);
            //设置图片网址或地址的集合
            banner.setImages(picList).setOnBannerListener(this::OnBannerClick).start();
        }

    }

    /**
     * Same setup as initBanner for the second banner, but its click reads content and state from
     * hglunboEntity by position.
     */
    private void initBanner2() {
        if (pic2List.size() != 0) {
            banner2.setBannerStyle(1);
            //设置图片加载器
            banner2.setImageLoader(new MyLoader());
            banner2.setBannerAnimation(Transformer.Default);
            //设置轮播时间
            banner2.setDelayTime(4000);
            //设置是否自动轮播（不设置则默认自动）
            banner2.isAutoPlay(true);
            //设置指示器位置（当banner模式中有指示器时）
            banner2.setIndicatorGravity(6);
            //设置图片网址或地址的集合
            banner2.setImages(pic2List).setOnBannerListener(new OnBannerListener() {
                @Override
                public void OnBannerClick(int position) {
                    // Position indexes hglunboEntity, which getHGLunBo filled in the same order as
                    // pic2List.
                    openContentDTO(BaseCom.supplierId, hglunboEntity.get(position).getContent(), hglunboEntity.get(position).getState());
                }
            }).start();
        }

    }


    /**
     * Opens the content of the tapped first-banner slide, using its content DTO and type; the
     * position matches lunboEntity because picList was built from it in order.
     */
    @Override
    public void OnBannerClick(int position) {
        openContentDTO(BaseCom.supplierId, lunboEntity.get(position).getContentDTO(), lunboEntity.get(position).getType());
    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }

    /**
     * Dispatches EventBus events on the main thread by their flag; separately, any event tagged
     * "recommend_img" also opens content, whatever branch its flag took.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // A cart change; the page is reloaded when hidden or when no details come with the event,
        // otherwise counts are patched in place.
        if (event.getFlag().equals("fresh_home_cart")) {
            // While the fragment is not visible to the user, the recommendation groups and the
            // first feed page are reloaded in full instead of patched.
            if (!getUserVisibleHint()) {
                recommendList();
                getOptProductList(true);
                return;
            } else {
                if (event.getObject() == null) {
                    recommendList();
                    getOptProductList(true);
                } else {
                    UpdateHomeCartsCountEntity data = (UpdateHomeCartsCountEntity) event.getObject();
                    // Walks every group and every product in it; the first product whose sale id
                    // matches gets the event quantity added, so a count of 2 with quantity 1
                    // becomes 3.
                    for (int i = 0; i < mAdapter.getData().size(); i++) {
                        for (int k = 0; k < mAdapter.getData().get(i).getProductListVOPage().getResults().size(); k++) {
                            int productSaleId = mAdapter.getData().get(i).getProductListVOPage().getResults().get(k).getProductSaleId();
                            if (productSaleId == data.getProductSaleId()) {
                                //更新商品购物车数量
                                int cartCount = mAdapter.getData().get(i).getProductListVOPage().getResults().get(k).getCartCount();
                                cartCount += data.getQuantity();
                                mAdapter.getData().get(i).getProductListVOPage().getResults().get(k).setCartCount(cartCount);

                                // The group's inner list exists only while the group row is on
                                // screen; if it is off screen the data is still updated and shows
                                // when the row binds again.
                                RecyclerView innerRv = (RecyclerView) mAdapter.getViewByPosition(i, R.id.market_rv);
                                if (innerRv != null) {
                                    MarketInnerAdapter adapter = (MarketInnerAdapter) innerRv.getAdapter();
                                    adapter.setNewData(mAdapter.getData().get(i).getProductListVOPage().getResults());
                                    adapter.notifyItemChanged(k);
                                }
                                // The break leaves only the inner loop, so each group updates at
                                // most its first match and the outer loop goes on to the next
                                // group.
                                break;
                            }
                        }
                    }

                    // The feed is checked too; here every product whose id equals the sale id gets
                    // the quantity added and is redrawn.
                    for (int m = 0; m < mOptProductAdapter.getData().size(); m++) {
                        if (mOptProductAdapter.getData().get(m).getId() == data.getProductSaleId()) {
                            //更新商品购物车数量
                            int cartCount = mOptProductAdapter.getData().get(m).getCartCount();
                            cartCount += data.getQuantity();
                            mOptProductAdapter.getData().get(m).setCartCount(cartCount);
                            mOptProductAdapter.notifyItemChanged(m);
                        }
                    }
                }

            }

        } else if (event.getFlag().equals("which_one")) {//切换供应商
            // A supplier switch: both name labels are updated, the notification and popup-ad chain
            // runs, and every section reloads for the new BaseCom.supplierId.
            item_tv.setText(BaseCom.supplierName);
            item_tv2.setText(BaseCom.supplierName);
            initItemData();
            //检测是否开启系统通知
            setSystemNoticeSetting();
            getLunBo();
            getHGLunBo();
            getSupplierLunBo();
            getNotice();
            getCouponList();
            seckillList();
            recommendList();
            getOptProductList(true);
        } else if (event.getFlag().equals("recommend_detail")) {//推荐商品
            Intent intent = new Intent(mContext, MerchDetailActivity.class);
            // The event object's text is parsed as the product id for the detail page.
            intent.putExtra("mId", Integer.valueOf(event.getObject().toString()));
            startActivity(intent);
        } else if (event.getFlag().equals("show_carts_dialog")) {//显示购物车dialog
            // The event object carries the recommended product; the event tag is passed unchanged
            // to showAddCartsDialog, as the feed passes its "x|y" position.
            MarketRecommandListItemData itemData = (MarketRecommandListItemData) event.getObject();
            RemoteDataSource.getInstance(mContext).getMerchDetail("" + itemData.getProductSaleId(), BaseCom.supplierId, new BaseObserver<MerchDetailEntity>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(MerchDetailEntity merchDetailEntity) {
                    if (merchDetailEntity.getStatus() == 1) {
                        ((BaseActivity) mContext).showAddCartsDialog(merchDetailEntity, event.getTag());
                    } else {
                        ToastUtils.showShort("此商品已下架");
                    }
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showLong(e.getMessage());
                }
            });
        } else if (event.getFlag().equals("show_ad_dialog")) {//广告
            // Runs the notification prompt and popup-ad chain, which the first call after creation
            // skips through isFirstRunApp.
            setSystemNoticeSetting();
        } else if (event.getFlag().equalsIgnoreCase("multi_ad_view_close")) {
            // Sent when the multi-ad screen closes; it continues with the type 7 popups collected
            // by checkPopupAd, or with the in-app card message when there are none.
            if (mPopupAdList.size() > 0) {
                showPopupAdList(0);
            } else {
                showUMengDialog();
            }
        }

        // 推荐图片点击
        if (!TextUtils.isEmpty(event.getTag()) && event.getTag().equals("recommend_img")) {
            // For these events the flag holds the content type as a number string, for example
            // "11", and the object holds the content DTO.
            int flag = Integer.valueOf(event.getFlag().toString());
            ContentDTOBean dto = (ContentDTOBean) event.getObject();
            openContentDTO(BaseCom.supplierId, dto, flag);
        }
    }

    /**
     * Colors the refresh header with the given primary color and white, and colors the window
     * status bar.
     */
    private void setThemeColor(int primaryColorRes, int statusBarColorRes) {
        mRefreshLayout.setPrimaryColorsId(primaryColorRes, android.R.color.white);
        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(mContext, statusBarColorRes));
        //清除浅色状态栏标志，状态栏文字显示为白色
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            int option = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            // ANDing with the complement clears only the light-status-bar bit and keeps every
            // other system UI flag as it was.
            decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() & (~option));
        }
    }

    @Override
    public void onDestroy() {
        // Taking the adapter off the list stops the seckill cards' countdown timers.
        if (rv_seckill != null) {
            rv_seckill.setAdapter(null);
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Stopping the timer here ends the flash-sale redraw ticks, which would otherwise keep
        // touching the adapter after the fragment is gone.
        seckillDisposable.clear();
    }

    /**
     * Routes content by type: coupons, product detail, notice page, catalog, flash sale, plain web
     * page, promotion, notice list or a coupon sheet. Any type not listed does nothing.
     */
    public void openContentDTO(String supplierId, ContentDTOBean contentDTO, int type) {
        // Read once for the type 12 branch, which needs the stored "user-token".
        SharedPreferences mySP = mContext.getSharedPreferences("mySP", Context.MODE_PRIVATE);
        if (type == 2) {
            //领取优惠券
            mViewModel.postPoupons(adEntity.getId(), new BaseObserver<BaseModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel couponEntity) {
                    ToastUtils.showLong("领取成功");
                    startActivity(new Intent(mContext, MyCouponActivity.class));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showLong("领取失败，请联系客服");
                }
            });
        } else if (type == 11) {//商品
            // Product detail uses the DTO's product id under "mId", the same extra the other
            // detail page launches use.
            Intent intent = new Intent(mContext, MerchDetailActivity.class);
            intent.putExtra("mId", contentDTO.getProductId());
            startActivity(intent);
        } else if (type == 12) {//公告
            Intent intent = new Intent(mContext, WebActivity.class);
            // The stored token defaults to an empty string, so the notice page address is built
            // even when no token is stored.
            String token = mySP.getString("user-token", "");
            String url = "https://mall.example/h5/index.html#/noticeDetail?id=" + contentDTO.getNoticeId() + "&token=" + token;
            intent.putExtra("url", url);
            intent.putExtra("title", "公告详情");
            startActivity(intent);
        } else if (type == 13) {//商品目录
            Intent intent = new Intent(mContext, NewAllItemsActivity.class);
            // The front type id is sent both as "mId", turned into a string, and as "name".
            intent.putExtra("mId", "" + contentDTO.getFrontTypeId());
            intent.putExtra("name", contentDTO.getFrontTypeId());
            startActivity(intent);
        } else if (type == 14) {//秒杀活动
            Intent intent = new Intent(mContext, SeckillActivity.class);
            intent.putExtra("mId", "" + contentDTO.getActivityId());
            startActivity(intent);
        } else if (type == 15) {//纯H5
            Intent intent = new Intent(mContext, WebActivity.class);
            // A plain web page: the DTO's link is opened with an empty title.
            intent.putExtra("url", contentDTO.getH5Link());
            intent.putExtra("title", "");
            startActivity(intent);
        } else if (type == 16) {// 促销商品
            Intent intent = new Intent(mContext, PromotionProductActivity.class);
            intent.putExtra("id", contentDTO.getProductPromotionId());
            startActivity(intent);
        } else if (type == 17) { // 公告列表页
            startActivity(new Intent(mContext, NoticeListActivity.class));
        } else if (type == 18) {
            // Fetches the supplier's claimable coupons and keeps only those named in the DTO, then
            // shows them in the bottom sheet.
            RemoteDataSource.getInstance(mContext).getDialogCoupon(supplierId, new BaseObserver<List<MyCouponBean>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(List<MyCouponBean> myCouponBeans) {
                    // couponList is replaced with a new list of the matching coupons, which
                    // showCouponDialog then lists.
                    couponList = new ArrayList<>();
                    //优惠券
                    for (int i = 0; i < contentDTO.getCouponList().size(); i++) {
                        for (int k = 0; k < myCouponBeans.size(); k++) {
                            // Keeps DTO order and takes each DTO coupon at most once; DTO ids 5
                            // and 9 against server ids 9, 7 and 5 give a list of 5 then 9.
                            if (contentDTO.getCouponList().get(i).getCouponId() == myCouponBeans.get(k).getId()) {
                                couponList.add(myCouponBeans.get(k));
                                break;
                            }
                        }
                    }
                    // No match shows a short custom toast for 1500 ms instead of an empty sheet.
                    if (couponList.size() > 0) {
                        //弹出底部优惠券
                        showCouponDialog();
                    } else {
                        CustomToastUtil.showToast((BaseActivity) mContext, "暂无可用优惠券", R.mipmap.close, 1500);
                    }

                }
            });
        }
    }

    /**
     * Shows couponList in a bottom sheet that can be closed by the close icon, by back or by
     * tapping outside, with a claim action on each coupon.
     */
    public void showCouponDialog() {
        BottomSheetDialog mCouponDialog = new BottomSheetDialog(mContext);
        mCouponDialog.setCancelable(true);
        mCouponDialog.setCanceledOnTouchOutside(true);
        View view = LayoutInflater.from(mContext).inflate(R.layout.dialog_coupon, null);
        ImageView close_img = view.findViewById(R.id.close_img);
        close_img.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mCouponDialog.dismiss();
            }
        });
        RecyclerView coupon_rv = view.findViewById(R.id.coupon_rv);
        // The dialog adapter holds the current couponList, so the type 18 branch must assign that
        // list before calling this.
        DialogCouponAdapter couponDialogAdapter = new DialogCouponAdapter(couponList);
        coupon_rv.setLayoutManager(new LinearLayoutManager(mContext));
        coupon_rv.setAdapter(couponDialogAdapter);
        couponDialogAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                MyCouponBean myCouponBean = (MyCouponBean) adapter.getItem(position);
                // Only the available_tv child sends a claim; taps on other child views are
                // ignored.
                if (view.getId() == R.id.available_tv) {
                    JSONObject json = new JSONObject();
                    try {
                        json.put("couponId", myCouponBean.getId());
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                    RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json.toString());
                    RemoteDataSource.getInstance(mContext).getCoupon(body, new BaseObserver<BaseModel>() {
                        @Override
                        public void onSubscribe(Disposable d) {
                            addDisposable(d);
                        }

                        @Override
                        public void onNext(BaseModel couponEntity) {
                            ToastUtils.showShort("领取成功");
                            // The claimed coupon is marked 0 locally and the whole sheet redraws,
                            // without fetching the coupons again.
                            myCouponBean.setUsed(0);
                            couponDialogAdapter.notifyDataSetChanged();
                        }

                        @Override
                        public void onError(Throwable e) {
                            super.onError(e);
                            ToastUtils.showShort(e.getMessage());
                        }
                    });
                }
            }
        });
        mCouponDialog.setContentView(view);
        mCouponDialog.show();
    }

    /**
     * Shows the popup at index and, when it is dismissed or fails, moves on to index + 1; past the
     * end of the list it shows the in-app card message instead.
     */
    public void showPopupAdList(int index) {
        if (index < mPopupAdList.size()) {
            adEntity = mPopupAdList.get(index);
            // As checkPopupAd fills the list, it holds only content type 7, which takes the
            // coupon-list branch; other types take the image branch here.
            if (adEntity.getContentType() != 7) {
                RemoteDataSource.getInstance(mContext).downloadImg(adEntity.getImage())
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(new DisposableObserver<ResponseBody>() {
                            @Override
                            public void onNext(ResponseBody body) {
                                // The bitmap is decoded only to learn the image's aspect ratio;
                                // the dialog itself loads the image through Glide.
                                Bitmap bitmap = null;
                                try {
                                    byte[] bytes = body.bytes();
                                    bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                                    // Bytes that do not decode to an image skip straight to the
                                    // next popup.
                                    if (bitmap == null) {
                                        showPopupAdList(index + 1);
                                        return;
                                    }
                                    // Scales the height to a width of 330 with integer arithmetic;
                                    // an image 600 wide and 400 high gives 400 * 330 / 600 = 220.
                                    int targetHeight = (int) Math.ceil((double) (bitmap.getHeight() * 330 / bitmap.getWidth()));
                                    View customView = View.inflate(mContext, R.layout.view_popup_ad, null);
                                    FrameLayout dialogLayout = (FrameLayout) customView.findViewById(R.id.fl_dialog_box);
                                    // The box is 330dp wide and targetHeight dp high, so the shown
                                    // image keeps the downloaded image's aspect ratio.
                                    dialogLayout.setLayoutParams(new RelativeLayout.LayoutParams(Utils.dip2px(mContext, 330), Utils.dip2px(mContext, targetHeight)));
                                    ImageView ivClose = customView.findViewById(R.id.iv_close);
                                    ImageView ivAd = customView.findViewById(R.id.iv_ad);
                                    Glide.with(mContext).load(adEntity.getImage()).centerInside().into(ivAd);
                                    CustomDialog adCustomDialog = new CustomDialog(mContext, customView, R.style.ADDialog);
                                    ivAd.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            // A tap on the ad opens its content for the ad's own
                                            // supplier id, not for BaseCom.supplierId.
                                            openContentDTO(adEntity.getSupplierId(), adEntity.getContentDTO(), adEntity.getContentType());
                                        }
                                    });
                                    ivClose.setOnClickListener(new View.OnClickListener() {
                                        @Override
                                        public void onClick(View view) {
                                            if (adCustomDialog != null) {
                                                adCustomDialog.dismiss();
                                            }
                                        }
                                    });
                                    // Dismissal by any route moves to the next popup, so the
                                    // popups appear one after another rather than all at once.
                                    adCustomDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                                        @Override
                                        public void onDismiss(DialogInterface dialogInterface) {
                                            showPopupAdList(index + 1);
                                        }
                                    });
                                    adCustomDialog.show();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                    // A failed read of the body also moves on, so one broken image
                                    // does not stop the chain.
                                    showPopupAdList(index + 1);
                                }
                                // The decoded bitmap has served its purpose once the size is known
                                // and is recycled; on the decode-failure path it is null and
                                // skipped.
                                if (bitmap != null) {
                                    bitmap.recycle();
                                }
                            }

                            @Override
                            public void onError(Throwable e) {
                                // A failed download moves on to the next popup.
                                showPopupAdList(index + 1);
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
            } else {
                // Shows the ad's name as the title and its coupon list; the confirm button opens
                // the user's coupons and closes the dialog, and any dismissal moves to the next
                // popup.
                View couponListView = View.inflate(mContext, R.layout.view_couponlist, null);
                TextView textView = couponListView.findViewById(R.id.iv_ok);
                TextView tv_dialog_title = couponListView.findViewById(R.id.tv_dialog_title);
                RecyclerView rv_coupon_list = couponListView.findViewById(R.id.rv_coupon_list);
                tv_dialog_title.setText(adEntity.getName().trim());
                rv_coupon_list.setLayoutManager(new LinearLayoutManager(mContext));
                PopupCouponListAdapter couponListAdapter = new PopupCouponListAdapter(adEntity.getContentDTO().getCouponList());
                rv_coupon_list.setAdapter(couponListAdapter);
                couponListAdapter.setNewData(adEntity.getContentDTO().getCouponList());
                Log.e("RRR", "hhhh++" + adEntity.getContentDTO().getCouponList());
                CustomDialog dialog = new CustomDialog(mContext, couponListView, R.style.ADDialog);
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        startActivity(new Intent(mContext, MyCouponActivity.class));
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
                dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        showPopupAdList(index + 1);
                    }
                });
                dialog.show();
            }
        } else {
            showUMengDialog();
        }
    }

    /**
     * Shows the in-app card message for the "main" label on the current top activity; the close
     * callback does nothing, so this is the last step of the popup chain.
     */
    public void showUMengDialog() {
        InAppMessageManager.getInstance(mContext).showCardMessage(ActivityUtils.getTopActivity(), "main", new IUmengInAppMsgCloseCallback() {
            @Override
            public void onClose() {

            }
        });
    }

    /**
     * On the first install that reaches this point, offers to turn on notifications when they are
     * off; every path then goes on to checkPopupAd, except the first call after creation, which
     * only flips isFirstRunApp.
     */
    public void setSystemNoticeSetting() {
        if (isFirstRunApp == true) {
            isFirstRunApp = false;
            return;
        }
        SharedPreferences spLogin = mContext.getSharedPreferences("mySP", Context.MODE_PRIVATE);
        // The stored flag defaults to false, so only the first run after install takes the prompt
        // branch; it is then saved as true.
        boolean isFirst_installapp = spLogin.getBoolean("ISFIRSTRUNAPP", false);
        if (!isFirst_installapp) { // 首次安装app
            SharedPreferences.Editor editor = spLogin.edit();
            editor.putBoolean("ISFIRSTRUNAPP", true);
            // commit writes the flag synchronously, before the dialog shows, so the prompt is not
            // repeated even if the app stops right after.
            editor.commit();
            //是否开启通知
            if (!NotificationUtil.isNotificationEnabled(mContext)) {
                View contentView = View.inflate(mContext, R.layout.dialog_comfirm, null);
                TextView tv_content = (TextView) contentView.findViewById(R.id.content_tv);
                TextView cancel_btn = (TextView) contentView.findViewById(R.id.refuse);
                TextView confirm = (TextView) contentView.findViewById(R.id.agree);
                cancel_btn.setText("取消");
                confirm.setText("去开启");
                tv_content.setText("“示例商城”想给您发送通知，开启后订单发货、新的优惠活动，第一时间通知到您。");
                CustomDialog dialog = new CustomDialog(mContext, contentView, R.style.ADDialog);
                cancel_btn.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        // Both buttons dismiss the prompt and continue with the popup-ad check;
                        // the confirm button first opens the notification settings.
                        checkPopupAd();
                    }
                });
                confirm.setOnClickListener(new OnSingleClickListener() {
                    @Override
                    protected void onSingleClick(View view) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        NotificationUtil.gotoSet(mContext);
                        checkPopupAd();
                    }
                });
                dialog.show();

            } else {
                checkPopupAd();
            }

        } else {
            checkPopupAd();
        }
    }

    /**
     * Loads the supplier's popup ads and splits them: types other than 7 go to MultiAdViewActivity
     * as one list, and type 7 entries wait in mPopupAdList for showPopupAdList.
     */
    public void checkPopupAd() {
        String supplierId = BaseCom.supplierId;
        RemoteDataSource.getInstance(mContext).popupAdList(supplierId)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new DisposableObserver<PopupAdListEntity>() {
                    @Override
                    public void onNext(PopupAdListEntity popupAdListEntity) {
                        // Any code other than 200 only shows the message from the response, and
                        // the popup chain ends there.
                        if (popupAdListEntity.getCode() == 200) {
                            List<PopupAdEntity> list = new ArrayList<>();
                            // A new list is created on every successful response, so popups from a
                            // previous check never remain in the queue.
                            mPopupAdList = new ArrayList<>();
                            if (!ObjectUtils.isEmpty(popupAdListEntity.getData())) {
                                for (PopupAdEntity entity : popupAdListEntity.getData()) {
                                    if (entity.getContentType() != 7) {
                                        list.add(entity);
                                    } else {
                                        mPopupAdList.add(entity);
                                    }
                                }
                                // When there are other ads, only the multi-ad screen opens now;
                                // the type 7 popups follow when that screen sends
                                // "multi_ad_view_close".
                                if (list.size() > 0) {
                                    Intent intent = new Intent(mContext, MultiAdViewActivity.class);
                                    intent.putExtra("AdList", (Serializable) list);
                                    startActivity(intent);
                                } else {
                                    // Without other ads, the type 7 popups start at once, or the
                                    // in-app card message shows when there are none.
                                    if (mPopupAdList.size() > 0) {
                                        showPopupAdList(0);
                                    } else {
                                        showUMengDialog();
                                    }
                                }
                            } else {
                                showUMengDialog();
                            }
                        } else {
                            ToastUtils.showShort(popupAdListEntity.getMsg());
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // A network failure only shows the error message, and the popup chain ends
                        // there.
                        ToastUtils.showShort(e.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
