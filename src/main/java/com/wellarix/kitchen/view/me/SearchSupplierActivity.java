/*
 * Lets the user find a supplier by name and pick one. The result list stays hidden behind the
 * all-suppliers label until the user types a key or taps the label. Each new key, refresh, clear
 * or search action resets paging and calls getSupplierList, while load-more asks for the next
 * page. requestSeq ties each reply to its request, so only the latest reply fills the shared
 * supplierList that the adapter shows. Tapping a supplier opens SupplierInfoActivity with request
 * code 1255, and an OK result from it is passed straight back to this screen's caller before
 * closing.
 */
package com.wellarix.kitchen.view.me;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.SupplierListAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.entity.SupplierListEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.ToastUtils;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SearchSupplierActivity extends BaseActivity {


    @BindView(R.id.content_et)
    EditText contentEt;
    @BindView(R.id.back_ly)
    LinearLayout backLy;
    @BindView(R.id.tv_all_supplierid)
    TextView tvAllSupplierid;
    @BindView(R.id.rv_supplierid)
    RecyclerView rvSupplierid;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.cancel_tv)
    TextView cancelTv;
    @BindView(R.id.delete_img)
    ImageView deleteImg;
    public boolean isAnonymous = true; // 是否是匿名用户

    /**
     * Current name filter; an empty string means no name parameter is sent, so the unfiltered list
     * is requested.
     */
    public String searchKey = "";
    /**
     * Zero-based count of pages already loaded; the request sends it plus one as pageNum, and it
     * only grows after a successful, current reply.
     */
    public int pageIndex = 0;
    /**
     * Rows asked for per page, sent as the pageSize parameter.
     */
    public int pageSize = 10;

    // Incremented for every list request so replies to superseded requests can be ignored.
    private int requestSeq = 0;

    /**
     * Rows shown by mAdapter, which is built from this list; the code only clears and appends to
     * it in place, then calls notifyDataSetChanged.
     */
    List<MerchGuyEntity> supplierList = new ArrayList<>();

    SupplierListAdapter mAdapter;


    public SearchSupplierActivity() {
        super(R.layout.activity_search_supplier);
    }

    @Override
    protected void initView() {
        super.initView();
    }

    @Override
    protected void initData() {
        super.initData();
        // Defaults to true when the caller sets no IsAnonymous extra; the flag is passed to the
        // list request and on to the detail screen.
        isAnonymous = getIntent().getBooleanExtra("IsAnonymous", true);

        // The screen starts with only the all-suppliers label visible; the list appears once a
        // search or a tap on the label sends a request.
        refreshLayout.setVisibility(View.GONE);
        tvAllSupplierid.setVisibility(View.VISIBLE);

        tvAllSupplierid.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                refreshLayout.setVisibility(View.VISIBLE);
                tvAllSupplierid.setVisibility(View.GONE);

                // An empty key leaves out the name parameter, so this loads every supplier from
                // the first page; the text box is left as it is.
                searchKey = "";

                //请求数据
                getSupplierList(true);

            }
        });


        mAdapter = new SupplierListAdapter(supplierList);

        rvSupplierid.setLayoutManager(new LinearLayoutManager(this));
        rvSupplierid.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                MerchGuyEntity entity = (MerchGuyEntity) adapter.getData().get(position);
                Intent intent = new Intent(SearchSupplierActivity.this, SupplierInfoActivity.class);
                intent.putExtra("SupplierEntity", entity);
                intent.putExtra("IsAnonymous", isAnonymous);
                // Request code 1255 is matched in onActivityResult to forward the chosen supplier.
                startActivityForResult(intent, 1255);
            }
        });


        deleteImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                searchKey = "";
                // setText fires the TextWatcher below, which, with the key now empty, clears the
                // rows and shows the all-suppliers label again before the request on the next line
                // is sent.
                contentEt.setText(searchKey);

                //请求数据
                getSupplierList(true);
            }
        });


        backLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        cancelTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });


        contentEt.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The clear icon shows only while the box holds text.
                if (s.toString().length() > 0) {
                    deleteImg.setVisibility(View.VISIBLE);
                } else {
                    deleteImg.setVisibility(View.GONE);
                }

                searchKey = s.toString();

                // Emptying the box clears the rows at once without a request and returns to the
                // label view; any non-empty change, even a single character, starts a fresh
                // first-page search.
                if (searchKey.equals("")) {
                    supplierList.clear();
                    mAdapter.notifyDataSetChanged();

                    refreshLayout.setVisibility(View.GONE);
                    tvAllSupplierid.setVisibility(View.VISIBLE);

                } else {
                    refreshLayout.setVisibility(View.VISIBLE);
                    tvAllSupplierid.setVisibility(View.GONE);
                    //请求数据
                    getSupplierList(true);
                }


            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        contentEt.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent keyEvent) {
                // Only the keyboard search action is handled and consumed; returning false leaves
                // other actions to default handling.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    contentEt.clearFocus();
                    searchKey = contentEt.getText().toString();

                    //请求数据
                    getSupplierList(true);
                    hideKeyboard(contentEt);

                    return true;
                }
                return false;
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                getSupplierList(true);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                getSupplierList(false);
            }
        });

    }

    /**
     * 获取商家列表
     */
    public void getSupplierList(boolean init) {

        // A new search or refresh restarts at index 0, so pageNum 1 is sent; load-more keeps the
        // index, e.g. after two loaded pages pageIndex is 2 and pageNum 3 is requested.
        if (init) {
            pageIndex = 0;
        }
        // Captured by the callbacks below; any later call, including a load-more, bumps requestSeq
        // and makes this reply stale.
        final int seq = ++requestSeq;

        Map<String, String> paramsMap = new HashMap<>();
        if (!searchKey.equals("")) {
            paramsMap.put("name", searchKey); //搜索条件
        }

        paramsMap.put("pageNum", (pageIndex + 1) + "");
        paramsMap.put("pageSize", pageSize + "");


        RemoteDataSource.getInstance(this).getSupplierList(isAnonymous, paramsMap, new BaseObserver<BaseModel<SupplierListEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(BaseModel<SupplierListEntity> supplierListEntityBaseModel) {

                // The indicator is stopped before the staleness check, so it also stops when a
                // superseded reply arrives.
                if (init) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }

                if (seq != requestSeq) {
                    return;
                }

                // Code 200 counts as success; any other code shows the server message and leaves
                // the list and pageIndex unchanged.
                if (supplierListEntityBaseModel.getCode() == 200) {

                    if (init) {
                        // Only a first-page reply replaces the rows; a load-more reply appends
                        // after them.
                        supplierList.clear();
                    }
                    SupplierListEntity entity = supplierListEntityBaseModel.getData();

                    supplierList.addAll(entity.getResults());

                    mAdapter.notifyDataSetChanged();

                    // Advanced only here, so a page that failed is asked for again on the next
                    // load-more.
                    pageIndex++;

                } else {
                    ToastUtils.showShort(supplierListEntityBaseModel.getMsg());
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // An error stops the matching indicator and shows the message without touching the
                // list or pageIndex.
                if (init) {
                    refreshLayout.finishRefresh();
                } else {
                    refreshLayout.finishLoadMore();
                }
                ToastUtils.showShort(e.getMessage());
            }
        });
    }


    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // A confirmed choice from the detail screen goes back to this screen's caller with the
        // same data, and the search closes; other results keep the search open.
        if (requestCode == 1255 && resultCode == RESULT_OK) {
            setResult(RESULT_OK, data);
            finish();
        }
    }


    public void hideKeyboard(View v) {
        // Uses the given view's window token to hide the soft keyboard; flag 0 adds no extra hide
        // conditions.
        InputMethodManager im = (InputMethodManager) v.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        im.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }
}
