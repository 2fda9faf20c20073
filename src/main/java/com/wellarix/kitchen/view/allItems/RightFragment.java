/*
 * Shows one page-by-page list of items for a chosen category and opens a detail screen when an
 * item is tapped. A caller passes a category id to getList, which loads page 1 into the shared
 * list. Pull-to-refresh reloads page 1 for the stored id. Load-more fetches the next page and
 * appends it. Both requests go through the host activity's view model. Each subscription is
 * registered with addDisposable.
 */
package com.wellarix.kitchen.view.allItems;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.Right2Adapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.FragmentRightBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class RightFragment extends BaseFragment {
    private MainViewModel mViewModel;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.right_content)
    RecyclerView mRightRv;
    private FragmentRightBinding mBinding;
    private Right2Adapter mRightAdapter;
    /**
     * The adapter is built over this same list instance, so the callbacks change it in place and
     * then call notifyDataSetChanged instead of handing the adapter a new list.
     */
    private List<ItemClassEntity.ResultsBean> mRightList = new ArrayList<>();
    /**
     * Category id from the last getList call. Refresh and load-more reuse it, so getList must run
     * before either of them can fetch the right category.
     */
    private String mId;
    /**
     * One-based number of the newest page requested. getList resets it to 1 and loadMore
     * increments it.
     */
    private int pageNum = 1;

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_right;
    }

    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentRightBinding.inflate(inflater, container, false);
        // The view model comes from the host activity rather than from this fragment, and it is
        // bound into the layout before the root view is returned.
        mViewModel = MainActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }
    @Override
    protected void initView(View rootView) {
        super.initView(rootView);

        mRightRv.setLayoutManager(new LinearLayoutManager(mContext));

        mRightAdapter = new Right2Adapter(mContext,mRightList);
        mRightRv.setAdapter(mRightAdapter);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The clicked row's data is read back from the adapter by position, so it matches
                // what mRightList holds at that index.
                ItemClassEntity.ResultsBean item = (ItemClassEntity.ResultsBean)adapter.getItem(position);

                Intent i = new Intent(mContext, MerchDetailActivity.class);
                // The detail screen receives the item's id as an Integer extra under the key
                // "mId".
                i.putExtra("mId",Integer.valueOf(item.getId()));
                startActivity(i);
            }
        });

        // Sets the refresh header colours and the status bar colour.
        setThemeColor(android.R.color.holo_orange_light, R.color.org);

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A pull-down reloads page 1 of the current category. It does not append.
                getList(mId);
            }
        });
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }

        });

    }

    /**
     * Stores the id and resets paging before requesting page 1 with a page size of 10. On success
     * the list's contents are replaced. On failure the old rows stay and a toast shows the error
     * message.
     */
    public void getList(String id){
        mId = id;
        pageNum = 1;
        mViewModel.getItemClass(
                pageNum, 10,id,new BaseObserver<ItemClassEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ItemClassEntity itemClassEntity) {
                        // The list is cleared before adding, so a refresh replaces the rows
                        // instead of duplicating them.
                        mRightList.clear();
                        mRightList.addAll(itemClassEntity.getResults());
                        mRefreshLayout.finishRefresh();
                        // The placeholder view is set only when page 1 comes back empty.
                        if(itemClassEntity.getResults().size() == 0){
                            View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_item,null);
                            mRightAdapter.setEmptyView(emptyView);
                        }
                        mRightAdapter.notifyDataSetChanged();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                        mRefreshLayout.finishRefresh();
                    }
                }
        );
    }

    private void loadMore(){
        pageNum = pageNum+1;
        // Keeps the page number this request asked for, because pageNum may change before the
        // callback runs, for example when a refresh resets it to 1.
        final int requestedPage = pageNum;
        mViewModel.getItemClass(
               pageNum, 10,mId,new BaseObserver<ItemClassEntity>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ItemClassEntity itemClassEntity) {
                        // Results are appended after the rows already shown. An empty page adds
                        // nothing and still ends the load-more animation.
                        mRightList.addAll(itemClassEntity.getResults());
                        mRightAdapter.notifyDataSetChanged();
                        mRefreshLayout.finishLoadMore();

                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        ToastUtils.showLong(e.getMessage());
                        // Rolls the counter back only if no newer request has moved it. Example:
                        // pageNum is 2 and load-more asks for page 3. If that call fails, pageNum
                        // returns to 2, so the next load-more asks for 3 again. If a refresh reset
                        // pageNum to 1 in the meantime, the value is left as it is.
                        if (pageNum == requestedPage) pageNum = requestedPage - 1;
                        mRefreshLayout.finishLoadMore();
                    }
                }
        );
    }


    /**
     * 设置刷新控件主题色以及状态栏背景色
     * <p>
     * color 资源
     *
     * @param refreshColor
     * @param statusBgColor
     */
    private void setThemeColor(int refreshColor, int statusBgColor) {
        // The first colour is the header background and white is the accent drawn over it.
        mRefreshLayout.setPrimaryColorsId(refreshColor, android.R.color.white);


        getActivity().getWindow().setStatusBarColor(ContextCompat.getColor(mContext, statusBgColor));

        //android 6.0 （sdk 23）新增了 hide & show(false) SystemUI 标志
        if (Build.VERSION.SDK_INT >= 23) {
            //切换 状态栏背景 以及 文字、图标 的 亮/暗色
            Window window = getActivity().getWindow();
            View decorView = window.getDecorView();
            // Reading the current flags and clearing only one bit keeps every other system UI flag
            // already set on the window.
            int visibility = decorView.getSystemUiVisibility();
            visibility &= ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;//清除黑色字体
            decorView.setSystemUiVisibility(visibility);
        }
    }
}
