/*
 * Shows the user's saved collection as a paged list, fetched ten entries at a time through
 * RemoteDataSource. getList reloads page one whenever the fragment resumes, on pull-to-refresh and
 * after a successful delete, and replaces the contents of mList in place. loadMore appends the
 * next page to the same list. The adapter is built once in initData around that same mList
 * instance, so every fetch changes the list and then calls notifyDataSetChanged. A tap opens
 * MerchDetailActivity for the entry, and a long press saves the entry's id in mId and shows a
 * confirmation dialog whose agree button deletes it.
 */
package com.wellarix.kitchen.view.commonlyused;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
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

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.Collection2Adapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.data.entity.CollectionEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.market.MerchDetailActivity;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.List;

public class FavFragment extends BaseFragment {

    /**
     * Set in onAttach and used for the layout manager, inflation, intents, the dialog and
     * RemoteDataSource; it stays null until the fragment is attached.
     */
    private Context mContext;
    /**
     * Id of the entry that was long-pressed last; the dialog's agree button reads it at tap time,
     * not when the dialog is built.
     */
    private int mId;
    /**
     * Replaced by a new Dialog on each onDialog call; the delete callback dismisses whichever
     * instance this field holds when the response arrives.
     */
    private Dialog deleteDialog;
    @BindView(R.id.refreshLayout)
    RefreshLayout mRefreshLayout;
    @BindView(R.id.collection_rv)
    RecyclerView mRv;
    private Collection2Adapter mAdapter;
    /**
     * The adapter holds this same instance, so fetches must change it in place; assigning a new
     * list here would leave the adapter showing stale rows.
     */
    private List<CollectionEntity.ResultsBean> mList = new ArrayList<>();
    /**
     * One-based index of the last requested page: getList resets it to 1, loadMore advances it,
     * and a failed loadMore steps it back.
     */
    private int pageNum = 1;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    public static FavFragment newInstance() {
        FavFragment fragment = new FavFragment();
        Bundle args = new Bundle();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_fav;
    }

    /**
     * Reloads from page one on every resume, so any extra pages loaded before the fragment left
     * the screen are dropped.
     */
    @Override
    public void onResume() {
        super.onResume();
        getList();
    }

