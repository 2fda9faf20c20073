/*
 * Shows a two-level product category browser: a tab strip of top-level categories, a left list of
 * the selected tab's subcategories, and a right list of items for the selected subcategory.
 * initItemData fetches the top-level categories, builds the tabs and calls bindingLeftData.
 * bindingLeftData fills the left list and calls getAllList for its first entry. Taps, tab changes
 * and over-scroll gestures change the selection and feed back into the same path. The adapters are
 * given the same list objects as level2Class and mRightList, so each refill clears and refills
 * those lists in place and then notifies the adapter. EventBus events reset the categories,
 * refresh one row or update the cart badge.
 */
package com.wellarix.kitchen.view.allItems;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.blankj.utilcode.util.ObjectUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnMultiPurposeListener;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.LeftAdapter;
import com.wellarix.kitchen.adapter.Right2Adapter;
import com.wellarix.kitchen.base.BaseActivity;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.FragmentNewAllItemsBinding;
import com.wellarix.kitchen.utils.SPUtil;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.utils.Utils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.cart.CartsActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
import com.wellarix.kitchen.view.market.SearchActivity;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;
import com.wellarix.kitchen.widget.OnSingleClickListener;

import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 新的全部分类
 */
public class NewAllItemsFragment extends BaseFragment {


    @BindView(R.id.left_content)
    RecyclerView mLeftRv;
    @BindView(R.id.right_content)
    RecyclerView mRightRv;

