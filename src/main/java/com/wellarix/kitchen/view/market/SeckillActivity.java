/*
 * Shows one flash-sale event: its banner, title, a status line or countdown, and its product list,
 * with pull-to-refresh and WeChat sharing. Each onResume and each pull-to-refresh calls
 * getSecKillInfo, which loads the event through MarketViewModel and copies the products into the
 * view model's list. A main-thread Handler runs endTimerRunnable once a second. Each tick calls
 * setSeckillTimeView, which compares the stored start or end time with now, redraws the countdown
 * and moves the status from 0 to 1 to 2. That status lives on mEntity and is shared with the
 * adapter, so item views and the header stay in step.
 */
package com.wellarix.kitchen.view.market;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.AppBarLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.transition.Slide;
import android.transition.TransitionManager;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.umeng.socialize.shareboard.ShareBoardConfig;
import com.umeng.socialize.shareboard.SnsPlatform;
import com.umeng.socialize.utils.ShareBoardlistener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.SeckillListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.SeckillListEntity;
import com.wellarix.kitchen.data.entity.SeckillProductEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivitySeckillBinding;
import com.wellarix.kitchen.utils.TimeUtils;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.wellarix.kitchen.widget.AppBarStateChangeListener;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The constructor hands R.layout.activity_seckill to BaseActivity, and the hooks bindingData,
 * initView and initData are overridden below.
 */
