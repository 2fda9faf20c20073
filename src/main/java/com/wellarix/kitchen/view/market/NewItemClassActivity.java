/*
 * Shows a product catalogue screen with three linked levels: first-level categories as tabs, their
 * children in a left list, and a paged product list on the right for the selected child. Each
 * onResume refetches the tabs through MainViewModel.getNewItemBrands and preselects the tab whose
 * id matches the "mId" extra. bindingLeftData then fills level2Class and selects its first entry,
 * and getAllList loads that entry's first page into mRightList. leftPosition, page and the choose
 * flags on level2Class are shared by the tab, left-list, pull-gesture and load-more callbacks, so
 * all of them must keep these in step. The cart badge is set from SPUtil on resume and updated
 * later through EventBus "carts_count" events.
 */
package com.wellarix.kitchen.view.market;

import android.arch.lifecycle.ViewModelProviders;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.os.Bundle;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.ViewModelFactory;
import com.wellarix.kitchen.adapter.LeftAdapter;
import com.wellarix.kitchen.adapter.Right2Adapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ActivityNewItemClassBinding;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Activity whose click, tab, pull and paging callbacks all act on the same lists and indices
 * declared below.
 */
public class NewItemClassActivity extends BaseActivity {

    @BindView(R.id.image_back_id)
    LinearLayout imageBackId;
    @BindView(R.id.cart_toolbar_iv)
    ImageView cartToolbarIv;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    @BindView(R.id.tablayout)
    TabLayout tablayout;

    @BindView(R.id.left_content)
    RecyclerView mLeftRv;
    @BindView(R.id.right_content)
    RecyclerView mRightRv;
    @BindView(R.id.content_ly)
    LinearLayout content_ly;
    @BindView(R.id.empty_ly)
    LinearLayout empty_ly;
    @BindView(R.id.rl_search_box)
    LinearLayout rlSearchBox;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private Right2Adapter mRightAdapter;
    /**
     * Category id and display name read from the launching intent; initItemData compares them with
     * the fetched tabs.
     */
    String mId, name;
    /**
     * Tab categories in tab order; a tab's position indexes this list.
     */
    List<ItemBrandsEntity> level1Class = new ArrayList<>();
    /**
     * Children of the selected tab, backing the left adapter; exactly one entry has choose set
     * after a non-empty bind.
     */
    List<ItemBrandsEntity> level2Class = new ArrayList<>();
    /**
     * Products shown on the right, owned by mRightAdapter and replaced or appended in place so the
     * adapter keeps the same list instance.
     */
    List<ItemClassEntity.ResultsBean> mRightList = new ArrayList<>();
    /**
     * Keyed by left-list position; each successful fetch overwrites the entry with only that
     * response's results.
     */
    Map<Integer, List<ItemClassEntity.ResultsBean>> map = new HashMap<>();
    private MainViewModel mViewModel;
    private ActivityNewItemClassBinding mBinding;

    /**
     * Number of the last product page loaded for the current child; getList requests page + 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Index into level2Class of the child whose products are shown.
     */
    private int leftPosition = 0;

    public NewItemClassActivity() {
        super(R.layout.activity_new_item_class);
    }

    @Override
    protected void bindingData() {
        super.bindingData();
        // Inflates the layout through data binding; initData needs mBinding to exist before it
        // calls setViewModel.
        mBinding = DataBindingUtil.setContentView(mActivity, layoutId);
    }

    public void obtainViewModel() {
        // The factory supplies the application to MainViewModel; the instance is scoped to this
        // activity.
        mViewModel = ViewModelProviders.of(this, ViewModelFactory.getInstance(mActivity.getApplication())).get(MainViewModel.class);
    }

    private LeftAdapter mLeftAdapter;

    @Override
    protected void onStart() {
        super.onStart();
        // Counts onStart calls so that the tab listener can tell the first tab selection after the
        // first start from later ones.
        start++;
    }

