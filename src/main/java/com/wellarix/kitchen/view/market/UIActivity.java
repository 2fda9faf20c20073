/*
 * Shows a paged, two-column staggered grid of products, filled from a remote source ten items per
 * request. getList drives all loading: a refresh first resets the page counter and the list, then
 * the response is split into single products. Each product's image is fetched on an IO thread to
 * learn its size, and the products are appended to the list on the main thread one insertion at a
 * time. Pull-to-refresh and load-more both call getList, which closes whichever animation it
 * started when the stream completes or fails.
 */
package com.wellarix.kitchen.view.market;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SimpleItemAnimator;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ConvertUtils;
import com.bumptech.glide.Glide;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadMoreListener;
import com.wellarix.kitchen.BaseModel;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.OptimizationProductAdapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.data.entity.OptimizationProductEntity;
import com.wellarix.kitchen.data.entity.ProductBean;
import com.wellarix.kitchen.data.remote.RemoteDataSource;
import com.wellarix.kitchen.data.remote.transform.BaseErrorCheckerTransformer;
import com.wellarix.kitchen.data.remote.transform.SchedulerTransformer;
import com.wellarix.kitchen.widget.SpacesItemDecoration;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

public class UIActivity extends BaseActivity {
    public UIActivity() {
        super(R.layout.activity_ui);
    }

    OptimizationProductAdapter mOptProductAdapter;
    /**
     * Backing list handed to the adapter; it is changed only on the main thread, in getList and
     * onNext, and each change is followed by an adapter notification.
     */
    public List<ProductBean> optProducts = new ArrayList<>();
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;//刷新组件
    /**
     * Number of pages fully loaded so far; requests ask for pageIndex + 1, so the page numbers
     * sent are 1-based.
     */
    private int pageIndex = 0;
    @BindView(R.id.rv_list)
    RecyclerView recommendRv;

    @Override
    protected void initView() {
        super.initView();
        mOptProductAdapter = new OptimizationProductAdapter(mContext, optProducts);
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recommendRv.setLayoutManager(manager);
        recommendRv.addItemDecoration(new SpacesItemDecoration(10));
        recommendRv.setAdapter(mOptProductAdapter);
        ((SimpleItemAnimator) recommendRv.getItemAnimator()).setSupportsChangeAnimations(false);//防止item刷新闪烁
        // Together with the line above, removes change animations entirely so in-place item
        // updates redraw at once.
        recommendRv.getItemAnimator().setChangeDuration(0);
        // Pull-down restarts from the first page; pull-up appends the next page.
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

    /**
     * 加载分页数据
     */
    public void getList(boolean init) {
        // A refresh empties the list and notifies the adapter before sending the request, so the
        // grid is blank while the first page loads.
        if (init) {
            pageIndex = 0;
            optProducts.clear();
            mOptProductAdapter.notifyDataSetChanged();
            refreshLayout.setEnableLoadMore(true);//启用上拉加载功能
        }
        // Page size is fixed at 10, and the third argument is passed through unchanged.
        RemoteDataSource.getInstance(this)
                .getOptimizationProduct(pageIndex + 1, 10, "974293")
                .compose(SchedulerTransformer.create())
                .compose(new BaseErrorCheckerTransformer<>())
                .map(new Function<BaseModel<OptimizationProductEntity>, List<ProductBean>>() {
                    @Override
                    public List<ProductBean> apply(BaseModel<OptimizationProductEntity> optimizationProductEntityBaseModel) throws Exception {
                        return optimizationProductEntityBaseModel.getData().getResults();
                    }
                }).flatMap(new Function<List<ProductBean>, ObservableSource<ProductBean>>() {
            @Override
            public ObservableSource<ProductBean> apply(List<ProductBean> productBeans) throws Exception {
                return Observable.fromIterable(productBeans);
            }
        }).observeOn(Schedulers.io()).map(new Function<ProductBean, ProductBean>() {
            @Override
            public ProductBean apply(ProductBean productBean) throws Exception {
                if (!TextUtils.isEmpty(productBean.getHomePageImg())) {
                    // Appends a width parameter to the image address. On a device where dp2px(172)
                    // is 516, the address gets ?imageView2/2/w/516 added, and this resized address
                    // replaces the original at the end.
                    String newImgUrl = productBean.getHomePageImg() + "?imageView2/2/w/" + ConvertUtils.dp2px(172);
                    int width = 0;
                    int height = 0;
                    try {
                        // get() waits for a load sized to 172 by 128 dp, and the decoded bitmap's
                        // real dimensions are then stored on the product.
                        Bitmap bitmap = Glide.with(UIActivity.this).asBitmap().load(newImgUrl).into(ConvertUtils.dp2px(172), ConvertUtils.dp2px(128)).get();
                        if (bitmap != null) {
                            width = bitmap.getWidth();
                            height = bitmap.getHeight();

                            productBean.setWidth(width);
                            productBean.setHeight(height);
                        } else {
                            productBean.setWidth(ConvertUtils.dp2px(172));
                            productBean.setHeight(ConvertUtils.dp2px(128));
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                        productBean.setWidth(ConvertUtils.dp2px(172));
                        productBean.setHeight(ConvertUtils.dp2px(128));
                    }

                    productBean.setHomePageImg(newImgUrl);
                }

                // Products without an image pass through with their width and height unchanged.
                return productBean;
            }
        }).observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ProductBean>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        addDisposable(d);
                    }

                    @Override
                    public void onNext(ProductBean productBean) {
                        // Products arrive one at a time, so each insert is announced separately.
                        // indexOf returns the first equal element, which is the one just appended
                        // unless an equal product is already in the list.
                        optProducts.add(productBean);
                        if (optProducts.size() > 0) {
                            int position = optProducts.indexOf(productBean);
                            mOptProductAdapter.notifyItemInserted(position);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        // pageIndex is not advanced on error, so the next load-more asks for the
                        // same page again; any products emitted before the failure stay in the
                        // list.
                        if (init) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Only a complete page advances the counter: after the first refresh
                        // completes, pageIndex is 1 and the next load-more requests page 2.
                        pageIndex += 1;
                        if (init) {
                            refreshLayout.finishRefresh();
                        } else {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Fills the @BindView fields. initView and getList dereference refreshLayout and
        // recommendRv, so these fields must be bound before those methods run.
        ButterKnife.bind(this);
    }
}
