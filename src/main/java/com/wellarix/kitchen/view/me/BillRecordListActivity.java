/*
 * Lists the bill records for one supplier, delivery address and time range, all received as intent
 * extras from BillDetailActivity. initView sets up a list that cannot be refreshed or paged, adds
 * an empty-state view and opens order details on tap. initData then reads the extras and makes a
 * single getBillRecord request, whose data replaces the adapter's list.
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
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.BillRecordAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.BillRecordData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.orders.OrderDetailActivity;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BillRecordListActivity extends BaseActivity {
    /**
     * These values are copied from the intent in initData and sent unchanged as query parameters.
     * The two times are already formatted strings ending in 00:00:00 and 23:59:59.
     */
    private String mSupplierId;
    private String mBeganTime;
    private String mEndedTime;
    private int mPurchaserAddressId;

    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rvList;

    BillRecordAdapter mAdapter;

    public BillRecordListActivity() {
        super(R.layout.activity_bill_record_list);
    }


    @Override
    protected void initView() {
        super.initView();
        // Pulling and loading more are both off, because the list is loaded once in initData and
        // never paged.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableLoadMore(false);
        mAdapter = new BillRecordAdapter(new ArrayList<BillRecordData>());
        // The empty view, titled 暂无明细, shows while the adapter holds no records, including before
        // the response arrives.
        View emptyView = getLayoutInflater().inflate(R.layout.empty_item, refreshLayout, false);
        ((TextView) emptyView.findViewById(R.id.tv_title)).setText("暂无明细");
        mAdapter.setEmptyView(emptyView);
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Each row opens OrderDetailActivity for that record's order number.
                final BillRecordData record = (BillRecordData) adapter.getItem(position);
                Intent intent = new Intent(mContext, OrderDetailActivity.class);
                intent.putExtra("orderNumber", record.getOrderNumber());
                startActivity(intent);
            }
        });
        backLy.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        mSupplierId = getIntent().getStringExtra("supplierId");
        mBeganTime = getIntent().getStringExtra("beganTime");
        mEndedTime = getIntent().getStringExtra("endedTime");
        // A missing address id falls back to 0.
        mPurchaserAddressId = getIntent().getIntExtra("purchaserAddressId", 0);

        Map<String,Object> map = new HashMap<>();
        map.put("supplierId", mSupplierId);
        map.put("purchaserAddressId", mPurchaserAddressId);
        map.put("beganTime", mBeganTime);
        map.put("endedTime", mEndedTime);
        RemoteDataSource.getInstance(mContext).getBillRecord(map, new BaseObserver<BaseModel<List<BillRecordData>>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<List<BillRecordData>> response) {
                // Only code 200 fills the list. Any other code shows the server message and leaves
                // the list as it was.
                if(response.getCode() == 200){
                    mAdapter.setNewData(response.getData());
                } else {
                    ToastUtils.showLong(response.getMsg());
                }
            }
        });
    }
}