    /**
     * Wires the adapter and listeners once; the handlers read entries back from the adapter by
     * position instead of indexing mList directly.
     */
    @Override
    protected void initData() {
        super.initData();

        mRv.setLayoutManager(new LinearLayoutManager(mContext));
        mAdapter = new Collection2Adapter(mList);
        mRv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionEntity.ResultsBean item = (CollectionEntity.ResultsBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                // number 1 marks a plain entry; the child-click path below sends 2 along with
                // combsId.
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
                // Integer.valueOf parses the sale id, so a value that is not numeric throws
                // NumberFormatException at this point.
                intent.putExtra("mId", Integer.valueOf(item.getProductSaleId()));
                intent.putExtra("combsId", item.getId());
                intent.putExtra("number", 2);
                startActivity(intent);
            }
        });
        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                CollectionEntity.ResultsBean item = (CollectionEntity.ResultsBean) adapter.getItem(position);
                // The id is stored before the dialog opens because the agree handler deletes by
                // mId, not by list position.
                mId = item.getId();
                onDialog().show();
                // Returning true consumes the long press, so the item click listener does not also
                // open the detail screen.
                return true;
            }
        });

        //设置下拉刷新主题颜色
        setThemeColor(android.R.color.holo_orange_light, R.color.org);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                getList();
            }
        });
        //加载更多
        mRefreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                loadMore();
            }
        });
    }

    /**
     * 获取列表数据
     */
    private void getList() {
        // Resetting before the request means the next loadMore continues from page 2 after this
        // reload.
        pageNum = 1;
        RemoteDataSource.getInstance(mContext).getCollectionList(pageNum, 10, new BaseObserver<CollectionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CollectionEntity collectionEntity) {

                // The list is cleared inside onNext, not before the request, so the old rows stay
                // visible until the new page arrives.
                mList.clear();//移除list
                mList.addAll(collectionEntity.getResults());

                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }

                //空页面
                if (collectionEntity.getResults().size() == 0) {
                    View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_collection, null);
                    // The adapter shows this empty view only while mList has no rows.
                    mAdapter.setEmptyView(emptyView);
                }

                //没有更多数据了
                if (collectionEntity.getResults().size() < 10) {
                    // The page size is 10. For example, 7 results turn load-more off, while
                    // exactly 10 keep it on even when no eleventh entry exists; in that case the
                    // next loadMore gets an empty page and turns it off there.
                    mRefreshLayout.setEnableLoadMore(false);
                } else {
                    mRefreshLayout.setEnableLoadMore(true);
                }

                mAdapter.notifyDataSetChanged();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                if (mRefreshLayout != null) {
                    mRefreshLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * 加载更多
     */
    private void loadMore() {
        // Advanced before the request so the call asks for the next page. For example, after two
        // pages pageNum is 2, this call requests 3, and onError returns it to 2 so a retry asks
        // for page 3 again.
        pageNum++;
        RemoteDataSource.getInstance(mContext).getCollectionList(pageNum, 10, new BaseObserver<CollectionEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(CollectionEntity collectionEntity) {
                // An empty page means the end of the list has been reached, so load-more is
                // switched off.
                if (ObjectUtils.isEmpty(collectionEntity.getResults())) {
                    mRefreshLayout.setEnableLoadMore(false);
                }

                mList.addAll(collectionEntity.getResults());
                mAdapter.notifyDataSetChanged();
                // Stops the load-more footer animation after the new rows are added.
                mRefreshLayout.finishLoadMore();
            }

            @Override
            public void onError(Throwable ex) {
                super.onError(ex);
                pageNum--;
                mRefreshLayout.finishLoadMore();
            }
        });
    }

    /**
     * Builds a new full-screen delete confirmation each time and returns it without showing it;
     * the long-press handler calls show. The outside area and the refuse button dismiss it. On
     * success, agree deletes mId, dismisses the dialog, reloads page one and shows a toast.
     */
    public Dialog onDialog() {
        deleteDialog = new Dialog(mContext);
        deleteDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        deleteDialog.setContentView(R.layout.dialog_delete);
        deleteDialog.setCanceledOnTouchOutside(true);
        Window window = deleteDialog.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.gravity = Gravity.CENTER;
        // With MATCH_PARENT in both directions, zero decor padding and a transparent background,
        // the layout's outside view fills the screen, so its click handler acts as
        // tap-outside-to-dismiss.
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.MATCH_PARENT;
        window.getDecorView().setPadding(0, 0, 0, 0);
        // Darkens the screen behind the dialog on a scale from 0 (no dimming) to 1 (black).
        params.dimAmount = 0.7f;// dim:淡暗的
        window.setBackgroundDrawable(new ColorDrawable(0x00000000));
        window.setAttributes(params);

        TextView refuse = deleteDialog.findViewById(R.id.refuse);
        TextView agree = deleteDialog.findViewById(R.id.agree);
        TextView content = deleteDialog.findViewById(R.id.content_tv);
        content.setText("是否删除该收藏");
        RelativeLayout outside = deleteDialog.findViewById(R.id.outside);

        outside.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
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
                // Deletes the entry saved by the long press that opened this dialog.
                RemoteDataSource.getInstance(mContext).deleteCollect(mId, new BaseObserver<BaseModel>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        deleteDialog.dismiss();
                        // Reloading page one, instead of removing the row locally, also resets
                        // pageNum and the load-more state to match the server.
                        getList();
                        ToastUtils.showShort("删除成功");
                    }
                });
            }
        });

        return deleteDialog;
    }


    /**
     * 设置下拉刷新颜色
     *
     * @param primaryColorId
     * @param secondaryColorId
     */
    private void setThemeColor(int primaryColorId, int secondaryColorId) {
        // Sets the refresh header colours to the given primary colour with white as the accent.
        mRefreshLayout.setPrimaryColorsId(primaryColorId, android.R.color.white);
    }
}