    @BindView(R.id.empty_ly)
    LinearLayout empty_ly;
    @BindView(R.id.content_ly)
    LinearLayout content_ly;
    @BindView(R.id.rl_search_box)
    LinearLayout rlSearchBox;
    @BindView(R.id.tablayout)
    TabLayout tablayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.image_back_id)
    LinearLayout imageBackId;
    @BindView(R.id.cart_toolbar_iv)
    ImageView cartToolbarIv;
    @BindView(R.id.cart_toolbar_rl)
    RelativeLayout cartToolbarRl;
    @BindView(R.id.tv_cart_badge)
    TextView tvCartBadge;
    @BindView(R.id.fake_status_bar)
    View fakeStatusBar;

    private MainViewModel mViewModel;
    private LeftAdapter mLeftAdapter;
    private Right2Adapter mRightAdapter;
    /**
     * Top-level categories, one per tab. Emptying this list makes the next initItemData fetch them
     * again.
     */
    List<ItemBrandsEntity> level1Class = new ArrayList<>();
    /**
     * Children of the selected tab. This same list object is handed to LeftAdapter, so it is
     * cleared and refilled rather than reassigned.
     */
    List<ItemBrandsEntity> level2Class = new ArrayList<>();
    /**
     * Shared in the same way with Right2Adapter; it holds every item currently shown on the right.
     */
    List<ItemClassEntity.ResultsBean> mRightList = new ArrayList<>();
    /**
     * Last result list stored per left position by getAllList and getList; with getList it holds
     * only the page fetched last.
     */
    Map<Integer, List<ItemClassEntity.ResultsBean>> map = new HashMap<>();
    private FragmentNewAllItemsBinding mBinding;
    /**
     * Number of pages getList has already appended; its next request asks for page + 1.
     */
    private int page = 1;
    private int pageSize = 10;
    /**
     * Index into level2Class of the selected subcategory.
     */
    private int leftPosition = 0;
    /**
     * Set while the header or footer is being dragged, and cleared when a release past the
     * threshold is handled, so one drag switches the subcategory at most once.
     */
    private boolean isSpringBack = false;
    private int mSpringBackOffset = 0;
    /**
     * Id of the top-level category to select. It starts from the arguments, changes when a tab is
     * selected, and is reset to 0 by the which_one event.
     */
    private int mParentId = 0;
    private int selectedTabIndex = 0;
    /**
     * 是否是刚刚进来的
     */
    private boolean isFirst = true;
    /**
     * 是否显示购物车
     */
    private boolean isShowToolBar = false;


    /**
     * A parentId above 0 turns on the back button and the cart toolbar; for example, 0 leaves both
     * hidden and shows the fake status bar instead.
     */
    public static Fragment newInstance(String data, int parentId) {
        NewAllItemsFragment NewAllItemsFragment = new NewAllItemsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        bundle.putInt("parentId", parentId);
        bundle.putBoolean("showToolBar", parentId > 0);
        NewAllItemsFragment.setArguments(bundle);
        return NewAllItemsFragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Paired with the unregister in onDestroy, so the bus holds this fragment only between
        // those two calls.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_new_all_items;
    }


    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentNewAllItemsBinding.inflate(inflater, container, false);
        // The view model is set on the binding for the layout. setUserVisibleHint treats a
        // non-null value as a sign that the views exist.
        mViewModel = MainActivity.obtainViewModel(getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume: it fetches categories only when none are loaded, and otherwise
        // reloads the first page of the current subcategory.
        initItemData();
        // The badge starts from the saved carts_count; the default of 0 hides it.
        if (isShowToolBar)
            setCartNum((Integer) SPUtil.get(mContext, "carts_count", 0));
    }

    @Override
    protected void initView(View parent) {
        super.initView(parent);

        // Needs non-null arguments, so the fragment is expected to be built through newInstance.
        mParentId = getArguments().getInt("parentId", 0);
        isShowToolBar = getArguments().getBoolean("showToolBar", false);

        if (isShowToolBar) {
            imageBackId.setVisibility(View.VISIBLE);
            cartToolbarRl.setVisibility(View.VISIBLE);
            imageBackId.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    ((BaseActivity) mContext).finish();
                }
            });
            cartToolbarRl.setOnClickListener(new OnSingleClickListener() {
                @Override
                protected void onSingleClick(View v) {
                    startActivity(new Intent(mContext, CartsActivity.class));
                }
            });

            fakeStatusBar.setVisibility(View.GONE);
        } else {
            imageBackId.setVisibility(View.GONE);
            cartToolbarRl.setVisibility(View.GONE);

            fakeStatusBar.setVisibility(View.VISIBLE);
            // Sized to the status bar height so the content starts below the status bar when no
            // toolbar is shown.
            fakeStatusBar.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, Utils.getStatusBarHeight(mContext)));
        }


        mLeftRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new LeftAdapter(level2Class);
        mLeftRv.setAdapter(mLeftAdapter);


        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {

                // Only the tapped entry ends up chosen; every other entry is cleared.
                for (int i = 0; i < level2Class.size(); i++) {
                    if (i == position) {
                        level2Class.get(i).setChoose(true);
                    } else {
                        level2Class.get(i).setChoose(false);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();
                leftPosition = position;
                // init true makes the right list scroll to its top after the reload.
                getAllList(true, leftPosition);
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(mContext);
        mRightRv.setLayoutManager(linearLayoutManager);
        mRightAdapter = new Right2Adapter(mContext, mRightList);
        mRightRv.setAdapter(mRightAdapter);

        // The adapter shows this view whenever mRightList is empty.
        View view = LayoutInflater.from(mContext).inflate(R.layout.empty_item, null);
        mRightAdapter.setEmptyView(view);

        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemClassEntity.ResultsBean resultsBean = (ItemClassEntity.ResultsBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                // The detail screen receives the item id as an Integer extra named mId.
                intent.putExtra("mId", Integer.valueOf(resultsBean.getId()));
                startActivity(intent);
            }
        });
        mRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCombsEntity combsEntity = (ProductCombsEntity) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                // A child click passes the entry's product sale id as mId and its own id as
                // combsId.
                intent.putExtra("mId", Integer.valueOf(combsEntity.getProductSaleId()));
                intent.putExtra("combsId", combsEntity.getId());
                startActivity(intent);
            }
        });

        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // isFirst stays true until the first category list arrives. Adding tabs to an
                // empty TabLayout selects the first one, and that selection is ignored here. After
                // that, each selection takes that category's id as mParentId and rebuilds the left
                // list.
                if (!isFirst) {
                    selectedTabIndex = tab.getPosition();
                    mParentId = Integer.parseInt(level1Class.get(selectedTabIndex).getId());
                    bindingLeftData(tab.getPosition());
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }
        });

        rlSearchBox.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ((BaseActivity) getActivity()).startActivity(SearchActivity.class);
            }
        });

        // Pure scroll mode only lets the header and footer over-scroll. The moving callbacks below
        // turn that over-scroll into a gesture that steps between subcategories instead of
        // refreshing.
        refreshLayout.setEnableRefresh(true);
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setEnablePureScrollMode(true);
        refreshLayout.setOnMultiPurposeListener(new OnMultiPurposeListener() {
            @Override
            public void onHeaderMoving(RefreshHeader header, boolean isDragging, float percent, int offset, int headerHeight, int maxDragHeight) {
                mSpringBackOffset = offset;
                if (isDragging) {//开始滑动
                    isSpringBack = true;
                }
                // Acts only after the finger is lifted with the header still pulled at least 168
                // past rest, and only once per drag because of isSpringBack.
                if (!isDragging && offset >= 168) {//如果松开了并且是滑动了一定位移
                    if (isSpringBack) {
                        isSpringBack = false;
                        int oldLeftPosition = leftPosition;
                        // Steps to the previous subcategory: 3 becomes 2, 1 becomes 0, and 0 stays
                        // 0.
                        if (leftPosition - 1 > 0) {
                            leftPosition = leftPosition - 1;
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
                        // On the first subcategory this reloads it scrolled to the top. Otherwise
                        // the previous subcategory opens scrolled to its last loaded item,
                        // continuing the upward motion.
                        getAllList(oldLeftPosition == 0 ? true : false, leftPosition);
                    }
                }
            }

            @Override
            public void onHeaderFinish(RefreshHeader header, boolean success) {

            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {

            }

            @Override
            public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {

            }

            @Override
            public void onFooterMoving(RefreshFooter footer, boolean isDragging, float percent, int offset, int footerHeight, int maxDragHeight) {
                mSpringBackOffset = offset;
                if (isDragging) {
                    isSpringBack = true;
                }
                if (!isDragging && offset >= 168) {
                    if (isSpringBack) {
                        isSpringBack = false;
                        // Steps to the next subcategory only if one exists: with 4 entries, 2
                        // becomes 3, while at 3 nothing changes and no request is made.
                        if (leftPosition + 1 < level2Class.size()) {
                            leftPosition = leftPosition + 1;
                            for (int i = 0; i < level2Class.size(); i++) {
                                if (i == leftPosition) {
                                    level2Class.get(i).setChoose(true);
                                } else {
                                    level2Class.get(i).setChoose(false);
                                }
                            }
                            mLeftAdapter.notifyDataSetChanged();
                            getAllList(true, leftPosition);
                        }
                    }
                }
            }

            @Override
            public void onFooterReleased(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onFooterFinish(RefreshFooter footer, boolean success) {

            }

            @Override
            public void onFooterStartAnimator(RefreshFooter footer, int footerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderReleased(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onHeaderStartAnimator(RefreshHeader header, int headerHeight, int maxDragHeight) {

            }

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {

            }

        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshlayout) {
                // Appends the next page of the current subcategory through getList.
                getList(false, leftPosition);
            }
        });
    }

    /**
     * Always requests page 1 and replaces the right list with it. init picks the scroll target:
     * the top, or the last row. The result is also stored in map under the position.
     */
    private void getAllList(boolean init, int position) {
        // The subcategory id is concatenated into a string for the request.
        mViewModel.getItemClass(1, pageSize, "" + level2Class.get(position).getId(), new BaseObserver<ItemClassEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Hands the subscription to the fragment's addDisposable.
                addDisposable(d);
            }

            @Override
            public void onNext(ItemClassEntity response) {
                mRightList.clear();
                mRightList.addAll(response.getResults());
                mRightAdapter.notifyDataSetChanged();
                if (init) {
                    mRightRv.scrollToPosition(0);
                } else {
                    mRightRv.scrollToPosition(mRightList.size() - 1);
                }
                map.put(position, response.getResults());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    /**
     * With init, paging restarts from 0 and load-more is enabled again. Otherwise it requests page
     * + 1; for example, page 1 requests page 2.
     */
    private void getList(boolean init, int position) {
        if (init) {
            page = 0;
            refreshLayout.setEnableLoadMore(true);
        }
        mViewModel.getItemClass(page + 1, pageSize, level2Class.get(position).getId(), new BaseObserver<ItemClassEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ItemClassEntity response) {

                if (init) {
                    page = 0;
                    mRightList.clear();
                }
                // True when page is at least 1, which ends the load-more footer animation started
                // by a pull.
                if (page + 1 > 1) {
                    refreshLayout.finishLoadMore();
                }
                // A short page marks the end; for example, 7 results against a pageSize of 10
                // disables further load-more.
                if (response.getResults().size() < pageSize) {
                    refreshLayout.setEnableLoadMore(false);
                }
                mRightList.addAll(response.getResults());
                mRightAdapter.notifyDataSetChanged();
                map.put(position, response.getResults());
                // page only advances after a successful response, so after an error the next pull
                // asks for the same page again.
                page++;

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }


    private void initItemData() {
        // Fetches only when no categories are held; the which_one event empties the list to force
        // this branch.
        if (ObjectUtils.isEmpty(level1Class)) {
            final String asked = BaseCom.supplierId;
            mViewModel.getNewItemBrands(BaseCom.supplierId, 0, new BaseObserver<List<ItemBrandsEntity>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    addDisposable(d);
                }

                @Override
                public void onNext(List<ItemBrandsEntity> results) {
                    // A late answer for an earlier supplier (the empty one asked before the first
                    // choice) would wipe the current tabs under the pending select below.
                    if (!asked.equals(BaseCom.supplierId)) return;
                    level1Class.clear();
                    level1Class.addAll(results);
                    tablayout.removeAllTabs();
                    if (ObjectUtils.isNotEmpty(level1Class)) {
                        for (int i = 0; i < level1Class.size(); i++) {
                            tablayout.addTab(tablayout.newTab().setText(level1Class.get(i).getName()));
                            // Picks the tab whose id equals mParentId. If none matches,
                            // selectedTabIndex keeps its previous value.
                            if (Integer.valueOf(level1Class.get(i).getId()) == mParentId) {
                                selectedTabIndex = i;
                            }
                        }
                        // Cleared before the delayed select so that selection reaches the tab
                        // listener. For a non-zero index this rebuilds the left list again. Index
                        // 0 is already selected, so selecting it again counts as a reselection and
                        // is ignored.
                        isFirst = false;
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                tablayout.setScrollPosition(selectedTabIndex, 0f, true);
                                // Runs 100 ms later through a Handler and relies on
                                // selectedTabIndex being within the current tab count.
                                tablayout.getTabAt(selectedTabIndex).select();
                            }
                        }, 100);
                    }

                    // Binds the left list directly so it fills even when no onTabSelected fires.
                    // With an empty result it shows the empty layout.
                    bindingLeftData(selectedTabIndex);

                }

                @Override
                public void onError(Throwable e) {
                    super.onError(e);
                    ToastUtils.showLong(e.getMessage());
                }
            });
        } else if (ObjectUtils.isNotEmpty(level2Class)) {
            // Categories and subcategories are already present, so only the current subcategory's
            // first page is reloaded, scrolled to the top.
            getAllList(true, leftPosition);
        }
    }

    /**
     * index must be a valid position in level1Class when the list is not empty.
     */
    public void bindingLeftData(int index) {
        if (level1Class != null && level1Class.size() > 0) {
            level2Class.clear();
            level2Class.addAll(level1Class.get(index).getChildren());
            // Clears every choose flag first, so that only the first entry is marked below.
            for (int i = 0; i < level2Class.size(); i++) {
                level2Class.get(i).setChoose(false);
            }
            if (level2Class.size() == 0) {
                content_ly.setVisibility(View.GONE);
                empty_ly.setVisibility(View.VISIBLE);
            } else {
                content_ly.setVisibility(View.VISIBLE);
                empty_ly.setVisibility(View.GONE);
                level2Class.get(0).setChoose(true);
                mLeftAdapter.notifyDataSetChanged();
                leftPosition = 0;
                // Resets the selection to the first subcategory and loads its first page.
                getAllList(true, 0);
            }


        } else {
            content_ly.setVisibility(View.GONE);
            empty_ly.setVisibility(View.VISIBLE);
        }

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        // This hint can arrive before bindingData, while mViewModel is still null; the check skips
        // loading until the view model is set.
        if (isVisibleToUser && mViewModel != null) {//用户可见,做懒操作
            initItemData();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent event) {
        if (event.getFlag().equals("which_one")) {
            // which_one drops both category levels and the selection, then fetches the categories
            // again from the first tab.
            level1Class.clear();
            level2Class.clear();
            mParentId = 0;
            selectedTabIndex = 0;
            initItemData();
        } else if (event.getFlag().equals("update_class_cart")) {
            // The event object is the adapter position of the row to redraw.
            mRightAdapter.notifyItemChanged((Integer) event.getObject());
        } else if (event.getFlag().equals("carts_count")) {
            // The badge only updates when the toolbar is shown.
            if (isShowToolBar)
                setCartNum((Integer) event.getObject());
        }
    }

    /**
     * Counts above 99 show "99+"; for example, 150 shows "99+", while 0 or less hides the badge.
     */
    public void setCartNum(int cartCount) {
        if (cartCount > 0) {
            tvCartBadge.setVisibility(View.VISIBLE);
            tvCartBadge.setText(cartCount > 99 ? "99+" : "" + cartCount);
        } else {
            tvCartBadge.setVisibility(View.GONE);
        }

    }
}
