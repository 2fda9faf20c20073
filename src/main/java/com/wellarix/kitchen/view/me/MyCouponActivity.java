/*
 * Shows the user's coupons under three status tabs and pages them from the view model with
 * pull-to-refresh and load-more. Selecting a tab, refreshing and the first data load all go
 * through getList, which asks for page 1 of the selected tab and replaces mViewModel.mCoupon;
 * loadMore appends later pages, tracked in pageNum. The unused-tab count returned by getList is
 * kept in dUseTotal and drawn into that tab's label by updateTabTextView. Tapping a coupon's range
 * text opens a dialog listing the categories or goods it applies to.
 */
package com.wellarix.kitchen.view.me;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.MyCouponAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.MyCouponBean;
import com.wellarix.kitchen.data.entity.MyCouponEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityMyCouponBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MeViewModel;
import com.wellarix.kitchen.widget.CustomDialog;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * 我的优惠券
 */
public class MyCouponActivity extends BaseActivity {

    @BindView(R.id.coupon_rv)
    RecyclerView mRv;
    /**
     * Built over mList; coupon results are written to mViewModel.mCoupon, not to this list.
     */
    private MyCouponAdapter mAdapter;
    private List<MyCouponBean> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ActivityMyCouponBinding mBinding;
    private MeViewModel mViewModel;

    /**
     * Last page requested for the selected tab; getList resets it to 1 and loadMore advances it.
     */
    private int pageNum = 1;

    List<String> tabNames = new ArrayList();
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    public MyCouponActivity() {
        super(R.layout.activity_my_coupon);
    }

