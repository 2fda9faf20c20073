/*
 * Shows the supplier's balance history in a RecyclerView with pull-to-refresh and load-more,
 * fetching pages of 15 through RemoteDataSource. The page counter tracks how many pages have
 * loaded: a refresh sets it to zero, each request asks for page + 1, and only a successful
 * response increments it, so a failed load-more retries the same page. An empty page turns
 * load-more off until the next refresh turns it back on. Rows whose state is 2, 3 or 4 open
 * OrderDetailActivity with their link number.
 */
package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.BalanceListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.BalanceListData;
import com.wellarix.kitchen.data.entity.PageData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BalanceListActivity extends BaseActivity {
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.storeHouseHeader)
    StoreHouseHeader storeHouseHeader;

    BalanceListAdapter mAdapter;
    List<BalanceListData> dataList = new ArrayList<>();
    /**
     * Count of pages already loaded; its starting value of 1 is replaced by 0 when initData calls
     * getList(true), before any request is made.
     */
    private int page = 1;
    private int pageSize = 15;//分页加载页面大小

    public BalanceListActivity() {
        super(R.layout.activity_balance_list);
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

        mAdapter = new BalanceListAdapter(dataList);
        // Inflated against refreshLayout without attaching to it, so it gets layout params from
        // that parent; the adapter shows it while dataList is empty.
        View view = getLayoutInflater().inflate(R.layout.item_empty, refreshLayout, false);
        TextView tvTitle = view.findViewById(R.id.tv_title);
        tvTitle.setText("暂无余额明细");
        mAdapter.setEmptyView(view);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                BalanceListData balanceListData = (BalanceListData) adapter.getItem(position);
                // Only these three states lead anywhere, passing the row's link number as
                // "orderNumber"; taps on other rows do nothing.
                if (balanceListData.getState() == 2 || balanceListData.getState() == 3 || balanceListData.getState() == 4) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderNumber", balanceListData.getLinkNo());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList(true);
            }
        });
    }


    public void getList(final boolean init) {
        if (init) {
            // Example: a refresh sets page to 0 and requests "1"; on success page becomes 1, so
            // the next load-more requests "2".
            page = 0;
        }
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", BaseCom.supplierId);
        // All parameters are sent as strings, and supplierId comes from the shared BaseCom value.
        map.put("pageNum", "" + (page + 1));
        map.put("pageSize", "" + pageSize);
        RemoteDataSource.getInstance(mContext).getMyBalanceList(map, new BaseObserver<BaseModel<PageData<BalanceListData>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<PageData<BalanceListData>> data) {
                if (init) {
                    refreshLayout.finishRefresh();
                    // A refresh turns load-more back on in case an earlier empty page had turned
                    // it off.
                    refreshLayout.setEnableLoadMore(true);
                    // Cleared only after a successful response, so a failed refresh leaves the old
                    // rows on screen.
                    dataList.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (data.getData().getResults() != null) {
                    dataList.addAll(data.getData().getResults());
                }
                mAdapter.notifyDataSetChanged();
                // A null or empty page means there is nothing more to load, so further pull-up is
                // turned off.
                if (data.getData().getResults() == null || data.getData().getResults().size() <= 0) {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Counts this response even when it was empty; load-more is then off, and a
                // refresh resets the counter to 0.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Only the matching indicator is stopped, and page is left unchanged, so the next
                // attempt requests the same page.
                if (init) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getList(true);
    }
}
