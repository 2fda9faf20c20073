/*
 * Shows a paged, pull-to-refresh list of redeemed coupon records for the supplier in
 * BaseCom.supplierId. getList fetches one page from RemoteDataSource and either replaces dataList
 * on refresh or appends to it on load-more. The adapter shares that list, so notifyDataSetChanged
 * is all the display needs. Tapping a record's range text opens a dialog that lists the goods or
 * categories the coupon covers. A MessageEvent with a matching flag, received between onCreate and
 * onDestroy, forces a reload.
 */
package com.wellarix.kitchen.view.shop;

import android.content.DialogInterface;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.PurchaserRedeemedAdapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.PageData;
import com.wellarix.kitchen.data.entity.PurchaserRedeemedData;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.widget.CustomDialog;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class JFShopCouponOrderFragment extends BaseFragment {

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.rv_list)
    RecyclerView rv_list;

    PurchaserRedeemedAdapter mAdapter;
    /**
     * This is the same list instance the adapter was given. It is changed in place and never
     * replaced, so the adapter always sees the current data.
     */
    List<PurchaserRedeemedData> dataList = new ArrayList<>();
    /**
     * Counts the pages already loaded; each request asks for pageNum + 1. The first load is a
     * refresh, which resets this to 0 before it is used.
     */
    int pageNum = 1;
    int pageSize = 10;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_j_f_shop_coupon_order;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        mAdapter = new PurchaserRedeemedAdapter(dataList);
        rv_list.setLayoutManager(new LinearLayoutManager(mContext));
        rv_list.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                PurchaserRedeemedData item = (PurchaserRedeemedData) adapter.getItem(position);
                PurchaserRedeemedData.RecordDTO record = item.getRecord();
                switch (view.getId()) {
                    case R.id.tv_rangeDesc://优惠券指定使用商品和品类
                        // The dialog is built only when the range list has entries, which also
                        // keeps the substring below from running on an empty string.
                        if (ObjectUtils.isNotEmpty(record.getRangeRestDesc())) {
                            View layout = View.inflate(mContext, R.layout.dialog_coupon_tip, null);
                            TextView tv_title = (TextView) layout.findViewById(R.id.tv_title);
                            TextView content_tv = (TextView) layout.findViewById(R.id.content_tv);
                            TextView agree = (TextView) layout.findViewById(R.id.agree);
                            String temp = "";
                            // Each name is followed by a one-character separator, and the last
                            // character is then cut off. For example, two names give name,
                            // separator, name, with no separator at the end.
                            for (int i = 0; i < record.getRangeRestDesc().size(); i++) {
                                temp += record.getRangeRestDesc().get(i).getName() + "、";
                            }
                            content_tv.setText(temp.substring(0, temp.length() - 1));
                            // Range type 1 titles the list as categories and type 2 as goods; any
                            // other value keeps the title from the dialog layout.
                            if (record.getRangeType() == 1) {
                                tv_title.setText("以下品类可用");
                            } else if (record.getRangeType() == 2) {
                                tv_title.setText("以下商品可用");
                            }
                            // The dialog is created before the button listener so that the
                            // listener can close it.
                            CustomDialog dialog = new CustomDialog(mContext, layout, R.style.ADDialog);
                            agree.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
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
                        break;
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

    @Override
    protected void initData() {
        super.initData();
        getList(true);
    }

    public void getList(boolean refresh) {
        if (refresh) {
            // Refresh restarts at page 1 and turns load-more back on, since an earlier short or
            // empty page may have switched it off.
            pageNum = 0;
            refreshLayout.setEnableLoadMore(true);
        }
        Map<String, String> params = new HashMap<>();
        params.put("supplierId", BaseCom.supplierId + "");
        params.put("pageNum", (pageNum + 1) + "");
        params.put("pageSize", pageSize + "");
        RemoteDataSource.getInstance(mContext).getPurchaserRedeemedlList(params, new BaseObserver<BaseModel<PageData<PurchaserRedeemedData>>>() {

            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the fragment's addDisposable so it is tracked with the
                // fragment's other requests.
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<PageData<PurchaserRedeemedData>> data) {
                // Old rows are cleared only when the refresh response arrives, so the list stays
                // filled while loading. The matching refresh or load-more indicator is stopped
                // either way.
                if (refresh) {
                    dataList.clear();
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore();
                }
                // An empty page, or one shorter than pageSize, is taken as the last page and turns
                // load-more off; only a full page advances pageNum. For example, with pageSize 10
                // after a refresh, 10 results move pageNum from 0 to 1, so the next load asks for
                // page 2. With 4 results, pageNum stays at 0 and further loads stop.
                if (ObjectUtils.isEmpty(data.getData().getResults())) {
                    refreshLayout.setEnableLoadMore(false);
                } else {
                    dataList.addAll(data.getData().getResults());
                    if (data.getData().getResults().size() < pageSize) {
                        refreshLayout.setEnableLoadMore(false);
                    } else {
                        pageNum++;
                    }
                }
                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // On failure only the indicator stops; dataList and pageNum are unchanged, so a
                // retry asks for the same page.
                if (refresh) {
                    if (refreshLayout != null)
                        refreshLayout.finishRefresh();
                } else {
                    if (refreshLayout != null)
                        refreshLayout.finishLoadMore();
                }
            }
        });
    }

    public static JFShopCouponOrderFragment newInstance() {
        return new JFShopCouponOrderFragment();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The fragment stays registered for its whole lifetime, from onCreate until onDestroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        // Events are delivered on the main thread, so getList can touch the views directly; any
        // other flag is ignored.
        if (messageEvent.getFlag().equals("refrshCouponOrder")) {
            getList(true);
        }
    }
}
