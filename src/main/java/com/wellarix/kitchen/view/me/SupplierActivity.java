/*
 * Lists MerchGuyEntity entries in a pull-to-refresh RecyclerView and opens a web page with an
 * entry's details in WebActivity when a row is tapped. initData obtains MeViewModel and loads the
 * list through its getMerchList. It then binds the view model to the data-binding layout and
 * mirrors its loading state into the base class's loading dialog. Loaded entries are written into
 * the view model's mMerch collection. The add button opens SearchSupplierActivity for a result,
 * and a successful result leads to intentRegister.
 */
package com.wellarix.kitchen.view.me;

import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.WebActivity;
import com.wellarix.kitchen.adapter.SupplierAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivitySupplierBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.viewmodel.MeViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class SupplierActivity extends BaseActivity {


    private MeViewModel mViewModel;
    @BindView(R.id.supplier_rv)
    RecyclerView mRv;
    private SupplierAdapter mAdapter;
    private List<MerchGuyEntity> mList = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    private ActivitySupplierBinding mBinding;
    @BindView(R.id.tv_add_supplier)
    TextView tvAddSupplier;

    public SupplierActivity() {
        super(R.layout.activity_supplier);
    }

    @Override
    protected void initView() {
        super.initView();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new SupplierAdapter(mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads "user-token" from the "mySP" preferences, or an empty string if absent,
                // and appends it with the tapped item's id to the page address given to
                // WebActivity under a fixed title.
                SharedPreferences sp = mContext.getSharedPreferences("mySP", MODE_PRIVATE);
                MerchGuyEntity m = (MerchGuyEntity) adapter.getItem(position);
                Intent i = new Intent(mContext, WebActivity.class);
                i.putExtra("url", "https://mall.shop.example/h5/index.html#/companyDetail?id=" + m.getId() + "&token=" + sp.getString("user-token", ""));
                i.putExtra("title", "公司信息");
                startActivity(i);
            }
        });
        // The refresh header uses holo orange with a white accent, and the status bar uses the org
        // colour.
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                getList();
            }
        });
    }


    @Override
    protected void bindingData() {
        super.bindingData();
        // The content view comes from DataBindingUtil with layoutId, so mBinding holds the bound
        // layout that initData later gives the view model.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // obtainViewModel must run first, because getList and setViewModel both use mViewModel.
        obtainViewModel();
        getList();
        mBinding.setViewModel(mViewModel);
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {

                // true shows the base loading dialog with the view model's mTip text, and false
                // hides it.
                if (isLoading) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }

            }
        });
    }

    public void obtainViewModel() {
        // Goes through ViewModelProviders with the application-wide ViewModelFactory, so the
        // MeViewModel is scoped to this activity and kept across configuration changes.
        mViewModel = ViewModelProviders.of(this,
                ViewModelFactory.getInstance(mActivity.getApplication())).get(MeViewModel.class);
    }

    private void getList() {
        mViewModel.getMerchList(new BaseObserver<List<MerchGuyEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<MerchGuyEntity> merchGuyEntities) {
                // The result replaces the contents of the view model's mMerch, not mList.
                mViewModel.mMerch.clear();
                mViewModel.mMerch.addAll(merchGuyEntities);
                mRefreshLayout.finishRefresh();

                // Only an empty result installs the empty_supplier layout as the adapter's empty
                // view.
                if (merchGuyEntities.size() == 0) {
                    View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_supplier, null);
                    mAdapter.setEmptyView(empty);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Errors show a long toast with the message and still end the refresh animation.
                ToastUtils.showLong(e.getMessage());
                mRefreshLayout.finishRefresh();
            }
        });

    }

    @OnClick({R.id.back_ly, R.id.tv_add_supplier})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            case R.id.tv_add_supplier: //添加商户
                Intent intent = new Intent(SupplierActivity.this, SearchSupplierActivity.class);
                // The search screen is opened with IsAnonymous false and request code 2233, which
                // onActivityResult checks.
                intent.putExtra("IsAnonymous", false);
                startActivityForResult(intent, 2233);
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ButterKnife.bind(this);
    }

    private void setThemeColor(int primaryColor, int stateBarColor) {
        // setPrimaryColorsId takes the background colour first, then the accent colour, here
        // white.
        mRefreshLayout.setPrimaryColorsId(primaryColor, android.R.color.white);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, stateBarColor));
        // SYSTEM_UI_FLAG_LIGHT_STATUS_BAR exists only from API 23, hence the version check around
        // clearing it.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            //——清除 SYSTEM_UI_FLAG_LIGHT_STATUS_BAR，状态栏中的字符为浅色
            int oldSystemUiFlags = window.getDecorView().getSystemUiVisibility();
            int newSystemUiFlags = oldSystemUiFlags;
            // The flag is 0x2000, and clearing it with &= ~ keeps every other flag, so 0x2100
            // becomes 0x0100 and status bar icons are drawn light.
            newSystemUiFlags &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(newSystemUiFlags);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK answer to the 2233 request started by the add button calls
        // intentRegister; any other request code or result is ignored.
        if (requestCode == 2233 && resultCode == RESULT_OK) {
            intentRegister();
        }
    }
}
