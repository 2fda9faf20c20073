/*
 * Shows the user's saved items in a pull-to-refresh list and lets them open or delete an entry.
 * Each resume, pull-down and successful delete calls getList, which requests page 1 and replaces
 * mViewModel.mCollection; each pull-up calls loadMore, which appends the next page. A long press
 * stores the item's id in mId and opens a newly built confirmation dialog whose confirm button
 * passes that id to deleteCollect. The view model's loading state switches showLoading and
 * dismissLoading on and off.
 */
package com.wellarix.kitchen.view.me;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.Collection2Adapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.CollectionEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityCollectionBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.viewmodel.MeViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class CollectionActivity extends BaseActivity {


    @BindView(R.id.collection_rv)
    RecyclerView mRv;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;

    private MeViewModel mViewModel;
    private List<CollectionEntity.ResultsBean> mList = new ArrayList<>();
    private Collection2Adapter mAdapter;
    private ActivityCollectionBinding mBinding;
    /**
     * Page last requested. getList resets it to 1, and loadMore raises it before each request and
     * lowers it again if that request fails.
     */
    private int pageNum = 1;
    /**
     * Replaced on every onDialog call; the dialog's click listeners read this field, so they act
     * on the most recently built dialog.
     */
    private Dialog deleteDialog;
    /**
     * Id of the item last long-pressed. It is set before the dialog opens and is read only when
     * the confirm button is pressed.
     */
    private int mId;

    public CollectionActivity() {
        super(R.layout.activity_collection);
    }

    @Override
    protected void initView() {
        super.initView();
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Collection2Adapter(mList);
        mRv.setAdapter(mAdapter);
        // Tapping a row opens the detail screen with the row's id as mId and number set to 1.
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionEntity.ResultsBean item = (CollectionEntity.ResultsBean) adapter.getItem(position);
                Intent intent = new Intent(CollectionActivity.this, MerchDetailActivity.class);
                intent.putExtra("mId", item.getId());
                intent.putExtra("number", 1);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCombsEntity item = (ProductCombsEntity) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                intent.putExtra("mId", Integer.valueOf(item.getProductSaleId()));
                intent.putExtra("combsId", item.getId());
                intent.putExtra("number", 2);
                startActivity(intent);
            }
        });
        // Returning true consumes the long press, so the ordinary item click does not also fire.
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionEntity.ResultsBean item = (CollectionEntity.ResultsBean) adapter.getItem(position);
                mId = item.getId();
                onDialog().show();
                return true;
            }
        });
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
        // Inflates the layout through data binding and keeps the binding. initData calls
        // setViewModel on it, so this must already have run or that call fails on null.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model has to exist before it is handed to the binding and observed.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);
        // Observed with this activity as lifecycle owner, so updates stop once it is destroyed.
        // The Boolean is unboxed, so a null value would throw.
        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean pIsLoading) {
                if (pIsLoading) {
                    showLoading(mViewModel.mTip.get());
                } else {
                    dismissLoading();
                }
            }
        });
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloading on every resume, for example when coming back from the detail screen, returns
        // the list to its first page and drops any pages added by loadMore.
        getList();
    }

    public void obtainViewModel() {
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(MeViewModel.class);
    }

    private void getList() {
        // Resetting here means the next loadMore asks for page 2.
        pageNum = 1;
        mViewModel.getCollectionList(1, 10, new BaseObserver<CollectionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Every request in this class passes its Disposable to addDisposable as soon as it
                // subscribes.
                addDisposable(d);
            }

            @Override
            public void onNext(CollectionEntity pResponse) {
                // Clearing before adding makes a refresh replace the rows instead of appending a
                // second copy of page 1.
                mViewModel.mCollection.clear();
                mViewModel.mCollection.addAll(pResponse.getResults());
                mRefreshLayout.finishRefresh();
                // Only a first page with zero items installs the empty-collection layout.
                // Non-empty pages leave the adapter's empty view unchanged.
                if (pResponse.getResults().size() == 0) {
                    View inflate = LayoutInflater.from(mContext).inflate(R.layout.empty_collection, null);
                    mAdapter.setEmptyView(inflate);
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // The refresh header is finished on failure as well, so it does not keep spinning.
                mRefreshLayout.finishRefresh();
            }
        });
    }

    private void loadMore() {
        // Advances before the request. Example: after getList, pageNum is 1, so the first pull-up
        // asks for page 2 with 10 items.
        pageNum++;
        mViewModel.getCollectionList(pageNum, 10, new BaseObserver<CollectionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CollectionEntity pResponse) {
                // Adds the page to the end of the existing items without clearing them.
                mViewModel.mCollection.addAll(pResponse.getResults());
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back so the next pull-up asks for the same page again. Example: a failed
                // page 3 leaves pageNum at 2, and the retry requests page 3.
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }


    /**
     * back_ly is the only bound view, so the switch has one case, and that case closes the screen.
     */
    @OnClick(R.id.back_ly)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
        }
    }


    /**
     * Builds a new full-screen, dimmed, untitled dialog on each call and wires its buttons. mId
     * must be set before the user confirms, because the confirm button reads it when pressed, not
     * when the dialog is built.
     */
    public Dialog onDialog() {

        deleteDialog = new Dialog(mContext);


        // The no-title feature must be requested before setContentView, or the framework throws.
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete);
        deleteDialog.setCanceledOnTouchOutside(true);//点击窗体外，是否可以退出。true=可以退出false=不可退出

        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;//设置对话框位置
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;      //设置宽度
        wl.height = ViewGroup.LayoutParams.MATCH_PARENT;        //设置高度
        //去掉Dialog顶部间隙
        View decorView = window.getDecorView();
        decorView.setPadding(0, 0, 0, 0);
        wl.dimAmount = 0.7f;  //设置Dialog预窗口背景暗度
        // A transparent background on a full-screen window lets the layout's outside view cover
        // the whole screen, so tapping anywhere around the box dismisses the dialog.
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The edited attributes take effect only once they are passed back through setAttributes.
        window.setAttributes(wl);


        TextView refuse = deleteDialog.findViewById(R.id.refuse);
        TextView agree = deleteDialog.findViewById(R.id.agree);
        TextView content_tv = deleteDialog.findViewById(R.id.content_tv);
        content_tv.setText("是否删除该收藏");
        RelativeLayout outside = deleteDialog.findViewById(R.id.outside);
        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteDialog.dismiss();
            }
        });
        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Deletes the item whose id was stored at long-press time. Only a successful
                // response closes the dialog, reloads page 1 and shows the toast; no onError here
                // dismisses it.
                mViewModel.deleteCollect(mId, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel pResponse) {
                        deleteDialog.dismiss();
                        getList();
                        ToastUtils.showShort("删除成功");
                    }
                });
            }
        });
        return deleteDialog;
    }

    /**
     * color and white go to the refresh header's primary color resources, and statusColor is
     * resolved as a color resource for the status bar.
     */
    private void setThemeColor(int color, int statusColor) {
        mRefreshLayout.setPrimaryColorsId(color, android.R.color.white);
        getWindow().setStatusBarColor(ContextCompat.getColor(this, statusColor));
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {//android 6.0以上清除状态栏浅色字体标志
            Window window = getWindow();

            View decorView = window.getDecorView();
            // ANDing with the complement clears only that one bit and keeps every other system UI
            // flag that is already set.
            int option = decorView.getSystemUiVisibility() & (~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            decorView.setSystemUiVisibility(option);
        }
    }
}
