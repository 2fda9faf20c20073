/*
 * Shows the supplier's outstanding debt total and a paged list of debt records, each of which can
 * open its order's details. getList(true) starts again from the first page, clears the list and
 * updates the total, while getList(false) appends the next page. The field page counts the pages
 * already loaded and advances only on success, so a failed request is retried with the same page
 * number. Loading more is switched off once a page comes back empty and is switched back on by the
 * next refresh.
 */
package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.DebtListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.DebtListEntity;
import com.wellarix.kitchen.data.entity.DebtResultData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class DebtListActivity extends BaseActivity {


    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.tv_debtamount)
    TextView tvDebtamount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Number of pages loaded so far; each request asks for page + 1. It starts at 1, but
     * getList(true) resets it to 0 before the first request.
     */
    private int page = 1;
    private int pageSize = 15;


    List<DebtResultData> dataList = new ArrayList<>();
    DebtListAdapter mAdapter;


    public DebtListActivity() {
        super(R.layout.activity_debt_list);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new DebtListAdapter(dataList);
        // Inflated against refreshLayout with attachToRoot false, so it takes layout params from
        // that parent without being added to it.
        View inflate = getLayoutInflater().inflate(R.layout.item_empty, refreshLayout, false);
        TextView tvTitle = inflate.findViewById(R.id.tv_title);
        tvTitle.setText("暂无欠款记录");
        mAdapter.setEmptyView(inflate);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);

        // Only taps on the ll_item child open the order; other child clicks are ignored.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                DebtResultData item = (DebtResultData) adapter.getItem(position);
                if (view.getId() == R.id.ll_item) {
                    Intent intent1 = new Intent(mContext, OrderDetailActivity.class);
                    intent1.putExtra("orderNumber", item.getOrderNumber());
                    startActivity(intent1);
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

    /**
     * Example: getList(true) sets page to 0 and requests pageNum 1. On success page becomes 1, so
     * the next getList(false) requests pageNum 2.
     */
    public void getList(boolean init) {
        if (init) {
            page = 0;
        }
        Map<String, String> map = new HashMap<>();
        map.put("supplierId", BaseCom.supplierId);
        map.put("pageNum", page + 1 + "");
        map.put("pageSize", pageSize + "");
        RemoteDataSource.getInstance(mContext).getMyDebtList(map, new BaseObserver<BaseModel<DebtListEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<DebtListEntity> pResponse) {
                if (init) {

                    // The amount is divided by 100 and rounded half-up to two places. Example:
                    // 12345 becomes 123.45 and is shown as ¥ 123.45.
                    BigDecimal decimal = new BigDecimal(pResponse.getData().getRest().getAmount() / 100.00);
                    tvDebtamount.setText("¥ " + decimal.setScale(2, BigDecimal.ROUND_HALF_UP));
                    refreshLayout.finishRefresh();
                    // A refresh switches loading more back on, since an earlier empty page may
                    // have turned it off.
                    refreshLayout.setEnableLoadMore(true);
                    // The list is cleared only once the response arrives, so the old rows stay
                    // visible until then.
                    dataList.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (pResponse.getData().getResults() != null) {
                    dataList.addAll(pResponse.getData().getResults());
                }
                mAdapter.notifyDataSetChanged();
                // A null or empty page ends paging: loading more stays disabled until the next
                // refresh.
                if (pResponse.getData().getResults() == null || pResponse.getData().getResults().size() <= 0) {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Counted only on success, so onError leaves page unchanged and the next request
                // repeats the same page number.
                page++;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Finishes whichever indicator this call started, based on the same init flag.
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
        // The first load happens here; after that, loads come only from the refresh and load-more
        // gestures.
        getList(true);
    }

    @OnClick(R.id.back_ly)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
        }
    }
}
