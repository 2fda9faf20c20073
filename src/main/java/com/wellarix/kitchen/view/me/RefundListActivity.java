/*
 * Shows the supplier's refund records as a paged list with pull-to-refresh. initData loads the
 * first page. Refresh reloads from page one, and load-more asks for the next page. Each result is
 * added to dataList, which the adapter displays. The page field counts the pages already loaded,
 * and each request asks for page + 1. Tapping a row's detail button opens OrderDetailActivity for
 * that refund's order number.
 */
package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.RefundListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.PageData;
import com.wellarix.kitchen.data.entity.RefundResultData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RefundListActivity extends BaseActivity {

    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    RefundListAdapter mAdapter;
    /**
     * The list handed to the adapter. It is changed in place, and notifyDataSetChanged is called
     * afterwards.
     */
    List<RefundResultData> dataList = new ArrayList<>();
    /**
     * Pages already loaded. The first getList(true) in initData replaces the starting value 1 with
     * 0.
     */
    private int page = 1;
    private int pageSize = 15;


    public RefundListActivity() {
        super(R.layout.activity_refund_list);
    }

    @Override
    protected void initView() {
        super.initView();
        mAdapter = new RefundListAdapter(dataList);
        View view = getLayoutInflater().inflate(R.layout.item_empty, refreshLayout, false);
        TextView empty_tv = view.findViewById(R.id.tv_title);
        empty_tv.setText("暂无退款记录");
        // The adapter shows this view when dataList is empty, with the no-refunds text.
        mAdapter.setEmptyView(view);
        rvList.setLayoutManager(new LinearLayoutManager(this));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The refund at the tapped position. Only the detail button starts navigation.
                RefundResultData bean = (RefundResultData) adapter.getItem(position);
                if (view.getId() == R.id.tv_detail) {
                    Intent intent = new Intent(mContext, OrderDetailActivity.class);
                    intent.putExtra("orderNumber", bean.getOrderNumber());
                    startActivity(intent);
                }
            }
        });
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                getList(false);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList(true);
            }
        });
    }

    public void getList(boolean resetData) {
        // Trace: refresh sets page to 0 and sends pageNum 1, and success makes page 1. The next
        // load-more then sends pageNum 2, and success makes page 2.
        if (resetData)
            page = 0;
        Map<String, String> param = new HashMap<>();
        param.put("supplierId", BaseCom.supplierId);
        param.put("pageNum", (page + 1) + "");
        param.put("pageSize", pageSize + "");
        RemoteDataSource.getInstance(mContext).getRefundList(param, new BaseObserver<BaseModel<PageData<RefundResultData>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<PageData<RefundResultData>> ordersBeanBaseModel) {
                // The list is cleared only when the refresh result arrives, so the old rows stay
                // visible while the request runs.
                if (resetData) {
                    refreshLayout.finishRefresh();
                    // Turns load-more back on, since an earlier empty page may have switched it
                    // off.
                    refreshLayout.setEnableLoadMore(true);
                    dataList.clear();
                } else {
                    refreshLayout.finishLoadMore();
                }
                if (ordersBeanBaseModel.getData().getResults() != null) {
                    dataList.addAll(ordersBeanBaseModel.getData().getResults());
                }
                mAdapter.notifyDataSetChanged();

                // Only a null or empty page stops load-more. A short page, such as 7 of 15 items,
                // leaves it on until a later page comes back empty.
                if (ordersBeanBaseModel.getData().getResults() == null || ordersBeanBaseModel.getData().getResults().size() <= 0) {
                    refreshLayout.setEnableLoadMore(false);
                }
                // Incremented only on success, so after a failed load-more the same pageNum is
                // requested again.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Stops whichever spinner this request started; page and the list stay as they
                // were.
                if (resetData) {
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


    @OnClick(R.id.back_ly)
    public void onViewClicked(View view) {
        if (view.getId() == R.id.back_ly) {
            finish();
        }
    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Binds the annotated view fields and the back click handler to this activity's views.
        ButterKnife.bind(this);
    }
}
