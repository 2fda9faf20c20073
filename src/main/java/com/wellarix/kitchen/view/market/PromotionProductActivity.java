/*
 * Shows one promotion's products in a three-column grid, under a header whose look depends on the
 * promotion status. Each onResume and each cart-count event calls getPromotionProduct. Its onNext
 * stores the response and end time, redraws the header and replaces the adapter's list. While the
 * status is 1, timerHandler runs endTimerRunnable once a second, and each tick calls
 * setSeckillTimeView to redraw the countdown to activiEndTime, refetching when nothing is left.
 * The cart badge is fed from the stored carts_count value and from EventBus events, so the
 * registration in onCreate is paired with the unregistration in onDestroy.
 */
package com.wellarix.kitchen.view.market;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.SyncCartUtils;
import com.wellarix.kitchen.adapter.PromotionProductListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.PromotionProductData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.CustomToastUtil;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class PromotionProductActivity extends BaseActivity {

    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.iv_image)
    ImageView ivImage;
    @BindView(R.id.tv_promotion_name)
    TextView tvPromotionName;
    @BindView(R.id.tv_time_hours)
    TextView tvTimeHours;
    @BindView(R.id.tv_time_minutes)
    TextView tvTimeMinutes;
    @BindView(R.id.tv_time_seconds)
    TextView tvTimeSeconds;
    @BindView(R.id.ll_time_starting)
    LinearLayout llTimeStarting;
    @BindView(R.id.ll_time_ending)
    LinearLayout llTimeEnding;
    @BindView(R.id.tv_time_title_waiting)
    TextView tvTimeTitleWaiting;
    @BindView(R.id.tv_time_hours_waiting)
    TextView tvTimeHoursWaiting;
    @BindView(R.id.tv_time_minutes_waiting)
    TextView tvTimeMinutesWaiting;
    @BindView(R.id.ll_time_waiting)
    LinearLayout llTimeWaiting;
    @BindView(R.id.ll_promotion_time)
    LinearLayout llPromotionTime;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    /**
     * Promotion id from the "id" intent extra; every fetch sends it, and initData closes the
     * screen when it is zero or negative.
     */
    private int mId;

    private PromotionProductListAdapter mAdapter;
    /**
     * Starts empty and is handed to the adapter at creation; each response then reaches the
     * adapter through setNewData.
     */
    List<PromotionProductData.ProductSaleListBean> dataList = new ArrayList<>();
    /**
     * Latest response: null until the first onNext, and read by the grid click handler for its
     * status.
     */
    private PromotionProductData promotionProductData;
    /**
     * Epoch milliseconds copied from getValidBegan and getValidEnded; only the end time feeds the
     * countdown.
     */
    private long activiStartTime;
    private long activiEndTime;

    public PromotionProductActivity() {
        super(R.layout.activity_promotion_product);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        EventBus.getDefault().register(this);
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
        cartToolbarRl.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                startActivity(new Intent(PromotionProductActivity.this, CartsActivity.class));
            }
        });


        // Three columns per row; taps are told apart below by the id of the child view that was
        // clicked.
        mAdapter = new PromotionProductListAdapter(this, dataList);
        GridLayoutManager manager = new GridLayoutManager(this, 3);
        rvList.setLayoutManager(manager);
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PromotionProductData.ProductSaleListBean productSaleListBean = (PromotionProductData.ProductSaleListBean) adapter.getItem(position);
                // Status 2 ignores every tap, so neither the detail page nor add-to-cart can be
                // reached in that state.
                if (promotionProductData.getStatus() == 2) {
                    return;
                }
                if (view.getId() == R.id.item_ly) {
                    Intent intent = new Intent(mContext, MerchDetailActivity.class);
                    intent.putExtra("mId", productSaleListBean.getId());
                    intent.putExtra("combsId", productSaleListBean.getProductCombs().get(0).getId());
                    startActivity(intent);
                } else if (view.getId() == R.id.addcarts_iv) {
                    if (productSaleListBean.getEnoughFlag() == 1) {
                        // Status 0 only warns with a toast; the add still goes ahead below.
                        if (promotionProductData.getStatus() == 0) {
                            CustomToastUtil.showToast(ActivityUtils.getTopActivity(), "活动未开始，请按原价购买", 0, 3000);
                        }
                        // Only products with at most one comb are added straight from the grid:
                        // the first comb is marked with sync state 2 and count 1 and handed to
                        // SyncCartUtils.
                        if (productSaleListBean.getProductCombs().size() <= 1) {
                            productSaleListBean.getProductCombs().get(0).setSyncState(2);//是否需要立即同步商品
                            productSaleListBean.getProductCombs().get(0).setCartCount(1);//商品加入购物车数量
                            SyncCartUtils.getmInstance(mContext).syncCartData(productSaleListBean.getProductCombs().get(0));
                        }
                    }

                }


            }
        });

    }

    @Override
    protected void initData() {
        super.initData();
        // 0 is the fallback when the extra is missing, and the check below treats it as bad input.
        mId = getIntent().getIntExtra("id", 0);
        if (mId <= 0) {
            finish();
            ToastUtils.showShort("参数有误");
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The promotion is fetched again on every resume, not only at creation; 300 ms later the
        // badge is set from the stored carts_count value, with 0 as the default.
        getPromotionProduct();
        new Handler().postDelayed(new Runnable() {
            public void run() {
                setCartNum((Integer) SPUtil.get(PromotionProductActivity.this, "carts_count", 0));
            }
        }, 300);
    }


    public void getPromotionProduct() {

        RemoteDataSource.getInstance(this).getPromotionProductData(mId, new BaseObserver<PromotionProductData>() {
            @Override
            public void onSubscribe(Disposable d) {
                // The subscription is handed to addDisposable from BaseActivity.
                addDisposable(d);
            }


            @Override
            public void onNext(PromotionProductData promotionProductData) {
                PromotionProductActivity.this.promotionProductData = promotionProductData;
                mAdapter.setStatus(PromotionProductActivity.this.promotionProductData.getStatus());
                tvPromotionName.setText(promotionProductData.getName());
                Glide.with((Context) mContext).load(promotionProductData.getImg()).into(ivImage);
                Date startDate = TimeUtils.millis2Date(PromotionProductActivity.this.promotionProductData.getValidBegan());
                Date endDate = TimeUtils.millis2Date(PromotionProductActivity.this.promotionProductData.getValidEnded());
                activiStartTime = PromotionProductActivity.this.promotionProductData.getValidBegan();
                activiEndTime = PromotionProductActivity.this.promotionProductData.getValidEnded();
                // Status picks one of three header panels: 0 shows the waiting panel with the
                // start time, 1 shows the red running panel with a live countdown, and any other
                // value shows the ending panel.
                if (promotionProductData.getStatus() == 0) {
                    llTimeStarting.setVisibility(View.GONE);
                    llTimeWaiting.setVisibility(View.VISIBLE);
                    llTimeEnding.setVisibility(View.GONE);
                    llPromotionTime.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvPromotionName.setTextColor(Color.parseColor("#151515"));


                    // The start's month and day follow the fixed prefix in the title, and the
                    // start's hour and minute fill the two boxes, each zero-padded by its pattern.
                    tvTimeTitleWaiting.setText("预告" + TimeUtils.date2String(startDate, "MM月dd日"));
                    tvTimeHoursWaiting.setText(TimeUtils.date2String(startDate, "HH"));
                    tvTimeMinutesWaiting.setText(TimeUtils.date2String(startDate, "mm"));


                } else if (promotionProductData.getStatus() == 1) {
                    llTimeStarting.setVisibility(View.VISIBLE);
                    llTimeWaiting.setVisibility(View.GONE);
                    llTimeEnding.setVisibility(View.GONE);
                    llPromotionTime.setBackgroundColor(Color.parseColor("#F35454"));
                    tvPromotionName.setTextColor(Color.parseColor("#ffffff"));
                    // Draws the countdown at once; removeCallbacks first stops any loop left from
                    // an earlier fetch, so a refetch never runs two tickers together.
                    setSeckillTimeView();
                    timerHandler.removeCallbacks(endTimerRunnable);
                    timerHandler.postDelayed(endTimerRunnable, 1000);

                } else {
                    llTimeStarting.setVisibility(View.GONE);
                    llTimeWaiting.setVisibility(View.GONE);
                    llTimeEnding.setVisibility(View.VISIBLE);
                    llPromotionTime.setBackgroundColor(Color.parseColor("#ffffff"));
                    tvPromotionName.setTextColor(Color.parseColor("#151515"));
                }


                // The list is replaced only after the adapter has been given the new status.
                mAdapter.setNewData(promotionProductData.getProductSaleList());


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                // The screen closes only when the error message is exactly this text; other errors
                // leave it open after the toast.
                if ("活动不存在".equals(e.getMessage())) {
                    finish();
                }
            }
        });

    }


    Handler timerHandler = new Handler();
    Runnable endTimerRunnable = new Runnable() {
        @Override
        public void run() {
            // Reposts itself before drawing, so the loop goes on every second until
            // removeCallbacks is called from onNext, setSeckillTimeView or onDestroy.
            timerHandler.postDelayed(this, 1000);
            setSeckillTimeView();
        }
    };


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the callbacks stops the self-reposting countdown once the screen is destroyed.
        EventBus.getDefault().unregister(this);
        if (timerHandler != null) {
            timerHandler.removeCallbacks(endTimerRunnable);
        }
    }

    public void setSeckillTimeView() {
        int days, hours, minutes, seconds;
        // Time left until activiEndTime, read through the keys DD, HH, MM and SS; a missing key
        // counts as zero.
        Map<String, String> seckillTime = com.wellarix.kitchen.utils.TimeUtils.getFitTimeSpanByNowMap(activiEndTime, 4);


        // An empty map stops the ticker and refetches, so the header switches to whatever status
        // the server now reports.
        if (seckillTime.isEmpty()) {
            timerHandler.removeCallbacks(endTimerRunnable);
            getPromotionProduct();
            return;
        }

        if (seckillTime.containsKey("DD")) {
            days = Integer.valueOf(seckillTime.get("DD").toString());
        } else {
            days = 0;
        }

        if (seckillTime.containsKey("HH")) {
            // Days fold into the hour box: DD 1 and HH 3 show 27, so hours can run past two
            // digits.
            hours = days * 24 + Integer.valueOf(seckillTime.get("HH").toString());
        } else { hours = days * 24;}

        // Single digits get a leading zero, so 7 shows as 07; minutes and seconds follow the same
        // rule.
        if (String.valueOf(hours).length() <= 1) {
            tvTimeHours.setText("0" + hours);
        } else {
            tvTimeHours.setText(hours + "");
        }

        if (seckillTime.containsKey("MM")) {
            minutes = Integer.valueOf(seckillTime.get("MM").toString());
        } else {
            minutes = 0;
        }

        if (String.valueOf(minutes).length() <= 1) {
            tvTimeMinutes.setText("0" + minutes);
        } else {
            tvTimeMinutes.setText(minutes + "");
        }

        if (seckillTime.containsKey("SS")) {
            seconds = Integer.valueOf(seckillTime.get("SS").toString());
        } else {
            seconds = 0;
        }

        if (String.valueOf(seconds).length() <= 1) {
            tvTimeSeconds.setText("0" + seconds);
        } else {
            tvTimeSeconds.setText(seconds + "");
        }


    }


    /**
     * Hides the badge for zero or less and caps the text, so 5 shows 5 and 120 shows 99+; the null
     * check skips the update once the view is gone.
     */
    public void setCartNum(int num) {
        if (tvCartBadge != null) {
            if (num > 0) {
                tvCartBadge.setVisibility(View.VISIBLE);
                tvCartBadge.setText(num > 99 ? "99+" : "" + num);
            } else {
                tvCartBadge.setVisibility(View.GONE);
            }
        }
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        // Only events flagged carts_count are handled, and their object must be an Integer; the
        // product list is refetched along with the badge.
        if (event.getFlag().equals("carts_count")) {
            setCartNum((Integer) event.getObject());
            getPromotionProduct();
        }
    }


}
