/*
 * Shows a paged list of items for one category, whose id and title come from the launching
 * Intent's "mId" and "name" extras. onResume and pull-to-refresh call getList, which requests page
 * 1 and replaces the view model's mClass list; pull-up calls loadMore, which requests the next
 * page of 10 and appends to it. Tapping a row opens MerchDetailActivity. The cart area opens
 * CartsActivity and shows a badge that starts from the saved "carts_count" value and follows
 * "carts_count" EventBus events. The activity is registered with EventBus from onCreate to
 * onDestroy, and each request's Disposable is handed to addDisposable.
 */
package com.wellarix.kitchen.view.market;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.Right2Adapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityItemClassBinding;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import q.rorbin.badgeview.QBadgeView;

public class ItemClassActivity extends BaseActivity {

    @BindView(R.id.class_rv)
    RecyclerView        mRv;
    @BindView(R.id.title_tv)
    TextView            mTitle;
    @BindView(R.id.refreshLayout)
    RefreshLayout       mRefreshLayout;
    @BindView(R.id.cart_toolbar_iv)
    ImageView           cartToolbarIv;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;

    /**
     * Backing list handed to Right2Adapter when it is built in initView.
     */
    private List<ItemClassEntity.ResultsBean> mList = new ArrayList<>();
    private Right2Adapter                     mAdapter;

    /**
     * Category id read once in initView and sent unchanged with every page request; it is null if
     * the launching Intent has no "mId" extra.
     */
    private String               mId;
    /**
     * Last page requested: getList resets it to 1, loadMore raises it before asking and lowers it
     * again on error. Example: after a refresh and two load-mores it is 3; if page 3 fails it
     * drops back to 2.
     */
    private int                  pageNum    = 1;
    private ActivityItemClassBinding mBinding;
    private MarketViewModel mViewModel;

    public ItemClassActivity() {
        super(R.layout.activity_item_class);
    }

    @Override
    protected void initView() {
        super.initView();
        mId = getIntent().getStringExtra("mId");
        mTitle.setText(getIntent().getStringExtra("name"));
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Right2Adapter(ItemClassActivity.this, mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int i) {
                ItemClassEntity.ResultsBean item = (ItemClassEntity.ResultsBean) adapter.getItem(i);
                Intent                      intent = new Intent(mContext, MerchDetailActivity.class);
                // The clicked row's id is passed on to the detail screen as an Integer under
                // "mId".
                intent.putExtra("mId", Integer.valueOf(item.getId()));
                startActivity(intent);
            }
        });
                // A click on a child view inside a row also opens the detail screen, passing the
                // sale id as "mId" plus the entry's own id as "combsId".
                mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int i) {
                        ProductCombsEntity item = (ProductCombsEntity) adapter.getItem(i);
                        Intent          intent = new Intent(mContext, MerchDetailActivity.class);
                        intent.putExtra("mId", Integer.valueOf(item.getProductSaleId()));
                        intent.putExtra("combsId", item.getId());
                        startActivity(intent);
                    }
                });
        // Orange refresh header and orange status bar.
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        // Pull-down always starts over from page 1, replacing whatever was shown.
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                loadMore();
            }
        });
        cartToolbarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(ItemClassActivity.this, CartsActivity.class));
            }
        });
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Inflates layoutId, given to the superclass constructor, and makes it the content view;
        // mBinding must be set here before initData uses it.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();

        // The view model has to exist before it is put into the binding and its loading state is
        // observed.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);

        // Observing with this activity as owner stops updates once it is destroyed; true shows the
        // dialog with the view model's current mTip text, false hides it.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                if (isLoading) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });
        // The stored count is cast to int, so the preference must hold an Integer; 0 is used when
        // nothing is saved yet.
        setCartNum((int) SPUtil.get(this,"carts_count",0));
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the list is reloaded from page 1 after coming
        // back from the detail or cart screens.
        getList();
    }

    public void obtainViewModel() {
        // ViewModelFactory supplies the MarketViewModel; ViewModelProviders keeps the same
        // instance for this activity across configuration changes.
        mViewModel =
                ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(MarketViewModel.class);
    }



    private void getList() {
        pageNum = 1;
        // Page size is fixed at 10 here and in loadMore, so page n covers items 10(n-1)+1 to 10n.
        mViewModel.getItemClass(1, 10, mId, new BaseObserver<ItemClassEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(ItemClassEntity entity) {
                // Clear then addAll replaces the old content rather than appending to it.
                mViewModel.mClass.clear();
                mViewModel.mClass.addAll(entity.getResults());
                mRefreshLayout.finishRefresh();
                // The empty placeholder is only set when page 1 comes back with no results.
                if (entity.getResults().size() == 0) {
                    View view = LayoutInflater.from(mContext).inflate(R.layout.empty_item, null);
                    mAdapter.setEmptyView(view);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
                // The refresh spinner is stopped on failure too, so it never stays open.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore() {
        pageNum++;
        mViewModel.getItemClass(pageNum, 10, mId, new BaseObserver<ItemClassEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(ItemClassEntity entity) {
                // Later pages are appended after the rows already in mClass.
                mViewModel.mClass.addAll(entity.getResults());
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
                // The failed page is requested again on the next load-more.
                pageNum--;
                // Ends the load-more animation so the user can pull up again.
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick(R.id.back_ly)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                // The back area closes this screen.
                finish();
        }
    }


    /**
     * resId1 colours the refresh header with white as its accent; resId2 becomes the status bar
     * colour.
     */
    private void setThemeColor(int resId1, int resId2) {
        mRefreshLayout.setPrimaryColorsId(resId1, android.R.color.white);//设置刷新控件主题颜色
        getWindow().setStatusBarColor(ContextCompat.getColor(this, resId2));
        // The light-status-bar flag exists only from API 23 (M); clearing it makes the status bar
        // icons light so they show on the orange bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //浅色状态栏标志位（SYSTEM_UI_FLAG_LIGHT_STATUS_BAR）
            final int pattern = 0x00002000;
            //获取当前的系统UI标志位
            int systemUiFlags = window.getDecorView().getSystemUiVisibility();
            //清除浅色状态栏标志位，其余标志位不变
            systemUiFlags &= ~pattern;
            //进行设置
            window.getDecorView().setSystemUiVisibility(systemUiFlags);
        }
    }

    /**
     * Created lazily by the first setCartNum call and then reused.
     */
    private QBadgeView qBadgeView;

    /**
     * The QBadgeView is bound to the cart toolbar area once; later calls update its number.
     */
    public void setCartNum(int cartNum) {
        //显示红色标记
        if (qBadgeView == null) {
            qBadgeView = new QBadgeView(this);
            // The badge sits at the top end of the cart area, with no shadow.
            qBadgeView.bindTarget(cartToolbarRl).setBadgeTextSize(10, true)
                    .setBadgeGravity(Gravity.END | Gravity.TOP)
                    .setShowShadow(false);
        }
        qBadgeView.setBadgeNumber(cartNum);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("carts_count")) {
            setCartNum((int)event.getObject());
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registered after super.onCreate and unregistered in onDestroy, so badge events arrive
        // only while the activity exists and the bus does not keep a reference to it afterwards.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
