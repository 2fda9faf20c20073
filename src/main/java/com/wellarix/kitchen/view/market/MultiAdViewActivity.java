/*
 * Shows a horizontal, snapping carousel of popup ads passed in through the launching Intent, with
 * a dot indicator, automatic advance and a full-screen image preview. initView reads the ad list,
 * wires the adapter and PagerSnapHelper, builds the dots and starts the timer. The scroll listener
 * then moves the highlighted dot and rotates the adapter's list so the carousel can keep going in
 * either direction. Touches pause the timer and lifting the finger restarts it; the
 * CompositeDisposable is the one shared handle that stopAuto clears. Tapping an ad routes on its
 * content type to a coupon request or another screen.
 */
package com.wellarix.kitchen.view.market;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.PagerSnapHelper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.entity.LocalMedia;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.AdViewListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.PopupAdEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.allItems.NewAllItemsActivity;
import com.wellarix.kitchen.view.me.MyCouponActivity;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

public class MultiAdViewActivity extends BaseActivity {
    @BindView(R.id.iv_close)
    ImageView iv_close;
    @BindView(R.id.rv_ad_view)
    RecyclerView rv_ad_view;
    @BindView(R.id.indicatorView)
    LinearLayout indicatorView;
    @BindView(R.id.tv_zoom_image)
    TextView tvZoomImage;

    /**
     * Ads as received under "AdList"; the caller must supply it, since its size is read below
     * without a null check. That size gives the number of dots and the range of indicatorIndex.
     */
    private List<PopupAdEntity> mPopupAdList;
    AdViewListAdapter mAdapter;

    /**
     * Horizontal delta from the latest onScrolled call. Only its sign is used: positive means the
     * user moved to a later item.
     */
    private int lastDx = 0;
    /**
     * Index of the highlighted dot, from 0 to size-1. It is kept on its own because rotating the
     * adapter list makes RecyclerView positions differ from the ads' order.
     */
    private int indicatorIndex = 0;
    /**
     * Position seen when a scroll began, or -1 while no scroll is in progress.
     */
    private int scrollStartPosition = -1;

    /**
     * Holds the auto-advance timer subscription. clear() rather than dispose() leaves it usable,
     * so startAuto can add a new subscription later.
     */
    private CompositeDisposable compositeDisposable = new CompositeDisposable();


    public MultiAdViewActivity() {
        super(R.layout.activity_multi_adview);
    }

