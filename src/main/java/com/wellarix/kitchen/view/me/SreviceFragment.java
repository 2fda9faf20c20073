/*
 * Shows one after-sale list, unfinished or finished depending on the "service" argument, in a
 * RecyclerView inside a pull-to-refresh layout. getOrderList loads the first page and replaces
 * mList, and loadMore appends later pages. Both share page, size, total and finished, and both
 * fill the same mList that SreviceAdapter displays. Tapping an item's child view either opens
 * RefundDetailsActivity for that item's number or opens a confirm dialog; the dialog posts a
 * cancel request and reloads the first page on success. The list is reloaded on every onResume as
 * well as on pull-down.
 */
package com.wellarix.kitchen.view.me;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.header.StoreHouseHeader;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.SreviceAdapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.data.entity.SaleListEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.view.orders.RefundDetailsActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 售后列表
 */
public class SreviceFragment extends BaseFragment {

    @BindView(R.id.order_rv)
    RecyclerView mRv;
    SreviceAdapter mAdapter;
    /**
     * Backing list handed to mAdapter; it is cleared and refilled in place rather than reassigned,
     * and each change is followed by notifyDataSetChanged.
     */
    private List<SaleListEntity.ResultsBean> mList = new ArrayList<>();
    /**
     * Page size sent with every request and used in the load-more bound check.
     */
    int size = 10;
    /**
     * Index of the last page loaded, counted from 0; requests send page + 1, so the first request
     * asks for page 1.
     */
    int page = 0;
    /**
     * Filter flag passed to getSaleList and to the adapter: 0 or 1 from the "service" argument, or
     * the int default 0 for any other argument.
     */
    int finished;
    SaleListEntity saleList;
    String status;
    /**
     * Total item count from the last first-page response; the load-more guard compares against it.
     */
    int total;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R.id.storeHouseHeader)
    StoreHouseHeader storeHouseHeader;
    private Dialog detailsDialog;

    /**
     * Stores the filter under the "service" key that initView reads back; initView acts only on
     * "0" or "1".
     */
    public static Fragment newInstance(String service) {
        SreviceFragment fragment = new SreviceFragment();
        Bundle b = new Bundle();
        b.putString("service", service);
        fragment.setArguments(b);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        status = getArguments().getString("service");
        // Only "0" and "1" set finished and start a load here; any other value skips this first
        // load, and onResume still loads.
        switch (status) {
            case "0":
                finished = 0;
                getOrderList();
                break;
            case "1":
                finished = 1;
                getOrderList();
                break;
        }

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter receives finished at construction, so this must come after the switch above.
        mAdapter = new SreviceAdapter(mList, finished);
        mRv.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Clearing before the request empties the list on screen while the first page
                // loads again.
                mList.clear();
                mAdapter.notifyDataSetChanged();
                getOrderList();
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Both child clicks act on the tapped item's number.
                SaleListEntity.ResultsBean resultsBean = (SaleListEntity.ResultsBean) adapter.getItem(position);
                switch (view.getId()) {
                    case R.id.driver_tv:
                        //售后详情
                        Intent i = new Intent(mContext, RefundDetailsActivity.class);
                        i.putExtra("number", resultsBean.getNumber());
                        startActivity(i);
                        break;
                    case R.id.confirm_tv:
                        //取消售后
                        onRefuseDialog(resultsBean.getNumber());
                        break;

                }
            }
        });
        mRefreshLayout.setEnableLoadMore(true);
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // With size 10 and total 25: at page 0, 10 > 25 is false, so page 2 is fetched. At
                // page 1, 20 > 25 is false, so page 3 is fetched. At page 2, 30 > 25 is true, so
                // load-more is switched off until getOrderList turns it back on.
                if ((page + 1) * size > total) {
                    mRefreshLayout.setEnableLoadMore(false);
                    Toast.makeText(mContext, "没有更多数据", Toast.LENGTH_SHORT).show();
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                    loadMore();
                }
            }
        });
        mRv.scrollToPosition(mList.size() - size);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads from the first page every time the fragment resumes, for example after returning
        // from RefundDetailsActivity.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        getOrderList();

    }

    private void loadMore() {
        // page is advanced before the request, and the request asks for page + 1. A failed
        // request puts it back, so the same page is asked for again.
        page = page + 1;
        RemoteDataSource.getInstance(mContext).getSaleList(page + 1, size, finished, new BaseObserver<SaleListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SaleListEntity saleListEntity) {
                // Appends rather than replaces, unlike getOrderList, and leaves total unchanged.
                mList.addAll(saleListEntity.getResults());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                page = page - 1;
                mRefreshLayout.finishLoadMore();
            }
        });

    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_srevice;
    }

    /**
     * Resets page, turns load-more back on and loads the first page of the after-sale list for the
     * current finished filter, then replaces mList with the result.
     */
    public void getOrderList() {
        //获取售后列表
        page = 0;
        // Re-enabled here because the load-more listener may have switched it off at the end of
        // the list.
        mRefreshLayout.setEnableLoadMore(true);
        RemoteDataSource.getInstance(mContext).getSaleList(page + 1, size, finished, new BaseObserver<SaleListEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(SaleListEntity saleListEntity) {
                // total is taken only from first-page responses and bounds later load-more
                // attempts.
                total = saleListEntity.getTotal();
                saleList = saleListEntity;
                // Clearing again on arrival, not only before the request, means overlapping loads
                // from initView, onResume and refresh each end with a single page instead of
                // duplicated rows.
                mList.clear();
                mList.addAll(saleListEntity.getResults());
                mAdapter.notifyDataSetChanged();
                mRefreshLayout.finishRefresh();

                // An empty first page installs the empty_orders layout as the adapter's empty
                // view; a non-empty page leaves the adapter's empty view unchanged.
                if (saleListEntity.getResults().size() == 0) {
                    View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_orders, null);
                    mAdapter.setEmptyView(empty);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                Log.e("RRR", "" + e.getMessage());
                // finishRefresh runs on failure too, so the pull-to-refresh header stops either
                // way.
                mRefreshLayout.finishRefresh();
            }
        });

    }

    //取消售后
    public void onRefuseDialog(String number) {
        // A new Dialog is built on each call and kept in detailsDialog so both click listeners can
        // dismiss it.
        detailsDialog = new Dialog(mContext);
        detailsDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        detailsDialog.setContentView(R.layout.dialog_order);
        detailsDialog.setCanceledOnTouchOutside(true);
        Window window = detailsDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // -1 is MATCH_PARENT, so together with zero padding, a transparent background and 0.7 dim
        // the window fills the screen and only dialog_order's own views are drawn over the dimmed
        // list.
        wl.width = -1;
        wl.height = -1;
        window.getDecorView().setPadding(0, 0, 0, 0);
        wl.dimAmount = 0.7f;
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setAttributes(wl);
        TextView refuse = detailsDialog.findViewById(R.id.refuse);
        TextView agree = detailsDialog.findViewById(R.id.agree);
        TextView content_tv = detailsDialog.findViewById(R.id.content_tv);
        TextView textView27 = detailsDialog.findViewById(R.id.textView27);
        TextView textView28 = detailsDialog.findViewById(R.id.textView28);
        // The layout's refuse view is relabelled as the confirm button in grey, and agree becomes
        // the cancel button in orange.
        content_tv.setText("确定要撤销申请吗");
        agree.setText("取消");
        agree.setTextColor(Color.parseColor("#ff9500"));
        refuse.setText("确定");
        refuse.setTextColor(Color.GRAY);

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //确定取消售后
                JSONObject object = new JSONObject();
                try {
                    object.put("afterSaleNumber", number);
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                RequestBody requestBody = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), object.toString());

                RemoteDataSource.getInstance(mContext).getSaleCancel(requestBody, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(BaseModel s) {
                        Toast.makeText(mContext, "撤销成功", Toast.LENGTH_SHORT).show();
                        // On success the first page is reloaded, so the list shows the server's
                        // data after the cancel.
                        getOrderList();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        Toast.makeText(mContext, "" + e.getMessage(), Toast.LENGTH_SHORT).show();
                    }
                });
                // The dialog closes right after the request is sent, without waiting for its
                // result; success or error is reported later by toast.
                detailsDialog.dismiss();
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                detailsDialog.dismiss();
            }
        });
        detailsDialog.show();

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();


    }
}
