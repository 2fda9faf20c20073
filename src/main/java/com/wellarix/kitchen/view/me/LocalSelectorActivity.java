/*
 * Lets the user pick one of the supplier's addresses from a paged, pull-to-refresh list and hands
 * it back to the calling screen. getList loads page 1 and replaces the list, and loadMore appends
 * the next page. Both fill mList, the same list the adapter wraps, and then notify the adapter.
 * Tapping a row returns that address as the LocalAddress extra with RESULT_OK and closes the
 * screen.
 */
package com.wellarix.kitchen.view.me;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.LocalAddressAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.AddressEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class LocalSelectorActivity extends BaseActivity {


    @BindView(R.id.rv_list)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.back_ly)
    LinearLayout backLy;

    /**
     * Page last requested: reset to 1 by getList, raised by loadMore, and lowered again if that
     * request fails.
     */
    private int pageNum = 1;
    private int from = 0;
    private List<AddressEntity.ResultsBean> mList = new ArrayList<>();
    private LocalAddressAdapter mAdapter;

    public LocalSelectorActivity() {
        super(R.layout.activity_local_selector);
    }

    @Override
    protected void initView() {
        super.initView();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new LocalAddressAdapter(mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item travels as an Intent extra, so AddressEntity.ResultsBean must be
                // Serializable or Parcelable for this call to compile.
                AddressEntity.ResultsBean item = mAdapter.getItem(position);
                Intent intent = new Intent();
                intent.putExtra("LocalAddress", item);
                setResult(RESULT_OK, intent);
                finish();
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
        backLy.setOnClickListener(new OnSingleClickListener() {
            @Override
            protected void onSingleClick(View v) {
                // Closes without calling setResult, so the caller receives no address.
                finish();
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        getList();
    }

    private void getList() {
        pageNum = 1;
        // Requests page 1 with 10 addresses for BaseCom.supplierId.
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("supplierId", BaseCom.supplierId);
        RemoteDataSource.getInstance(mContext).getAddressList(map, new BaseObserver<AddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AddressEntity pResponse) {
                // Clearing before adding makes a pull-down refresh replace the rows rather than
                // append a second copy of page 1.
                mList.clear();
                mList.addAll(pResponse.getResults());
                refreshLayout.finishRefresh();

                // An empty first page installs the empty-address layout; only the refresh path
                // sets it.
                if (pResponse.getResults().size() == 0){
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.empty_address, null);
                    mAdapter.setEmptyView(inflate);
                }
                // The adapter holds mList itself, so after mList changes in place the adapter must
                // be told to redraw.
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Unlike the load-more failure path, a failed refresh also shows the error message
                // as a toast.
                ToastUtils.showShort(e.getMessage());
                refreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore() {
        // Example: after getList, pageNum is 1, so the first pull-up requests page 2.
        pageNum++;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        map.put("supplierId", BaseCom.supplierId);
        RemoteDataSource.getInstance(mContext).getAddressList(map, new BaseObserver<AddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AddressEntity pResponse) {
                mList.addAll(pResponse.getResults());
                refreshLayout.finishLoadMore();
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolling back means a retry after a failed page 3 asks for page 3 again, not page
                // 4.
                pageNum--;
                refreshLayout.finishLoadMore();
            }
        });
    }
}
