/*
 * Shows recently viewed products for the supplier in BaseCom.supplierId as a paged list of ten
 * items per page. It follows the same flow as the collection list: getList reloads page one into
 * the shared mList on each resume and pull-to-refresh, and loadMore appends the next page and
 * rolls pageNum back if the request fails. The adapter is built once in initData and is refreshed
 * with notifyDataSetChanged. Tapping a row opens MerchDetailActivity for that product; this list
 * has no long-press or delete action.
 */
package com.wellarix.kitchen.view.commonlyused;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.RecentListAdapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.ProductBean;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.entity.RecentListEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.view.market.MerchDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RecentFragment extends BaseFragment {
    private Context mContext;
    @BindView(R.id.rv_list)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private RecentListAdapter mAdapter;
    /**
     * The adapter holds this same instance, so both fetch paths change it in place and must not
     * assign a new list.
     */
    private List<ProductBean> mList = new ArrayList<>();
    /**
     * One-based page index: getList sets it to 1, loadMore increments it, and a failed loadMore
     * decrements it.
     */
    private int pageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static RecentFragment newInstance() {
        RecentFragment fragment = new RecentFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_recent;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume reloads from page one, so any pages appended earlier are dropped.
        getList();
    }

    @Override
    protected void initData() {
        super.initData();

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new RecentListAdapter(mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProductBean item = (ProductBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                // number 1 opens the plain product view; the child click sends 2 plus combsId.
                intent.putExtra("mId", item.getId());
                intent.putExtra("number", 1);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCombsEntity item = (ProductCombsEntity) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                // Integer.valueOf throws NumberFormatException if the sale id is not numeric.
                intent.putExtra("mId", Integer.valueOf(item.getProductSaleId()));
                intent.putExtra("combsId", item.getId());
                intent.putExtra("number", 2);
                startActivity(intent);
            }
        });

        //设置下拉刷新主题颜色
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Reset first so that paging restarts; the next loadMore then requests page 2.
        pageNum = 1;
        // The list is filtered by the supplier id held in BaseCom.supplierId at the time of the
        // call.
        RemoteDataSource.getInstance(mContext).getRecentList(pageNum, 10, BaseCom.supplierId, new BaseObserver<RecentListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RecentListEntity recentEntity) {

                // The list is cleared only when the response arrives, so the previous rows stay on
                // screen while the request runs.
                mList.clear();//移除list
                mList.addAll(recentEntity.getResults());

                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }

                //空页面
                if (recentEntity.getResults().size() == 0) {
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_collection, null);
                    mAdapter.setEmptyView(emptyView);
                }

                //没有更多数据了
                if (recentEntity.getResults().size() < 10) {
                    // The page size is 10. A shorter first page, such as 4 items, turns load-more
                    // off, while a full page of 10 leaves it on. When mRefreshLayout is null, the
                    // load-more state is not changed.
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnableLoadMore(false);
                    }
                } else {
                    if (mRefreshLayout != null) {
                        mRefreshLayout.setEnableLoadMore(true);
                    }
                }

                // Skips the redraw when no adapter has been created yet.
                if (mAdapter != null) {
                    mAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Incremented before the call so it targets the next page. For example, 3 becomes 4, and
        // onError restores 3 so a retry asks for page 4 again.
        pageNum++;
        RemoteDataSource.getInstance(mContext).getRecentList(pageNum, 10, BaseCom.supplierId, new BaseObserver<RecentListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(RecentListEntity recentEntity) {
                // An empty page marks the end of the list, so the footer stops offering more.
                if (ObjectUtils.isEmpty(recentEntity.getResults())) {
                    mRefreshLayout.setEnableLoadMore(false);
                }

                mList.addAll(recentEntity.getResults());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                // Stepping back keeps pageNum pointing at the last page that loaded successfully.
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * 设置下拉刷新颜色
     *
     * @param primaryColorId
     * @param secondaryColorId
     */
    private void setThemeColor(int primaryColorId, int secondaryColorId) {
        // Sets the refresh header to the given primary colour with white as the accent.
        mRefreshLayout.setPrimaryColorsId(primaryColorId, android.R.color.white);
    }
}
