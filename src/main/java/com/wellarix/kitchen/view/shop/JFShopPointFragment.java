/*
 * Shows a paged, pull-to-refresh list of PurchaserIntegralData loaded from RemoteDataSource for
 * BaseCom.supplierId. initView attaches the adapter to dataList and routes refresh and load-more
 * gestures to getList(true) and getList(false). initData triggers the first refresh. getList
 * requests the next page and appends the results to dataList. It advances pageNum only after a
 * full page and turns load-more off once a short or empty page arrives.
 */
package com.wellarix.kitchen.view.shop;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.PurchaserIntegralAdapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.PageData;
import com.wellarix.kitchen.data.entity.PurchaserIntegralData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class JFShopPointFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    /**
     * Given to the adapter and refilled in place; each change is followed by notifyDataSetChanged.
     */
    List<PurchaserIntegralData> dataList = new ArrayList<>();
    PurchaserIntegralAdapter mAdapter;

    /**
     * Pages already loaded; each request asks for pageNum + 1. The first getList(true) replaces
     * the start value with 0.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    public void onAttach(Context mContext) {
        super.onAttach(mContext);
        this.mContext = mContext;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_jfshop_point;
    }

    @Override
    protected void initView(View mView) {
        super.initView(mView);

        mAdapter = new PurchaserIntegralAdapter(dataList);

        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(mAdapter);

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

    @Override
    protected void initData() {
        super.initData();

        getList(true);

    }

    public void getList(boolean init) {
        if (init) {
            // A refresh restarts at the first page and re-enables load-more, which an earlier
            // short page may have turned off.
            pageNum = 0;
            refreshLayout.setEnableLoadMore(true);
        }

        Map map = new HashMap<String, String>();
        map.put("supplierId", "" + BaseCom.supplierId);
        // Example: after a refresh pageNum is 0, so page 1 is requested. A full page of 10 raises
        // pageNum to 1, and the next load-more asks for page 2.
        map.put("pageNum", (pageNum + 1) + "");
        map.put("pageSize", pageSize + "");
        RemoteDataSource.getInstance(mContext).getPurchaserIntegralList(map, new BaseObserver<BaseModel<PageData<PurchaserIntegralData>>>(){
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<PageData<PurchaserIntegralData>> model) {
                if (init) {
                    // Old rows are cleared only when refreshed data arrives, so a failed refresh
                    // leaves the previous rows shown.
                    dataList.clear();
                    // Guards against a response arriving after the view fields have been unbound.
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                }else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }
                if (ObjectUtils.isEmpty(model.getData().getResults())) {
                    refreshLayout.setEnableLoadMore(false);
                }else {
                    dataList.addAll(model.getData().getResults());
                    // A page shorter than pageSize counts as the last one: load-more is disabled
                    // and pageNum stays unchanged.
                    if (model.getData().getResults().size() < pageSize) {
                        refreshLayout.setEnableLoadMore(false);
                    }else {
                        pageNum += 1;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Failures still end the running refresh or load-more, so the layout leaves its
                // loading state. pageNum and dataList stay unchanged.
                if (init) {
                    if (refreshLayout != null) {
                        refreshLayout.finishRefresh();
                    }
                } else {
                    if (refreshLayout != null) {
                        refreshLayout.finishLoadMore();
                    }
                }
            }
        });
    }


    public static JFShopPointFragment newInstance() {
        return new JFShopPointFragment();
    }

}
