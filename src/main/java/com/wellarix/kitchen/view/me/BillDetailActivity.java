/*
 * Shows one month's bill for the current supplier and one delivery address, with totals at the top
 * and a list of bill records below. On start the default address is fetched first, and its id
 * feeds queryData. queryData builds the month's date range from mYearMoon and fills the totals and
 * the adapter. Picking another month from the title, picking another address on the selector
 * screen, or pulling to refresh all run queryData again using the shared mYearMoon and mAddressId.
 * Tapping the debt amount opens BillRecordListActivity with the same supplier, address and date
 * range.
 */
package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.graphics.Color;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.bigkoo.pickerview.builder.TimePickerBuilder;
import com.bigkoo.pickerview.listener.OnTimeSelectListener;
import com.blankj.utilcode.util.ObjectUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.BillDetailItemAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.AddressEntity;
import com.wellarix.kitchen.data.entity.BillDetailData;
import com.wellarix.kitchen.data.entity.DefaultAddressEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.math.BigDecimal;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class BillDetailActivity extends BaseActivity {
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_sumAmount)
    TextView tv_sumAmount;
    @BindView(R.id.tv_orderAmount)
    TextView tv_orderAmount;
    @BindView(R.id.tv_reduceAmount)
    TextView tv_reduceAmount;
    @BindView(R.id.tv_debtAmount)
    TextView tv_debtAmount;
    @BindView(R.id.tv_refundAmount)
    TextView tv_refundAmount;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    /**
     * 账单日期
     */
    Date mYearMoon;

    /**
     * 收货地址ID（默认）
     */
    int mAddressId = 0;

    /**
     * Created in initView with an empty list, and queryData replaces its data on each successful
     * response. initView must therefore have run before any query result arrives.
     */
    BillDetailItemAdapter mAdapter;

    public BillDetailActivity() {
        super(R.layout.activity_bill_detail);
    }


    @Override
    protected void initView() {
        super.initView();
        backLy.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                finish();
            }
        });
        mAdapter = new BillDetailItemAdapter(new ArrayList<BillDetailData.RecordListBean>());
        rvList.setLayoutManager(new LinearLayoutManager(mContext));
        rvList.setAdapter(mAdapter);
        // Only taps on the ll_title_view child do anything. They flip the record's isView flag (0
        // becomes 1, any other value becomes 0) and then redraw the whole list.
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                BillDetailData.RecordListBean record = (BillDetailData.RecordListBean) adapter.getItem(position);
                if(view.getId() == R.id.ll_title_view){
                    if(record.getIsView() == 0){
                        record.setIsView(1);
                    } else {
                        record.setIsView(0);
                    }
                    adapter.notifyDataSetChanged();
                }
            }
        });
        // The bill month starts at the current time. queryData reads only its year and month, so
        // the day and time of day have no effect.
        mYearMoon = TimeUtils.getNowDate();
        tvTitle.setText(TimeUtils.millis2String(mYearMoon.getTime(), new SimpleDateFormat("yyyy年MM月")) + "账单");
        tvTitle.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // The picker is seeded with the month now shown, and its type array turns on only
                // the year and month wheels.
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(mYearMoon.getTime());
                new TimePickerBuilder(mContext,
                        new OnTimeSelectListener() {
                            @Override
                            public void onTimeSelect(Date date, View v) {//选中事件回调
                                // A date later than the present moment is refused with a toast,
                                // leaving mYearMoon, the title and the shown data unchanged.
                                if(date.getTime() > TimeUtils.getNowMills()){
                                    ToastUtils.showLong("查询时间不能大于今天");
                                    return;
                                }
                                mYearMoon = date;
                                tvTitle.setText(TimeUtils.millis2String(mYearMoon.getTime(), new SimpleDateFormat("yyyy年MM月")) + "账单");
                                queryData();
                            }
                        }).setDate(c)
                        .setType(new boolean[]{true, true, false, false, false, false})
                        .setLabel("年", "月", "日", "时", "分", "秒")
                        .isCenterLabel(false)
                        .setDividerColor(Color.parseColor("#E5E5E5"))
                        .setContentTextSize(21)
                        .isCyclic(false)
                        .isDialog(false)
                        .build()
                        .show();
            }
        });
        tvAddress.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                Intent intent = new Intent(mContext, LocalSelectorActivity.class);
                // Request code 204 must match the check in onActivityResult, which reads the
                // chosen address back.
                startActivityForResult(intent, 204);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                queryData();
            }
        });
        tv_debtAmount.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Passes the same supplier, address id and month range that queryData sends, so
                // the record list covers the same bill shown on this screen.
                Intent intent = new Intent(mContext, BillRecordListActivity.class);
                intent.putExtra("supplierId", BaseCom.supplierId);
                Calendar c = Calendar.getInstance();
                c.setTimeInMillis(mYearMoon.getTime());
                String beganTime = TimeUtils.millis2String(Utils.getSupportBeginDayofMonth(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1)).getTime(), "yyyy-MM-dd") + " 00:00:00";
                String endedTime = TimeUtils.millis2String(Utils.getSupportEndDayofMonth(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1)).getTime(), "yyyy-MM-dd") + " 23:59:59";
                intent.putExtra("beganTime", beganTime);
                intent.putExtra("endedTime", endedTime);
                intent.putExtra("purchaserAddressId", mAddressId);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // Loads the default address first. Its success path triggers the first queryData, so no
        // bill is requested until an address id is known.
        getDefaultAddress();
    }

    /**
     * Requests the bill for mAddressId over the month that holds mYearMoon, then shows the totals
     * and records. It is called after the default address loads, after a new month or address is
     * picked, and on pull to refresh.
     */
    public void queryData(){
        Map<String,Object> map = new HashMap<>();
        map.put("supplierId", BaseCom.supplierId);
        map.put("purchaserAddressId", mAddressId);
        Calendar c = Calendar.getInstance();
        c.setTimeInMillis(mYearMoon.getTime());
        // Calendar.MONTH counts from 0, so 1 is added to give the 1 to 12 month number the Utils
        // helpers take; March, index 2, is passed as 3. The range runs from the helpers' begin day
        // at 00:00:00 to their end day at 23:59:59.
        String beganTime = TimeUtils.millis2String(Utils.getSupportBeginDayofMonth(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1)).getTime(), "yyyy-MM-dd") + " 00:00:00";
        String endedTime = TimeUtils.millis2String(Utils.getSupportEndDayofMonth(c.get(Calendar.YEAR), (c.get(Calendar.MONTH) + 1)).getTime(), "yyyy-MM-dd") + " 23:59:59";
        map.put("beganTime", beganTime);
        map.put("endedTime", endedTime);
        // Every outcome ends the pull-to-refresh animation, whether the response has code 200,
        // another code, or the call errors.
        RemoteDataSource.getInstance(mContext).getBillDetail(map, new BaseObserver<BaseModel<BillDetailData>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<BillDetailData> response) {
                // Ended before the code check so that a non-200 response still stops the spinner.
                refreshLayout.finishRefresh();
                if(response.getCode() == 200){
                    BillDetailData data = response.getData();
                    // Amounts arrive in hundredths, are divided by 100 and are rounded half up to
                    // two places; for example, 12345 shows as ¥123.45.
                    BigDecimal actualAmount = new BigDecimal(data.getTotalRecord().getSumAmount() / 100.0);
                    tv_sumAmount.setText("¥" + actualAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    // A zero saving hides the label but keeps its space, because INVISIBLE is used
                    // rather than GONE.
                    if(data.getTotalRecord().getReduceAmount() == 0){
                        tv_reduceAmount.setVisibility(View.INVISIBLE);
                    } else {
                        tv_reduceAmount.setVisibility(View.VISIBLE);
                        BigDecimal reduceAmount = new BigDecimal(data.getTotalRecord().getReduceAmount() / 100.0);
                        tv_reduceAmount.setText("（已省" + reduceAmount.setScale(2, BigDecimal.ROUND_HALF_UP) + ")");
                    }
                    BigDecimal orderAmount = new BigDecimal(data.getTotalRecord().getOrderAmount() / 100.0);
                    tv_orderAmount.setText("¥" + orderAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    // A positive debt amount is shown as a refund with the 退 prefix. Zero or a
                    // negative amount is negated and shown with 补, so -500 shows 补¥5.00 and 0
                    // shows 补¥0.00.
                    if(data.getTotalRecord().getDebtAmount() > 0){ //退款
                        BigDecimal debtAmount = new BigDecimal(data.getTotalRecord().getDebtAmount() / 100.0);
                        tv_debtAmount.setText("退¥" + debtAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    } else { //补款
                        BigDecimal debtAmount = new BigDecimal(-data.getTotalRecord().getDebtAmount() / 100.0);
                        tv_debtAmount.setText("补¥" + debtAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    }
                    BigDecimal refundAmount = new BigDecimal(data.getTotalRecord().getRefundAmount() / 100.0);
                    tv_refundAmount.setText("¥" + refundAmount.setScale(2, BigDecimal.ROUND_HALF_UP));
                    // The first record gets isView 1 before display, the same flag the title tap
                    // toggles. A null or empty list skips this step.
                    if(!ObjectUtils.isEmpty(data.getRecordList())){
                        data.getRecordList().get(0).setIsView(1);
                    }
                    mAdapter.setNewData(data.getRecordList());
                } else {
                    ToastUtils.showLong(response.getMsg());
                }
            }

            @Override
            public void onComplete() {
                super.onComplete();
                // refreshLayout is nulled by the binding's unbind, so it is checked before use
                // here.
                if(refreshLayout != null){
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                refreshLayout.finishRefresh();
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a successful result for request 204 is handled. A cancelled pick keeps the current
        // address and data.
        if (resultCode == RESULT_OK && requestCode == 204) {
            AddressEntity.ResultsBean entity = (AddressEntity.ResultsBean) data.getSerializableExtra("LocalAddress");
            mAddressId = entity.getId();
            // The label joins the formatted address and the detail address with no separator.
            tvAddress.setText(entity.getFormatAddress() + entity.getDetailAddress());
            queryData();
        }
    }

    /**
     * Fetches the supplier's default delivery address, shows it and starts the first bill query,
     * with a loading dialog shown during the wait.
     */
    private void getDefaultAddress(){
        showLoading("加载中...");
        RemoteDataSource.getInstance(mContext).getDefaultAddress(BaseCom.supplierId, new BaseObserver<DefaultAddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(DefaultAddressEntity response) {
                dismissLoading();
                mAddressId = response.getId();
                tvAddress.setText(response.getFormatAddress() + response.getDetailAddress());
                queryData();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoading();
                ToastUtils.showLong("请设置默认收货地址");
                // Without an address id there is nothing to query, so the screen closes after
                // asking the user to set a default address.
                finish();
            }
        });
    }
}