    @Override
    protected void initView() {
        super.initView();

        // The cart icon area opens the cart screen.
        cartToolbarRl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent mIntent = new Intent(NewItemClassActivity.this, CartsActivity.class);
                startActivity(mIntent);
            }
        });
    }

    int aa;

    @Override
    protected void initData() {
        super.initData();
        obtainViewModel();
        mBinding.setViewModel(mViewModel);

        // Both extras may be absent, in which case getStringExtra returns null and no tab id will
        // equal mId.
        mId = getIntent().getStringExtra("mId");
        name = getIntent().getStringExtra("name");
        mLeftRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new LeftAdapter(level2Class);
        mLeftRv.setAdapter(mLeftAdapter);
        // Tapping a child marks only that child as chosen, records it as leftPosition and reloads
        // its first page scrolled to the top.
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                for (int i = 0; i < level2Class.size(); i++) {
                    if (i == position) {
                        level2Class.get(i).setChoose(true);
                    } else {
                        level2Class.get(i).setChoose(false);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();
                leftPosition = position;
                getAllList(true, leftPosition);
            }
        });

        LinearLayoutManager mLayoutManager = new LinearLayoutManager(mContext);
        mRightRv.setLayoutManager(mLayoutManager);
        mRightAdapter = new Right2Adapter(mContext, mRightList);
        mRightRv.setAdapter(mRightAdapter);
        // The inflated empty layout is shown by the adapter whenever mRightList is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_item, null);
        mRightAdapter.setEmptyView(emptyView);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // A positive offset means the header or footer is still pulled out, so the tap is
                // part of a pull gesture and is ignored.
                if (mSpringBackOffset <= 0) {
                    ItemClassEntity.ResultsBean mResultsBean = (ItemClassEntity.ResultsBean) adapter.getItem(position);
                    Intent intent = new Intent(mContext, MerchDetailActivity.class);
                    intent.putExtra("mId", Integer.valueOf(mResultsBean.getId()));
                    startActivity(intent);
                }
            }
        });
        // A tap on a child view opens the detail screen with both the sale id and the comb id,
        // unlike a tap on the row, which passes only the id.
        mRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (mSpringBackOffset <= 0) {
                    ProductCombsEntity mResultsBean = (ProductCombsEntity) adapter.getItem(position);
                    Intent intent = new Intent(mContext, MerchDetailActivity.class);
                    intent.putExtra("mId", Integer.valueOf(mResultsBean.getProductSaleId()));
                    intent.putExtra("combsId", mResultsBean.getId());
                    startActivity(intent);
                }
            }
        });

        // Listens for tab selection to rebuild the left list for the newly selected tab.
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // When the first tab is added to an empty TabLayout it is auto-selected; after the
                // first onStart this event finds start == 1 and is only counted, because
                // initItemData calls bindingLeftData itself once the tabs are built.
                if (start == 1) {
                    start++;
                } else {
                    bindingLeftData(tab.getPosition());
                    start++;
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        // The search box opens the search screen.
        rlSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewItemClassActivity.this, SearchActivity.class);
                startActivity(intent);
            }
        });

        // Pure scroll mode turns the header and footer into plain overscroll areas; the listener
        // below uses how far they are pulled to step between children instead of refreshing.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(true);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int extendHeight) {
                // Stored for the click listeners, which ignore taps while this is above zero.
                mSpringBackOffset = offset;
                // Set while the finger drags so that exactly one switch happens after release; the
                // branch below clears it.
                if (isDragging) {
                    isSpringBack = true;
                }
                // Offsets under 168 change nothing; a switch needs the header pulled at least this
                // far and then released.
                if (offset < 168) {

                } else {
                    if (!isDragging) {
                        if (isSpringBack) {
                            isSpringBack = false;
                            int oldPosition = leftPosition;
                            // Steps back one child, clamped at 0; for example 3 becomes 2, 1
                            // becomes 0 and 0 stays 0.
                            if (leftPosition - 1 > 0) {
                                leftPosition--;
                            } else {
                                leftPosition = 0;
                            }
                            for (int i = 0; i < level2Class.size(); i++) {
                                if (i == leftPosition) {
                                    level2Class.get(i).setChoose(true);
                                } else {
                                    level2Class.get(i).setChoose(false);
                                }
                            }
                            mLeftAdapter.notifyDataSetChanged();
                            mRightList.clear();
                            // If the list was already on the first child it scrolls to the top;
                            // otherwise it passes false and scrolls to the last product, so the
                            // earlier child is seen from its end, as if scrolled up into.
                            getAllList(oldPosition == 0, leftPosition);
                        }
                    }
                }
            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int extendHeight) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int extendHeight) {
                mSpringBackOffset = offset;
                if (isDragging) {
                    isSpringBack = true;
                }
                if (offset < 168) {

                } else {
                    if (!isDragging) {
                        if (isSpringBack) {
                            isSpringBack = false;
                            // Advances only if a next child exists; on the last child the footer
                            // pull does nothing.
                            if (leftPosition + 1 < level2Class.size()) {
                                leftPosition++;
                                for (int i = 0; i < level2Class.size(); i++) {
                                    if (i == leftPosition) {
                                        level2Class.get(i).setChoose(true);
                                    } else {
                                        level2Class.get(i).setChoose(false);
                                    }
                                }
                                mLeftAdapter.notifyDataSetChanged();
                                mRightList.clear();
                                // Always shows the next child from its top.
                                getAllList(true, leftPosition);
                            }
                        }
                    }
                }
            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int extendHeight) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }
        });

        // Load-more appends the next page of the current child rather than restarting it.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                getList(false, leftPosition);
            }
        });
    }

    /**
     * Loads page 1 of the child at position and replaces the right list with it; init true scrolls
     * to the first product, false to the last.
     */
    private void getAllList(final boolean init, final int position) {
        LogUtils.e(init);
        // Each call takes a new token, and stale responses are dropped below; for example, if the
        // user taps children 2 and then 3, a late reply for 2 carries 1 while allListRequest is 2.
        final int request = ++allListRequest;
        mViewModel.getItemClass(1, pageSize, level2Class.get(position).getId() + "", new BaseObserver<ItemClassEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ItemClassEntity entity) {
                if (request != allListRequest) {
                    return;
                }
                // Resets paging so the next load-more asks for page 2, and enables load-more again
                // in case an earlier short page disabled it.
                page = 1;
                refreshLayout.setEnableLoadMore(true);
                mRightList.clear();
                mRightList.addAll(entity.getResults());
                mRightAdapter.notifyDataSetChanged();

                if (init) {
                    mRightRv.scrollToPosition(0);
                } else {
                    mRightRv.scrollToPosition(mRightList.size() - 1);
                }
                map.put(position, entity.getResults());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * Fetches page + 1 for the child at position and appends it; with init true it first resets
     * page to 0 and clears the list, so page 1 is requested.
     */
    private void getList(final boolean init, final int position) {
        if (init) {
            page = 0;
            refreshLayout.setEnableLoadMore(true);
            mRightList.clear();
        }
        // The child id is sent as a string made from getId.
        mViewModel.getItemClass(page + 1, pageSize, level2Class.get(position).getId() + "", new BaseObserver<ItemClassEntity>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ItemClassEntity entity) {
                if (init)
                    page = 0;
                // finishLoadMore ends the footer loading state; it is skipped when page is 0
                // because that request came from a reset, not from load-more.
                if (page + 1 > 1) {
                    refreshLayout.finishLoadMore();
                }
                if (init) {
                    mRightList.clear();
                }
                // A short page means no more results; for example, 7 results with pageSize 10
                // disables load-more until getAllList or an init call enables it again.
                if (entity.getResults().size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                }
                mRightList.addAll(entity.getResults());
                mRightAdapter.notifyDataSetChanged();
                map.put(position, entity.getResults());
                // Counted only after a successful response, so a failed load-more retries the same
                // page number.
                page++;
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * Rebuilds every tab from the server list and selects the one whose id equals mId, or the
     * first tab if none matches.
     */
    private void initItemData() {
        mViewModel.getNewItemBrands(BaseCom.supplierId, 0, new BaseObserver<List<ItemBrandsEntity>>() {

            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ItemBrandsEntity> brands) {
                // Stays 0 when no id matches, which makes bindingLeftData show the first tab's
                // children.
                int Idx = 0;
                level1Class.clear();
                level1Class.addAll(brands);

                // Cleared first because every onResume calls this method and would otherwise add
                // duplicate tabs.
                tablayout.removeAllTabs();
                for (int i = 0; i < brands.size(); i++) {

                    if (brands.get(i).getId().equals(mId)) {
                        Idx = i;
                        aa = Idx;
                        // For matched indices 3 to 7 the tab strip is scrolled to a computed x
                        // offset; for example index 3 gives 3 * 90 = 270 and index 5 gives (5 + 3)
                        // * 90 = 720.
                        if (aa == 3) {
                            int a = aa * 90;
                            // Posted so the scroll runs after the tabs just added have been laid
                            // out.
                            tablayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    //key 2：要滑动到的指定位置，一般为tablayout一个tab的宽度
                                    tablayout.smoothScrollTo(a, 0);
                                }
                            });
                            tablayout.addTab(tablayout.newTab().setText(level1Class.get(aa).getName()));
                            // Safe to look up by aa because tabs are added in loop order, so at
                            // this point aa equals i and the tab was just added.
                            tablayout.getTabAt(aa).select();
                        } else if (aa == 4) {
                            int a = (aa + 1) * 90;
                            tablayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    //key 2：要滑动到的指定位置，一般为tablayout一个tab的宽度
                                    tablayout.smoothScrollTo(a, 0);
                                }
                            });
                            tablayout.addTab(tablayout.newTab().setText(level1Class.get(aa).getName()));
                            tablayout.getTabAt(aa).select();
                        } else if (aa == 5) {
                            int a = (aa + 3) * 90;
                            tablayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    //key 2：要滑动到的指定位置，一般为tablayout一个tab的宽度
                                    tablayout.smoothScrollTo(a, 0);
                                }
                            });
                            tablayout.addTab(tablayout.newTab().setText(level1Class.get(aa).getName()));
                            tablayout.getTabAt(aa).select();
                        } else if (aa == 6) {
                            int a = (aa + 3) * 90;
                            tablayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    //key 2：要滑动到的指定位置，一般为tablayout一个tab的宽度
                                    tablayout.smoothScrollTo(a, 0);
                                }
                            });
                            tablayout.addTab(tablayout.newTab().setText(level1Class.get(aa).getName()));
                            tablayout.getTabAt(aa).select();
                        } else if (aa == 7) {
                            int a = (aa + 4) * 90;
                            tablayout.post(new Runnable() {
                                @Override
                                public void run() {
                                    //key 2：要滑动到的指定位置，一般为tablayout一个tab的宽度
                                    tablayout.smoothScrollTo(a, 0);
                                }
                            });
                            tablayout.addTab(tablayout.newTab().setText(level1Class.get(aa).getName()));
                            tablayout.getTabAt(aa).select();
                        } else {
                            tablayout.addTab(tablayout.newTab().setText(level1Class.get(aa).getName()));
                            tablayout.getTabAt(aa).select();
                        }
                    } else {
                        tablayout.addTab(tablayout.newTab().setText(level1Class.get(i).getName()));
                    }
                }
                // aa is a field that keeps its value between calls; the toast appears only when
                // the entry at aa matches neither the expected name nor the expected id.
                if (aa < level1Class.size() && !level1Class.get(aa).getName().equals(name) && !brands.get(aa).getId().equals(mId)) {
                    Toast.makeText(mContext, name + "已下架", Toast.LENGTH_SHORT).show();
                }

                // Called directly because the listener ignores the first automatic tab selection.
                bindingLeftData(Idx);
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * 根据选中的一级分类填充左侧二级分类
     */
    public void bindingLeftData(final int Idx) {

        // Replaces level2Class with the children of tab Idx and clears every choose flag before
        // selecting anew.
        if (level1Class != null && level1Class.size() > 0) {
            level2Class.clear();
            level2Class.addAll(level1Class.get(Idx).getChildren());
            for (int i = 0; i < level2Class.size(); i++) {
                level2Class.get(i).setChoose(false);
            }
            // A tab without children swaps the content area for the empty layout.
            if (level2Class.size() == 0) {
                content_ly.setVisibility(View.GONE);
                empty_ly.setVisibility(View.VISIBLE);
            } else {
                content_ly.setVisibility(View.VISIBLE);
                empty_ly.setVisibility(View.GONE);
                // The first child becomes selected, and its products load with the list scrolled
                // to the top.
                level2Class.get(0).setChoose(true);
                mLeftAdapter.notifyDataSetChanged();
                mRightList.clear();
                leftPosition = 0;
                getAllList(true, 0);

            }
        } else {
            // With no tabs loaded, only the empty layout is shown.
            content_ly.setVisibility(View.GONE);
            empty_ly.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreate so that the bus stops delivering events to a
        // destroyed activity.
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Tabs and the cart badge are refreshed each time the screen returns to the foreground;
        // the badge uses the stored count, with 0 when none is saved.
        initItemData();
        setCartNum((Integer) SPUtil.get(this, "carts_count", 0));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The views must be bound before any code reads the @BindView fields.
        ButterKnife.bind(this);
        EventBus.getDefault().register(this);
    }

    @OnClick(R.id.image_back_id)
    public void onViewClicked() {
        finish();
    }

    /**
     * Shows the count on the badge, capped as text at 99; for example 150 shows "99+", 5 shows
     * "5", and 0 or a negative number hides the badge.
     */
    public void setCartNum(int num) {
        if (num > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText(num > 99 ? "99+" : num + "");
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }
    }

    /**
     * Delivered on the main thread, so the badge can be updated directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("carts_count")) {
            // The payload of a "carts_count" event is expected to be an Integer; any other type
            // throws ClassCastException here.
            int cartNum = (Integer) event.getObject();
            setCartNum(cartNum);
        }
    }

    /**
     * True between a drag of the header or footer and the one switch handled after release.
     */
    private boolean isSpringBack = false;
    /**
     * Latest header or footer offset reported by the pull listener; 0 when nothing is pulled out.
     */
    private int mSpringBackOffset = 0;
    /**
     * Incremented by onStart and by every tab selection; compared with 1 to skip one automatic
     * selection.
     */
    int start = 0;
    /**
     * Token of the latest getAllList request; only the response carrying this value is applied.
     */
    private int allListRequest = 0;
}