    @Override
    protected void initView() {
        super.initView();
        // Cleared first so that running initView again does not double the three tab names.
        tabNames.clear();
        tabNames.add("未使用");
        tabNames.add("已使用");
        tabNames.add("已过期");
        //设置tab
        for (int i = 0; i < tabNames.size(); i++) {
            tablayout.addTab(tablayout.newTab().setText(tabNames.get(i)));
        }

        // Each tab gets an inflated custom view, because updateTabTextView reads the label
        // TextView from getCustomView and would fail on a tab without one.
        for(int i = 0; i < tablayout.getTabCount(); i++){
            TabLayout.Tab tab = tablayout.getTabAt(i);
            if(null!= tab) {
                tab.setCustomView(getTabView(i));
            }
        }
        // 首次选中的需要强制更新
        updateTabTextView(tablayout.getTabAt(tablayout.getSelectedTabPosition()), true,0);

        // Both callbacks pass the last known unused count so the first tab keeps its "(n)" suffix
        // whether it is selected or not.
        tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                //Tab 选中之后，改变各个Tab的状态
                updateTabTextView(tab, true,dUseTotal);
                selectorTabLayout(tab.getPosition());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                updateTabTextView(tab, false,dUseTotal);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new MyCouponAdapter(mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Only taps on the range text react, and only when the coupon has a range type
                // above zero and a non-empty list of names.
                if (view.getId() == R.id.tv_range) {
                    MyCouponBean info = (MyCouponBean) adapter.getItem(position);
                    if (info.getRangeType() >0 && ObjectUtils.isNotEmpty(info.getRangeRestDesc())) {
                        View contentView = View.inflate(mContext, R.layout.dialog_coupon_tip, null);
                        TextView tvTitle = (TextView) contentView.findViewById(R.id.tv_title);
                        TextView tvContent = (TextView) contentView.findViewById(R.id.content_tv);
                        TextView tvBtn = (TextView) contentView.findViewById(R.id.agree);
                        // Names are joined with "、" and the trailing separator is cut off: names A
                        // and B give "A、B、", shown as "A、B". The guard above makes sure the string
                        // is never empty here.
                        String strcon="";
                        for(int i=0;i<info.getRangeRestDesc().size();i++){
                            strcon += info.getRangeRestDesc().get(i).getName() + "、";
                        }
                        tvContent.setText(strcon.substring(0,strcon.length()-1));
                        // Type 1 titles the list as categories and type 2 as goods; any other
                        // positive type keeps the layout's own title.
                        if(info.getRangeType() ==1){
                            tvTitle.setText("以下品类可用");
                        }else if(info.getRangeType() ==2){
                            tvTitle.setText("以下商品可用");
                        }
                        CustomDialog dialog = new CustomDialog(mContext, contentView, R.style.ADDialog);
                        tvBtn.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                if (dialog != null) {
                                    dialog.dismiss();
                                }
                            }
                        });
                        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {

                            }
                        });
                        dialog.show();
                    }
                }
            }
        });

        // Uses the orange refresh header and the org status bar colour.
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });

    }

    /**
     * Total from the last page-1 response for the first tab, 0 until one arrives; shown as the
     * first tab's count.
     */
    int dUseTotal=0;
    private View getTabView(int position){
        View view = LayoutInflater.from(this).inflate(R.layout.view_fav_tab, null);
        TextView textView = (TextView) view.findViewById(R.id.tab_item_textview);
        textView.setText(tabNames.get(position));
        return view;
    }

    /**
     * The position is not used; getList reads the selected tab itself.
     */
    public void selectorTabLayout(int pos) {
        getList();
    }

    /**
     * Selected labels are drawn in #FF9500 and unselected ones in #333333. Only the first tab
     * shows a count, and only when total is above zero: with total 5 it reads "未使用(5)", with 0
     * just "未使用".
     */
    public void updateTabTextView(TabLayout.Tab tab, boolean isSelect,int total) {
        if (isSelect){
            TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabTextView.setTextColor(Color.parseColor("#FF9500"));
            if(tab.getPosition()==0 && total>0){
                tabTextView.setText(tab.getText()+"("+total+")");
            }else{
                tabTextView.setText(tab.getText());
            }

        }else {
            TextView tabTextView = (TextView) tab.getCustomView().findViewById(R.id.tab_item_textview);
            tabTextView.setTextColor(Color.parseColor("#333333"));
            if(tab.getPosition()==0 && total>0){
                tabTextView.setText(tab.getText()+"("+total+")");
            }else{
                tabTextView.setText(tab.getText());
            }

        }
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Sets the content view through data binding with the layout id inherited from the base
        // class; initData relies on mBinding being set here.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        // While loading is true a loading view shows mViewModel.mTip; false dismisses it.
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

        getList();
    }

    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication()))
                .get(MeViewModel.class);
    }

    /**
     * 下拉刷新
     */
    private void getList() {
        pageNum = 1;
        // The tab is captured when the request is made so onNext can tell whether the user has
        // moved to another tab since.
        final int requestTab = tablayout.getSelectedTabPosition();
        // Always asks for page 1 with a page size of 10, matching the reset of pageNum above.
        mViewModel.getMyCouponList(1, 10,requestTab, new BaseObserver<MyCouponEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                // Registering the subscription lets the base activity dispose of it.
                addDisposable(disposable);
            }

            @Override
            public void onNext(MyCouponEntity result) {
                // A response for a tab that is no longer selected is ignored.
                if (requestTab != tablayout.getSelectedTabPosition()) {
                    return;
                }
                // A refresh replaces the list instead of appending to it.
                mViewModel.mCoupon.clear();
                mViewModel.mCoupon.addAll(result.getResults());
                mRefreshLayout.finishRefresh();
                // An empty page 1 puts the empty-coupon layout on the adapter.
                if(result.getResults().size()==0){
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.empty_coupon, null);
                    mAdapter.setEmptyView(inflate);
                }
                // Only the first tab's total feeds the count shown on its label.
                if(tablayout.getSelectedTabPosition()==0){
                    dUseTotal = result.getTotal();
                    updateTabTextView(tablayout.getTabAt(tablayout.getSelectedTabPosition()), true,dUseTotal);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 上推加载更多
     */
    private void loadMore() {
        // The page number advances before the request is sent and steps back if the request
        // fails.
        pageNum = pageNum + 1;
        mViewModel.getMyCouponList(pageNum, 10,tablayout.getSelectedTabPosition(), new BaseObserver<MyCouponEntity>() {
            @Override
            public void onSubscribe(Disposable disposable) {
                addDisposable(disposable);
            }

            @Override
            public void onNext(MyCouponEntity result) {
                // Later pages are appended to what getList loaded.
                mViewModel.mCoupon.addAll(result.getResults());
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                // Example: after page 1, a failed request for page 2 sets pageNum back to 1, so
                // the next load-more asks for page 2 again.
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 设置刷新主题色
     *
     * @param primaryId      主色调也就是加载刷新view的颜色
     * @param statusBarColor 状态栏颜色
     */
    private void setThemeColor(int primaryId, int statusBarColor) {
        // The header takes primaryId as its main colour and white as its accent.
        mRefreshLayout.setPrimaryColorsId(primaryId, android.R.color.white);
        getWindow().setStatusBarColor(ContextCompat.getColor(mContext, statusBarColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            int option = window.getDecorView().getSystemUiVisibility();
            // Clearing the light-status-bar flag on API 23 and above makes the system draw light
            // status bar icons over the coloured bar.
            option &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);
        }
    }


    @OnClick(R.id.back_ly)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the @BindView fields and the back click handler to this activity's views.
        ButterKnife.bind(this);
    }

}