public class SeckillActivity extends BaseActivity {
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.iv_share)
    ImageView ivShare;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.iv_banner)
    ImageView ivBanner;
    @BindView(R.id.tv_seckill_title)
    TextView tvSeckillTitle;
    @BindView(R.id.ll_seckill_time)
    LinearLayout llSeckillTime;
    @BindView(R.id.tv_seckill_status_tip)
    TextView tvSeckillStatusTip;
    @BindView(R.id.tv_seckill_time_hours)
    TextView tvSeckillTimeHours;
    @BindView(R.id.tv_seckill_time_minutes)
    TextView tvSeckillTimeMinutes;
    @BindView(R.id.tv_seckill_time_seconds)
    TextView tvSeckillTimeSeconds;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.rl_top_bar)
    RelativeLayout rlTopBar;
    @BindView(R.id.share_toolbar_rl)
    RelativeLayout shareToolbarRl;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private MarketViewModel mViewModel;
    private ActivitySeckillBinding mBinding;

    /**
     * Starts empty and is the list the adapter is built with; each successful load reassigns this
     * field to the fetched products.
     */
    private List<SeckillProductEntity> productList = new ArrayList<>();
    private SeckillListAdapter adapter;
    /**
     * Latest loaded event, or null until the first load succeeds; the share click checks it for
     * null, and the countdown changes its status in place as time passes.
     */
    private SeckillListEntity mEntity;
    /**
     * Event id read from the launching Intent in initData and passed to every load.
     */
    private String mId;
    /**
     * Epoch-millisecond bounds copied from mEntity on each load; setSeckillTimeView counts down to
     * the start while the status is 0 and to the end while it is 1.
     */
    private long seckillEndTime, seckillStartTime;

    public SeckillActivity() {
        super(R.layout.activity_seckill);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration is paired with unregister in onDestroy.
        EventBus.getDefault().register(this);
        fullScreen(this);
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Replaces the content view with a data-binding inflation of layoutId, so mBinding can
        // receive the view model in initData.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initView() {
        super.initView();
        refreshLayout.setPrimaryColorsId(R.color.red, android.R.color.white);
        // Only pull-to-refresh is enabled; it calls getSecKillInfo again.
        refreshLayout.setEnableLoadMore(false);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        adapter = new SeckillListAdapter(productList, 0);
        rvList.setAdapter(adapter);
        // A child click opens the detail screen with that row's activity product id and the
        // event's supplierId, so mEntity must already be loaded.
        adapter.setOnItemChildClickListener((adapter, view, position) -> {
            SeckillProductEntity mEntity1 = (SeckillProductEntity) adapter.getData().get(position);
            Intent intent = new Intent(mContext, SeckillDetailActivity.class);
            intent.putExtra("mId", mEntity1.getActivityProductId());
            intent.putExtra("supplierId", mEntity.getSupplierId());
            startActivity(intent);
        });
        refreshLayout.setOnRefreshListener(refreshLayout -> getSecKillInfo());

        //handle title bar
        int h = Utils.getStatusBarHeight(mContext);
        // The top bar is 44dp plus the status bar height; for example, with a 24px status bar and
        // 2x density it is 88 + 24 = 112px tall, so its content sits below the status bar.
        int abH = Utils.dip2px(mContext, 44) + h;
        rlTopBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, abH));
        //设置toolbar
        appbar.addOnOffsetChangedListener(new AppBarStateChangeListener(Utils.dip2px(mContext, 44) + h) {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                // When the app bar collapses, the compact top bar slides up from the bottom; any
                // other state hides it, so only one header shows at a time.
                if (state == State.COLLAPSED) {
                    Slide slide = new Slide(Gravity.BOTTOM);
                    TransitionManager.beginDelayedTransition(rlTopBar, slide);
                    rlTopBar.setVisibility(View.VISIBLE);
                } else {
                    rlTopBar.setVisibility(View.GONE);
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        // Shows a loading dialog with the view model's mTip text while loading is true, and
        // dismisses it when loading is false.
        mViewModel.getLoadingState().observe(this, aBoolean -> {
            if (aBoolean) {
                showLoading(mViewModel.mTip.get());
            } else {
                dismissLoading();
            }
        });
        mId = getIntent().getStringExtra("mId");
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the screen, so data and countdown are rebuilt each time; it
        // relies on mViewModel and mId already being set by initData.
        getSecKillInfo();
    }

    private void getSecKillInfo() {
        mViewModel.getSeckillList(mId, new BaseObserver<BaseModel<SeckillListEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription goes to the base activity's disposables.
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<SeckillListEntity> model) {
                mEntity = model.getData();
                productList = mEntity.getProducts();

                Glide.with((Context) mContext).load(mEntity.getImage()).centerInside().into(ivBanner);
                tvSeckillTitle.setText(mEntity.getName());
                adapter.setSeckillStatus(mEntity.getStatus());
                seckillEndTime = mEntity.getEndTime();
                seckillStartTime = mEntity.getStartTime();
                // Status 0 means not started: the tip shows the start time as month, day and
                // hour:minute, and the countdown row stays hidden. The timer still runs, so the
                // switch to status 1 is caught when the start time passes.
                if (mEntity.getStatus() == 0) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("MM月dd日 HH:mm");
                    tvSeckillStatusTip.setText("预告 " + TimeUtils.millis2String(mEntity.getStartTime(), simpleDateFormat));
                    tvSeckillStatusTip.setVisibility(View.VISIBLE);
                    llSeckillTime.setVisibility(View.GONE);
                    setSeckillTimeView();
                    // Removing before posting keeps one pending tick, even when onResume and
                    // pull-to-refresh both reload.
                    timerHandler.removeCallbacks(endTimerRunnable);
                    timerHandler.postDelayed(endTimerRunnable, 1000);
                } else if (mEntity.getStatus() == 1) {
                    tvSeckillStatusTip.setVisibility(View.GONE);
                    llSeckillTime.setVisibility(View.VISIBLE);
                    setSeckillTimeView();
                    timerHandler.removeCallbacks(endTimerRunnable);
                    timerHandler.postDelayed(endTimerRunnable, 1000);
                } else {
                    tvSeckillStatusTip.setText("活动已结束");
                    tvSeckillStatusTip.setVisibility(View.VISIBLE);
                    llSeckillTime.setVisibility(View.GONE);
                }

                mViewModel.mSeckillList.clear();
                mViewModel.mSeckillList.addAll(productList);
                // The refresh spinner is closed only here, on success.
                refreshLayout.finishRefresh();
            }

            @Override
            public void onError(Throwable throwable) {
                super.onError(throwable);
                ToastUtils.showLong(throwable.getMessage());
                // A failed load shows the error text and closes the screen.
                finish();
            }
        });
    }

    @OnClick({R.id.back_ly, R.id.iv_back, R.id.iv_share, R.id.share_toolbar_rl})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.iv_back:
                finish();
                break;
            case R.id.iv_share:
            case R.id.share_toolbar_rl:
                // Sharing is ignored until an event has loaded, because every share field comes
                // from mEntity.
                if (mEntity == null) return;
                ShareAction shareAction = new ShareAction(this).setDisplayList(
                        SHARE_MEDIA.WEIXIN, SHARE_MEDIA.WEIXIN_CIRCLE
                ).setShareboardclickCallback(new ShareBoardlistener() {
                    @Override
                    public void onclick(SnsPlatform snsPlatform, SHARE_MEDIA share_media) {
                        UMWeb web = new UMWeb(mEntity.getShareUrl().trim());    //跳转地址
                        //分享标题
                        web.setTitle(mEntity.getName().trim());
                        //分享内容
                        web.setDescription(mEntity.getShareContent().trim());
                        //分享缩略图
                        if (mEntity.getImage() != null && !mEntity.getImage().equals(""))
                            web.setThumb(new UMImage(SeckillActivity.this, mEntity.getImage()));

                        new ShareAction(SeckillActivity.this).withMedia(web)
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

                ShareBoardConfig config = new ShareBoardConfig();
                config.setTitleText("分享到微信");
                config.setCancelButtonText("取消");
                config.setIndicatorVisibility(false);
                config.setShareboardPostion(ShareBoardConfig.SHAREBOARD_POSITION_CENTER);
                config.setMenuItemBackgroundShape(ShareBoardConfig.BG_SHAPE_CIRCULAR);
                shareAction.open(config);
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (timerHandler != null) {
            // Removing the pending tick stops the self-posting runnable from updating views after
            // the activity is destroyed.
            timerHandler.removeCallbacks(endTimerRunnable);
        }
    }

    Handler timerHandler = new Handler();
    /**
     * The next tick is posted before the update, so setSeckillTimeView can cancel it with
     * removeCallbacks when the event ends, which stops the loop.
     */
    Runnable endTimerRunnable = new Runnable() {
        @Override
        public void run() {
            timerHandler.postDelayed(this, 1000);
            setSeckillTimeView();
        }
    };

    /**
     * Time spans come back as a map keyed DD, HH, MM and SS; an empty map is taken to mean the
     * target moment has passed.
     */
    public void setSeckillTimeView() {
        int dd = 0;
        int hh = 0;
        int mm = 0;
        int ss = 0;

        // Before the start, nothing is drawn, only a check for the start. Once it passes, the
        // status becomes 1 and the method calls itself once, which draws the first end countdown
        // at once.
        if (mEntity.getStatus() == 0) {
            Map<String, String> endMap = TimeUtils.getFitTimeSpanByNowMap(seckillStartTime, 4);
            if (endMap.isEmpty()) {
                llSeckillTime.setVisibility(View.VISIBLE);
                tvSeckillStatusTip.setVisibility(View.GONE);
                mEntity.setStatus(1);
                adapter.setSeckillStatus(mEntity.getStatus());
                setSeckillTimeView();
            }
        } else if (mEntity.getStatus() == 1) {
            Map<String, String> map = TimeUtils.getFitTimeSpanByNowMap(seckillEndTime, 4);
            // At the end, the digits are zeroed, the ended tip replaces the countdown, status 2
            // goes to the adapter and the timer stops.
            if (map.isEmpty()) {
                tvSeckillTimeHours.setText("00");
                tvSeckillTimeMinutes.setText("00");
                tvSeckillTimeSeconds.setText("00");
                llSeckillTime.setVisibility(View.GONE);
                tvSeckillStatusTip.setVisibility(View.VISIBLE);
                tvSeckillStatusTip.setText("活动已结束");
                mEntity.setStatus(2);
                adapter.setSeckillStatus(mEntity.getStatus());
                timerHandler.removeCallbacks(endTimerRunnable);
            } else {
                if (map.containsKey("DD")) {
                    dd = Integer.valueOf(map.get("DD").toString());
                }
                if (map.containsKey("HH")) {
                    hh = Integer.valueOf(map.get("HH").toString());
                }
                if (map.containsKey("MM")) {
                    mm = Integer.valueOf(map.get("MM").toString());
                }
                if (map.containsKey("SS")) {
                    ss = Integer.valueOf(map.get("SS").toString());
                }

                // Days fold into hours, so the display has no day field: 1 day and 3 hours shows
                // as 27.
                hh = hh + 24 * dd;
                // One-digit values get a leading zero: 5 shows as "05", while 27 or 120 show
                // unchanged.
                if (String.valueOf(hh).length() <= 1) {
                    tvSeckillTimeHours.setText("0" + hh);
                } else {
                    tvSeckillTimeHours.setText(hh + "");
                }
                if (String.valueOf(mm).length() <= 1) {
                    tvSeckillTimeMinutes.setText("0" + mm);
                } else {
                    tvSeckillTimeMinutes.setText(mm + "");
                }
                if (String.valueOf(ss).length() <= 1) {
                    tvSeckillTimeSeconds.setText("0" + ss);
                } else {
                    tvSeckillTimeSeconds.setText(ss + "");
                }
            }
        }
    }

    public void obtainViewModel() {
        // The view model comes from the activity's ViewModelProviders scope through the shared
        // factory, so the same MarketViewModel instance is returned to this activity while it
        // lives.
        ViewModelFactory factory = ViewModelFactory.getInstance(mActivity.getApplication());
        mViewModel = ViewModelProviders.of(this, factory).get(MarketViewModel.class);
    }
}
