/*
 * Shows a paged list of addresses fetched through MeViewModel, where pull-to-refresh reloads page
 * one and pull-up appends the next page of ten. The "from" extra sets the mode: when it is 1,
 * tapping a row picks that address, stores it in BaseCom.mAddressEntity, posts a "change_address"
 * event and closes the screen. Tapping a row's child view or the plus icon opens
 * AddAddressActivity to edit or add an address. initData must obtain the view model before the
 * first getList, because every request goes through mViewModel, and onResume requests page one
 * again whenever the screen returns.
 */
package com.wellarix.kitchen.view.me;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.AddressAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.AddressEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityAddressBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MeViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class AddressActivity extends BaseActivity {
    private ActivityAddressBinding mBinding;
    private MeViewModel mViewModel;
    @BindView(R.id.address_rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private AddressAdapter mAdapter;
    /**
     * Backing list handed to the adapter when it is built.
     */
    private List<AddressEntity.ResultsBean> mList = new ArrayList<>();
    /**
     * Last page requested; getList resets it to 1 and loadMore advances it before each request.
     */
    private int pageNum = 1;
    /**
     * Optional filter, sent as "supplierId" only when the extra is non-empty.
     */
    private String mSupplierId;
    /**
     * Value of the "from" extra, 0 when absent; only 1 lets a row tap pick an address.
     */
    private int from = 0;

    public AddressActivity() {
        super(R.layout.activity_address);
    }

    @Override
    protected void initView() {
        super.initView();
        from = getIntent().getIntExtra("from", 0);
        mSupplierId = getIntent().getStringExtra("supplierId");
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new AddressAdapter(mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                AddressEntity.ResultsBean resultsBean = mAdapter.getItem(position);
                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                // from=1 plus the row's id tells AddAddressActivity to work on this existing
                // address, while the plus icon sends from=0 and no id.
                intent.putExtra("from", 1);
                intent.putExtra("id", resultsBean.getId());
                startActivity(intent);
            }
        });

        // In pick mode the chosen row goes into a shared static before the EventBus post, so
        // anything handling "change_address" can read BaseCom.mAddressEntity at that point.
        if (from == 1) {
            mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    BaseCom.mAddressEntity = mAdapter.getItem(position);
                    EventBus.getDefault().post(new MessageEvent<>("change_address"));
                    finish();
                }
            });
        }

        //设置主题
        setThemeColor(android.R.color.holo_orange_light, R.color.org);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });

        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Sets the content view through data binding with the activity's layout id, so mBinding is
        // ready when initData calls setViewModel.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before getList calls it and before it is set on the binding.
        obtainViewModel();
        getList();
        mBinding.setViewModel(mViewModel);
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShowLoading) {
                if (isShowLoading) {
                    // The loading text is read from the view model's mTip at the moment loading
                    // turns on.
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });
    }

    public void obtainViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(mActivity.getApplication());
        mViewModel = ViewModelProviders.of(this, factory).get(MeViewModel.class);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests page one each time the activity resumes, which also runs after
        // AddAddressActivity closes; on first launch it runs after the request made in initData.
        getList();
    }

    /**
     * 获取地址列表
     */
    private void getList() {
        // A refresh always restarts paging, so the next loadMore asks for page 2.
        pageNum = 1;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        if (!TextUtils.isEmpty(mSupplierId)) {
            map.put("supplierId", mSupplierId);
        }
        mViewModel.getAddressList(map, new BaseObserver<AddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AddressEntity entity) {
                // Replaces rather than appends, so a refresh drops pages added by earlier
                // load-more calls.
                mViewModel.mAddress.clear();
                mViewModel.mAddress.addAll(entity.getResults());

                mRefreshLayout.finishRefresh();

                // The empty placeholder is attached only when the first page comes back with no
                // results.
                if (entity.getResults().size() == 0) {
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_address, null);
                    mAdapter.setEmptyView(emptyView);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore() {
        pageNum = pageNum + 1;
        // Captured so the error handler can tell whether pageNum has changed since this request
        // started.
        final int requestedPage = pageNum;
        Map<String, Object> map = new HashMap<>();
        map.put("pageNum", pageNum);
        map.put("pageSize", 10);
        if (!TextUtils.isEmpty(mSupplierId)) {
            map.put("supplierId", mSupplierId);
        }
        mViewModel.getAddressList(map, new BaseObserver<AddressEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(AddressEntity entity) {
                mViewModel.mAddress.addAll(entity.getResults());

                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back only if no other call changed pageNum in the meantime. Example:
                // pageNum 2 is advanced to 3, and if page 3 fails, pageNum returns to 2 so the
                // next pull asks for 3 again; if a refresh has already reset it to 1, it stays at
                // 1.
                if (pageNum == requestedPage) {
                    pageNum = requestedPage - 1;
                }
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.back_ly, R.id.plus_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.plus_img:
                Intent intent = new Intent(AddressActivity.this, AddAddressActivity.class);
                intent.putExtra("from", 0);
                startActivity(intent);
                break;
        }
    }

    /**
     * 设置主题色,使页面美化
     */
    private void setThemeColor(int colorPrimary, int colorPrimaryDark) {
        //设置SmartRefreshLayout的主题颜色
        mRefreshLayout.setPrimaryColorsId(colorPrimary, android.R.color.white); //第一个是背景颜色，第二个是字体颜色
        //设置状态栏
        getWindow().setStatusBarColor(ContextCompat.getColor(this, colorPrimaryDark));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // Clears the light-status-bar flag so status bar icons are drawn light against the
            // colour set above; the flag exists only from API 23, hence the version check.
            int option = window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(option);
        }
    }
}
