/*
 * Binds a plain product row: the image decoded at 200 by 200, the name, and lowPrice divided by
 * 100, rounded half up to two decimals, so 1999 shows "¥ 19.99".
 */
package com.wellarix.kitchen.adapter;

import com.android.library.YLCircleImageView;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.wellarix.kitchen.R;
import com.wellarix.kitchen.data.entity.ItemClassEntity;

import java.math.BigDecimal;
import java.util.List;

public class RightAdapter extends BaseQuickAdapter<ItemClassEntity.ResultsBean, BaseViewHolder> {

    public RightAdapter(List<ItemClassEntity.ResultsBean> data) {
        super(R.layout.item_right_content, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ItemClassEntity.ResultsBean item) {
        Glide.with(mContext).load(item.getHomePageImg()).override(200, 200).into((YLCircleImageView) helper.getView(R.id.pic));
        helper.setText(R.id.content_tv, item.getName());
        helper.setText(R.id.price_tv, "¥ " + new BigDecimal(item.getLowPrice() / 100.0).setScale(2, BigDecimal.ROUND_HALF_UP));
        // Registers addcarts_iv as a child view, so its taps reach the host through this adapter's
        // item-child-click listener.
        helper.addOnClickListener(R.id.addcarts_iv);

    }
}
