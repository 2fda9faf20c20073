/*
 * Binds search results to a simple row with picture, name and lowest price; the host handles taps
 * through child click ids.
 */
package com.wellarix.kitchen.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.SearchEntity;

import java.math.BigDecimal;
import java.util.List;

public class SearchAdapter extends BaseQuickAdapter<SearchEntity.ResultsBean, BaseViewHolder> {

    public SearchAdapter(List<SearchEntity.ResultsBean> data) {
        super(R.layout.item_right_content_item,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SearchEntity.ResultsBean item) {
        Glide.with(mContext).load(item.getHomePageImg()).into((YLCircleImageView)helper.getView(R.id.pic));
        helper.setText(R.id.content_tv,item.getName());
        // lowPrice is in cents, so 1299 shows as ¥12.99, rounded half up to two places.
        helper.setText(R.id.price_tv,"¥"+new BigDecimal(item.getLowPrice()/100.0).setScale(2, BigDecimal.ROUND_HALF_UP));
        // Both ids go to the host's OnItemChildClickListener, so the row and its cart icon can be
        // told apart by view id.
        helper.addOnClickListener(R.id.item_ly);
        helper.addOnClickListener(R.id.addcarts_iv);
    }
}
