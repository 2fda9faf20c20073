/*
 * Loads the account's suppliers through MarketViewModel.getMerchList into viewModel.mMerch, which
 * the binding passes to the list adapter. Pull-to-refresh repeats the same request. mBinding is
 * set in bindingData and then used by initView and initData, so both rely on bindingData having
 * run first. Each request's Disposable goes to addDisposable. A successful return from the
 * supplier search, matched by request code 2233, leads on to intentRegister.
 */
package com.wellarix.kitchen.view.market;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.databinding.DataBindingUtil;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.RouteHome;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.MerchGuyAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.MerchGuyEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.FragmentChooseMerchBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.me.SearchSupplierActivity;
import com.wellarix.kitchen.viewmodel.MarketViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * Lists the suppliers open to this account. Tapping one makes it the current supplier (sp
 * "supplierId"/"supplierName" and BaseCom, as MainActivity.getId reads them), posts "which_one" so
 * every tab reloads for it, and closes. The add button opens the supplier search.
 */
@Route(path = RouteHome.Market.CHOOSE_MERCH)
public class ChooseMerchActivity extends BaseActivity {

    private FragmentChooseMerchBinding mBinding;
    private MarketViewModel mViewModel;
    private MerchGuyAdapter mAdapter;

    public ChooseMerchActivity() {
        super(R.layout.fragment_choose_merch);
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Sets the content view and keeps its binding, which supplies every view used in initView.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initView() {
        super.initView();
        // The binding fills this adapter from viewModel.mMerch (ListBindings.setMerchGuy).
        mAdapter = new MerchGuyAdapter(new ArrayList<MerchGuyEntity>());
        mBinding.merchGuyRv.setLayoutManager(new LinearLayoutManager(mContext));
        mBinding.merchGuyRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The item is the tapped entry of mMerch, since the adapter shows that list.
                chooseMerch((MerchGuyEntity) adapter.getItem(position));
            }
        });
        mBinding.refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // This re-runs the full request. getList stops the spinner in both onNext and
                // onError, so a failed refresh does not leave it spinning.
                getList();
            }
        });
        mBinding.backLy.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mBinding.tvAddSupplier.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(ChooseMerchActivity.this, SearchSupplierActivity.class);
                intent.putExtra("IsAnonymous", false);
                // 2233 must match the check in onActivityResult.
                startActivityForResult(intent, 2233);
            }
        });
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model is scoped to this activity and built by the app's ViewModelFactory.
        mViewModel = ViewModelProviders.of(this,
                ViewModelFactory.getInstance(mActivity.getApplication())).get(MarketViewModel.class);
        // The view model is bound before the first request, so the list that onNext fills is
        // already connected to the adapter.
        mBinding.setViewModel(mViewModel);
        getList();
    }

    private void getList() {
        mViewModel.getMerchList(new BaseObserver<List<MerchGuyEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<MerchGuyEntity> merchGuyEntities) {
                // The list is cleared and refilled in place rather than replaced, so the binding
                // keeps watching the same mMerch object.
                mViewModel.mMerch.clear();
                mViewModel.mMerch.addAll(merchGuyEntities);
                mBinding.refreshLayout.finishRefresh();

                // When the server returns no suppliers, the empty_supplier layout becomes the
                // adapter's empty view.
                if (merchGuyEntities.size() == 0) {
                    View empty = LayoutInflater.from(mContext).inflate(R.layout.empty_supplier, null);
                    mAdapter.setEmptyView(empty);
                }
            }

            @Override
            public void onError(Throwable e) {
                // BaseObserver's own error handling runs first, then the message is shown as a
                // toast.
                super.onError(e);
                ToastUtils.showShort(e.getMessage());
                mBinding.refreshLayout.finishRefresh();
            }
        });
    }

    /**
     * Makes the tapped supplier the current one, the way MainActivity.getId sets it at start.
     */
    private void chooseMerch(MerchGuyEntity entity) {
        // commit writes synchronously, so the new supplier is saved before the screen closes.
        SharedPreferences sp = getSharedPreferences("mySP", Context.MODE_PRIVATE);
        sp.edit().putString("supplierId", entity.getId())
                .putString("supplierName", entity.getNickname())
                .commit();
        // The static BaseCom copies are updated too, so code that reads them in memory sees the
        // new supplier without reading the preferences again.
        BaseCom.supplierId = entity.getId();
        BaseCom.supplierName = entity.getNickname();

        // The event is posted before finish, so listeners reload while the screen is still
        // closing.
        EventBus.getDefault().post(new MessageEvent<>("which_one"));
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // As in SupplierActivity: a supplier taken in the search goes on to the H5 registration.
        if (requestCode == 2233 && resultCode == RESULT_OK) {
            intentRegister();
        }
    }
}
