/*
 * Renders each recommendation section as a banner image over a horizontal product list, with each
 * bind building its own MarketInnerAdapter that pages more products from MainViewModel on demand.
 * User actions leave as EventBus MessageEvents: product taps, add-to-cart taps with the button's
 * window coordinates, and banner taps. Page state lives on the section item, reset to 1 on each
 * bind, advanced by load-more requests and rolled back on failure.
 */
package com.wellarix.kitchen.adapter;

import android.databinding.DataBindingUtil;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.MarketRecommandListItemData;
import com.wellarix.kitchen.data.entity.RecommendEntity;
import com.wellarix.kitchen.data.entity.RecommendListEntity;
import com.wellarix.kitchen.data.remote.BaseObserver;
import com.wellarix.kitchen.databinding.ItemMarketBinding;
import com.wellarix.kitchen.viewmodel.MainViewModel;
import com.wellarix.kitchen.widget.MessageEvent;

import io.reactivex.disposables.Disposable;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MarketAdapter extends BaseQuickAdapter<RecommendEntity.ResultsBeanX, BaseViewHolder> {
    /**
     * Supplies the data-binding model for each row and the network call that fetches further
     * product pages.
     */
    private MainViewModel mViewModel;

    public MarketAdapter(List<RecommendEntity.ResultsBeanX> data, MainViewModel viewModel) {
        super(R.layout.item_market, data);
        mViewModel = viewModel;
    }

    @Override
    protected void convert(BaseViewHolder helper, RecommendEntity.ResultsBeanX item) {
        RecyclerView market_rv = helper.getView(R.id.market_rv);
        ImageView recommend_pic = helper.getView(R.id.recommend_pic);
        Glide.with(mContext)
                .load(item.getImg())
                .centerCrop()
                .into((YLCircleImageView) helper.getView(R.id.recommend_pic));

        // A fresh inner adapter per bind, so load-more state starts clean for whichever section
        // this reused row now shows.
        final MarketInnerAdapter mAdapter = new MarketInnerAdapter(item.getProductListVOPage().getResults());
        market_rv.setAdapter(mAdapter);

        final int type = item.getType();

        market_rv.setTag(item.getId());

        ItemMarketBinding binding = DataBindingUtil.bind(helper.getConvertView());
        // The layout position indexes mViewModel.mRecommend, so this relies on that list holding
        // the same entry as item at this row.
        binding.setMarket(mViewModel.mRecommend.get(helper.getLayoutPosition()));
        binding.executePendingBindings();

        mAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final RecommendListEntity.ResultsBean hit = (RecommendListEntity.ResultsBean) adapter.getItem(position);
                if (view.getId() == R.id.item_ly) {
                    EventBus.getDefault().post(new MessageEvent<String>("recommend_detail", hit.getProductSaleId() + ""));
                } else if (view.getId() == R.id.addcarts_iv) {
                    int[] position_l = new int[2];
                    // The tapped cart button's window coordinates become the event's "x|y" string,
                    // such as "120|840"; the payload carries the product sale id and the inner row
                    // position.
                    view.getLocationInWindow(position_l);
                    EventBus.getDefault().post(new MessageEvent<MarketRecommandListItemData>(position_l[0] + "|" + position_l[1], "show_carts_dialog", new MarketRecommandListItemData(hit.getProductSaleId(), position)));
                }
            }
        });

        // Matches the freshly built inner adapter, which holds only the first page.
        item.setPage(1);
        // Load more is set up only when the first page came back full; a shorter first page means
        // no further pages exist.
        if (mViewModel.mRecommend.get(helper.getLayoutPosition()).getProductListVOPage().getResults().size() >= item.getProductListVOPage().getPageSize()) {

            mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {

                @Override
                public void onLoadMoreRequested() {
                    // The page is advanced before the request so the call asks for the next one;
                    // onError undoes this.
                    item.setPage(item.getPage() + 1);

                    mViewModel.getRecommendList(item.getPage(), item.getProductListVOPage().getPageSize(),
                            item.getId(),
                            new BaseObserver<RecommendListEntity>() {

                                @Override
                                public void onSubscribe(Disposable d) {
                                }

                                @Override
                                public void onNext(RecommendListEntity recommendListEntity) {
                                    if (recommendListEntity.getResults() != null && recommendListEntity.getResults().size() > 0) {
                                        // A non-empty page shorter than the page size is the last,
                                        // so loading stops; a full page only ends the loading
                                        // indicator and allows another request.
                                        if (recommendListEntity.getResults().size() < recommendListEntity.getPageSize()) {
                                            mAdapter.setEnableLoadMore(false);
                                        } else {
                                            mAdapter.loadMoreComplete();
                                        }
                                        mAdapter.addData(recommendListEntity.getResults());
                                    } else {
                                        mAdapter.setEnableLoadMore(false);
                                    }

                                }

                                @Override
                                public void onError(Throwable e) {
                                    super.onError(e);
                                    // Rolls the page back so the next load-more request retries
                                    // the same page instead of skipping it.
                                    item.setPage(item.getPage() - 1);
                                    mAdapter.loadMoreComplete();
                                }
                            });
                }
            }, market_rv);

            // Turns load more off when the items do not fill the list, so a short list does not
            // trigger a request.
            mAdapter.disableLoadMoreIfNotFullPage();
        }


        recommend_pic.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                EventBus.getDefault().post(new MessageEvent<>("recommend_img", type + "", item.getContentDTO()));
            }
        });
    }
}