    @Override
    protected void initView() {
        super.initView();
        mPopupAdList = (List<PopupAdEntity>) getIntent().getSerializableExtra("AdList");

        // Posts "multi_ad_view_close" on the default EventBus before finishing, so subscribers get
        // it while the activity still exists.
        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<>("multi_ad_view_close"));
                finish();
            }
        });

        mAdapter = new AdViewListAdapter(MultiAdViewActivity.this, mPopupAdList);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(MultiAdViewActivity.this, LinearLayoutManager.HORIZONTAL, false);
        rv_ad_view.setLayoutManager(linearLayoutManager);
        rv_ad_view.setAdapter(mAdapter);

        // No item animator, so the add and remove that rotate the list below take effect without
        // item animations.
        rv_ad_view.setItemAnimator(null);

        // Makes each fling settle on a single page, which the first-completely-visible lookup in
        // getCurrentPosition depends on once scrolling stops.
        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(rv_ad_view);

        // Adds one dot per ad; this call also resets the indicator state and starts the
        // auto-advance timer.
        initCircleIndicator(mPopupAdList.size());

        rv_ad_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                lastDx = dx;
            }

            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Records the start position on the first non-idle state only, so a drag followed
                // by settling counts as a single move.
                if (newState != RecyclerView.SCROLL_STATE_IDLE && scrollStartPosition == -1) {
                    scrollStartPosition = getCurrentPosition();
                }
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    int startPosition = scrollStartPosition;
                    scrollStartPosition = -1;
                    // With one ad there is nothing to move or rotate.
                    if (mPopupAdList.size() > 1) {
                        int position = getCurrentPosition();
                        LogUtils.e("onScrollStateChanged", lastDx);
                        // The dot moves only when the settled page differs from the start page,
                        // and it wraps in both directions. Example with three ads: at
                        // indicatorIndex 2 a forward swipe gives 0, and at indicatorIndex 0 a
                        // backward swipe gives 2.
                        if (position != startPosition && lastDx > 0) {
                            if (indicatorIndex + 1 > mPopupAdList.size() - 1) {
                                indicatorIndex = 0;
                            } else {
                                indicatorIndex = indicatorIndex + 1;
                            }
                        } else if (position != startPosition && lastDx < 0) {
                            if (indicatorIndex - 1 < 0) {
                                indicatorIndex = mPopupAdList.size() - 1;
                            } else {
                                indicatorIndex = indicatorIndex - 1;
                            }
                        }
                        updateCircleIndicator(indicatorIndex);

                        //位置替换
                        if (position + 1 > mAdapter.getData().size() - 1) {
                            // Settled on the last item, the first item is appended and then
                            // removed from the front, so a next item exists. With [A,B,C] settled
                            // on C at 2, the list becomes [A,B,C,A] and then [B,C,A], and C is now
                            // at 1.
                            mAdapter.addData(mAdapter.getData().get(0));
                            mAdapter.remove(0);
                        } else if (position - 1 < 0) {
                            // Settled on the first item, the last item is inserted at the front
                            // and then removed from the end, so a previous item exists. With
                            // [A,B,C] at 0, the list becomes [C,A,B,C] and then [C,A,B], and A is
                            // now at 1.
                            mAdapter.addData(0, mAdapter.getData().get(mAdapter.getData().size() - 1));
                            mAdapter.remove(mAdapter.getData().size() - 1);
                        }
                    }
                }

            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The ad is read from the adapter at the clicked position, which reflects any
                // rotation.
                PopupAdEntity popupAdEntity = (PopupAdEntity) adapter.getItem(position);
                openContentDTO(popupAdEntity);
            }
        });

        tvZoomImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                List<String> images = new ArrayList<>();
                // Image paths follow the adapter's current, rotated order, so the preview index
                // matches the carousel position.
                for (int i = 0; i < mAdapter.getData().size(); i++) {
                    images.add(mAdapter.getItem(i).getImage());
                }
                int index = getCurrentPosition();
                // -1 means no item is fully visible, for example mid-scroll. The code then falls
                // back to the snap target, and to 0 if there is none.
                if (index == -1) {
                    View snapView = snapHelper.findSnapView(linearLayoutManager);
                    index = snapView != null ? linearLayoutManager.getPosition(snapView) : 0;
                }
                showPictureView(images, index);
            }
        });

    }

    /**
     * Wraps each path in a LocalMedia and opens PictureSelector's external preview at index, which
     * is expected to lie within bannerList.
     */
    public void showPictureView(List<String> bannerList, int index) {
        List<LocalMedia> images = new ArrayList<LocalMedia>();
        for (int i = 0; i < bannerList.size(); i++) {
            LocalMedia localMedia = new LocalMedia();
            localMedia.setPath(bannerList.get(i));
            images.add(localMedia);
        }
        PictureSelector.create(MultiAdViewActivity.this)
                .themeStyle(R.style.picture_default_style)// xml设置主题
                .openExternalPreview(index, images);
    }

    /**
     * Routes on getContentType: 2 requests a coupon, and 11 to 17 open MerchDetailActivity, a
     * notice page in WebActivity, NewAllItemsActivity, SeckillActivity, an H5 link in WebActivity,
     * PromotionProductActivity or NoticeListActivity. Any other value does nothing.
     */
    public void openContentDTO(PopupAdEntity ad) {
        SharedPreferences sp = mContext.getSharedPreferences("mySP", Context.MODE_PRIVATE);
        if (ad.getContentType() == 2) {//优惠券
            JSONObject jsonObject = new JSONObject();
            try {
                // A JSONException is only printed, which leaves the body as an empty JSON object.
                jsonObject.put("id", ad.getId());

            } catch (JSONException e) {
                e.printStackTrace();
            }
            RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), jsonObject.toString());
            // The subscription is handed to addDisposable. On success a toast shows and
            // MyCouponActivity opens; on failure a toast shows after the base observer's own error
            // handling.
            RemoteDataSource.getInstance(mContext).postPoupons(body, new BaseObserver<BaseModel>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(BaseModel baseModel) {
                    ToastUtils.showLong("领取成功");
                    startActivity(new Intent(mContext, MyCouponActivity.class));
                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showLong("领取失败，请联系客服");
                }
            });
        } else if (ad.getContentType() == 11) {
            Intent intent = new Intent(mContext, MerchDetailActivity.class);
            intent.putExtra("mId", ad.getContentDTO().getProductId());
            startActivity(intent);
        } else if (ad.getContentType() == 12) {
            Intent intent = new Intent(mContext, WebActivity.class);
            // The notice id and the stored user-token go into the page URL's query; the token is
            // an empty string when mySP holds none.
            intent.putExtra("url", "https://app.example/h5/index.html#/noticeDetail?id=" + ad.getContentDTO().getNoticeId() + "&token=" + sp.getString("user-token", ""));
            intent.putExtra("title", "公告详情");
            startActivity(intent);
        } else if (ad.getContentType() == 13) {
            Intent intent = new Intent(mContext, NewAllItemsActivity.class);
            // The front type id is passed as a String under mId.
            intent.putExtra("mId", "" + ad.getContentDTO().getFrontTypeId());
            intent.putExtra("name", ad.getContentDTO().getFrontTypeId());
            startActivity(intent);
        } else if (ad.getContentType() == 14) {// 秒杀活动
            Intent intent = new Intent(mContext, SeckillActivity.class);
            intent.putExtra("mId", "" + ad.getContentDTO().getActivityId());
            startActivity(intent);
        } else if (ad.getContentType() == 15) {//H5
            Intent intent = new Intent(mContext, WebActivity.class);
            intent.putExtra("url", ad.getContentDTO().getH5Link());
            intent.putExtra("title", "");
            startActivity(intent);
        } else if (ad.getContentType() == 16) {//优选单品
            Intent intent = new Intent(mContext, PromotionProductActivity.class);
            intent.putExtra("id", ad.getContentDTO().getProductPromotionId());
            startActivity(intent);
        } else if (ad.getContentType() == 17) {
            Intent intent = new Intent(mContext, NoticeListActivity.class);
            startActivity(intent);
        }

    }


    /**
     * This runs before any child sees the event, so a touch anywhere pauses auto-advance. Lifting
     * or cancelling restarts it with a fresh 3800 ms wait.
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                //用户按下
                stopAuto();
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                //用户抬起
                startAuto();
                break;
        }
        // The event is always passed on, so swipes and clicks still reach the carousel.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Clears the timer so it stops posting scrolls once the activity is destroyed.
        stopAuto();
    }

    private void stopAuto() {
        if (compositeDisposable != null) {
            compositeDisposable.clear();
        }
    }

    /**
     * Clears any existing timer first so only one runs. Every 3800 ms on the main thread it
     * smooth-scrolls to the next position, wrapping to 0 past the last. When no item is fully
     * visible, getCurrentPosition gives -1, so the target becomes 0.
     */
    private void startAuto() {
        stopAuto();
        Observable.interval(3800, TimeUnit.MILLISECONDS)
                .observeOn(AndroidSchedulers.mainThread())
                .doOnSubscribe(disposable -> compositeDisposable.add(disposable))
                .subscribe(time -> {
                    int position = getCurrentPosition() + 1;
                    if (position > mPopupAdList.size() - 1) {
                        position = 0;
                    }
                    rv_ad_view.smoothScrollToPosition(position);
                }, Throwable::printStackTrace);
    }

    /**
     * Returns the layout manager's first completely visible item, or -1 when no item is fully
     * visible or the view is not bound.
     */
    private int getCurrentPosition() {
        int position;
        if (rv_ad_view != null) {
            RecyclerView.LayoutManager layoutManager = rv_ad_view.getLayoutManager();
            if (layoutManager instanceof LinearLayoutManager) {
                position = ((LinearLayoutManager) layoutManager).findFirstCompletelyVisibleItemPosition();
                return position;
            }
        }
        return -1;
    }

    /**
     * Adds count dots with 10 px side padding, resets lastDx and indicatorIndex, highlights dot 0
     * and starts the timer.
     */
    private void initCircleIndicator(int count) {
        for (int i = 0; i < count; i++) {
            ImageView imageView = new ImageView(this);
            imageView.setImageResource(R.drawable.indicator_dot);
            imageView.setPadding(10, 0, 10, 0);
            indicatorView.addView(imageView);
        }
        lastDx = 0;
        indicatorIndex = 0;
        updateCircleIndicator(0);
        startAuto();
    }

    /**
     * Sets the selected drawable on the child at index and the plain one on all the others; an
     * index outside the children leaves every dot plain.
     */
    private void updateCircleIndicator(int index) {
        LogUtils.e("updateCircleIndicator", index);
        int count = indicatorView.getChildCount();

        for (int i = 0; i < count; i++) {
            ImageView imageView = (ImageView) indicatorView.getChildAt(i);
            if (i == index) {
                imageView.setImageResource(R.drawable.indicator_dot_selected);
            } else {
                imageView.setImageResource(R.drawable.indicator_dot);
            }
        }
    }
}
