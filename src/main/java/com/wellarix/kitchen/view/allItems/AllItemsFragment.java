/*
 * Shows a two-pane catalog: brands loaded for BaseCom.supplierId on the left and the items of the
 * selected brand on the right. Selection is kept as isChoose flags on the brand entities, with
 * exactly one flag set by a click. getList then fetches that brand's items and replaces
 * mRightList. Loading starts when the fragment becomes visible: with no brands yet it loads them,
 * selects the first and fetches its items; otherwise it refreshes the items of the chosen brand.
 * EventBus events reload the brands or refresh a single right-hand row. Subscriptions are handed
 * to addDisposable.
 */
package com.wellarix.kitchen.view.allItems;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.adapter.LeftAdapter;
import com.wellarix.kitchen.adapter.Right2Adapter;
import com.wellarix.kitchen.base.BaseFragment;
import com.wellarix.kitchen.constant.BaseCom;
import com.wellarix.kitchen.data.entity.ItemBrandsEntity;
import com.wellarix.kitchen.data.entity.ItemClassEntity;
import com.wellarix.kitchen.data.entity.ProductCombsEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.FragmentAllItemsBinding;
import com.wellarix.kitchen.utils.ToastUtils;
import com.wellarix.kitchen.view.MainActivity;
import com.wellarix.kitchen.view.market.MerchDetailActivity;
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
 * A simple {@link Fragment} subclass.
 */
public class AllItemsFragment extends BaseFragment  {

    @BindView(R.id.left_content)
    RecyclerView mLeftRv;
    @BindView(R.id.right_content)
    RecyclerView mRightRv;
    @BindView(R.id.empty_ly)
    LinearLayout empty_ly;
    @BindView(R.id.content_ly)
    LinearLayout content_ly;

    List<ItemBrandsEntity> mLeftList = new ArrayList<>();
    private LeftAdapter mLeftAdapter;
    List<ItemClassEntity.ResultsBean> mRightList = new ArrayList<>();
    private Right2Adapter mRightAdapter;
    private MainViewModel mViewModel;
    /**
     * Keyed by left-list position, not brand id; each getList response overwrites the entry for
     * its position.
     */
    Map<Integer, List<ItemClassEntity.ResultsBean>> map = new HashMap<>();

    private FragmentAllItemsBinding mBinding;

    public AllItemsFragment() {
        // Required empty public constructor
    }

    /**
     * The string is stored in the arguments under "data".
     */
    public static Fragment newInstance(String data) {
        AllItemsFragment allItemsFragment = new AllItemsFragment();
        Bundle bundle = new Bundle();
        bundle.putString("data", data);
        allItemsFragment.setArguments(bundle);
        return allItemsFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Registration lasts from onCreate to onDestroy, where it is undone. EventBus throws if
        // the same subscriber registers twice.
        EventBus.getDefault().register(this);
    }

    @Override
    protected View bindingData(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = FragmentAllItemsBinding.inflate(inflater, container, false);
        // The view model is obtained from the hosting Activity, so it is shared with that
        // Activity.
        mViewModel = MainActivity.obtainViewModel(this.getActivity());
        mBinding.setViewModel(mViewModel);
        return mBinding.getRoot();
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        //左边
        mLeftRv.setLayoutManager(new LinearLayoutManager(mContext));
        mLeftAdapter = new LeftAdapter(mLeftList);
        mLeftRv.setAdapter(mLeftAdapter);
        mLeftAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Clears every other flag so only the clicked brand stays chosen.
                for (int i = 0; i < mLeftList.size(); i++) {
                    if (i == position) {
                        mLeftList.get(position).setChoose(true);
                    } else {
                        mLeftList.get(i).setChoose(false);
                    }
                }
                mLeftAdapter.notifyDataSetChanged();
                // The right pane changes only when the response arrives. With rapid clicks,
                // whichever response arrives last decides what is shown.
                getList(position);

            }
        });

        //右边
        mRightRv.setLayoutManager(new LinearLayoutManager(mContext));
        mRightAdapter = new Right2Adapter(mContext, mRightList);
        mRightRv.setAdapter(mRightAdapter);
        // A zero change duration stops the cross-fade when notifyItemChanged refreshes one row
        // after a cart update.
        mRightRv.getItemAnimator().setChangeDuration(0);
        mRightAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ItemClassEntity.ResultsBean item = (ItemClassEntity.ResultsBean) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                // The detail screen receives the item id under "mId" as an Integer extra.
                intent.putExtra("mId", Integer.valueOf(item.getId()));
                startActivity(intent);
            }
        });
        mRightAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProductCombsEntity item = (ProductCombsEntity) adapter.getItem(position);
                Intent intent = new Intent(mContext, MerchDetailActivity.class);
                intent.putExtra("mId", Integer.valueOf(item.getProductSaleId()));
                intent.putExtra("combsId", item.getId());
                startActivity(intent);
            }
        });

        // Shown by the adapter while mRightList is empty.
        View emptyView = LayoutInflater.from(mContext).inflate(R.layout.empty_item, null);
        mRightAdapter.setEmptyView(emptyView);
    }

    private void getList(int position) {
        mViewModel.getItemClass(1, 30, mLeftList.get(position).getId(), new BaseObserver<ItemClassEntity>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(ItemClassEntity itemClassEntity) {
                // Clearing before addAll replaces the previous brand's items instead of appending
                // to them.
                mRightList.clear();
                mRightList.addAll(itemClassEntity.getResults());
                mRightAdapter.notifyDataSetChanged();
                map.put(position, itemClassEntity.getResults());
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });
    }

    private void initItemData() {
        mViewModel.itemBrands(BaseCom.supplierId, new BaseObserver<List<ItemBrandsEntity>>() {
            @Override
            public void onSubscribe(Disposable d) {
                addDisposable(d);
            }

            @Override
            public void onNext(List<ItemBrandsEntity> list) {
                mLeftList.clear();
                // With no brands, the empty layout replaces the content. The right list keeps
                // whatever it held before.
                if (list.size() == 0) {
                    content_ly.setVisibility(View.GONE);
                    empty_ly.setVisibility(View.VISIBLE);
                } else {
                    content_ly.setVisibility(View.VISIBLE);
                    empty_ly.setVisibility(View.GONE);
                    // The first brand is marked before the list is published, so the adapter draws
                    // it selected, and its items are then fetched.
                    list.get(0).setChoose(true);
                    mLeftList.addAll(list);
                    mLeftAdapter.notifyDataSetChanged();
                    getList(0);

                }
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                ToastUtils.showLong(e.getMessage());
            }
        });

    }


    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            // Refetches only the first chosen brand. If brands exist but none is chosen, nothing
            // is reloaded.
            if (mLeftList != null && mLeftList.size() > 0) {
                for (int i = 0; i < mLeftList.size(); i++) {
                    if (mLeftList.get(i).isChoose()) {
                        getList(i);
                        return;
                    }
                }
            } else {
                // Reached on first visibility, when no brands have been loaded yet.
                initItemData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(MessageEvent messageEvent) {
        String flag = messageEvent.getFlag();
        // Reloading brands also resets the selection to the first brand through initItemData's
        // onNext.
        if (flag.equals("which_one")) {
            initItemData();
        } else if (flag.equals("update_class_cart")) {
            // The event object must be an Integer row position; the cast unboxes it.
            int position = (int) messageEvent.getObject();
            mRightAdapter.notifyItemChanged(position);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_all_items;
    }
}
