/*
 * Shows a paged list of browsed products with pull-to-refresh, load-more, tap-to-open and
 * long-press-to-delete. Fetches go through MeViewModel.getTrack, and their results replace or
 * extend the view model's mTrack list. pageNum is shared between refresh, which resets it to 1,
 * and load-more, which moves it forward. A long press stores the item id in mId and opens a
 * confirm dialog. Confirming calls deleteTrack with that id, then reloads the first page. The list
 * is reloaded on every onResume.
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
import android.support.annotation.ColorRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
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
import com.wellarix.kitchen.adapter.Track2Adapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.entity.TrackEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityMyTrackBinding;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.viewmodel.MeViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

/**
 * Views are bound through ButterKnife. The content view is set by data binding in bindingData, and
 * the view model is attached in initData.
 */
public class MyTrackActivity extends BaseActivity {

    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.track_rv)
    RecyclerView mRv;

    /**
     * Backing list handed to Track2Adapter when the adapter is created in initView.
     */
    private List<TrackEntity.ResultsBean> mList = new ArrayList<>();
    private Track2Adapter mAdapter;
    /**
     * Number of the last page requested. getList sets it to 1 and loadMore moves it on, so the
     * next load-more asks for the following page.
     */
    private int pageNum = 1;

    private MeViewModel mViewModel;
    private ActivityMyTrackBinding mBinding;
    private Dialog deleteDialog;

    /**
     * Id of the most recently long-pressed item. It is kept here so the dialog's confirm button
     * can read it later.
     */
    private long mId;

    public MyTrackActivity() {
        super(R.layout.activity_my_track);
    }

    @Override
    protected void initView() {
        super.initView();
        // 设置布局管理器
        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Track2Adapter(mList);
        // 设置适配器
        mRv.setAdapter(mAdapter);
        //设置监听
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                TrackEntity.ResultsBean item = (TrackEntity.ResultsBean) adapter.getItem(position);

                Intent intent = new Intent(MyTrackActivity.this, MerchDetailActivity.class);
                // The "number" extra is 1 for a plain item. The child-click path below sends 2
                // along with a combsId.
                intent.putExtra("mId", item.getId());
                intent.putExtra("number",1);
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
                intent.putExtra("number",2);
                startActivity(intent);
            }
        });

        //设置删除监听
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                TrackEntity.ResultsBean item = (TrackEntity.ResultsBean) adapter.getItem(position);
                // The id must be stored before the dialog is built, because the confirm listener
                // reads mId only when it is clicked.
                mId = item.getId();
                onDialog().show();

                // Returning true marks the long press as handled.
                return true;
            }
        });

        //刷新控件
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
        // Replaces the activity content with the data-bound layout built from layoutId. mBinding
        // stays null until this runs.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    @Override
    protected void initData() {
        super.initData();
        // The view model must exist before it is set on the binding and before the loading-state
        // observer is registered.
        obtainViewModel();
        mBinding.setViewModel(mViewModel);

        mViewModel.getLoadingState().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isLoading) {
                // The loading dialog shows the view model's current mTip text while a request
                // runs.
                if (isLoading) {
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

        // Every resume restarts from page 1, so pages added by load-more are dropped on return to
        // this screen.
        getList();
    }

    public void obtainViewModel() {
        ViewModelFactory factory = ViewModelFactory.getInstance(mActivity.getApplication());
        mViewModel = ViewModelProviders.of(this, factory).get(MeViewModel.class);
    }

    /**
     * 刷新
     */
    private void getList() {
        // The counter is reset first, so a load-more after this refresh requests page 2.
        pageNum = 1;
        // Always asks for page 1 with 20 items, regardless of the current pageNum.
        mViewModel.getTrack(1, 20, new BaseObserver<TrackEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the base class so it is tracked with the activity's
                // other requests.
                addDisposable(d);
            }

            @Override
            public void onNext(TrackEntity trackEntity) {
                // Clearing before adding makes a refresh replace the list rather than append to
                // it.
                mViewModel.mTrack.clear();
                mViewModel.mTrack.addAll(trackEntity.getResults());

                mRefreshLayout.finishRefresh();

                // The empty-state layout is attached to the adapter only when the first page comes
                // back with zero results.
                if (trackEntity.getResults().size() == 0) {
                    View empty_track = LayoutInflater.from(mContext).inflate(R.layout.empty_track, null);
                    mAdapter.setEmptyView(empty_track);
                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // The counter is incremented before the request. Example: after a refresh pageNum is 1, so
        // this requests page 2.
        pageNum++;
        mViewModel.getTrack(pageNum, 20, new BaseObserver<TrackEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(TrackEntity trackEntity) {
                // Appends to the existing list, unlike getList, which clears it first.
                mViewModel.mTrack.addAll(trackEntity.getResults());

                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Rolls back the increment on failure. Example: a failed request for page 2
                // returns pageNum to 1, so the next load-more asks for page 2 again.
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    @OnClick({R.id.back_ly})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.back_ly:
                finish();
                break;
            default:
                break;
        }
    }

    /**
     * 提示对话框
     */
    public Dialog onDialog() {
        // A new Dialog is built on each long press and overwrites deleteDialog. The listeners
        // below dismiss whichever dialog the field holds at click time.
        deleteDialog = new Dialog(mContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        //  设置内容
        deleteDialog.setContentView(R.layout.dialog_delete);
        //  点击其它区域消失
        deleteDialog.setCanceledOnTouchOutside(true);
        //  获取Window
        Window window = deleteDialog.getWindow();
        //  获取布局参数
        WindowManager.LayoutParams params = window.getAttributes();
        //  设置显示位置
        params.gravity = Gravity.CENTER;
        // Width and height are both MATCH_PARENT, so the dialog window covers the screen.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        //  设置控件高度
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        //  设置边距
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Dims whatever is behind the dialog to 70 percent.
        params.dimAmount = 0.7f;
        //  设置背景
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        // The attribute changes above take effect only once they are written back to the window
        // here.
        window.setAttributes(params);

        TextView refuse = (TextView) deleteDialog.findViewById(R.id.refuse);
        TextView agree = (TextView) deleteDialog.findViewById(R.id.agree);
        TextView contentTv = (TextView) deleteDialog.findViewById(R.id.content_tv);
        // The same dialog layout is reused, with its message set to a delete prompt.
        contentTv.setText("是否删除该商品");

        RelativeLayout relativeLayout = (RelativeLayout) deleteDialog.findViewById(R.id.outside);
        //  遮罩层
        relativeLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });

        refuse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });

        agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Deletes the item whose id is in mId, meaning the last one that was long-pressed.
                mViewModel.deleteTrack(mId, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel trackEntity) {
                        //刷新浏览列表
                        getList();
                        // Dismisses the dialog only after a successful response, right after the
                        // first page is reloaded.
                        deleteDialog.dismiss();
                    }
                });
            }
        });

        return deleteDialog;
    }

    /**
     * 设置主题色<br>
     *
     * @param primaryColorId     刷新控件主题色
     * @param statusBarColorId   状态栏颜色
     */
    private void setThemeColor(int primaryColorId, @ColorRes int statusBarColorId) {
        // The first colour goes to the refresh header. White is passed as the second colour.
        mRefreshLayout.setPrimaryColorsId(primaryColorId, android.R.color.white);

        //直接设置状态栏颜色
        getWindow().setStatusBarColor(ContextCompat.getColor(this, statusBarColorId));

        //清除状态栏浅色模式（字体白色）
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            Window window = getWindow();
            // Clears only the light-status-bar bit and keeps the other flags. For example, flags
            // that hold that bit plus others lose that bit alone, so the status bar text turns
            // light.
            int flag = window.getDecorView().getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
            window.getDecorView().setSystemUiVisibility(flag);
        }
    }
}
